/*
 * Turns its arguments into one artist list page per group. A comma-separated "group" string and a
 * "gameid" become a horizontal strip of group names above a pager of ArtistListFragment pages.
 * initView rebuilds both lists through initArgs, then ties the strip adapter and the pager to the
 * same currentPosition, so tapping a name switches the page. With fewer than two group names, the
 * strip is hidden and a single page with an empty name is shown.
 */
package com.obravan.ui.main.fragment;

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

public class ArtistItemFragment extends BaseFragment<PlayerInterface.IView, PlayerPresenter> implements PlayerInterface.IView {

    RecyclerView ly_head;
    TextView tv_head_bg;
    NoscrollVieWPager viewPager;

    private String groupNames, gameid;
    /**
     * Index of the last tapped group. It outlives a view rebuild, so the same name is highlighted
     * and the same page is opened again.
     */
    private int currentPosition = 0;
    ArrayList<String> groupList = new ArrayList<>();
    private PlayerGroupNameAdapter playerGroupNameAdapter;
    /**
     * Pages for the pager, built in the same order as groupList, so index i of each list refers to
     * the same group.
     */
    public ArrayList<Fragment> ArtistFraList = new ArrayList<>();

    public static Fragment newInstance() {
        return new ArtistItemFragment();
    }

    @Override
    protected boolean isApplyEventBus() {
        return true;
    }

    @Override
    protected boolean isApplyButterKnife() {
        return true;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_artist_item;
    }

    @Override
    protected PlayerPresenter createPresenter() {
        return new PlayerPresenter(getActivity());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initTitle() {
    }

    @Override
    protected void initView() {
        // The group and page lists are emptied first, so both are rebuilt only from the current arguments.
        groupList.clear();
        ArtistFraList.clear();
        initArgs();

        // groupList is filled only when there are at least two names, so an empty list here means
        // a single page and no strip.
        tv_head_bg.setVisibility(groupList.size() == 0 ? View.GONE : View.VISIBLE);
        ly_head.setVisibility(groupList.size() == 0 ? View.GONE : View.VISIBLE);
        playerGroupNameAdapter = new PlayerGroupNameAdapter(getActivity(), groupList, R.layout.layout_player_group_item);
        playerGroupNameAdapter.setCurrent(currentPosition);
        // Tapping a name moves the pager. For any name after the first, the strip scrolls so the
        // name before it sits at the left edge; for example, tapping index 3 puts item 2 at offset
        // 0.
        playerGroupNameAdapter.setOnItemClicListener(position -> {
            currentPosition = position;
            viewPager.setCurrentItem(currentPosition);
            if (currentPosition == 0) {
                return;
            } else {
                ((LinearLayoutManager) ly_head.getLayoutManager()).scrollToPositionWithOffset(currentPosition - 1, 0);
                ((LinearLayoutManager) ly_head.getLayoutManager()).setStackFromEnd(true);
            }

        });
        ly_head.setAdapter(playerGroupNameAdapter);
        viewPager.setAdapter(new VpNotitlePagerAdapter(getChildFragmentManager(), ArtistFraList, getActivity()));
        // Keeps every page alive so switching groups does not recreate the lists; with 4 pages the
        // limit is 3, and with one page the default is left alone.
        if (ArtistFraList.size() > 1)
            viewPager.setOffscreenPageLimit(ArtistFraList.size() - 1);
        viewPager.setCurrentItem(currentPosition);
    }

    /**
     * Requires arguments holding "group" and "gameid", and getArguments() must not be null. Also
     * installs the horizontal LinearLayoutManager that the click handler later casts back.
     */
    private void initArgs() {
        groupNames = getArguments().getString("group");
        gameid = getArguments().getString("gameid");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL); //设置横向滚动
        ly_head.setLayoutManager(linearLayoutManager);

        if (!TextUtils.isEmpty(groupNames)) {
            // split drops trailing empty pieces, so "A,B," gives two names; "A" gives one name and
            // falls through to the single page below.
            String[] names = groupNames.split(",");
            if (names.length > 1) {
                for (String s : names) {
                    groupList.add(s);
                }
                for (int i = 0; i < groupList.size(); i++) {
                    ArtistListFragment fragment = ArtistListFragment.newInstance();
                    Bundle bundle = new Bundle();
                    bundle.putString("name", groupList.get(i));
                    bundle.putString("gameid", gameid);
                    fragment.setArguments(bundle);

                    ArtistFraList.add(fragment);
                }
                return;
            }
        }

        // Fallback for a null, empty or single-name group string: one page whose name argument is
        // an empty string.
        ArtistListFragment artistListFragment = ArtistListFragment.newInstance();
        Bundle bundle = new Bundle();
        bundle.putString("name", "");
        bundle.putString("gameid", gameid);
        artistListFragment.setArguments(bundle);

        ArtistFraList.add(artistListFragment);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onEventComing(EventAction eventAction) {

    }
}
