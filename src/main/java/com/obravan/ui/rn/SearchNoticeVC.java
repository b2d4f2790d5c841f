/*
 * Hosts the "SearchNotice" component, passing only the user's token as its initial props.
 */
package com.obravan.ui.rn;

import android.content.Intent;
import android.os.Bundle;

import com.obravan.App.App;
import com.obravan.reactnative.ReactNativeActivity;
import com.obravan.utils.UserInfoUtil;

import java.util.HashMap;

import javax.annotation.Nullable;

public class SearchNoticeVC extends ReactNativeActivity {

    private HashMap<String,Object> params;

    @Nullable
    @Override
    public Bundle getLaunchOptions() {

        Intent intent = getIntent();

        if (intent != null) {

            // The extra is read as a map with Object values and kept in the field; its contents do
            // not go into the props.
            params = (HashMap<String, Object>) intent.getSerializableExtra("params");

        }

        Bundle props = new Bundle();

        // The token comes from UserInfoUtil with the application context.
        props.putString("token", UserInfoUtil.getInstance().getToken(App.getInstance()));
        return props;

    }

    @Nullable
    @Override
    public String getMainComponentName() {
        return "SearchNotice";
    }
}
