package com.obravan;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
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
import com.obravan.ui.player.activity.PlayerMainPageActivity;
import com.obravan.ui.shell.activity.MeLoveActivity;
import com.obravan.ui.shell.activity.MeShellActivity;
import com.obravan.ui.shell.activity.VIPServiceActivity;
import com.obravan.utils.UserInfoUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * VIP service, Me, My shells, favourites, and the rules of their lists and masks.
 * Me's other items are opened by the tests of the screens they lead to: My shells and favourites here,
 * messages (MessageTest), my notices (NoticeTest).
 */
public class MeTest extends AppTest {

    /** Logs in and opens the main screen on its Me tab. */
    static MainActivity meTab(String phone) {
        MainActivity main = main(phone);
        ((RadioGroup) main.findViewById(R.id.main_tabs)).getChildAt(3).performClick();
        ShadowLooper.idleMainLooper();
        return main;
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
        // The four digits to hide also stand earlier in the number: the mask goes by position.
        MainActivity main = meTab("13920139200");
        assertEquals("13920****00", text(main.getWindow().getDecorView(), R.id.tv_account));
        assertEquals("V1.0.31", text(main.getWindow().getDecorView(), R.id.tv_version));
        open(main, R.id.ry_ys, X5WebView.class);
        String token = UserInfoUtil.getInstance().getToken(main);

        main.findViewById(R.id.tvlogout).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("您确定要退出登录么?", ((TextView) confirm.findViewById(R.id.tv_msg)).getText().toString());
        confirm.findViewById(R.id.tv_comfirm).performClick();
        waitFor(main::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, UserBean.count(UserBean.class));
        assertEquals("", UserInfoUtil.getInstance().getToken(main));
        UserInfoUtil.getInstance().saveAccountInfo(main, "13920139200", token);
        assertEquals("00006", RetrofitHelper.getInstance().getUserApi().getUserIno().blockingFirst().getResultCode());
    }

    @Test
    public void myShellsShowsAccountAndBalances() {
        // Masked by position as on Me; the recharge button is RechargeTest's way in.
        View shells = open(meTab("13921392100"), R.id.ry_money, MeShellActivity.class).getWindow().getDecorView();
        assertEquals("13921****00", text(shells, R.id.tv_me_account));
        assertEquals("100", text(shells, R.id.tv_money_s));
        assertEquals("0", text(shells, R.id.tv_money_reduce));
    }

    @Test
    public void favouritesListVotedPlayersWithSearchAndOpenThePlayer() throws Exception {
        login("13920001601");
        RetrofitHelper.getInstance().getUserApi().onVotePlayer(MainTest.PLAYER, new PlayerVoteEntity("10")).blockingFirst();
        RetrofitHelper.getInstance().getUserApi().onVotePlayer("1188790000000000202", new PlayerVoteEntity("5")).blockingFirst();
        MeLoveActivity faves = open(meTab("13920001601"), R.id.ry_fave, MeLoveActivity.class);
        XRecyclerView xry = faves.findViewById(R.id.xry);
        waitFor(() -> rows(xry) == 2 && texts(xry, R.id.tv_name).size() == 2);
        assertEquals(Arrays.asList("张晓雨", "赵子豪"), texts(xry, R.id.tv_name));
        assertEquals(Arrays.asList("10 ", "5 "), texts(xry, R.id.tv_self_vote_number));
        assertEquals(Arrays.asList("签约艺人库", "校园歌手大赛"), texts(xry, R.id.tv_title));
        // Page 2 is empty: the rows stay and the next load asks for page 2 again.
        load(xry, true);
        assertEquals(2, rows(xry));
        assertEquals(2, page(faves.getSupportFragmentManager().getFragments().get(0), "index"));

        // typed quickly: the reply to the first search must not add to the second's
        ((EditText) faves.findViewById(R.id.ed_search)).setText("张");
        ((EditText) faves.findViewById(R.id.ed_search)).setText("赵");
        waitFor(() -> rows(xry) == 1 && texts(xry, R.id.tv_name).size() == 1);
        assertEquals(Arrays.asList("赵子豪"), texts(xry, R.id.tv_name));
        row(xry, 1).findViewById(R.id.iv_img).performClick();
        Intent player = shadowOf(faves).getNextStartedActivity();
        assertEquals(PlayerMainPageActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("1188790000000000202", player.getStringExtra("id"));
    }
}
