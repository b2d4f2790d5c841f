package com.obravan;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obravan.entity.BaseEntity;
import com.obravan.entity.EventAction;
import com.obravan.entity.UserBean;
import com.obravan.net.Interceptor.CheckConsumer;
import com.obravan.net.RetrofitHelper;
import com.obravan.ui.game.activity.GameDetailActivity;
import com.obravan.ui.login.activity.LoginActivity;
import com.obravan.utils.UserInfoUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 4: the server answers that the app checks (CheckConsumer, BaseActivity). */
public class CheckTest extends AppTest {

    private static String dialogMsg() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? ((TextView) d.findViewById(R.id.tv_msg)).getText().toString() : "";
    }

    private static ActivityController<GameDetailActivity> openGame(String id) {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, GameDetailActivity.class).putExtra("id", id);
        return Robolectric.buildActivity(GameDetailActivity.class, intent).setup();
    }

    @Test
    public void expiredSessionAndServerErrors() {
        Context app = RuntimeEnvironment.getApplication();
        login("13910000201");
        // The session ends on the server while the app still holds its token.
        RetrofitHelper.getInstance().getUserApi().logout().blockingFirst();
        ActivityController<GameDetailActivity> game = openGame("1188785028499243009");
        waitFor(() -> dialogMsg().equals("登录已过期,请重新登录"));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_comfirm).performClick();
        Activity screen = game.get();
        assertTrue(screen.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertFalse(UserInfoUtil.getInstance().isLogin(app));
        assertEquals(0, UserBean.count(UserBean.class));
        game.destroy();

        // Any other error code: the server's message.
        login("13910000202");
        openGame("404");
        waitFor(() -> dialogMsg().equals("活动不存在"));
    }

    public static class Events {
        final List<EventAction> got = new ArrayList<>();

        @Subscribe
        public void on(EventAction e) {
            got.add(e);
        }
    }

    @Test
    public void checkConsumerResultCodes() throws Exception {
        Events events = new Events();
        EventBus.getDefault().register(events);
        List<String> passed = new ArrayList<>();
        CheckConsumer<BaseEntity> consumer = new CheckConsumer<BaseEntity>(null) {
            @Override
            public void onRespone(BaseEntity entity) {
                passed.add(entity.getResultCode());
            }
        };
        Gson gson = new Gson();
        for (String code : new String[]{"00000", "00013", "00019", "00004", "00006", "00002"}) {
            consumer.accept(gson.fromJson("{resultCode:'" + code + "',message:'m" + code + "'}", BaseEntity.class));
        }
        // Success and the two recharge limits reach the screen; expiry posts 3; others post 4 with the message.
        assertEquals(List.of("00000", "00013", "00019"), passed);
        assertEquals(3, events.got.size());
        assertEquals(3, events.got.get(0).eventCode);
        assertEquals(3, events.got.get(1).eventCode);
        assertEquals(4, events.got.get(2).eventCode);
        assertEquals("m00002", events.got.get(2).data);
    }
}
