/*
 * Loads one page of a game's player list, with optional group and name-or-number filters, and
 * hands its entries to loadPlayerPersonListCallBack. Unlike the artist list, it puts gameId into
 * the request. Each call numbers itself, so only the newest reply or error reaches the view.
 */
package com.obravan.ui.game.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.obravan.base.BasePresenter;
import com.obravan.entity.PlayerListEntity;
import com.obravan.interfaces.PlayerPersonListInterFace;
import com.obravan.net.Interceptor.CheckConsumer;
import com.obravan.net.RetrofitHelper;
import com.obravan.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PlayerPersonListPresenter extends BasePresenter<PlayerPersonListInterFace.IView> implements PlayerPersonListInterFace.IPresenter {
    private final Activity activity;
    /**
     * Counts the list requests. Only the latest one's reply reaches the view, so the reply to a
     * page-1 request that a newer search replaced can't land as a later page.
     */
    private int requests;

    public PlayerPersonListPresenter(Activity context) {
        super(context);
        this.activity = context;
    }

    @Override
    public void loadPlayerPersonList(String groupName,String gameId, String searchName, int pageNumber) {
        Map<String, String> map = new HashMap<>();
        map.put("pageNo", "" + pageNumber);
        // Each page holds 10 entries, and pageNumber is sent as text, so page 2 goes out as "2".
        map.put("pageSize", "10");
        if(!TextUtils.isEmpty(groupName)){
            map.put("groupName", groupName);
        }
        if(!TextUtils.isEmpty(searchName)){
            map.put("nameOrUserNo", searchName);
        }
        // The number is taken before the request is sent, so a later call always holds a larger
        // one.
        int request = ++requests;
        RetrofitHelper.apiCheckRun(RetrofitHelper.getInstance().getUserApi().getGamePlayerList(gameId,map), new CheckConsumer<PlayerListEntity>(activity) {
            @Override
            public void onRespone(PlayerListEntity data) {
                super.onRespone(data);
                if (request == requests) getIView().loadPlayerPersonListCallBack(data.getData().getList());
            }
        }, (e) -> activity.runOnUiThread(() -> {
            // A stale failure is dropped like a stale reply, but its toast still shows.
            if (request == requests) getIView().loadPlayerPersonListCallBack(new ArrayList<>());
            ToastUtil.getInstance().show(e.getMessage());
        }));
    }
}
