/*
 * Shows a game's vote ranking, with the first three players in a header above an XRecyclerView and
 * everyone after them in the list below. initData wires refresh and load-more to
 * RankPresenter.onRankList. The presenter reports each page back through onRankListCallBack, which
 * rebuilds the header and the list from the shared nativeList and mList. nativeList holds every
 * entry loaded so far, and mList holds the same entries minus the first three and feeds the
 * adapter. When nothing is loaded, a retry panel takes the list's place.
 */
package com.obravan.ui.game.fragment;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.obravan.R;
import com.obravan.adapter.PlayerVoteListAdapter;
import com.obravan.base.BaseFragment;
import com.obravan.entity.EventAction;
import com.obravan.entity.RankEntity;
import com.obravan.interfaces.RankInterface;
import com.obravan.ui.game.presenter.RankPresenter;
import com.obravan.ui.player.activity.PlayerMainPageActivity;
import com.obravan.utils.DrawableUtils;
import com.obravan.utils.XRecyclerViewTool;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * @desc 排名
 */
public class RankingFragment extends BaseFragment<RankInterface.IView,RankPresenter> implements RankInterface.IView{
    @BindView(R.id.xry)
    XRecyclerView xry;
    PlayerVoteListAdapter playerListAdapter;
    /**
     * Backing list of the adapter built in initData, so it is changed in place and never replaced.
     */
    List<RankEntity.DataBean.ListBean> mList = new ArrayList<>();
    /**
     * Page number to request next. A refresh sets it to 1 and each non-empty page raises it, so it
     * also tells onRankListCallBack whether a reply is a first page.
     */
    private int index;
    private String gameid;
    private View head_inflate;
    private ImageView iv_img;
    private TextView tv_name;
    private TextView tv_vote_number;
    private ImageView iv_leader;
    private ImageView iv_img2;
    private TextView tv_name2;
    private TextView tv_vote_number2;
    private ImageView iv_leader2;
    private ImageView iv_img3;
    private TextView tv_name3;
    private ImageView iv_leader3;
    private TextView tv_vote_number3;
    /**
     * Every loaded entry in the order received; indices 0 to 2 fill the header and drive its image
     * clicks.
     */
    List<RankEntity.DataBean.ListBean> nativeList = new ArrayList<>();
    @BindView(R.id.ry_re_refresh)
    RelativeLayout ry_re_refresh;
    public static Fragment newInstance(){
        return new RankingFragment();
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_rank;
    }

    @Override
    protected RankPresenter createPresenter() {
        return new RankPresenter(getActivity());
    }

    @Override
    protected boolean isApplyEventBus() {
        return true;
    }

