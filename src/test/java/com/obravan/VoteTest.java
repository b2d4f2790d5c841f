/*
 * Votes for one player through the player page and its vote screen, and checks both the server
 * totals and the locally stored user. The first test traces a full 30-vote round: balance, vote
 * total, confirm dialog, progress dialog, then the success dialog and the finished screen. The
 * second covers the guards: the minus floor, presets against a balance of 100, the recharge offer,
 * voting for oneself and having no stored user. Each test logs in with its own phone number so
 * their balances don't mix.
 */
package com.obravan;

import android.view.View;
import android.widget.EditText;

import com.obravan.entity.UserBean;
import com.obravan.ui.player.activity.PlayerMainPageActivity;
import com.obravan.ui.shell.activity.PlayerVoteActivity;
import com.obravan.ui.shell.activity.RechargeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Voting and its guards. */
public class VoteTest extends AppTest {
    /**
     * The player both tests vote for; it is also written into the stored user to trigger the
     * self-vote guard.
     */
    private static final String PLAYER = "1188790000000000101";

    /**
     * Opens the player page and waits until the player's name has loaded, since the vote screen is
     * checked against it.
     */
    private static PlayerMainPageActivity playerPage() {
        PlayerMainPageActivity page = player(PLAYER);
        waitFor(() -> text(page.getWindow().getDecorView(), R.id.tv_name).length() > 0);
        return page;
    }

    /** Taps the player page's vote button and opens the screen it starts. */
    private static PlayerVoteActivity voteScreen(PlayerMainPageActivity page) {
        PlayerVoteActivity vote = open(page, R.id.tv_vote_click, PlayerVoteActivity.class);
        waitFor(() -> text(vote.getWindow().getDecorView(), R.id.tv_shell_num).startsWith("贝壳余额"));
        return vote;
    }

    @Test
    public void votesFromThePlayerPage() {
        String phone = "13940000001";
        login(phone);
        // Read before voting, so the checks hold whatever total the server starts with.
        int sum = server.shellAmountSum(PLAYER);
        PlayerMainPageActivity page = playerPage();
        String name = text(page.getWindow().getDecorView(), R.id.tv_name);
        PlayerVoteActivity vote = voteScreen(page);
        View v = vote.getWindow().getDecorView();
        assertEquals(name, text(v, R.id.tv_name));
        assertEquals("贝壳余额: 100", text(v, R.id.tv_shell_num));
        // The vote count shown is the server's sum of shell amounts for this player.
        assertEquals(sum + "票", text(v, R.id.tv_vote));
        click(v.findViewById(R.id.iv_add_bg));
        assertEquals("101", text(v, R.id.ed_vote_num));
        click(v.findViewById(R.id.iv_reduce_bg));
        click(v.findViewById(R.id.iv_reduce_bg));
        assertEquals("99", text(v, R.id.ed_vote_num));
        ((EditText) v.findViewById(R.id.ed_vote_num)).setText("30");
        click(v.findViewById(R.id.tv_vote_click));
        assertEquals("确认给" + name + "投30票吗?", dialog(R.id.dialog_tips_content_msg));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tips_positive_btn).performClick();
        // Confirming first shows a progress dialog at 0% before the result arrives.
        assertEquals("0%", dialog(R.id.tv_progress));
        waitFor(() -> dialog(R.id.dialog_tips_title).equals("投票成功"));
        assertEquals("感谢您! 已成功为" + name + "选手投出 30 票。", dialog(R.id.dialog_tips_content_msg));
        // 100 − 30 = 70 on the server, and the player's total rises by the same 30.
        assertEquals(70, server.shellBalance(phone));
        assertEquals(sum + 30, server.shellAmountSum(PLAYER));
        // The stored user catches up with the new balance after the success.
        waitFor(() -> UserBean.listAll(UserBean.class).get(0).getShellBalance() == 70);
        dialogOk();
        assertTrue(vote.isFinishing());
    }

    @Test
    public void voteGuards() {
        String phone = "13940000002";
        login(phone);
        PlayerMainPageActivity page = playerPage();
        PlayerVoteActivity vote = voteScreen(page);
        View v = vote.getWindow().getDecorView();
        // Minus stops at 1.
        ((EditText) v.findViewById(R.id.ed_vote_num)).setText("1");
        click(v.findViewById(R.id.iv_reduce_bg));
        assertEquals("1", text(v, R.id.ed_vote_num));
        // A preset the balance (100) covers asks to confirm; the larger ones offer recharge.
        click(v.findViewById(R.id.rl_vs));
        // The first preset sets 100, exactly the balance, so it asks for confirmation rather than
        // offering recharge.
        assertEquals("100", text(v, R.id.ed_vote_num));
        assertEquals("确认投票", dialog(R.id.dialog_tips_title));
        int[] presets = {R.id.rl_vc, R.id.rl_vw, R.id.rl_vcr};
        String[] counts = {"999", "1999", "4999"};
        for (int i = 0; i < presets.length; i++) {
            click(v.findViewById(presets[i]));
            assertEquals(counts[i], text(v, R.id.ed_vote_num));
            assertEquals("余额不足", dialog(R.id.dialog_tips_title));
        }
        // Confirming the last insufficient-balance dialog opens recharge, and no shells were
        // spent.
        dialogOk();
        started(vote, RechargeActivity.class);
        assertEquals(100, server.shellBalance(phone));
        // Voting for oneself is refused with a notice.
        UserBean me = UserBean.listAll(UserBean.class).get(0);
        // Giving the stored user the player's id makes the page refuse before it starts any
        // screen.
        me.setUser_id(PLAYER);
        me.save();
        click(page.findViewById(R.id.tv_vote_click));
        assertNull(shadowOf(page).getNextStartedActivity());
        assertEquals("亲~自己不可以给'自己'投票哦", dialog(R.id.dialog_tips_content_msg));
        // With no stored user nothing opens.
        UserBean.deleteAll(UserBean.class);
        // Closes the self-vote notice before the last tap.
        ShadowDialog.getLatestDialog().dismiss();
        click(page.findViewById(R.id.tv_vote_click));
        assertNull(shadowOf(page).getNextStartedActivity());
    }
}
