/*
 * Shows a list of VIP services in an XRecyclerView and loads them through ServicePresenter.
 * initView wires both pull-to-refresh and load-more to the same presenter call and starts one
 * refresh. Each answer arrives in onLoadServiceListener, which replaces the list contents instead
 * of appending to them. The items live in mList and are shown through VipServiceListAdapter.
 */
package com.obravan.ui.shell.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.obravan.R;
import com.obravan.adapter.VipServiceListAdapter;
import com.obravan.base.BaseActivity;
import com.obravan.entity.EventAction;
import com.obravan.entity.ServiceEntity;
import com.obravan.interfaces.ServiceInterface;
import com.obravan.ui.shell.presenter.ServicePresenter;
import com.obravan.utils.XRecyclerViewTool;
import com.obravan.widget.EaseTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * VIP服务activity
 */
public class VIPServiceActivity extends BaseActivity<ServiceInterface.IView, ServicePresenter> implements ServiceInterface.IView {


    EaseTitleBar titlebar;
    XRecyclerView xry;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, VIPServiceActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_vipservice;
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
    protected ServicePresenter createPresenter() {
        return new ServicePresenter(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        XRecyclerViewTool.initLoad(this, xry, "拼命为小主加载ing", "加载完毕....", false);
        xry.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mPresenter.onLoadService();
            }

            @Override
            public void onLoadMore() {
                // Load-more requests the same data as refresh, and its result replaces the list
                // rather than extending it.
                mPresenter.onLoadService();
            }
        });
        // mList is initialised when the activity is constructed, so the adapter receives a
        // non-null, empty list here.
        adapter = new VipServiceListAdapter(this, mList, R.layout.item_vip_info);
        xry.setAdapter(adapter);

        xry.refresh(); //初始刷新一次VIP服务列表
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initTitle() {
        titlebar.setTitleColor(getResources().getColor(R.color.white));
        titlebar.setLeftImageResource(R.drawable.icon_navigation_backward_white);
        titlebar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onEventComing(EventAction eventAction) {
    }

    /**
     * Handed to the adapter in initView and afterwards changed only in place, with
     * notifyDataSetChanged called after each change.
     */
    ArrayList<ServiceEntity.DataBean> mList = new ArrayList<>();
    private VipServiceListAdapter adapter;

    @Override
    public void onLoadServiceListener(List<ServiceEntity.DataBean> data) {
        // The refresh indicator stops even when the answer is empty. An empty answer then keeps
        // the current items instead of clearing them.
        xry.refreshComplete();
        if (data.size() == 0) return;
        mList.clear();
        adapter.notifyDataSetChanged();
        mList.addAll(data);
        adapter.notifyDataSetChanged();
    }
}
