/*
 * Checks app start-up and the network flag. It covers what the application set up and which screen
 * the splash opens, and when, for a logged-out or logged-in user. It also covers the
 * brought-to-front shortcut and how a screen opened offline differs from one opened online. The
 * network case swaps the connectivity manager's active network, sends the connectivity broadcast
 * and idles the main looper, after which the app's static flag follows. The flag is reset in
 * finally so other tests don't inherit the offline state.
 */
package com.obravan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import com.obravan.App.App;
import com.obravan.entity.UserBean;
import com.obravan.ui.game.activity.GameDetailActivity;
import com.obravan.ui.login.activity.LoginActivity;
import com.obravan.ui.main.activity.MainActivity;
import com.obravan.utils.UserInfoUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start and splash, and the network state. */
public class StartTest extends AppTest {

    /**
     * Runs a splash with the given intent and returns the intent it starts. The two idle steps pin
     * the timing: nothing has started at 2000 ms, and by 2500 ms the splash has started its next
     * screen and is finishing.
     */
    private static Intent afterSplash(Intent intent) {
        Activity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void startOpensLoginOrMain() {
        Context app = RuntimeEnvironment.getApplication();
        // App.onCreate ran: the instance, WeChat API and Sugar's database are ready.
        assertSame(app, App.getInstance());
        assertNotNull(App.sApi);
        // No users are stored yet, so the first splash finds no account and opens login.
        assertEquals(0, UserBean.count(UserBean.class));

        assertEquals(LoginActivity.class.getName(), afterSplash(new Intent()).getComponent().getClassName());
        // A saved account makes the same splash open the main screen instead.
        UserInfoUtil.getInstance().saveAccountInfo(app, "13910000001", "token");
        assertEquals(MainActivity.class.getName(), afterSplash(new Intent()).getComponent().getClassName());

        // Brought to front: closes at once and opens nothing.
        Activity front = Robolectric.buildActivity(SplashActivity.class,
                new Intent().addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)).setup().get();
        assertTrue(front.isFinishing());
        // Idles past the 2000–2500 ms window to show no delayed start was queued.
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(front).getNextStartedActivity());
    }

    @Test
    public void offlineShowsToastInsteadOfLoading() {
        Context app = RuntimeEnvironment.getApplication();
        Activity main = main("13910000002");
        try {
            ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Kept so the same network can be restored later in the test.
            NetworkInfo on = cm.getActiveNetworkInfo();
            shadowOf(cm).setActiveNetworkInfo(null);
            app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            // The flag is checked only after the broadcast has been delivered on the main looper.
            ShadowLooper.idleMainLooper();
            assertFalse(App.is_Network);

            GameDetailActivity.start(main, "1188785028499243009");
            // The one intent serves both screens, so the offline and online screens ask for the
            // same game id.
            Intent next = shadowOf(main).getNextStartedActivity();
            GameDetailActivity game = Robolectric.buildActivity(GameDetailActivity.class, next).setup().get();
            assertEquals("网络异常，请检查网络", ShadowToast.getTextOfLatestToast());

            // Back online, the same screen loads; the offline one still has nothing.
            shadowOf(cm).setActiveNetworkInfo(on);
            app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            ShadowLooper.idleMainLooper();
            assertTrue(App.is_Network);
            TextView online = Robolectric.buildActivity(GameDetailActivity.class, next).setup().get().findViewById(R.id.tv_title);
            waitFor(() -> online.getText().length() > 0);
            assertEquals("", ((TextView) game.findViewById(R.id.tv_title)).getText().toString());
        } finally {
            App.is_Network = true;
        }
    }
}
