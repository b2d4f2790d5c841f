package com.obravan.ui.main.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.obravan.base.BasePresenter;
import com.obravan.entity.LoverListEntity;
import com.obravan.entity.PlayerEntity;
import com.obravan.interfaces.FaveInterface;
import com.obravan.net.Interceptor.CheckConsumer;
import com.obravan.net.RetrofitHelper;
import com.obravan.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FavePresenter extends BasePresenter<FaveInterface.IView> implements FaveInterface.IPresebter {
    ArrayList<PlayerEntity>mList =new ArrayList<>();
    /**
     * Counts the list requests. Only the latest one's reply reaches the view, so the reply to a
     * page-1 request that a newer search replaced can't land as a later page.
     */
    private int requests;
    public FavePresenter(){}
    public FavePresenter(Context context){
        super(context);
        mList.clear();

    }

    @Override
    public void onloadFaveList(String pageNumber, String searchText) {
        // The page size is fixed at 10. The search term is sent only when it is non-empty.
        Map<String, String> param = new HashMap<>();
        param.put("pageNo", pageNumber);
        param.put("pageSize", "10");
        if (!TextUtils.isEmpty(searchText)) {
            param.put("nameOrUserNo", searchText);
        }
        int request = ++requests;
        RetrofitHelper.apiCheckRun(RetrofitHelper.getInstance()
                .getUserApi()
                .getMyloversList(param), new CheckConsumer<LoverListEntity>((Activity) mContext){
            @Override
            public void onRespone(LoverListEntity loverListEntity) {
                super.onRespone(loverListEntity);
                // Missing data or a missing list becomes an empty list, so the view never receives
                // null.
                if (request == requests) getIView().onloadFaveListListener(loverListEntity.getData()!=null&&loverListEntity.getData().getList()!=null?loverListEntity.getData().getList():new ArrayList<>());
            }
        },e->{
            ((Activity) mContext).runOnUiThread(()->{
                        ToastUtil.getInstance().show(e.getMessage());
                // On failure the view still receives an empty list, so every latest request ends
                // in exactly one list callback.
                if (request == requests) getIView().onloadFaveListListener(new ArrayList<>());

            }
                   );

        });
    }
}
