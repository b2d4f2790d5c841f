package com.obravan;

import com.obravan.entity.LoginBean;
import com.obravan.entity.LoginResEntity;
import com.obravan.entity.UserBean;
import com.obravan.net.Contacts;
import com.obravan.net.RetrofitHelper;
import com.obravan.net.api.UserApi;
import com.obravan.utils.UserInfoUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

/**
 * Base of the app's tests: the real App and manifest in Robolectric, one stand-in API server for
 * the whole run with Contacts.BASEURL pointed at it, and a fresh EventBus and click state for every test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static ApiServer server;

    @Before
    public void setUpServer() throws Exception {
        if (server == null) {
            server = ApiServer.start();
        }
        Contacts.BASEURL = server.baseUrl();
        // Screens of earlier tests stay registered on the default bus; each test starts with a new one.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // ButterKnife blocks clicks until a main-looper message of the test before re-enables them.
        Field clicks = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.setBoolean(null, true);
    }

    /** Idles the main looper until the condition holds; fails after 10 s. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 10 s");
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Logs in through the API and stores the account as LoginActivity.onLoginCallBack does. */
    protected static LoginResEntity.DataBean login(String phone) {
        UserApi api = RetrofitHelper.getInstance().getUserApi();
        String code = api.smsSend(phone, "86").blockingFirst().getData();
        LoginResEntity.DataBean data = api.login(new LoginBean(phone, "86", code)).blockingFirst().getData();
        UserInfoUtil.getInstance().saveAccountInfo(RuntimeEnvironment.getApplication(), phone, data.getToken());
        LoginResEntity.DataBean.UserBean user = data.getUser();
        new UserBean(phone, data.getToken(), user.getId(), user.getMoney(), user.getShellBalance(), user.getSeq(),
                user.getUpdatedBy(), user.getUpdatedDt(), user.getCreatedBy(), user.getCreatedDt(),
                user.getIsDeleted(), user.getVersion()).save();
        return data;
    }
}
