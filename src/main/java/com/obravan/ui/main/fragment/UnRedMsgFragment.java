/*
 * Shows the unread messages page by page in a pull-to-refresh list, with MessagePresenter making
 * the requests and calling back into this fragment. Refresh resets index to 1, and load-more
 * reuses the current index. onLoadMessageCallBack then completes the matching indicator, clears
 * mList when index is 1, appends the page and advances index. Clicking or deleting an item passes
 * that message's id to the presenter, whose change callback refreshes the list; a MESSAGE_REFRESH
 * event refreshes it too.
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

import butterknife.BindView;

public class UnRedMsgFragment extends BaseFragment<MessageInterface.IView, MessagePresenter> implements MessageInterface.IView , MessageAdapter.onItemClickListener {
    @BindView(R.id.xry)
    XRecyclerView xry;

    private MessageAdapter adapter;
    /**
     * Page number for the next request; when it is 1, the next reply replaces mList instead of
     * extending it.
     */
    private int index;


    List<UnreadMsgEntity.DataBean.ListBean>mList =new ArrayList<>();
    public static Fragment newInstance() {
        return new UnRedMsgFragment();
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_msg;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initTitle() {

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
    protected void onEventComing(EventAction action) {
        if(action.eventCode==EventAction.MESSAGE_REFRESH){
            xry.refresh();
        }
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initView() {
        XRecyclerViewTool.initLoadAndMore(getActivity(),xry,"拼命为小主加载中...","没有更多了",true);

        xry.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                index = 1;

                mPresenter.onLoadUnReadMessage(index+"");
            }

            @Override
            public void onLoadMore() {
                mPresenter.onLoadUnReadMessage(index+"");
            }
        });


        adapter = new MessageAdapter(getActivity(),mList,R.layout.item_message);
        adapter.setOnItemClickListener(this);
        xry.setAdapter(adapter);
        // Starts the first page-1 load through the loading listener set above.
        xry.refresh();

    }

    @Override
    protected MessagePresenter createPresenter() {
        return new MessagePresenter(getActivity());
    }

    @Override
    public void onLoadMessageCallBack(List<UnreadMsgEntity.DataBean.ListBean> list) {
        // Example: a refresh sets index to 1 and a page of 10 arrives, so the list is replaced and
        // index becomes 2; the next load-more then asks for page 2.
        if(index==1){
            xry.refreshComplete();

            mList.clear();

            adapter.notifyDataSetChanged();

        }else{
            xry.loadMoreComplete();

        }

        // An empty page leaves index unchanged, so the next load-more requests the same page
        // again.
        if(list.size()==0){
            return;
        }


        index++;

        mList.addAll(list);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void setOnItemClickListener(int position) {
        // Positions index mList, the same list the adapter displays.
        mPresenter.onChangeMessage(mList.get(position).getId());
    }

    @Override
    public void setOnDeleteItemClickListener(int position) {

        mPresenter.onDeleteMessage(mList.get(position).getId());
    }

    /**
     * 消息状态改变回调函数
     */

    @Override
    public void onMessageChangeCallBack() {

        xry.refresh();
    }
}
