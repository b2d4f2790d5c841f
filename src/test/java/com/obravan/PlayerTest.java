/*
 * Robolectric tests of the player page, the star plan and the artist library, run on a 400dp by
 * 1200dp screen set through @Config. Each test logs in, sometimes votes through the user API, then
 * reaches the screen the way a user would. The tests wait for server data to show and compare it
 * with the server's own figures or with fixed texts. playerPage also toggles the follow state,
 * expands and collapses the description, and shares to WeChat. artistLibrary checks the split of
 * players into group pages, searches typed one after another, the artist page, and that rebuilding
 * the groups' view does not add tabs.
 */
package com.obravan;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

import com.obravan.entity.PlayerInfoEntity;
import com.obravan.entity.PlayerVoteEntity;
import com.obravan.net.Contacts;
import com.obravan.net.RetrofitHelper;
import com.obravan.net.api.UserApi;
import com.obravan.ui.game.activity.GameDetailActivity;
import com.obravan.ui.main.activity.MainActivity;
import com.obravan.ui.main.fragment.ArtistFragment;
import com.obravan.ui.player.activity.ArtistMainPageActivity;
import com.obravan.ui.player.activity.PlayerMainPageActivity;
import com.obravan.ui.player.activity.PlayerStarActivity;
import com.obravan.ui.shell.activity.PlayerVoteActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.*;

/**
 * Player page, star plan and the artist library. The player page's star plan and vote
 * buttons are the way in of starPlan and VoteTest.
 */
@Config(qualifiers = "w400dp-h1200dp")
public class PlayerTest extends AppTest {
    /**
     * Player ids known to the test server; GAME also appears in the share link checked below.
     */
    static final String GAME = "1188744853484208129", ZHAO = "1188790000000000202", SUN = "1188790000000000203";

