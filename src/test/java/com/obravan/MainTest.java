/*
 * Robolectric tests of the main screen and its home tab, all against the test server that AppTest
 * provides. The first test logs in and votes, then runs MainActivity. It checks that the stored
 * user is refreshed and the launcher-badge service is asked for the unread count. It also checks
 * that the posted notification stays, and that the Me tab's unread tag, the four pager pages and
 * the tab buttons line up. The other two tests follow the home list: its offline empty state and
 * retry, the auto-advancing banner and where each banner page leads, and how paging treats page
 * one, an empty page and a load-more made offline.
 */
package com.obravan;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.obravan.App.App;
import com.obravan.badger.service.BadgeIntentService;
import com.obravan.entity.PlayerVoteEntity;
import com.obravan.entity.UserBean;
import com.obravan.net.RetrofitHelper;
import com.obravan.ui.game.activity.GameDetailActivity;
import com.obravan.ui.main.activity.MainActivity;
import com.obravan.ui.main.fragment.ArtistFragment;
import com.obravan.ui.main.fragment.HomeFragment;
import com.obravan.ui.main.fragment.MeFragment;
import com.obravan.ui.main.fragment.NoticeFragment;
import com.obravan.ui.player.activity.PlayerMainPageActivity;
import com.obravan.utils.PhotosPagerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The main screen and the home tab. */
public class MainTest extends AppTest {
    /**
     * Ids the test server knows; PLAYER is also the vote target in MeTest and MessageTest, so they
     * reach it as MainTest.PLAYER.
     */
    static final String GAME = "1188744853484208129", PLAYER = "1188790000000000101";

    @Test
    public void mainScreenShowsTabsRefreshedUserAndUnreadCount() {
        // Each test logs in with its own number, so the balance and messages checked below belong
        // to this account alone.
        login("13920000601");
        // Spent on the server after login: the main screen brings the stored user up to date. The vote
        // also leaves a second unread message beside the welcome.
        RetrofitHelper.getInstance().getUserApi().onVotePlayer(PLAYER, new PlayerVoteEntity("10")).blockingFirst();
        // setup() takes the activity through create, start and resume, so the pager and its
        // fragments exist before anything is looked up.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        Application app = RuntimeEnvironment.getApplication();
        // Polls until both effects of the main screen arrive: the stored user shows 90, the
        // balance left after the 10-shell vote (MeTest sees 100 untouched), and some service has
        // been started; peek leaves that intent queued for the next line.
        waitFor(() -> UserBean.listAll(UserBean.class).get(0).getShellBalance() == 90
                && shadowOf(app).peekNextStartedService() != null);
        // getNextStartedService takes the intent off the queue, unlike the peek above.
        Intent badge = shadowOf(app).getNextStartedService();
        assertEquals(BadgeIntentService.class.getName(), badge.getComponent().getClassName());
        // 2 is the welcome plus the one message the vote left. Robolectric does not run a started
        // service by itself, so the test builds it from this same intent and calls startCommand
        // with flags 0 and start id 1.
        assertEquals(2, badge.getIntExtra("badgeCount", 0));
        // the service posts the notification that carries the count, and it stays
        Robolectric.buildService(BadgeIntentService.class, badge).create().startCommand(0, 1);
        // Exactly one notification must be left once the service has run.
        waitFor(() -> shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).size() == 1);
        // The first count can come before the pager has built the Me tab; back on this screen it counts again.
        controller.pause().resume();
        // The tag is checked only after the pause and resume, since the first count may have
        // landed before the Me fragment existed.
        waitFor(() -> main.findViewById(R.id.iv_msg_tag).getVisibility() == View.VISIBLE);

