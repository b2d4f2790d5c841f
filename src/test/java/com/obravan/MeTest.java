package com.obravan;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.obravan.entity.PlayerVoteEntity;
import com.obravan.entity.UserBean;
import com.obravan.net.RetrofitHelper;
import com.obravan.ui.X5WebView;
import com.obravan.ui.login.activity.LoginActivity;
import com.obravan.ui.main.activity.MainActivity;
import com.obravan.ui.main.activity.MeMessgaeActivity;
import com.obravan.ui.player.activity.PlayerMainPageActivity;
import com.obravan.ui.rn.MyNotice;
import com.obravan.ui.shell.activity.MeLoveActivity;
import com.obravan.ui.shell.activity.MeShellActivity;
import com.obravan.ui.shell.activity.RechargeActivity;
import com.obravan.ui.shell.activity.VIPServiceActivity;
import com.obravan.utils.UserInfoUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.Arrays;

import static com.obravan.MainTest.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** VIP service (job 13), Me (14), My shells (15), favourites (16), and the rules of their lists and masks. */
public class MeTest extends AppTest {

    /** Logs in and opens the main screen on its Me tab. */
    static MainActivity meTab(String phone) {
        login(phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ((RadioGroup) main.findViewById(R.id.main_tabs)).getChildAt(3).performClick();
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** Clicks the view and builds the screen it starts. */
    @SuppressWarnings("unchecked")
    static Activity open(Activity from, int id) {
        from.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity screen = Robolectric.buildActivity(cls, intent).setup().get();
            ShadowLooper.idleMainLooper();
            return screen;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static int rows(XRecyclerView xry) {
        return xry.getAdapter().getItemCount() - 2;   // the refresh row and the footer
    }

    /** The list's row at this adapter position (0 is the refresh row), scrolled into view. */
    static View row(XRecyclerView xry, int pos) {
        xry.scrollToPosition(pos);
        waitFor(() -> xry.findViewHolderForAdapterPosition(pos) != null);
        return xry.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** Pulls the list to refresh (footer false) or stops it at its end to load more, and waits for the page. */
    static void load(XRecyclerView xry, boolean more) {
        // the hint in the refresh row or the footer, shown while a page loads
        View hint = ((ViewGroup) row(xry, more ? xry.getAdapter().getItemCount() - 1 : 0)).getChildAt(0);
        if (more) {
            xry.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        } else {
            xry.refresh();
        }
        assertEquals(View.VISIBLE, hint.getVisibility());
        waitFor(() -> hint.getVisibility() == View.GONE);
    }

    /** The page index that a list's screen keeps in the named field. */
    static int page(Object screen, String field) throws Exception {
        Field f = screen.getClass().getDeclaredField(field);
        f.setAccessible(true);
        return f.getInt(screen);
    }

    @Test
    public void vipServiceListsTheContacts() {
        login("13920001301");
        VIPServiceActivity vip = Robolectric.buildActivity(VIPServiceActivity.class).setup().get();
        XRecyclerView xry = vip.findViewById(R.id.xry);
        waitFor(() -> texts(xry, R.id.tv_wechat).size() == 2);
        assertEquals(Arrays.asList("13800000001", "13800000002"), texts(xry, R.id.tv_wechat));
    }

    @Test
    public void meShowsAccountOpensItsScreensAndLogsOut() {
        MainActivity main = meTab("13920001401");
        assertEquals("13920****01", ((TextView) main.findViewById(R.id.tv_account)).getText().toString());
        assertEquals("V1.0.31", ((TextView) main.findViewById(R.id.tv_version)).getText().toString());
        int[] items = {R.id.ry_money, R.id.ry_fave, R.id.ry_msg, R.id.ry_my_notice, R.id.ry_ys};
        Class<?>[] screens = {MeShellActivity.class, MeLoveActivity.class, MeMessgaeActivity.class, MyNotice.class, X5WebView.class};
        for (int i = 0; i < items.length; i++) {
            assertEquals(screens[i], open(main, items[i]).getClass());
        }
        String token = UserInfoUtil.getInstance().getToken(main);

        main.findViewById(R.id.tvlogout).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("您确定要退出登录么?", ((TextView) confirm.findViewById(R.id.tv_msg)).getText().toString());
        confirm.findViewById(R.id.tv_comfirm).performClick();
        waitFor(main::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, UserBean.count(UserBean.class));
        assertEquals("", UserInfoUtil.getInstance().getToken(main));
        UserInfoUtil.getInstance().saveAccountInfo(main, "13920001401", token);
        assertEquals("00006", RetrofitHelper.getInstance().getUserApi().getUserIno().blockingFirst().getResultCode());
    }

    @Test
    public void myShellsShowsAccountBalancesAndRecharge() {
        MeShellActivity shells = (MeShellActivity) open(meTab("13920001501"), R.id.ry_money);
        assertEquals("13920****01", ((TextView) shells.findViewById(R.id.tv_me_account)).getText().toString());
        assertEquals("100", ((TextView) shells.findViewById(R.id.tv_money_s)).getText().toString());
        assertEquals("0", ((TextView) shells.findViewById(R.id.tv_money_reduce)).getText().toString());
        assertEquals(RechargeActivity.class, open(shells, R.id.tv_recharge_click).getClass());
    }

    @Test
    public void favouritesListVotedPlayersWithSearchAndOpenThePlayer() throws Exception {
        login("13920001601");
        RetrofitHelper.getInstance().getUserApi().onVotePlayer(MainTest.PLAYER, new PlayerVoteEntity("10")).blockingFirst();
        RetrofitHelper.getInstance().getUserApi().onVotePlayer("1188790000000000202", new PlayerVoteEntity("5")).blockingFirst();
        Activity faves = open(meTab("13920001601"), R.id.ry_fave);
        XRecyclerView xry = faves.findViewById(R.id.xry);
        waitFor(() -> rows(xry) == 2 && texts(xry, R.id.tv_name).size() == 2);
        assertEquals(Arrays.asList("张晓雨", "赵子豪"), texts(xry, R.id.tv_name));
        assertEquals(Arrays.asList("10 ", "5 "), texts(xry, R.id.tv_self_vote_number));
        assertEquals(Arrays.asList("签约艺人库", "校园歌手大赛"), texts(xry, R.id.tv_title));
        // Page 2 is empty: the rows stay and the next load asks for page 2 again.
        load(xry, true);
        assertEquals(2, rows(xry));
        assertEquals(2, page(((MeLoveActivity) faves).getSupportFragmentManager().getFragments().get(0), "index"));

        ((EditText) faves.findViewById(R.id.ed_search)).setText("赵");
        waitFor(() -> rows(xry) == 1 && texts(xry, R.id.tv_name).size() == 1);
        assertEquals(Arrays.asList("赵子豪"), texts(xry, R.id.tv_name));
        row(xry, 1).findViewById(R.id.iv_img).performClick();
        Intent player = shadowOf(faves).getNextStartedActivity();
        assertEquals(PlayerMainPageActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("1188790000000000202", player.getStringExtra("id"));
    }

    @Test
    public void phoneIsMaskedByPositionOnMeAndMyShells() {
        // The four digits to hide also stand earlier in this number.
        MainActivity main = meTab("13921392100");
        assertEquals("13921****00", ((TextView) main.findViewById(R.id.tv_account)).getText().toString());
        Activity shells = open(main, R.id.ry_money);
        assertEquals("13921****00", ((TextView) shells.findViewById(R.id.tv_me_account)).getText().toString());
    }
}
