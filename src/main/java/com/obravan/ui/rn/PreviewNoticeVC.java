/*
 * Hosts the "PreviewNotice" component. The launching intent's "params" map is copied into a nested
 * Bundle stored under "params", and the token sits beside it at the top level. wrapper picks a
 * Bundle put method for each entry from the value's runtime type.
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

public class PreviewNoticeVC extends ReactNativeActivity {

    /**
     * Declared as a raw map so wrapper can read values of any type, whatever the cast below
     * claims.
     */
    private HashMap params;

    @Nullable
    @Override
    public Bundle getLaunchOptions() {

        Intent intent = getIntent();

        if (intent != null) {

            params = (HashMap<String,String>) intent.getSerializableExtra("params");

        }

        Bundle options = new Bundle();
        Bundle props = new Bundle();
        // params must be non-null, because wrapper iterates its keys.
        wrapper(params,props);
        options.putBundle("params", props);

        options.putString("token", UserInfoUtil.getInstance().getToken(App.getInstance()));

        return options;
    }

    @Nullable
    @Override
    public String getMainComponentName() {
        return "PreviewNotice";
    }

    /**
     * Copies each map entry into bundle with the put that matches the value's runtime type, and
     * keys must be Strings or the cast throws. Values of any other type, including null, are
     * skipped.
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
                // Integer stays int; any other Number becomes double, so Long 5 arrives as 5.0.
                if (value instanceof Integer) {
                    bundle.putInt(key, (Integer) value);
                } else {
                    bundle.putDouble(key, ((Number) value).doubleValue());
                }
            } else if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            } else if (value instanceof Bundle) {
                bundle.putBundle(key, (Bundle) value);
            } else if (value instanceof List) {
                // The List is stored as Serializable; a list type that is not Serializable throws
                // here.
                bundle.putSerializable(key,(Serializable) value);
            }
        }
    }
}