    @Test
    public void playerPage() {
        login("13935827461");
        // The 1-shell vote puts this account among the player's voters with a contribution of 1.
        api().onVotePlayer(ZHAO, new PlayerVoteEntity("1")).blockingFirst();
        GameDetailActivity game = game(GAME);
        View g = game.getWindow().getDecorView();
        // The player list is filled from the server, so the name is waited for before its row is
        // tapped.
        waitFor(() -> find(g, "赵子豪") != null);
        row(find(g, "赵子豪")).findViewById(R.id.iv_img).performClick();
        PlayerMainPageActivity page;
        synchronized (server) { // the server answers once the page is laid out, as the first frame comes first on a phone
            page = next(game, PlayerMainPageActivity.class);
        }
        View v = page.getWindow().getDecorView();
        // The page has loaded once it shows this account's contribution of 1.
        waitFor(() -> find(v, "我的贡献值:1") != null);
        assertEquals("选手详情", text(v, R.id.ease_title));
        assertEquals("2号", text(v, R.id.tv_index));
        assertEquals("活动:校园歌手大赛", text(v, R.id.tv_game_name));
        // The total shown must equal the server's sum of shell amounts for the player.
        assertEquals(server.shellAmountSum(ZHAO) + "", text(v, R.id.tv_vote_num));
        assertEquals(1, count(v, R.id.xry_img));
        // my place among the voters: my row is the marked one
        View mine = row(find(v, "139****7461"));
        // The account is shown masked: 13935827461 keeps its first 3 and last 4 digits as
        // 139****7461. The rank line is built from the index in that row.
        assertEquals("第" + text(mine, R.id.tv_index) + "名", text(v, R.id.tv_self_rink_index));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tv_self).getVisibility());
        // follow, unfollow
        for (int state : new int[]{View.VISIBLE, View.GONE}) {
            // The first pass follows, showing tv_focus, and the second unfollows, hiding it; each
            // waits for the server's answer and expects the same toast.
            v.findViewById(R.id.ry_focus).performClick();
            waitFor(() -> v.findViewById(R.id.tv_focus).getVisibility() == state);
            assertEquals("关注变更完成~", ShadowToast.getTextOfLatestToast());
        }
        // a long description is cut to 6 lines; more expands it, again collapses it
        TextView des = v.findViewById(R.id.tv_des), more = v.findViewById(R.id.tv_more);
        // Integer.MAX_VALUE as the line limit means the text is fully expanded.
        assertTrue(more.isShown() && des.getMaxLines() == 6);
        click(more);
        assertEquals("收起", more.getText().toString());
        assertEquals(Integer.MAX_VALUE, des.getMaxLines());
        click(more);
        assertEquals("显示更多", more.getText().toString());
        assertEquals(6, des.getMaxLines());
        // share to WeChat
        v.findViewById(R.id.ease_right_layout).performClick();
        // The title bar's right button opens the share sheet, and the WeChat platform keeps the
        // last share for checking.
        ShadowDialog.getLatestDialog().findViewById(R.id.share_sheet_weixin).performClick();
        Platform.ShareParams p = ShareSDK.getPlatform("Wechat").getLastShare();
        assertEquals("我是选手赵子豪", p.getTitle());
        assertEquals("我是A组选手赵子豪,喜欢我的来为我投票吧~", p.getText());
        // The link is Contacts.H5 followed by vote/player/, the game id, a slash and the player
        // id.
        assertEquals(Contacts.H5 + "vote/player/" + GAME + "/" + ZHAO, p.getUrl());
        assertEquals(server.baseUrl() + "img/player2.png", p.getImageUrl());
    }

    @Test
    public void starPlan() {
        login("13935827462");
        PlayerStarActivity star = open(player(SUN), R.id.rv_star, PlayerStarActivity.class);
        View v = star.getWindow().getDecorView();
        // Both the name and the rank image must have arrived before the figures are compared.
        waitFor(() -> "孙悦".equals(text(v, R.id.tv_name)) && ((ImageView) v.findViewById(R.id.iv_rank_des)).getDrawable() != null);
        // The expected level texts are built from the same server's detail reply, not fixed in the
        // test.
        PlayerInfoEntity.DataBean d = api().getGamePlayerDetailInfo(SUN).blockingFirst().getData();
        assertEquals(server.shellAmountSum(SUN) + "", text(v, R.id.tv_vote_num));
        assertEquals("选手造星等级：" + d.getStarRankName(), text(v, R.id.tv_current_level));
        assertEquals("还差" + d.getNextLevelAmount() + "票即可晋级：" + d.getNextLevelName(), text(v, R.id.tv_next_level));
        star.findViewById(R.id.tv_vote_click).performClick();
        // The vote button hands the player id to the vote screen as "playerId".
        assertEquals(SUN, started(star, PlayerVoteActivity.class).getStringExtra("playerId"));
    }

    @Test
    public void artistLibrary() {
        MainActivity main = main("13935827463");
        // This vote puts the account, masked as 139****7463, among the voters on the artist page
        // checked below.
        api().onVotePlayer("1188790000000000102", new PlayerVoteEntity("2")).blockingFirst();
        ArtistFragment artist = fragment(main, ArtistFragment.class);
        View v = artist.getView();
        waitFor(() -> find(v, "李浩然") != null && find(v, "王思琪") != null);
        assertTrue(find(v, "艺人库") != null && find(v, "艺人列表") != null);
        // the game's groups as pages
        Fragment item = artist.getChildFragmentManager().getFragments().get(0);
        // The library's first child fragment holds one child fragment per group, in page order.
        List<Fragment> groups = item.getChildFragmentManager().getFragments();
        View singers = groups.get(0).getView(), actors = groups.get(1).getView();
        // Each player appears only in their own group's page.
        assertTrue(find(singers, "张晓雨") != null && find(singers, "王思琪") == null && find(actors, "王思琪") != null);
        // Rows in the artist library show no vote button.
        assertEquals(View.GONE, row(find(singers, "李浩然")).findViewById(R.id.tv_vote).getVisibility());
        // Tapping the second group's head row switches the groups' pager to page 1.
        row(find(item.getView(), "演员")).performClick();
        assertEquals(1, ((ViewPager) item.getView().findViewById(R.id.vp)).getCurrentItem());
        // typed quickly: the reply to the first search must not add to the second's
        ((EditText) singers.findViewById(R.id.ed_search)).setText("张");
        ((EditText) singers.findViewById(R.id.ed_search)).setText("李");
        // After two quick edits, only the second search's results may be left in the list.
        waitFor(() -> find(singers, "张晓雨") == null && find(singers, "李浩然") != null);
        // the artist page: details, pictures, voters
        row(find(singers, "李浩然")).findViewById(R.id.iv_img).performClick();
        // Tapping the picture opens the artist page from the main screen.
        ArtistMainPageActivity page = next(main, ArtistMainPageActivity.class);
        View p = page.getWindow().getDecorView();
        waitFor(() -> find(p, "139****7463") != null);
        assertEquals("艺人详情", text(p, R.id.ease_title));
        assertEquals("2号", text(p, R.id.tv_index));
        assertEquals("原创唱作人。", text(p, R.id.tv_des));
        assertEquals("用歌声回报大家。", text(p, R.id.tv_offerMsg));
        assertEquals(1, count(p, R.id.xry_img));
        // the groups' view rebuilt keeps one tab per group
        artist.getChildFragmentManager().beginTransaction().detach(item).commitNow();
        artist.getChildFragmentManager().beginTransaction().attach(item).commitNow();
        assertEquals(2, count(item.getView(), R.id.ly_head));
    }

    /**
     * Shorthand for the user API used by the votes and lookups in these tests.
     */
    static UserApi api() {
        return RetrofitHelper.getInstance().getUserApi();
    }
}
