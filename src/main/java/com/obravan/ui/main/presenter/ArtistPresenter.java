/*
 * Supplies the artist screen's view with its pages, here a single ArtistItemFragment. It also
 * loads a game's details by id, passing the response to the view or showing the error message as a
 * toast.
 */
package com.obravan.ui.main.presenter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.obravan.base.BasePresenter;
import com.obravan.entity.GameDetailEntity;
import com.obravan.interfaces.ArtistInterface;
import com.obravan.net.Interceptor.CheckConsumer;
import com.obravan.net.RetrofitHelper;
import com.obravan.ui.main.fragment.ArtistItemFragment;
import com.obravan.utils.ToastUtil;

import java.util.ArrayList;

public class ArtistPresenter extends BasePresenter<ArtistInterface.IView> implements ArtistInterface.IPresenter {
    public ArtistPresenter(Context context){
        super(context);
    }

    public void initFra() {
        ArrayList<Fragment>list =new ArrayList<>();
        list.add(ArtistItemFragment.newInstance());
        getIView().initFra(list);
    }

    @Override
    public void getGameDetailInfo(String gameId) {
        // mContext is cast to Activity here and in the error path, so the presenter must be built
        // with an Activity context.
        RetrofitHelper.apiCheckRun(RetrofitHelper.getInstance()
                .getUserApi()
                .getGameDetail(gameId), new CheckConsumer<GameDetailEntity>((Activity) mContext) {
            @Override
            public void onRespone(GameDetailEntity gameDetailEntity) {
                super.onRespone(gameDetailEntity);
                getIView().onGameDetailInfoCallBack(gameDetailEntity);
            }
        }, e->{
            ((Activity) mContext).runOnUiThread(()->{
                // The toast is posted to the activity's UI thread.
                ToastUtil.getInstance().show(e.getMessage());
            });
        });
    }
}
