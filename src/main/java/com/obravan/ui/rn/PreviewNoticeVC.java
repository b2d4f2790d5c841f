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

    private HashMap strData;

    @Nullable
    @Override
    public Bundle getLaunchOptions() {

        Intent intent = getIntent();

        if (intent != null) {

            strData = (HashMap<String,String>) intent.getSerializableExtra("params");

        }

        Bundle noticeInfo = new Bundle();
        Bundle mProps = new Bundle();
        wrapper(strData,mProps);
        // The caller's map is nested under "params", while the token stays at the top level.
        noticeInfo.putBundle("params", mProps);

        noticeInfo.putString("token", UserInfoUtil.getInstance().getToken(App.getInstance()));

        return noticeInfo;
    }

    @Nullable
    @Override
    public String getMainComponentName() {
        return "PreviewNotice";
    }

    /**
     * Copies each map entry into the bundle with a typed put chosen by the value's runtime class.
     * Keys must be strings. Integer stays int, while other numbers become double, e.g. Long 5
     * becomes 5.0. Null values and unlisted types are skipped.
     */
    public void wrapper(HashMap params, Bundle mProps) {

        Iterator iterator = params.keySet().iterator();
        while (iterator.hasNext()) {
            Object obj = iterator.next();
            Object value = params.get(obj);
            String key = (String) obj;
            if (value instanceof String) {
                mProps.putString(key, (String) value);
            } else if (value instanceof Number) {
                if (value instanceof Integer) {
                    mProps.putInt(key, ((Integer) value).intValue());
                } else {
                    mProps.putDouble(key, ((Number) value).doubleValue());
                }
            } else if (value instanceof Boolean) {
                mProps.putBoolean(key, ((Boolean) value).booleanValue());
            } else if (value instanceof Bundle) {
                mProps.putBundle(key, (Bundle) value);
            } else if (value instanceof List) {
                // The list's runtime class must implement Serializable, or the cast throws.
                mProps.putSerializable(key,(Serializable) value);
            }
        }
    }
}
