/*
 * Hosts the "PublicNotice" component. The intent's "params" map is converted by wrapper into a
 * Bundle stored under "noticeInfo", and the token is added beside it. Unlike the other notice
 * screens, conversion runs only inside the intent check, so a null intent gives an empty
 * noticeInfo.
 */
package com.obravan.ui.rn;

import android.content.Intent;
import android.os.Bundle;

import com.obravan.App.App;
import com.obravan.reactnative.ReactNativeActivity;
import com.obravan.utils.UserInfoUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.annotation.Nullable;

public class PublicNoticeVC extends ReactNativeActivity {


    private HashMap<String , String> params;

    @Nullable
    @Override
    public Bundle getLaunchOptions() {

        Intent intent = getIntent();

        Bundle options = new Bundle();

        // Created before the intent check so that "noticeInfo" is always put, even if empty.
        Bundle noticeInfo = new Bundle();

        if (intent != null) {

            params = (HashMap<String, String>) intent.getSerializableExtra("params");

            // Runs only with a non-null intent, but params itself must be non-null or the
            // iteration fails.
            wrapper(params, noticeInfo);

        }


        options.putBundle("noticeInfo",noticeInfo);

        options.putString("token", UserInfoUtil.getInstance().getToken(App.getInstance()));

        return options;
    }

    @Nullable
    @Override
    public String getMainComponentName() {
        return "PublicNotice";
    }

    /**
     * Converts each params entry into a typed Bundle value chosen from the value's runtime class;
     * keys must be Strings. A Double 2.5 goes in as a double, an Integer 2 as an int, and null or
     * unmatched values are dropped.
     */
    public void wrapper(HashMap params, Bundle bundle) {

        Iterator iterator = params.keySet().iterator();
        while (iterator.hasNext()) {
            Object rawKey = iterator.next();
            Object value = params.get(rawKey);
            String key = (String) rawKey;
            if (value instanceof String) {
                bundle.putString(key, (String) value);
            } else if (value instanceof Number) {
                if (value instanceof Integer) {
                    bundle.putInt(key, (Integer) value);
                } else {
                    bundle.putDouble(key, ((Number) value).doubleValue());
                }
            } else if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            } else if (value instanceof Bundle) {
                // A nested Bundle is kept as a Bundle rather than flattened.
                bundle.putBundle(key, (Bundle) value);
            } else if (value instanceof List) {
                // Lists go in as Serializable values, so the list must implement Serializable.
                bundle.putSerializable(key,(Serializable) value);
            }
        }
    }
}
