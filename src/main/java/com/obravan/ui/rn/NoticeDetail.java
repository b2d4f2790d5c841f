package com.obravan.ui.rn;

import android.content.Intent;
import android.os.Bundle;

import com.obravan.App.App;
import com.obravan.reactnative.ReactNativeActivity;
import com.obravan.utils.UserInfoUtil;

import java.util.HashMap;

import javax.annotation.Nullable;

public class NoticeDetail extends ReactNativeActivity {


    private HashMap<String,String> strData;

    @Nullable
    @Override
    public Bundle getLaunchOptions() {

        Intent intent = getIntent();

        if (intent != null) {

            strData = (HashMap<String, String>) intent.getSerializableExtra("params");

        }

        Bundle mProps = new Bundle();

        // The props hold the token plus id and editNotice from the "params" map, which the intent
        // must carry.
        mProps.putString("token", UserInfoUtil.getInstance().getToken(App.getInstance()));
        mProps.putString("id", strData.get("id"));
        mProps.putString("editNotice", strData.get("editNotice"));

        return mProps;
    }

    @Nullable
    @Override
    public String getMainComponentName() {
        // Must match the JavaScript registration name.
        return "NoticeDetail";
    }

}
