/*
 * Supplies the game detail screen. initFra builds its three fragments and hands them to the view.
 * getGameDetailInfo fetches the game's details and passes the whole entity to
 * onGameDetailInfoCallBack.
 */
package com.obravan.ui.game.presenter;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.obravan.base.BasePresenter;
import com.obravan.entity.GameDetailEntity;
import com.obravan.interfaces.GameDetailInterface;
import com.obravan.net.Interceptor.CheckConsumer;
import com.obravan.net.RetrofitHelper;
import com.obravan.ui.game.fragment.PlayerFragment;
import com.obravan.ui.game.fragment.PlayerInfoFragment;
import com.obravan.ui.game.fragment.RankingFragment;
import com.obravan.utils.ToastUtil;

import java.util.ArrayList;

public class GamePresenter extends BasePresenter<GameDetailInterface.IView> implements GameDetailInterface.IPresenter {
    private final Activity activity;

    public GamePresenter(Activity context) {
        super(context);
        this.activity = context;
    }
    public void initFra(){
        // The view receives the fragments in this order: player list, ranking, player info.
        ArrayList<Fragment> list = new ArrayList<>();
        list.add(PlayerFragment.newInstance());
        list.add(RankingFragment.newInstance());
        list.add(PlayerInfoFragment.newInstance());
        getIView().initFra(list);
    }

    @Override
    public void getGameDetailInfo(String gameId) {
        RetrofitHelper.apiCheckRun(RetrofitHelper.getInstance().getUserApi().getGameDetail(gameId), new CheckConsumer<GameDetailEntity>(activity) {
            @Override
            public void onRespone(GameDetailEntity data) {
                super.onRespone(data);
                getIView().onGameDetailInfoCallBack(data);
            }
        }, (e) -> activity.runOnUiThread(() -> ToastUtil.getInstance().show(e.getMessage())));
    }
}
