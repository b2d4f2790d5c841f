/*
 * Shows the user's favourites as a paged, searchable list loaded through FavePresenter. Loading
 * starts from onResume, not initData, so the list is requested again from page 1 every time the
 * fragment resumes. Refresh resets index to 1 and load-more reuses it, while
 * onloadFaveListListener replaces or extends mList and advances index. Search text from the box or
 * the icon is sent with each request.
 */
package com.obravan.ui.main.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.obravan.R;
import com.obravan.adapter.FaveAdapter;
import com.obravan.base.BaseFragment;
import com.obravan.entity.EventAction;
import com.obravan.entity.LoverListEntity;
import com.obravan.interfaces.FaveInterface;
import com.obravan.ui.main.presenter.FavePresenter;
import com.obravan.utils.InputMethodUtils;
import com.obravan.utils.XRecyclerViewTool;

import java.util.ArrayList;
import java.util.List;

public class FavesFragment extends BaseFragment<FaveInterface.IView, FavePresenter> implements FaveInterface.IView {

    ArrayList<LoverListEntity.DataBean.ListBean> mList = new ArrayList<>();
    XRecyclerView xry;
    /**
     * Page requested next, starting at 1; it moves on only after a non-empty page.
     */
    int index = 1;
    ImageView iv_search;
    EditText ed_search;
    private FaveAdapter playerListAdapter;
    private String edsearch_des;

    public static BaseFragment newInstance() {
        return new FavesFragment();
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
        return R.layout.fragment_faves;
    }

    @Override
    protected FavePresenter createPresenter() {
        return new FavePresenter(getActivity());
    }

    @Override
    protected void initData() {
        // Empties the rows before the adapter takes mList; no request is sent from here.
        mList.clear();
        XRecyclerViewTool.initLoadAndMore(getActivity(), xry, "拼命为小主加载ing",
                "加载完毕....", false, 2);

        xry.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                index = 1;
                loadPlayerList();
            }

            @Override
            public void onLoadMore() {
                loadPlayerList();
            }
        });

        playerListAdapter = new FaveAdapter(getActivity(), mList, R.layout.item_fave_info);
        xry.setAdapter(playerListAdapter);

        InputMethodUtils.hide(getActivity(), ed_search);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume runs a refresh, which resets index to 1 and reloads the first page, so
        // changes made elsewhere appear when the user returns.
        xry.refresh();
    }

    @Override
    protected void initTitle() {
    }

    @Override
    protected void initView() {

    }

    private void loadPlayerList() {
        // The page number is sent as text; edsearch_des is null until search text is entered.
        mPresenter.onloadFaveList("" + index,edsearch_des);
    }

    @Override
    protected void setListener() {
        ed_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Every keystroke restarts the list from page 1 with the trimmed text.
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
        }
    }

    @Override
    public void onloadFaveListListener(List<LoverListEntity.DataBean.ListBean> list) {
        // A first-page answer ends the refresh and drops the old rows before anything is added;
        // later pages only close the load-more footer.
        if (index == 1) {
            xry.refreshComplete();
            mList.clear();
            playerListAdapter.notifyDataSetChanged();
        }
        if (index > 1) {
            xry.loadMoreComplete();
        }

        // list must not be null. An empty page adds nothing and keeps index, so the next load-more
        // repeats the same page, and an empty first page leaves the list blank.
        if (list.size() == 0)
            return;

        mList.addAll(list);
        playerListAdapter.notifyDataSetChanged();

        // next load-more request asks for the following page
        index++;
    }
}
