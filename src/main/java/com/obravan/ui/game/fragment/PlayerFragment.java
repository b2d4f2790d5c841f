/*
 * Shows a player home page split into groups. initView reads the comma-separated "group" argument
 * and the "gameid" argument, builds one PlayerListFragment per group name, and shows them in a
 * NoscrollVieWPager under a horizontal RecyclerView of group tabs. The tab adapter and the pager
 * share currentPosition, so tapping a tab moves the pager and scrolls the tab strip. ly_head,
 * tv_head_bg and viewPager must be bound by PlayerFragment_ViewBinding before initView runs.
 * initArgs must fill groupList and PlayerFraList before the adapters are built from them.
 */
package com.obravan.ui.game.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.obravan.R;
import com.obravan.adapter.PlayerGroupNameAdapter;
import com.obravan.adapter.VpNotitlePagerAdapter;
import com.obravan.base.BaseFragment;
import com.obravan.entity.EventAction;
import com.obravan.interfaces.PlayerInterface;
import com.obravan.ui.game.presenter.PlayerPresenter;
import com.obravan.widget.NoscrollVieWPager;

import java.util.ArrayList;

/**
 * 球员主页
 */
public class PlayerFragment extends BaseFragment<PlayerInterface.IView, PlayerPresenter> implements PlayerInterface.IView {
    RecyclerView ly_head;
    TextView tv_head_bg;
    NoscrollVieWPager viewPager;

    private String groupNames;//分组名
    private String gameid;
    /**
     * Index shared by the tab adapter and the pager; it starts at 0 and changes only on tab
     * clicks.
     */
    private int currentPosition = 0;
    private PlayerGroupNameAdapter playerGroupNameAdapter;
    ArrayList<String> groupList = new ArrayList<String>();
    /**
     * Holds one list page per group, in the same order as groupList, so tab i and page i show the
     * same group; with no groups it holds a single page while groupList stays empty.
     */
    public ArrayList<Fragment> PlayerFraList = new ArrayList<Fragment>();

    public static Fragment newInstance() {
        return new PlayerFragment();
    }

    @Override
    protected void onEventComing(EventAction eventAction) {

    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_player;
    }

    @Override
    protected PlayerPresenter createPresenter() {
        return new PlayerPresenter(getActivity());
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        // Cleared before rebuilding so a repeat initView does not append a second set of tabs and pages.
        groupList.clear();
        PlayerFraList.clear();
        initArgs();
        // Both header views are hidden when groupList is empty, which initArgs leaves so unless
        // the group string splits into two or more names.
        tv_head_bg.setVisibility(groupList.size() == 0 ? View.GONE : View.VISIBLE);
        ly_head.setVisibility(groupList.size() == 0 ? View.GONE : View.VISIBLE);
        playerGroupNameAdapter = new PlayerGroupNameAdapter(getActivity(), groupList, R.layout.layout_player_group_item);
        playerGroupNameAdapter.setCurrent(currentPosition);
        // On a tab click the pager jumps to the same index. For any tab after the first, the strip
        // scrolls so the tab before it sits at the left edge, e.g. tapping tab 3 brings tab 2 to
        // offset 0. The lambda parameter shadows the field, hence the explicit this.
        playerGroupNameAdapter.setOnItemClicListener((currentPosition) -> {
            this.currentPosition = currentPosition;
            viewPager.setCurrentItem(currentPosition);
            if (this.currentPosition == 0) {
                return;
            }
            ((LinearLayoutManager) ly_head.getLayoutManager()).scrollToPositionWithOffset(this.currentPosition - 1, 0);
            ((LinearLayoutManager) ly_head.getLayoutManager()).setStackFromEnd(true);
        });
        ly_head.setAdapter(playerGroupNameAdapter);
        viewPager.setAdapter(new VpNotitlePagerAdapter(getChildFragmentManager(), PlayerFraList, getActivity()));
        // Keeps every other page alive offscreen, e.g. 4 groups give a limit of 3, so all four
        // lists stay loaded while switching; skipped when there is only one page.
        if (PlayerFraList.size() > 1)
            viewPager.setOffscreenPageLimit(PlayerFraList.size() - 1);
        viewPager.setCurrentItem(currentPosition);
    }

    /**
     * Dereferences getArguments() directly, so arguments must have been set on the fragment before
     * it is shown; also gives the tab strip its horizontal layout manager.
     */
    private void initArgs() {
        Bundle b = getArguments();
        groupNames = b.getString("group");
        gameid = b.getString("gameid");
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        ly_head.setLayoutManager(manager);
        if (!TextUtils.isEmpty(groupNames)) {
            //遍历string
            String[] names = groupNames.split(",");
            //如果有分组
            if (names.length > 1) {
                // E.g. "A,B,C" yields three tabs and three pages whose "name" arguments are A, B
                // and C; a single name such as "A" yields a one-element array and falls through to
                // the ungrouped page.
                for (String s : names) {
                    groupList.add(s);
                }
                //创建
                for (int i = 0; i < groupList.size(); i++) {
                    PlayerListFragment playerListFragment = PlayerListFragment.newInstance();
                    Bundle args = new Bundle();
                    args.putString("name", groupList.get(i));
                    args.putString("gameid", gameid);
                    playerListFragment.setArguments(args);
                    PlayerFraList.add(playerListFragment);
                }
                // Returning here skips the ungrouped fallback below.
                return;
            }
        }
        //没有分组
        PlayerListFragment playerListFragment = PlayerListFragment.newInstance();
        Bundle args = new Bundle();
        // The single ungrouped page gets an empty name; it is built when group is null, empty, or
        // has fewer than two comma-separated names.
        args.putString("name", "");
        args.putString("gameid", gameid);
        playerListFragment.setArguments(args);
        PlayerFraList.add(playerListFragment);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected boolean isApplyButterKnife() {
        return true;
    }

    @Override
    protected boolean isApplyEventBus() {
        return true;
    }

}
