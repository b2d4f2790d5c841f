/*
 * Robolectric tests of the messages screen reached from the Me tab: its unread and read tabs, the
 * dialog each row opens, the launcher-badge count that follows the unread total, and the paging of
 * the unread list. Each test logs in, votes so the server holds one message per vote besides the
 * welcome, then opens the screen through MeTest.meTab. The badge field carries the last count seen
 * from one badge() call to the next, because every call drains the queue of started services. The
 * rows helper counts data rows, while row() positions are adapter positions, one past the data
 * index.
 */
package com.obravan;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.obravan.entity.PlayerVoteEntity;
import com.obravan.net.RetrofitHelper;
import com.obravan.ui.main.activity.MeMessgaeActivity;
import com.obravan.ui.main.fragment.RedMsgFragment;
import com.obravan.ui.main.fragment.UnRedMsgFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Messages and the paging of the message list. */
public class MessageTest extends AppTest {
    /**
     * -1 stands for no badge intent seen yet; it is kept across badge() calls, so a call that
     * finds the queue empty returns the previous count.
     */
    private int badge = -1;

    /** Logs in, votes (one message each) and opens the messages from the Me tab. */
    private static MeMessgaeActivity messages(String phone, int votes) {
        // Each vote here is for 1 shell and leaves one unread message, on top of the welcome
        // message every new account has.
        login(phone);
        for (int i = 0; i < votes; i++) {
            RetrofitHelper.getInstance().getUserApi().onVotePlayer(MainTest.PLAYER, new PlayerVoteEntity("1")).blockingFirst();
        }
        return open(MeTest.meTab(phone), R.id.ry_msg, MeMessgaeActivity.class);
    }

    /**
     * Each tab's list lives in its own fragment's view, so the lookup goes through that fragment
     * rather than the activity.
     */
    private static XRecyclerView list(MeMessgaeActivity screen, Class<? extends Fragment> cls) {
        return fragment(screen, cls).getView().findViewById(R.id.xry);
    }

    /** The last launcher badge count asked for so far. */
    private int badge() {
        Application app = RuntimeEnvironment.getApplication();
        // Each getNextStartedService removes one intent, so the loop ends with the newest count
        // and an empty queue.
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            badge = i.getIntExtra("badgeCount", -1);
        }
        return badge;
    }

    /** Taps the row and answers its dialog with the button. */
    private static Dialog answer(XRecyclerView xry, int row, int button) {
        // Adapter position 0 is the list's header, so data row n is clicked at n + 1.
        row(xry, row + 1).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(button).performClick();
        return dialog;
    }

    @Test
    public void messagesOpenInDialogCloseAsReadAndDelete() {
        MeMessgaeActivity screen = messages("13920001701", 1);
        titleBarShows(screen);
        TabLayout tabs = screen.findViewById(R.id.msg_tabs);
        assertEquals("未读", tabs.getTabAt(0).getText().toString());
        assertEquals("已读", tabs.getTabAt(1).getText().toString());
        XRecyclerView unread = list(screen, UnRedMsgFragment.class), read = list(screen, RedMsgFragment.class);
        // One vote gives two unread rows: the balance change and the welcome. The badge must agree
        // with 2 before the dialogs are tried.
        waitFor(() -> texts(unread, R.id.tv_des).size() == 2 && badge() == 2);
        assertEquals(Arrays.asList("余额变动", "其他"), texts(unread, R.id.tv_des));
        assertEquals(0, rows(read));

        // Closing the balance message with the negative button marks it read: the unread list and
        // the badge both drop to 1.
        Dialog dialog = answer(unread, 0, R.id.dialog_tips_negative_btn);
        assertEquals("贝壳余额变动", ((TextView) dialog.findViewById(R.id.tv_msg_title)).getText().toString());
        // The vote of 1 shell takes the balance down to 99.
        assertEquals("您为签约艺人库1号张晓雨投出1贝壳，当前贝壳余额99",
                ((TextView) dialog.findViewById(R.id.dialog_tips_content_msg)).getText().toString());
        assertEquals("关闭", ((TextView) dialog.findViewById(R.id.dialog_tips_negative_btn)).getText().toString());
        waitFor(() -> texts(unread, R.id.tv_des).size() == 1 && badge() == 1);
        assertEquals(Arrays.asList("其他"), texts(unread, R.id.tv_des));

        // The positive button on the welcome deletes it, so it appears in neither list; the read
        // tab loads only once selected and then holds just the balance message.
        answer(unread, 0, R.id.dialog_tips_positive_btn);
        assertEquals(0, rows(unread));
        tabs.getTabAt(1).select();
        waitFor(() -> texts(read, R.id.tv_des).size() == 1);
        assertEquals(Arrays.asList("余额变动"), texts(read, R.id.tv_des));
        // The deleted welcome is gone on the server too.
        waitFor(() -> RetrofitHelper.getInstance().getUserApi().getMessageList(Collections.singletonMap("status", "0"))
                .blockingFirst().getData().getList().isEmpty());
    }

    @Test
    public void messagePagesAppendPageOneReplacesAndAnEmptyPageKeepsTheIndex() throws Exception {
        // Eleven votes and the welcome make 12 unread messages; the first load shows 10, so a page
        // holds 10.
        MeMessgaeActivity screen = messages("13920001702", 11);   // 12 unread with the welcome
        XRecyclerView unread = list(screen, UnRedMsgFragment.class);
        Fragment tab = fragment(screen, UnRedMsgFragment.class);
        waitFor(() -> rows(unread) == 10);
        // Load-more appends page 2's remaining 2 rows and moves the index on to 3.
        load(unread, true);
        assertEquals(12, rows(unread));
        assertEquals(3, page(tab, "index"));
        // Page 3 is empty: the rows stay at 12 and the next load-more asks for page 3 again.
        load(unread, true);
        assertEquals(12, rows(unread));
        assertEquals(3, page(tab, "index"));
        // A refresh reloads page one, replacing the 12 rows with 10 and setting the index back to
        // 2.
        load(unread, false);
        assertEquals(10, rows(unread));
        assertEquals(2, page(tab, "index"));
    }
}
