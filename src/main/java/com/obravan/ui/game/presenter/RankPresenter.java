/*
 * Requests one page of a game's player ranking, 10 entries per page, and passes the entries to
 * onRankListCallBack. On failure it passes an empty list on the UI thread and shows the error
 * message.
 */
package com.obravan.ui.game.presenter;

import android.app.Activity;

import com.obravan.base.BasePresenter;
import com.obravan.entity.RankEntity;
import com.obravan.interfaces.RankInterface;
import com.obravan.net.Interceptor.CheckConsumer;
import com.obravan.net.RetrofitHelper;
import com.obravan.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class RankPresenter extends BasePresenter<RankInterface.IView> implements RankInterface.IPresenter {
    private final Activity activity;

    public RankPresenter(Activity context) {
        super(context);
        this.activity = context;
    }

    @Override
    public void onRankList(String id, int index) {
        Map<String, String> map = new HashMap<>();
        map.put("pageNo", "" + index);
        map.put("pageSize", "10");
        // Only page 1 carries firstLoadTime, set to the current time in milliseconds; later pages
        // send none.
        if (index == 1) {
            map.put("firstLoadTime", System.currentTimeMillis() + "");
        }
        RetrofitHelper.apiCheckRun(RetrofitHelper.getInstance().getUserApi().getGamePlayerTopList(id, map), new CheckConsumer<RankEntity>(activity) {
            @Override
            public void onRespone(RankEntity data) {
                super.onRespone(data);
                getIView().onRankListCallBack(data.getData().getList());
            }
        }, (e) ->  activity.runOnUiThread(() -> {
            // The empty list leaves the caller's page number unchanged, and after a first load it
            // makes the caller show its retry panel.
            getIView().onRankListCallBack(new ArrayList<>());
            ToastUtil.getInstance().show(e.getMessage());
        }));
    }
}
