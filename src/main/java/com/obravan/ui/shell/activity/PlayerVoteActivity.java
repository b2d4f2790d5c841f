/*
 * Lets the stored user spend shells as votes for one player. The static start refuses the user's
 * own id and passes playerId in the Intent. initTitle then asks VotePresenter for the player, and
 * onloadPlayerInfoCallBack fills the views, rsp and shellBalance. onClick sets the shared vote_num
 * from presets, typed text or the minus and plus buttons. It then confirms and calls onVote, or
 * offers recharging when the balance is too low. onVoteListener asks for fresh user info and
 * finishes after the success dialog.
 */
package com.obravan.ui.shell.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obravan.R;
import com.obravan.base.BaseActivity;
import com.obravan.entity.BaseEntity;
import com.obravan.entity.EventAction;
import com.obravan.entity.PlayerInfoEntity;
import com.obravan.entity.UserBean;
import com.obravan.interfaces.VoteInterface;
import com.obravan.ui.shell.presenter.VotePresenter;
import com.obravan.utils.CommonBlackDialog;
import com.obravan.utils.DrawableUtils;
import com.obravan.utils.ToastUtil;
import com.obravan.widget.EaseTitleBar;

import java.util.List;

/**
 * 选手投票详细
 */
public class  PlayerVoteActivity extends BaseActivity<VoteInterface.IView, VotePresenter> implements VoteInterface.IView {


