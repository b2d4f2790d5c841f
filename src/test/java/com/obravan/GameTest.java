/*
 * Drives the game page against the API server: from the home list into a game, then its three tabs
 * (players by group with search and paging, the vote ranking, and the intro with pictures and
 * video), then sharing. Further tests cover the count-down's life cycle, the video player, the
 * photo viewer with and without delete, and formatTime's rules. Expected values come from the
 * server, such as votes from shellAmountSum.
 */
package com.obravan;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.obravan.entity.EventAction;
import com.obravan.net.Contacts;
import com.obravan.ui.game.activity.GameDetailActivity;
import com.obravan.ui.game.activity.VideoPlayerActivity;
import com.obravan.ui.main.activity.MainActivity;
import com.obravan.ui.player.activity.PlayerMainPageActivity;
import com.obravan.utils.PhotosPagerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import java.util.function.ToIntFunction;

import static org.junit.Assert.*;

/** Game page, photo viewer, video player and formatTime. */
@Config(qualifiers = "w400dp-h1200dp") // tall enough that the lists show all their rows
public class GameTest extends AppTest {

    @Test
    public void gamePage() {
        MainActivity main = main("13935827451");
        View home = main.getWindow().getDecorView();
        // The home list fills after its reply arrives; row() climbs from the title to the list
        // row, whose click opens the game.
        waitFor(() -> find(home, "校园歌手大赛") != null);
        row(find(home, "校园歌手大赛")).performClick();
        GameDetailActivity game = next(main, GameDetailActivity.class);
        View v = game.getWindow().getDecorView();
        // Both texts come from later replies, so the wait covers the player list and the game's
        // date range.
        waitFor(() -> find(v, "孙悦") != null && find(v, "2019-10-28 00:00至2035-06-30 23:59") != null);
        TextView left = v.findViewById(R.id.tv_over_date);
        assertTrue(left.getText().toString().matches("\\d+天.*"));
        left.setText(""); // the count-down writes it again each second
        // The label is refilled after one simulated second, so the timer keeps running while the
        // screen lives; countDownEndsWithTheScreen checks the opposite.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(left.getText().toString().matches("\\d+天.*"));
        for (String tab : new String[]{"选手列表", "得票排行榜", "活动简介"}) assertNotNull(find(v, tab));
        FragmentManager fm = game.getSupportFragmentManager();
        // players by group: A组 holds 1 and 2, B组 holds 3; a tap on B组 turns the page
        Fragment players = fm.getFragments().get(0);
        List<Fragment> groups = players.getChildFragmentManager().getFragments();
        View a = groups.get(0).getView(), b = groups.get(1).getView();
        assertTrue(find(a, "刘佳") != null && find(a, "赵子豪") != null && find(a, "孙悦") == null && find(b, "孙悦") != null);
        row(find(players.getView(), "B组")).performClick();
        assertEquals(1, ((ViewPager) players.getView().findViewById(R.id.vp)).getCurrentItem());
        // typed quickly: the reply to the first search must not add to the second's
        ((EditText) a.findViewById(R.id.ed_search)).setText("刘");
        ((EditText) a.findViewById(R.id.ed_search)).setText("赵");
        // The wait passes only once the first name is gone and the second is shown, so a late
        // reply to the first search must not leave its row behind.
        waitFor(() -> find(a, "刘佳") == null && find(a, "赵子豪") != null);
        // load more gets an empty page 2: the rows stay
        XRecyclerView list = a.findViewById(R.id.xry);
        // Going idle at the list's end starts loading more; the footer hint shows at once and
        // hides when the empty page arrives.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        assertNotNull(find(a, "拼命为小主加载ing"));
        waitFor(() -> find(a, "拼命为小主加载ing") == null);
        assertNotNull(find(a, "赵子豪"));
        // ranking: the top three by votes in the header
        View rank = fm.getFragments().get(1).getView();
        List<String> names = Arrays.asList("刘佳", "赵子豪", "孙悦"), order = new ArrayList<>(names);
        // Each player's id is the prefix plus their 1-based place in names, so the second name
        // maps to the id ending in 202.
        ToIntFunction<String> votes = n -> server.shellAmountSum("118879000000000020" + (names.indexOf(n) + 1));
        // Sorting by negated votes puts the most votes first; List.sort is stable, so ties keep
        // the order of names.
        order.sort(Comparator.comparingInt(n -> -votes.applyAsInt(n)));
        assertEquals(order, Arrays.asList(text(rank, R.id.tv_name), text(rank, R.id.tv_name2), text(rank, R.id.tv_name3)));
        // The vote label is the leader's count followed by " 票", e.g. "30 票" for 30.
        assertEquals(votes.applyAsInt(order.get(0)) + " 票", text(rank, R.id.tv_vote_number));
        rank.findViewById(R.id.iv_img).performClick();
        assertEquals("118879000000000020" + (names.indexOf(order.get(0)) + 1),
                started(game, PlayerMainPageActivity.class).getStringExtra("id"));
        // intro: dates, text, two scene pictures and a video
        View intro = fm.getFragments().get(2).getView();
        assertEquals("校园歌手大赛人气投票，为喜欢的选手送上贝壳。", text(intro, R.id.tv_des));
        // The intro's picture and video lists fill from their own replies; count() gives -1 until
        // an adapter is set.
        waitFor(() -> count(intro, R.id.xry_img) == 2 && count(intro, R.id.xry_video) == 1);
        // share to each channel
        String link = Contacts.H5 + "vote/game/1188744853484208129", text = "一起来看活动:'校园歌手大赛'吧~";
        int[] items = {R.id.share_sheet_weixin, R.id.share_sheet_qq, R.id.share_sheet_weibo};
        String[] platforms = {"Wechat", "QQ", "SinaWeibo"};
        for (int i = 0; i < 3; i++) {
            // Each round opens the share sheet from the title bar's right button, picks one
            // channel, then reads that platform's last share.
            v.findViewById(R.id.ease_right_layout).performClick();
            ShadowDialog.getLatestDialog().findViewById(items[i]).performClick();
            Platform.ShareParams p = ShareSDK.getPlatform(platforms[i]).getLastShare();
            assertEquals("校园歌手大赛", p.getTitle());
            // Wechat and QQ get the link as the URL, plus the text and the image; Weibo gets text,
            // a newline and the link in the URL, with no text or image.
            assertEquals(i < 2 ? link : text + "\n" + link, p.getUrl());
            assertEquals(i < 2 ? text : null, p.getText());
            assertEquals(i < 2 ? server.baseUrl() + "img/game2.png" : null, p.getImageUrl());
        }
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        // the player list's view rebuilt keeps one tab per group
        fm.beginTransaction().detach(players).commitNow();
        fm.beginTransaction().attach(players).commitNow();
        // count() reads the tab list's adapter, so exactly 2 means the rebuilt view holds each
        // group once.
        assertEquals(2, count(players.getView(), R.id.ly_head));
    }