    @Override
    protected void onEventComing(EventAction event) {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected boolean isApplyButterKnife() {
        return true;
    }

    @OnClick({R.id.ry_re_refresh})
    public void onClick(View v){
        // refresh() goes through the loading listener set in initData, so this restarts from page
        // 1; changeUi in the reply brings the panel back if the result is still empty.
        if(v.getId() == R.id.ry_re_refresh){
            ry_re_refresh.setVisibility(View.GONE);
            xry.setVisibility(View.VISIBLE);
            xry.refresh();
        }
    }

    private void changeUi(){
        // An empty nativeList means nothing was loaded, which includes a failed first load because
        // the presenter reports errors as an empty list.
        ry_re_refresh.setVisibility(nativeList.size() == 0?View.VISIBLE:View.GONE);
        xry.setVisibility(nativeList.size() == 0?View.GONE:View.VISIBLE);
    }

    @Override
    protected void initData() {
        // The host must put the game id under "gameid"; every rank request sends it.
        gameid = getArguments().getString("gameid");
        mList.clear();
        XRecyclerViewTool.initLoadAndMore(getActivity(), xry,"拼命为小主加载ing","加载完毕....",false);
        xry.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh always asks for page 1, which makes onRankListCallBack clear both
                // lists before adding the reply.
                index = 1;
                mPresenter.onRankList(gameid,index);
            }

            @Override
            public void onLoadMore() {
                // Load-more asks for whatever page index holds; index moves only after a non-empty
                // page, so an empty or failed page is asked for again next time.
                mPresenter.onRankList(gameid,index);
            }
        });
        // The header must exist before the first reply, because changeHead and changeHeadData
        // write into its views.
        initHead();
        playerListAdapter = new PlayerVoteListAdapter(getActivity(),mList,R.layout.item_player_vote_info);
        xry.setAdapter(playerListAdapter);
        xry.refresh();
    }

    private void initHead() {
        head_inflate = LayoutInflater.from(getActivity()).inflate(R.layout.player_rank_head, null,false);
        iv_img = head_inflate.findViewById(R.id.iv_img);
        tv_name = head_inflate.findViewById(R.id.tv_name);
        iv_leader = head_inflate.findViewById(R.id.iv_leader);
        tv_vote_number = head_inflate.findViewById(R.id.tv_vote_number);
        iv_img2 = head_inflate.findViewById(R.id.iv_img2);
        tv_name2 = head_inflate.findViewById(R.id.tv_name2);
        iv_leader2 = head_inflate.findViewById(R.id.iv_leader2);
        tv_vote_number2 = head_inflate.findViewById(R.id.tv_vote_number2);
        iv_img3 = head_inflate.findViewById(R.id.iv_img3);
        tv_name3 = head_inflate.findViewById(R.id.tv_name3);
        iv_leader3 = head_inflate.findViewById(R.id.iv_leader3);
        tv_vote_number3 = head_inflate.findViewById(R.id.tv_vote_number3);
        xry.addHeaderView(head_inflate);
        // Each image reads nativeList when tapped, so it opens the player currently at that header
        // position.
        iv_img.setOnClickListener(v -> PlayerMainPageActivity.start(getActivity(),nativeList.get(0).getId()));
        iv_img2.setOnClickListener(v -> PlayerMainPageActivity.start(getActivity(),nativeList.get(1).getId()));
        iv_img3.setOnClickListener(v -> PlayerMainPageActivity.start(getActivity(),nativeList.get(2).getId()));
    }

    /**
     * Fills a slot only when that many entries exist. The leader badge uses INVISIBLE rather than
     * GONE, so its space stays in the layout.
     */
    public void changeHeadData() {
        if(nativeList.size() > 0){
            DrawableUtils.loadNoRoundImage(iv_img,nativeList.get(0).getThumbUrl());
            tv_name.setText(nativeList.get(0).getName());
            iv_leader.setVisibility(nativeList.get(0).getIsLeader() == 1 ? View.VISIBLE : View.INVISIBLE);
            tv_vote_number.setText(nativeList.get(0).getShellAmountSum() + " 票");
        }
        if(nativeList.size() > 1){
            DrawableUtils.loadNoRoundImage(iv_img2,nativeList.get(1).getThumbUrl());
            tv_name2.setText(nativeList.get(1).getName());
            iv_leader2.setVisibility(nativeList.get(1).getIsLeader() == 1 ? View.VISIBLE : View.INVISIBLE);
            tv_vote_number2.setText(nativeList.get(1).getShellAmountSum() + " 票");
        }
        if(nativeList.size() > 2){
            DrawableUtils.loadNoRoundImage(iv_img3,nativeList.get(2).getThumbUrl());
            tv_name3.setText(nativeList.get(2).getName());
            iv_leader3.setVisibility(nativeList.get(2).getIsLeader() == 1 ? View.VISIBLE : View.INVISIBLE);
            tv_vote_number3.setText(nativeList.get(2).getShellAmountSum() + " 票");
        }
    }

    @Override
    public void onRankListCallBack(List<RankEntity.DataBean.ListBean> data) {
        // Page 1 replaces everything: both lists are cleared and the adapter notified, then the
        // pull-refresh indicator is stopped.
        if(index == 1){
            mList.clear();
            nativeList.clear();
            playerListAdapter.notifyDataSetChanged();
            xry.refreshComplete();
        }
        if(index > 1){
            xry.loadMoreComplete();
        }
        // Runs after the clear, so on page 1 all slots are hidden until the second call below
        // shows them for the new count.
        changeHead();
        nativeList.addAll(data);
        if(index == 1){
            // the first three entries are shown in the header, the rest go to the list
            if(data.size() > 3){
                // Example: a first page of 10 puts entries 0 to 2 in the header and the seven
                // entries 3 to 9 in mList; a first page of 3 or fewer leaves mList empty.
                for (int i = 3; i < nativeList.size(); i++) {
                    mList.add(nativeList.get(i));
                }
            }
        }else{
            // Later pages go into the list whole because the header comes from page 1; a second
            // page of 10 makes nativeList 20 and mList 17.
            mList.addAll(data);
        }
        changeHead();
        changeHeadData();
        playerListAdapter.notifyDataSetChanged();
        changeUi();
        // An empty page, including the empty list sent on failure, leaves index unchanged.
        if(data.size() == 0){
            return;
        }
        // After a successful page 1, index becomes 2, which is the page the next load-more
        // requests.
        index ++;
    }

    /**
     * Shows ry_1, ry_2 or ry_3 only when nativeList has at least 1, 2 or 3 entries; with two
     * entries, ry_1 and ry_2 show and ry_3 is hidden.
     */
    public void changeHead() {
        head_inflate.findViewById(R.id.ry_1).setVisibility(nativeList.size() > 0?View.VISIBLE:View.GONE);
        head_inflate.findViewById(R.id.ry_2).setVisibility(nativeList.size() > 1?View.VISIBLE:View.GONE);
        head_inflate.findViewById(R.id.ry_3).setVisibility(nativeList.size() > 2?View.VISIBLE:View.GONE);
    }
}
