/*
 * Shows a paged, searchable list of players for one group and game. initData reads the name and
 * gameid arguments, sets up pull-to-refresh and load-more on xry, and starts a refresh. Each
 * request sends name, gameid, the current search text and the page number index to the presenter,
 * and the result comes back in loadPlayerPersonListCallBack. index is the shared paging state: a
 * refresh resets it to 1, and each non-empty page advances it by one. Typing in ed_search or
 * tapping iv_search stores the trimmed text and refreshes.
 */
package com.obravan.ui.game.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.obravan.R;
import com.obravan.adapter.PlayerListAdapter;
import com.obravan.base.BaseFragment;
import com.obravan.entity.EventAction;
import com.obravan.entity.PlayerListEntity;
import com.obravan.interfaces.PlayerPersonListInterFace;
import com.obravan.ui.game.presenter.PlayerPersonListPresenter;
import com.obravan.utils.InputMethodUtils;
import com.obravan.utils.XRecyclerViewTool;

import java.util.ArrayList;
import java.util.List;

/**
 * 球员列表
 */
public class PlayerListFragment extends BaseFragment<PlayerPersonListInterFace.IView, PlayerPersonListPresenter> implements PlayerPersonListInterFace.IView {
    XRecyclerView xry;
    ImageView iv_search;
    EditText ed_search;
    RelativeLayout ry_re_refresh;
    List<PlayerListEntity.DataBean.ListBean> mList = new ArrayList<PlayerListEntity.DataBean.ListBean>();
    private String name;
    private String gameid;
    private PlayerListAdapter playerListAdapter;
    /**
     * Next page to request, counted from 1.
     */
    int index = 1;
    /**
     * Search text sent with every request; null until the user types or taps search.
     */
    private String edsearch_des;

    @Override
    protected void onEventComing(EventAction eventAction) {

    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_player_list;
    }

    public static PlayerListFragment newInstance() {
        return new PlayerListFragment();
    }

    @Override
    protected PlayerPersonListPresenter createPresenter() {
        return new PlayerPersonListPresenter(getActivity());
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {

    }


    @Override
    protected void initData() {
        name = getArguments().getString("name");
        gameid = getArguments().getString("gameid");
        mList.clear();
        XRecyclerViewTool.initLoadAndMore(getActivity(), xry, "拼命为小主加载ing", "加载完毕....", false, 2);
        xry.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                index = 1;
                // Resetting to page 1 makes the callback replace the list rather than append to
                // it.
                mPresenter.loadPlayerPersonList(name, "" + gameid, edsearch_des, index);
            }

            @Override
            public void onLoadMore() {
                // Requests the page index now points at, which the callback already advanced past
                // the last page received.
                mPresenter.loadPlayerPersonList(name, "" + gameid, edsearch_des, index);
            }
        });
        playerListAdapter = new PlayerListAdapter(getActivity(), mList, R.layout.item_player_info);
        xry.setAdapter(playerListAdapter);
        InputMethodUtils.hide(getActivity(), ed_search);
        xry.refresh();
    }

    @Override
    protected void setListener() {
        ed_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every text change refreshes, so each keystroke sends a page-1 request with the
                // new text.
                edsearch_des = ed_search.getText().toString().trim();
                xry.refresh();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected boolean isApplyButterKnife() {
        return true;
    }

    @Override
    protected boolean isApplyEventBus() {
        return true;
    }

    /**
     * Wired to iv_search and ry_re_refresh by PlayerListFragment_ViewBinding; other ids do
     * nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_search:
                edsearch_des = ed_search.getText().toString().trim();
                xry.refresh();
                break;
            case R.id.ry_re_refresh:
                ry_re_refresh.setVisibility(View.GONE);
                xry.setVisibility(View.VISIBLE);
                xry.refresh();
                break;
        }
    }

    @Override
    public void loadPlayerPersonListCallBack(List<PlayerListEntity.DataBean.ListBean> data) {
        // On page 1 the old rows are dropped before the new ones are added. E.g. after three pages
        // index is 4; a refresh sets it to 1, this callback clears mList, adds page 1 and moves
        // index to 2.
        if (index == 1) {
            mList.clear();
            playerListAdapter.notifyDataSetChanged();
            xry.refreshComplete();
        }
        if (index > 1)
            xry.loadMoreComplete();
        mList.addAll(data);
        playerListAdapter.notifyDataSetChanged();
        changeUi();
        // An empty page leaves index unchanged, so the next load-more asks for the same page
        // again.
        if (data.size() == 0) {
            return;
        }
        index++;
    }

    private void changeUi() {
        // The retry panel replaces the list only when no rows are held at all, not when a later
        // page comes back empty.
        ry_re_refresh.setVisibility(mList.size() == 0 ? View.VISIBLE : View.GONE);
        xry.setVisibility(mList.size() == 0 ? View.GONE : View.VISIBLE);
    }
}
