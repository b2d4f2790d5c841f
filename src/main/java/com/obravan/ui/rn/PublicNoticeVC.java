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


    private HashMap<String , String> strData;

    @Nullable
    @Override
    public Bundle getLaunchOptions() {

        Intent intent = getIntent();

        Bundle options = new Bundle();

        Bundle noticeInfo = new Bundle();

        if (intent != null) {

            strData = (HashMap<String, String>) intent.getSerializableExtra("params");

            // Conversion runs only when an intent exists. Without one, "noticeInfo" is still sent,
            // but empty.
            wrapper(strData, noticeInfo);

        }


        // This screen nests its data under "noticeInfo", not "params".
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
     * Needs a non-null map with string keys. Each value gets the put matching its runtime type:
     * Integer stays int, other numbers become double (Long 7 becomes 7.0). Booleans, Bundles and
     * Lists keep their types. Nulls and other types are skipped.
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
                mProps.putSerializable(key,(Serializable) value);
            }
        }
    }
}