        ViewPager vp = main.findViewById(R.id.main_vp);
        RadioGroup tabs = main.findViewById(R.id.main_tabs);
        List<Class<?>> pages = new ArrayList<>();
        // getItem on a FragmentPagerAdapter builds a fresh fragment, so only the classes are
        // compared, never the instances the pager shows.
        for (int i = 0; i < vp.getAdapter().getCount(); i++) {
            pages.add(((FragmentPagerAdapter) vp.getAdapter()).getItem(i).getClass());
        }
        assertEquals(Arrays.asList(NoticeFragment.class, HomeFragment.class, ArtistFragment.class, MeFragment.class), pages);
        assertEquals("我的", ((TextView) tabs.getChildAt(3)).getText().toString());
        // Tab index and page index match: the fourth radio child selects page 3, and the second
        // selects page 1, the home page.
        tabs.getChildAt(3).performClick();
        assertEquals(3, vp.getCurrentItem());
        tabs.getChildAt(1).performClick();
        assertEquals(1, vp.getCurrentItem());
    }

    @Test
    public void homeListsGamesLoopsBannerAndRetriesWhenEmpty() {
        // Clearing App.is_Network sends the first load down the offline path, as the toast shows.
        // The finally puts the static flag back so later tests run online even if an assert fails.
        App.is_Network = false;
        MainActivity main;
        try {
            main = main("13920000701");
            assertEquals("网络异常，请检查网络", ShadowToast.getTextOfLatestToast());
        } finally {
            App.is_Network = true;
        }
        View retry = main.findViewById(R.id.ry_re_refresh);
        XRecyclerView xry = main.findViewById(R.id.xry);
        // With nothing loaded, the retry view replaces the list.
        assertEquals(View.VISIBLE, retry.getVisibility());
        assertEquals(View.GONE, xry.getVisibility());
        retry.performClick();
        // The retry runs with the network back, and the two games from the server fill the list.
        waitFor(() -> texts(xry, R.id.tv_title).size() == 2);
        assertEquals(Arrays.asList("签约艺人库", "校园歌手大赛"), texts(xry, R.id.tv_title));
        assertEquals(View.GONE, retry.getVisibility());

        // The banner starts mid-way and moves on one page after the server's interval (5 s).
        ViewPager banner = main.findViewById(R.id.loop_viewpager);
        // A ViewPager keeps the current page and one on each side, so three children means the
        // banner is away from the first page; their captions are what bannerPage searches.
        waitFor(() -> banner.getAdapter() != null && banner.getChildCount() == 3);
        int first = banner.getCurrentItem();
        // Running the main looper 5000 ms ahead fires the posted auto-advance exactly once, moving
        // one page.
        ShadowLooper.idleMainLooper(5000, TimeUnit.MILLISECONDS);
        assertEquals(first + 1, banner.getCurrentItem());
        // Where a banner page leads depends on its busiId. An empty one opens the photo viewer on
        // the banner image, the game id opens the game detail and the player id opens the player
        // page, each with the id as the "id" extra.
        bannerPage(banner, "").performClick();
        Intent photo = started(main, PhotosPagerActivity.class);
        assertEquals(server.baseUrl() + "img/scene.png", photo.getStringArrayListExtra("bigImageList").get(0));
        bannerPage(banner, GAME).performClick();
        Intent game = started(main, GameDetailActivity.class);
        assertEquals(GAME, game.getStringExtra("id"));
        bannerPage(banner, PLAYER).performClick();
        Intent player = started(main, PlayerMainPageActivity.class);
        assertEquals(PLAYER, player.getStringExtra("id"));
    }

    @Test
    public void homePageOneReplacesAndAnEmptyPageKeepsTheIndex() throws Exception {
        MainActivity main = main("13920000702");
        XRecyclerView xry = main.findViewById(R.id.xry);
        waitFor(() -> rows(xry) == 2);
        HomeFragment home = fragment(main, HomeFragment.class);
        // After the first page loads, the index already points at the next page to ask for, 2.
        assertEquals(2, page(home, "position"));
        load(xry, true);
        // load(xry, true) asks for more; the server's page 2 is empty, so the two rows stay and
        // the index is not moved on.
        assertEquals(2, rows(xry));
        assertEquals(2, page(home, "position"));
        // load(xry, false) reloads page one, which replaces the rows instead of adding to them,
        // and sets the index back to 2.
        load(xry, false);
        assertEquals(2, rows(xry));
        assertEquals(2, page(home, "position"));
        // offline, a load-more ends at once with the toast
        View footer = ((ViewGroup) row(xry, xry.getAdapter().getItemCount() - 1)).getChildAt(0);
        // The footer is the first child of the adapter's last item. Reporting an idle scroll is
        // what makes XRecyclerView try a load-more with the end in view; offline it must stop at
        // once rather than leave the footer spinning.
        App.is_Network = false;
        try {
            xry.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        } finally {
            App.is_Network = true;
        }
        assertEquals("网络异常，请检查网络", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, footer.getVisibility());
    }

    /** The banner page's image whose caption (the item's busiId) is the given text. */
    private static View bannerPage(ViewGroup banner, String busiId) {
        // Only the pages the ViewPager has built are searched, so the wanted page must be current
        // or next to it.
        for (int i = 0; i < banner.getChildCount(); i++) {
            View page = banner.getChildAt(i);
            if (((TextView) page.findViewById(R.id.loop_text)).getText().toString().equals(busiId)) {
                return page.findViewById(R.id.loop_icon);
            }
        }
        // Fails the test with the busiId in the message when no built page carries that caption.
        throw new AssertionError("no banner page " + busiId);
    }
}
