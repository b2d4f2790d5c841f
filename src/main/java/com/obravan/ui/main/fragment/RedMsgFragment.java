/*
 * Paged message list. initView sets up the list and starts a refresh, which resets the page to 1
 * and asks the presenter for that page as a string. Load-more asks for the current page.
 * onLoadMessageCallBack ends the spinner, replaces the rows on page 1, appends on later pages and
 * advances the page only after a non-empty result. Deleting a row asks the presenter to delete it
 * by id, and the change callback and the refresh event both reload from page 1.
 */
package com.obravan.ui.main.fragment;

import android.support.v4.app.Fragment;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.obravan.R;
import com.obravan.adapter.MessageAdapter;
import com.obravan.base.BaseFragment;
import com.obravan.entity.EventAction;
import com.obravan.entity.UnreadMsgEntity;
import com.obravan.interfaces.MessageInterface;
import com.obravan.ui.main.presenter.MessagePresenter;
import com.obravan.utils.XRecyclerViewTool;

import java.util.ArrayList;
import java.util.List;

/**
 *@Description: 消息
 */

public class RedMsgFragment extends BaseFragment<MessageInterface.IView, MessagePresenter> implements MessageInterface.IView, MessageAdapter.onItemClickListener {
    XRecyclerView xry;

    public static Fragment newInstance() {
        return new RedMsgFragment();
    }


    @Override
    protected MessagePresenter createPresenter() {
        return new MessagePresenter(getActivity());
    }

    @Override
    protected boolean isApplyButterKnife() {
        return true;
    }


    @Override
    protected boolean isApplyEventBus() {
        return true;
    }


    @Override
    protected void onEventComing(EventAction eventAction) {
        // event 7: messages changed elsewhere, reload the list
        if (eventAction.eventCode == EventAction.MESSAGE_REFRESH) {
            xry.refresh();
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_msg;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void initView() {
        XRecyclerViewTool.initLoadAndMore(getActivity(), xry, "拼命为小主加载中...", "没有更多了", true);
        xry.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                index = 1;
                mPresenter.onLoadMessage(index + "");
            }

            @Override
            public void onLoadMore() {
                mPresenter.onLoadMessage(index + "");
            }
        });
        // The adapter wraps mList itself, so clearing or appending to mList and then notifying is
        // how rows change.
        adapter = new MessageAdapter(getActivity(), mList, R.layout.item_message);
        adapter.setOnItemClickListener(this);
        xry.setAdapter(adapter);
        xry.refresh();
    }

    /**
     * Next page to request; it stays 0 until the first refresh sets it to 1.
     */
    private int index;
    List<UnreadMsgEntity.DataBean.ListBean> mList = new ArrayList<>();
    private MessageAdapter adapter;

    @Override
    public void onLoadMessageCallBack(List<UnreadMsgEntity.DataBean.ListBean> list) {
        // Example: refresh with index 1 returns 8 rows, so the list holds 8 and index becomes 2. A
        // load-more returning 0 rows keeps index at 2 and leaves the rows unchanged.
        if (index == 1) {
            xry.refreshComplete();
            mList.clear();
            adapter.notifyDataSetChanged();
        } else {
            xry.loadMoreComplete();
        }
        // An empty page 1 still leaves the list cleared, because the clear above has already run.
        if (list.size() == 0)
            return;
        index++;
        mList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onMessageChangeCallBack() {
        xry.refresh();
    }

    @Override
    public void setOnItemClickListener(int position) {

    }

    /**
     * position is used directly as an index into mList, and the list is reloaded once the
     * presenter reports the change.
     */
    @Override
    public void setOnDeleteItemClickListener(int position) {
        mPresenter.onDeleteMessage(mList.get(position).getId());
    }
}
