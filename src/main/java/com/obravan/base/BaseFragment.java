/*
 * Base for fragments that pairs a fragment with a presenter, with setup split over two callbacks.
 * onCreateView creates and attaches the presenter, inflates the layout, binds views and registers
 * with EventBus. onActivityCreated then runs the init hooks, and onDestroyView unregisters from
 * EventBus. Events that arrive between those two points go to onEventComing on the main thread.
 */
package com.obravan.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.obravan.entity.EventAction;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment<V, T extends BasePresenter<V>> extends Fragment {


    private Bundle savedInstanceState;
    protected T mPresenter;
    protected View rootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachIView((V) this);
        }
        // Inflated with no parent, so the root element's layout_ attributes are not applied while
        // the view is built.
        rootView = inflater.inflate(getContentView(), null, false);
        if (isApplyButterKnife()) {
            ButterKnife.bind(this,rootView);
        }
        if (isApplyEventBus()) {
            // Registered on each onCreateView and unregistered in each onDestroyView, so a view
            // rebuilt from the back stack registers again without being registered twice.
            EventBus.getDefault().register(this);
        }

        this.savedInstanceState = savedInstanceState;

        return rootView;
    }

    protected abstract T createPresenter();

    protected abstract int getContentView();

    protected abstract boolean isApplyButterKnife();

    protected abstract boolean isApplyEventBus();

    protected abstract void onEventComing(EventAction event);

    protected abstract void initData();

    protected abstract void initView();

    protected abstract void setListener();

    protected abstract void initTitle();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (isApplyEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final EventAction event) {
        if (event != null) {
            onEventComing(event);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initTitle();
        initView();
        // The hooks run in the order title, view, data, listeners, so data is initialised after
        // the views, unlike in BaseActivity.
        initData();
        setListener();
    }


}
