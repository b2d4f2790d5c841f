/*
 * Hosts the "NoticeDetail" component and builds its props from the token plus the "id" and
 * "editNotice" values in the launching intent's "params" map.
 */
package com.obravan.ui.rn;

import android.content.Intent;
import android.os.Bundle;

import com.obravan.App.App;
import com.obravan.reactnative.ReactNativeActivity;
import com.obravan.utils.UserInfoUtil;

import java.util.HashMap;

import javax.annotation.Nullable;

public class NoticeDetail extends ReactNativeActivity {


    private HashMap<String,String> params;

    @Nullable
    @Override
    public Bundle getLaunchOptions() {

        Intent intent = getIntent();

        if (intent != null) {

            // The extra is cast unchecked to a string map; a value of another type fails only when
            // it is read as a String.
            params = (HashMap<String, String>) intent.getSerializableExtra("params");

        }

        Bundle props = new Bundle();

        props.putString("token", UserInfoUtil.getInstance().getToken(App.getInstance()));
        // params must be non-null here. A key absent from the map yields null, which is stored in
        // the Bundle as a null string.
        props.putString("id", params.get("id"));
        props.putString("editNotice", params.get("editNotice"));

        return props;
    }

    @Nullable
    @Override
    public String getMainComponentName() {
        return "NoticeDetail";
    }

}