    @Test
    public void countDownEndsWithTheScreen() {
        login("13935827454");
        ActivityController<GameDetailActivity> c = Robolectric.buildActivity(GameDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GameDetailActivity.class).putExtra("id", "1188744853484208129")).setup();
        TextView left = c.get().findViewById(R.id.tv_over_date);
        waitFor(() -> left.getText().toString().matches("\\d+天.*"));
        c.pause().stop().destroy();
        left.setText("");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The label is still empty a second after destroy, so the count-down stopped with the
        // screen.
        assertEquals("", left.getText().toString());
    }

    @Test
    public void videoPlayer() {
        login("13935827452");
        GameDetailActivity game = game("1188744853484208129");
        RecyclerView videos = game.findViewById(R.id.xry_video);
        // The video list fills asynchronously; a click on its single row starts
        // VideoPlayerActivity, which is built here from that intent.
        waitFor(() -> videos.getChildCount() == 1);
        videos.getChildAt(0).performClick();
        ActivityController<VideoPlayerActivity> c = Robolectric.buildActivity(VideoPlayerActivity.class,
                started(game, VideoPlayerActivity.class)).setup();
        JzvdStd player = c.get().findViewById(R.id.vd);
        assertEquals(server.baseUrl() + "video/scene2.mp4", player.jzDataSource.getCurrentUrl());
        waitFor(() -> player.thumbImageView.getDrawable() != null);
        // play: off Wi-Fi the player asks first
        player.startButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // After the confirm, the player is preparing and is the player Jzvd tracks as current.
        assertTrue(player.state == Jzvd.STATE_PREPARING && Jzvd.CURRENT_JZVD == player);
        c.pause();
        // Pausing the screen must release the player, leaving no current one.
        assertNull(Jzvd.CURRENT_JZVD);
        c.get().onBackPressed();
        assertTrue(c.get().isFinishing());
    }

    @Test
    public void photoViewer() {
        login("13935827453");
        GameDetailActivity game = game("1188744853484208129");
        RecyclerView pictures = game.findViewById(R.id.xry_img);
        waitFor(() -> pictures.getChildCount() == 2);
        // Clicking the second picture opens the viewer on it, so the index reads 2/2.
        pictures.getChildAt(1).performClick();
        PhotosPagerActivity photos = next(game, PhotosPagerActivity.class);
        View v = photos.getWindow().getDecorView();
        assertEquals("2/2", text(v, R.id.index));
        // Opened from the game page, the viewer has no delete button.
        assertFalse(v.findViewById(R.id.iv_delete).isShown());
        ((ViewPager) v.findViewById(R.id.vp)).setCurrentItem(0);
        assertEquals("1/2", text(v, R.id.index));
        v.findViewById(R.id.iv_back).performClick();
        assertTrue(photos.isFinishing());
        // with delete: each posts its path; the last one closes the viewer
        List<EventAction<?>> posted = events();
        ArrayList<String> urls = new ArrayList<>(Arrays.asList("a.png", "b.png", "c.png"));
        // The two numbers are the start position (here the third of three) and the event code that
        // each delete posts with the removed path, checked below as 7.
        PhotosPagerActivity.start(game, new ArrayList<>(urls), urls, 2, 7);
        PhotosPagerActivity del = next(game, PhotosPagerActivity.class);
        View d = del.getWindow().getDecorView();
        assertEquals("3/3", text(d, R.id.index));
        String[] left = {"2/2", "1/1"};
        // Each delete removes the shown picture and shows a toast: removing c leaves b as 2/2,
        // removing b leaves a as 1/1, and deleting a finishes the viewer.
        for (int k = 0; k < 3; k++) {
            d.findViewById(R.id.iv_delete).performClick();
            assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
            assertEquals(k == 2, del.isFinishing());
            if (k < 2) assertEquals(left[k], text(d, R.id.index));
        }
        assertEquals(Arrays.asList("7:c.png", "7:b.png", "7:a.png"),
                posted.stream().map(e -> e.eventCode + ":" + e.data).collect(Collectors.toList()));
    }

    @Test
    public void formatTime() {
        GameDetailActivity game = game("1188744853484208129");
        TextView left = game.findViewById(R.id.tv_over_date);
        // 90061000 ms is 86400000 + 3600000 + 60000 + 1000, one of each unit; state stays true
        // while time is left.
        assertEquals("1天1小时1分1秒", game.formatTime(90061000L));
        assertTrue(game.state);
        // zero units are left out, leftover milliseconds dropped
        assertEquals("1天1秒", game.formatTime(86401999L));
        assertEquals("1天1秒", left.getText().toString());
        // 3540000 ms is exactly 59 minutes, so only 分 remains.
        assertEquals("59分", game.formatTime(3540000L));
        // under a second: ended
        assertEquals("", game.formatTime(999L));
        assertEquals("已终止", left.getText().toString());
        assertFalse(game.state);
    }
}
