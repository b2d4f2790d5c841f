/*
 * Shows a paged, searchable artist list for the group name and game id it receives as arguments.
 * Pull-to-refresh resets the page counter to 1, and load-more reuses the counter.
 * ArtistPersonListPresenter answers through loadPlayerPersonListCallBack, which replaces or
 * extends mList and advances the counter. Typing in the search box or tapping the search icon
 * stores the trimmed text and restarts from page 1, and an empty result swaps the list for a retry
 * panel.
 */
package com.obravan.ui.main.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.obravan.R;
import com.obravan.adapter.ArtistListAdapter;
import com.obravan.base.BaseFragment;
import com.obravan.entity.EventAction;
import com.obravan.entity.PlayerListEntity;
import com.obravan.interfaces.PlayerPersonListInterFace;
import com.obravan.ui.game.presenter.ArtistPersonListPresenter;
import com.obravan.utils.InputMethodUtils;
import com.obravan.utils.XRecyclerViewTool;

import java.util.ArrayList;
import java.util.List;

public class ArtistListFragment extends BaseFragment<PlayerPersonListInterFace.IView, ArtistPersonListPresenter> implements PlayerPersonListInterFace.IView {

    XRecyclerView xry;
    List<PlayerListEntity.DataBean.ListBean> mList = new ArrayList<>();
    /**
     * Next page to request, starting at 1; it advances only after a non-empty page arrives.
     */
    int index = 1;
    ImageView iv_search;
    EditText ed_search;
    RelativeLayout ry_re_refresh;

    private ArtistListAdapter artistListAdapter;
    private String gameid;
    private String name;
    /**
     * Current search text, null until the user types or taps search; it is sent with every
     * request.
     */
    private String edsearch_des;

    public static ArtistListFragment newInstance() {
        return new ArtistListFragment();
    }

    @Override
    protected boolean isApplyEventBus() {
        return true;
    }

    @Override
    protected boolean isApplyButterKnife() {
        return true;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_artist_list;
    }

    @Override
    protected ArtistPersonListPresenter createPresenter() {
        return new ArtistPersonListPresenter(getActivity());
    }

    @Override
    protected void initData() {
        name = getArguments().getString("name");
        gameid = getArguments().getString("gameid");

        // Rows are cleared before the adapter takes mList, so a rebuilt view starts without stale
        // rows.
        mList.clear();
        XRecyclerViewTool.initLoadAndMore(getActivity(), xry, "拼命为小主加载ing",
                "加载完毕....", false, 2);

        xry.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                index = 1;
                mPresenter.loadPlayerPersonList(name, "" + gameid, edsearch_des, index);
            }

            @Override
            public void onLoadMore() {
                mPresenter.loadPlayerPersonList(name, "" + gameid, edsearch_des, index);
            }
        });

        artistListAdapter = new ArtistListAdapter(getActivity(), mList, R.layout.item_player_info);
        xry.setAdapter(artistListAdapter);

        InputMethodUtils.hide(getActivity(), ed_search);
        // Starts the first load through the pull-to-refresh path, whose onRefresh resets index to
        // 1.
        xry.refresh();
    }

    @Override
    protected void initTitle() {
    }

    @Override
    protected void initView() {
        
    }

    @Override
    protected void setListener() {
        ed_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke re-runs the search from page 1 with the trimmed text, so clearing
                // the box requests page 1 with an empty search text.
                edsearch_des = ed_search.getText().toString().trim();
                xry.refresh();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void onEventComing(EventAction eventAction) {

    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                edsearch_des = ed_search.getText().toString().trim();
                xry.refresh();
                break;
            // The retry panel hides itself and shows the list before refreshing, and changeUi
            // brings it back if the reload is empty again.
            case R.id.ry_re_refresh:
                ry_re_refresh.setVisibility(View.GONE);
                xry.setVisibility(View.VISIBLE);
                xry.refresh();
                break;
        }
    }

    /**
     * list must not be null, since its size is read.
     */
    @Override
    public void loadPlayerPersonListCallBack(List<PlayerListEntity.DataBean.ListBean> list) {
        // An index of 1 means this answers a refresh, so earlier rows are dropped; a higher index
        // means load-more, whose footer is closed.
        if (index == 1) {
            mList.clear();
            artistListAdapter.notifyDataSetChanged();
            xry.refreshComplete();
        }
        if (index > 1) {
            xry.loadMoreComplete();
        }

        mList.addAll(list);
        artistListAdapter.notifyDataSetChanged();
        changeUi();
        // An empty page leaves index unchanged, so the next load-more asks for the same page. For
        // example, after pages 1 and 2 the index is 3, and an empty page 3 keeps it at 3.
        if (list.size() == 0)
            return;

        index++;
    }

    private void changeUi() {
        // The retry panel and the list are shown one at a time, chosen by whether any rows are
        // held.
        ry_re_refresh.setVisibility(mList.size() == 0 ? View.VISIBLE : View.GONE);
        xry.setVisibility(mList.size() == 0 ? View.GONE : View.VISIBLE);
    }
}
