package com.obravan;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.obravan.entity.EventAction;
import com.obravan.entity.LoginBean;
import com.obravan.entity.LoginResEntity;
import com.obravan.entity.UserBean;
import com.obravan.net.Contacts;
import com.obravan.net.RetrofitHelper;
import com.obravan.net.api.UserApi;
import com.obravan.ui.game.activity.GameDetailActivity;
import com.obravan.ui.main.activity.MainActivity;
import com.obravan.ui.player.activity.PlayerMainPageActivity;
import com.obravan.utils.UserInfoUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the real App and manifest in Robolectric, one stand-in API server for
 * the whole run with Contacts.BASEURL pointed at it, and a fresh EventBus and click state for every test;
 * the helpers the tests share.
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

    /** Logs in and opens the main screen. */
    protected static MainActivity main(String phone) {
        login(phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** The game page as GameDetailActivity.start opens it. */
    protected static GameDetailActivity game(String id) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), GameDetailActivity.class).putExtra("id", id);
        return Robolectric.buildActivity(GameDetailActivity.class, i).setup().get();
    }

    /** The player page as PlayerMainPageActivity.start opens it. */
    protected static PlayerMainPageActivity player(String id) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PlayerMainPageActivity.class).putExtra("id", id);
        return Robolectric.buildActivity(PlayerMainPageActivity.class, i).setup().get();
    }

    /** The screen's title bar sits on the app's colour at 48 dp, which its white title and back arrow need. */
    protected static void titleBarShows(Activity a) {
        View bar = a.findViewById(R.id.titlebar);
        assertEquals(a.getResources().getColor(R.color.main_color), ((ColorDrawable) bar.getBackground()).getColor());
        assertEquals(Math.round(48 * a.getResources().getDisplayMetrics().density), bar.getHeight());
    }

    /** The intent {@code from} started last, checked to be for cls. */
    protected static Intent started(Activity from, Class<?> cls) {
        ShadowLooper.idleMainLooper(); // lets ButterKnife take clicks again
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The screen {@code from} started last, checked to be cls, built from its intent. */
    protected static <T extends Activity> T next(Activity from, Class<T> cls) {
        T screen = Robolectric.buildActivity(cls, started(from, cls)).setup().get();
        ShadowLooper.idleMainLooper();
        return screen;
    }

    /** Clicks the view with this id and builds the screen it starts, checked to be cls. */
    protected static <T extends Activity> T open(Activity from, int id, Class<T> cls) {
        click(from.findViewById(id));
        return next(from, cls);
    }

    protected static <T extends Fragment> T fragment(FragmentActivity a, Class<T> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
        }
        throw new AssertionError(cls.getSimpleName() + " not shown");
    }

    /** A click on a view bound by ButterKnife, whose clicks are taken again once the looper runs. */
    protected static void click(View v) {
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of the view with this id in the latest dialog if it shows, else "". */
    protected static String dialog(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        TextView t = d == null || !d.isShowing() ? null : d.findViewById(id);
        return t == null ? "" : t.getText().toString();
    }

    /** Presses the latest tips dialog's positive button. */
    protected static void dialogOk() {
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tips_positive_btn));
    }

    /** The first shown view under root with exactly this text, or null. */
    protected static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** The texts of the views with this id under root, in layout order. */
    protected static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        if (root.getId() == id && root instanceof TextView) {
            out.add(((TextView) root).getText().toString());
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return out;
    }

    /** The list row holding this view. */
    protected static View row(View v) {
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** The item count of the list with this id, -1 before it has an adapter. */
    protected static int count(View root, int id) {
        RecyclerView.Adapter a = ((RecyclerView) root.findViewById(id)).getAdapter();
        return a == null ? -1 : a.getItemCount();
    }

    protected static int rows(XRecyclerView xry) {
        return xry.getAdapter().getItemCount() - 2;   // the refresh row and the footer
    }

    /** The list's row at this adapter position (0 is the refresh row), scrolled into view. */
    protected static View row(XRecyclerView xry, int pos) {
        xry.scrollToPosition(pos);
        // Asked again until the row is there: a page that arrives meanwhile may have moved the list.
        waitFor(() -> {
            boolean shown = xry.findViewHolderForAdapterPosition(pos) != null;
            if (!shown) {
                xry.scrollToPosition(pos);
                xry.requestLayout();
            }
            return shown;
        });
        return xry.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** Pulls the list to refresh (more false) or stops it at its end to load more, and waits for the page. */
    protected static void load(XRecyclerView xry, boolean more) {
        // the hint in the refresh row or the footer, shown while a page loads
        View hint = ((ViewGroup) row(xry, more ? xry.getAdapter().getItemCount() - 1 : 0)).getChildAt(0);
        if (more) {
            xry.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        } else {
            // a finger put on the list's top row, dragged 120 dp down and let go
            float step = 20 * xry.getResources().getDisplayMetrics().density, x = xry.getWidth() / 2f;
            long t = SystemClock.uptimeMillis();
            xry.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, step, 0));
            for (int i = 1; i <= 6; i++) {
                xry.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x, step * (i + 1), 0));
            }
            xry.dispatchTouchEvent(MotionEvent.obtain(t, t + 140, MotionEvent.ACTION_UP, x, step * 7, 0));
        }
        assertEquals(View.VISIBLE, hint.getVisibility());
        waitFor(() -> hint.getVisibility() == View.GONE);
    }

    /** The page index that a list's screen keeps in the named field. */
    protected static int page(Object screen, String field) throws Exception {
        Field f = screen.getClass().getDeclaredField(field);
        f.setAccessible(true);
        return f.getInt(screen);
    }

    /** The events posted on the bus from now on. */
    protected static List<EventAction<?>> events() {
        Events events = new Events();
        EventBus.getDefault().register(events);
        return events.got;
    }

    public static class Events {
        final List<EventAction<?>> got = new ArrayList<>();

        @Subscribe
        public void on(EventAction<?> e) {
            got.add(e);
        }
    }
}
