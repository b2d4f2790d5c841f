/*
 * Hosts the "PublicNoticeDetail" component. The intent's "params" map is converted by wrapper into
 * a Bundle nested under "params", with the token added at the top level. Each entry's Bundle type
 * is chosen from the runtime class of its value.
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

public class PublicNoticeDetailVC extends ReactNativeActivity {

    /**
     * Typed as a string map but may hold other value types, which wrapper handles by checking each
     * value.
     */
    private HashMap<String, String> params;

    @Nullable
    @Override
    public Bundle getLaunchOptions() {

        Intent intent = getIntent();
        Bundle options = new Bundle();

        if (intent != null) {
            // If the intent is null, params keeps its earlier value, which is null on first use.
            params = (HashMap<String, String>) intent.getSerializableExtra("params");
        }
        Bundle noticeInfo = new Bundle();
        // Requires a non-null params, since wrapper iterates it unconditionally.
        wrapper(params, noticeInfo);

        options.putBundle("params", noticeInfo);
        options.putString("token", UserInfoUtil.getInstance().getToken(App.getInstance()));

        return options;
    }

    @Nullable
    @Override
    public String getMainComponentName() {
        return "PublicNoticeDetail";
    }

    /**
     * Puts every entry of params into bundle under its String key, branching on the value's
     * runtime type; a non-String key throws ClassCastException and unmatched values, null
     * included, are left out.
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
                // An Integer 3 becomes an int, while a Float 1.5 or a Long is widened and stored
                // as a double.
                if (value instanceof Integer) {
                    bundle.putInt(key, (Integer) value);
                } else {
                    bundle.putDouble(key, ((Number) value).doubleValue());
                }
            } else if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            } else if (value instanceof Bundle) {
                // A nested Bundle value is stored as is, under the same key.
                bundle.putBundle(key, (Bundle) value);
            } else if (value instanceof List) {
                // Lists go in as Serializable values, so the list must implement Serializable.
                bundle.putSerializable(key,(Serializable) value);
            }
        }
    }
}
