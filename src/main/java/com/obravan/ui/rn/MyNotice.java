/*
 * Hosts the React Native component named "MyNotice" and hands it initial props holding only the
 * current user's token.
 */
package com.obravan.ui.rn;

import android.content.Intent;
import android.os.Bundle;

import com.obravan.App.App;
import com.obravan.R;
import com.obravan.reactnative.ReactNativeActivity;
import com.obravan.utils.UserInfoUtil;
import com.obravan.widget.EaseTitleBar;

import java.util.HashMap;

import javax.annotation.Nullable;

import butterknife.BindView;

public class MyNotice extends ReactNativeActivity {

    /**
     * Filled in by the generated binding class from the view with id titlebar.
     */
    @BindView(R.id.titlebar)
    EaseTitleBar titleBar;

    private HashMap<String,String> params;


    @Nullable
    @Override
    public Bundle getLaunchOptions() {

        Intent intent = getIntent();

        if (intent != null) {

            // The "params" extra is stored in the field but does not go into the props.
            params = (HashMap<String, String>) intent.getSerializableExtra("params");

        }

        Bundle props = new Bundle();

        // The token is read from UserInfoUtil using the application context.
        props.putString("token", UserInfoUtil.getInstance().getToken(App.getInstance()));

        return props;
    }

    @Nullable
    @Override
    public String getMainComponentName() {
        // Name of the React Native component this screen mounts.
        return "MyNotice";
    }

}
