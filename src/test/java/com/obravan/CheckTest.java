/*
 * Checks how the app reacts to result codes in server replies. It first goes through real screens
 * against the API server, where an ended session leads back to login and another error shows its
 * message. It then hands CheckConsumer parsed entities and reads the bus events that events()
 * collects.
 */
package com.obravan;

import android.content.Context;

import com.google.gson.Gson;
import com.obravan.entity.BaseEntity;
import com.obravan.entity.EventAction;
import com.obravan.entity.UserBean;
import com.obravan.net.Interceptor.CheckConsumer;
import com.obravan.net.RetrofitHelper;
import com.obravan.ui.game.activity.GameDetailActivity;
import com.obravan.ui.login.activity.LoginActivity;
import com.obravan.utils.UserInfoUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The server answers that the app checks (CheckConsumer, BaseActivity). */
public class CheckTest extends AppTest {

    @Test
    public void expiredSessionAndServerErrors() {
        Context app = RuntimeEnvironment.getApplication();
        login("13910000201");
        // The session ends on the server while the app still holds its token.
        RetrofitHelper.getInstance().getUserApi().logout().blockingFirst();
        GameDetailActivity screen = game("1188785028499243009");
        waitFor(() -> dialog(R.id.tv_msg).equals("登录已过期,请重新登录"));
        // Confirming must finish the screen, start LoginActivity, and clear both the stored
        // account and the saved UserBean rows.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_comfirm).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertFalse(UserInfoUtil.getInstance().isLogin(app));
        assertEquals(0, UserBean.count(UserBean.class));

        // Any other error code: the server's message.
        login("13910000202");
        // After a fresh login the session is valid, so the error for this unknown id takes the
        // path for other codes, not the expiry path.
        game("404");
        waitFor(() -> dialog(R.id.tv_msg).equals("活动不存在"));
    }

    @Test
    public void checkConsumerResultCodes() throws Exception {
        List<EventAction<?>> events = events();
        List<String> passed = new ArrayList<>();
        // onRespone records only the codes that CheckConsumer hands on.
        CheckConsumer<BaseEntity> consumer = new CheckConsumer<BaseEntity>(null) {
            @Override
            public void onRespone(BaseEntity entity) {
                passed.add(entity.getResultCode());
            }
        };
        Gson gson = new Gson();
        for (String code : new String[]{"00000", "00013", "00019", "00004", "00006", "00002"}) {
            // Gson's lenient parsing takes the unquoted keys and single quotes; for 00002 it gives
            // a BaseEntity whose message is m00002.
            consumer.accept(gson.fromJson("{resultCode:'" + code + "',message:'m" + code + "'}", BaseEntity.class));
        }
        // Success and the two recharge limits reach the screen; expiry posts 3; others post 4 with the message.
        assertEquals(List.of("00000", "00013", "00019"), passed);
        // Of the six codes three pass; 00004 and 00006 post event 3 in that order, and 00002 posts
        // event 4.
        assertEquals(3, events.size());
        assertEquals(3, events.get(0).eventCode);
        assertEquals(3, events.get(1).eventCode);
        assertEquals(4, events.get(2).eventCode);
        assertEquals("m00002", events.get(2).data);
    }
}
