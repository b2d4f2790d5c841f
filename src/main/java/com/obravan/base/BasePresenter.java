/*
 * Holds the view a presenter drives through a WeakReference, so the presenter does not keep an
 * activity or fragment alive. attachIView sets the reference and detachIView clears it. getIView
 * returns null when no view was attached, after detaching, or once the view is collected, so
 * callers must check for null.
 */
package com.obravan.base;

import android.content.Context;
import android.util.Log;

import java.lang.ref.WeakReference;

public abstract class BasePresenter <T>{

    protected WeakReference<T> mIViewRef;
    protected Context mContext;

    public BasePresenter() {
    }

    public BasePresenter(Context context) {
        this.mContext = context;
    }

    public void attachIView(T iView) {

        mIViewRef = new WeakReference<>(iView);
    }

    /**
     * 解除绑定当前的V
     */
    public void detachIView() {

        if (mIViewRef != null) {
            mIViewRef.clear();
            mIViewRef = null;
            Log.e("BasePresenter", "已经销毁");
        }
    }

    /**
     * 获取当前绑定的V
     */
    public T getIView() {

        if(mIViewRef != null) {

            return mIViewRef.get();
        }
        return null;
    }
}
