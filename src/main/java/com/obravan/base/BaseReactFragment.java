/*
 * Fragment that hosts a React Native component named by getMainComponentName. onCreateView makes
 * an empty ReactRootView on the current activity. onActivityCreated fetches the shared manager
 * from ReactInstance and starts the component with the bundle given to setmReactInstanceManager,
 * and onDestroyView unmounts it. setmReactInstanceManager must be called before onActivityCreated
 * for its bundle to be used.
 */
package com.obravan.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.obravan.App.App;
import com.obravan.reactnative.ReactInstance;

public abstract class BaseReactFragment extends Fragment {
    private ReactRootView mReactRootView;
    private ReactInstanceManager mReactInstanceManager;
    private Bundle mBundle;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    public void setmReactInstanceManager(ReactInstanceManager mReactInstanceManager,Bundle mBundle) {
        this.mReactInstanceManager = mReactInstanceManager;
        this.mBundle = mBundle;
    }

    public void onCreate(){
    }

    @Nullable
    @Override
    public ReactRootView onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mReactRootView  = new ReactRootView(App.getInstance().getCurrentActivity());
        Log.d("'synchronized'", "onCreateView初始化");
        return mReactRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Replaces any manager passed to setmReactInstanceManager. Only the stored bundle is kept,
        // and it is passed as the component's initial properties.
        mReactInstanceManager = ReactInstance.getReactInstanceManager();
        mReactRootView.startReactApplication(mReactInstanceManager,getMainComponentName(), mBundle);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Lets the shared manager drop the view, which holds the activity it was built with.
        mReactRootView.unmountReactApplication();
    }

    public abstract String getMainComponentName();
}