    @BindView(R.id.titlebar)
    EaseTitleBar titlebar;
    @BindView(R.id.iv_pic)
    ImageView iv_pic;
    @BindView(R.id.tv_index)
    TextView tv_index;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.iv_leader)
    ImageView iv_leader;
    @BindView(R.id.tv_rank)
    TextView tv_rank;
    @BindView(R.id.tv_vote)
    TextView tv_vote;
    @BindView(R.id.tv_shell_num)
    TextView tv_shell_num;
    @BindView(R.id.ed_vote_num)
    EditText ed_vote_num;
    private String playerId;
    /**
     * Stays null until the presenter's callback; every vote or step button refuses to act while
     * it, or its data, is null.
     */
    private  PlayerInfoEntity rsp;
    private String code;
    private String pic;
    private String name;
    private String rank;
    /**
     * Stays 0 when no user is stored, so every vote attempt then opens the recharge dialog.
     */
    private int shellBalance;
    private String voteNum;
    /**
     * Shared by the buttons, the text watcher and both dialogs; the last writer wins.
     */
    int vote_num = 100;

    /**
     * Created when the activity is constructed and handed to the presenter in createPresenter.
     */
    Handler handler = new Handler();

    @OnClick({R.id.tv_vote_click, R.id.rl_vs, R.id.rl_vc, R.id.rl_vw, R.id.rl_vcr,R.id.iv_reduce_bg,R.id.iv_add_bg})
    public void onClick(View view) {
        switch (view.getId()) {
            // The minus button shares the rsp check with the vote cases, then returns from its own
            // branch below.
            case R.id.iv_reduce_bg:
            case R.id.tv_vote_click:
            case R.id.rl_vs:
            case R.id.rl_vc:
            case R.id.rl_vw:
            case R.id.rl_vcr:
                if (rsp == null || rsp.getData() == null) {
                    ToastUtil.getInstance().show("选手信息有误，请退出重试~");
                    return;
                }
                if (view.getId() == R.id.iv_reduce_bg) {
                    //　减少的
                    String trim = ed_vote_num.getText().toString().trim();
                    // 判空
                    if (TextUtils.isEmpty(trim) || trim.equals("0")) {
                        ToastUtil.getInstance().show("请输入投票数");
                        return;
                    }
                    // 1 is the lowest count the minus button reaches: 2 becomes 1, and at 1
                    // nothing changes.
                    if (vote_num<2){
                        return;
                    }
                    vote_num = vote_num - 1;
                    ed_vote_num.setText("" + vote_num);
                    return;
                }
                if (view.getId() == R.id.tv_vote_click) {

                    String trim = ed_vote_num.getText().toString().trim();
                    // 判空
                    if (TextUtils.isEmpty(trim) || trim.equals("0")) {
                        ToastUtil.getInstance().show("请输入投票数");
                        return;
                    }
                    // Text that is not digits, or is beyond int range, makes valueOf throw
                    // NumberFormatException here.
                    vote_num = Integer.valueOf(trim);
                } else if (view.getId() == R.id.rl_vs) {
                    vote_num = 100;
                } else if (view.getId() == R.id.rl_vc) {
                    vote_num = 999;
                } else if (view.getId() == R.id.rl_vw) {
                    vote_num = 1999;
                } else if (view.getId() == R.id.rl_vcr) {
                    vote_num = 4999;
                }
                // Setting the text fires the TextWatcher, which parses the same number back into
                // vote_num.
                ed_vote_num.setText("" + vote_num);
                // With a balance of 500, preset 999 opens the recharge dialog, while preset 100
                // asks for confirmation.
                if (shellBalance >= vote_num) {
                    new CommonBlackDialog(this)
                            .builder()
                            .setTagIcon(R.drawable.icon_popup_remind)
                            .setTitle("确认投票")
                            .setContentMsg("确认给" + name + "投" + vote_num + "票吗?")
                            .setNegativeBtn("取消", v -> {
                            })
                            .setPositiveBtn("确定", v -> mPresenter.onVote(playerId, "" + vote_num)).show();
                    return;
                }
                showRechargeDialog();
                break;
            case R.id.iv_add_bg:
                //增加的
                if (rsp == null || rsp.getData() == null) {
                    ToastUtil.getInstance().show("选手信息有误，请退出重试~");
                    return;
                }
                // Unlike the minus and vote paths, "0" passes this check.
                String trim = ed_vote_num.getText().toString().trim();
                // 判空
                if (TextUtils.isEmpty(trim)) {
                    ToastUtil.getInstance().show("请输入投票数");
                    return;
                }
                  // 999999 is the highest count the plus button reaches; at 999999 the click does
                  // nothing.
                  if (vote_num >= 999999) {
                    return;
                }
                vote_num = vote_num + 1;
                  ed_vote_num.setText("" + vote_num);
                break;
            default:
                break;
        }
    }

    private void showRechargeDialog() {
        new CommonBlackDialog(this)
                .builder()
                .setTagIcon(R.drawable.icon_popup_remind)
                .setTitle("余额不足")
                .setContentMsg("您的贝壳余额不足，请购买贝壳后再投票。")
                .setNegativeBtn("取消", v -> {
                })
                .setPositiveBtn("去充值", view -> RechargeActivity.start(this)).show();
    }

    /**
     * Nothing is launched when no user is stored. A matching own user id only shows the notice
     * dialog.
     */
    public static void start(Activity mContext, String id) {
        List<UserBean> listAll = UserBean.listAll(UserBean.class);
        if (listAll != null && listAll.size() > 0) {
            if (id.equals(listAll.get(0).getUser_id())) {
                new CommonBlackDialog(mContext)
                        .builder()
                        .setTagIcon(R.drawable.icon_popup_success)
                        .setTitle("温馨提示~")
                        .setContentMsg("亲~自己不可以给'自己'投票哦")
                        .setPositiveBtn("确定", view -> {

                        }).show();
                return;
            }
            Intent intent = new Intent(mContext, PlayerVoteActivity.class);
            intent.putExtra("playerId", id);
            mContext.startActivity(intent);
        }
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_player_vote;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initTitle() {
        // playerId must be read before the request below, which needs it.
        playerId = getIntent().getStringExtra("playerId");

        titlebar.setTitleColor(getResources().getColor(R.color.white));
        titlebar.setLeftImageResource(R.drawable.icon_navigation_backward_white);
        titlebar.setLeftLayoutClickListener(v -> finish());

        // The result comes back through onloadPlayerInfoCallBack.
        mPresenter.getGameDetailInfo(playerId);
    }

    @Override
    protected VotePresenter createPresenter() {
        return new VotePresenter(this, handler);
    }

    @Override
    protected void setListener() {
        // Keeps vote_num in step with what is typed, so the vote button and the dialogs see the
        // edited count.
        ed_vote_num.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String trim = ed_vote_num.getText().toString().trim();
                // 判空
                if (TextUtils.isEmpty(trim)) {
                    return;
                }
                // Empty text returns early, so vote_num keeps its previous value when the field is
                // cleared.
                vote_num = Integer.valueOf(trim);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String trim = s.toString();
                // Text starting with "0" is cleared. For "05", onTextChanged first sets vote_num
                // to 5, then the clear leaves the field empty while vote_num stays 5.
                if (trim.indexOf("0") == 0) {  //用trim.startswith("0")亦可
                    s.clear();
                }

            }
        });
    }

    @Override
    protected boolean isApplyButterKnife() {
        return true;
    }

    @Override
    protected boolean isApplyEventBus() {
        return true;
    }

    @Override
    protected void onEventComing(EventAction eventAction) {

    }



    @Override
    public void onVoteListener(BaseEntity entity) {
        // The success dialog goes up without waiting for the user-info request to return.
        mPresenter.getUserInfo();
        //投票成功
        new CommonBlackDialog(this)
                .builder()
                .setTagIcon(R.drawable.icon_popup_success)
                .setTitle("投票成功")
                .setContentMsg("感谢您! 已成功为" + name + "选手投出 " + vote_num + " 票。")
                .setPositiveBtn("确定", view -> {
                    finish();
                }).show();
    }

    @Override
    public void onloadPlayerInfoCallBack(PlayerInfoEntity rsp) {
        // Stored even when null, which keeps onClick refusing until a valid response arrives.
        this.rsp = rsp;
        if (rsp != null && rsp.getData() != null) {
            code = rsp.getData().getUserNo();
            pic = rsp.getData().getThumbUrl();
            name = rsp.getData().getName();
            rank = "" + rsp.getData().getRanking();
            DrawableUtils.loadNoRoundImage(iv_pic,pic);
            tv_index.setText(code + "号");
            tv_rank.setText("第" + rank + "名");
            tv_name.setText(name);
            // Only an isLeader value of 1 shows the icon; INVISIBLE keeps its space in the layout.
            iv_leader.setVisibility(rsp.getData().getIsLeader() == 1 ? View.VISIBLE : View.INVISIBLE);
            tv_vote.setText(rsp.getData().getShellAmountSum() + "票");
            List<UserBean> listAll = UserBean.listAll(UserBean.class);
            if (listAll != null && listAll.size() > 0) {
                // The balance is read once per player-info callback from the first stored user and
                // is not changed here after a vote.
                shellBalance = listAll.get(0).getShellBalance();
               tv_shell_num.setText("贝壳余额: " + listAll.get(0).getShellBalance());
            }
        }
    }
}
