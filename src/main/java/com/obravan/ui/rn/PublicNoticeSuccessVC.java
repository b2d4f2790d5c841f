/*
 * Hosts the "SubmitSuccess" component, copying each entry of the intent's "params" map into a
 * "noticeInfo" Bundle placed beside the token in the props.
 */
package com.obravan.ui.rn;

import android.content.Intent;
import android.os.Bundle;

import com.obravan.App.App;
import com.obravan.reactnative.ReactNativeActivity;
import com.obravan.utils.UserInfoUtil;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

public class PublicNoticeSuccessVC extends ReactNativeActivity {

    private HashMap<String, String> params;

    @Nullable
    @Override
    public Bundle getLaunchOptions() {

        Intent intent = getIntent();

        if (intent != null) {

            params = (HashMap<String, String>) intent.getSerializableExtra("params");

        }

        Bundle noticeInfo = new Bundle();

        // params must be non-null; an empty map gives an empty noticeInfo bundle. Reading a
        // non-String value into the String variable throws ClassCastException.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            noticeInfo.putString(key,value);
        }

        Bundle props = new Bundle();

        props.putBundle("noticeInfo",noticeInfo);

        props.putString("token", UserInfoUtil.getInstance().getToken(App.getInstance()));

        return props;
    }

    @Nullable
    @Override
    public String getMainComponentName() {
        // The component name differs from the class name.
        return "SubmitSuccess";
    }
}
