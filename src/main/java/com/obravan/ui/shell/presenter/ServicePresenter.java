/*
 * Loads the service list from the user API and hands the view a non-null list in every shown path.
 * The list is the response data, or an empty list when that data is null. It is also an empty list
 * when the request fails, and the failure message is then toasted on the UI thread.
 */
package com.obravan.ui.shell.presenter;

import android.app.Activity;

import com.obravan.base.BasePresenter;
import com.obravan.entity.ServiceEntity;
import com.obravan.interfaces.ServiceInterface;
import com.obravan.net.Interceptor.CheckConsumer;
import com.obravan.net.RetrofitHelper;
import com.obravan.utils.ToastUtil;

import java.util.ArrayList;

public class ServicePresenter extends BasePresenter<ServiceInterface.IView> implements ServiceInterface.IPresenter {

    private final Activity activity;

    public ServicePresenter(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onLoadService() {

        RetrofitHelper.apiCheckRun(RetrofitHelper.getInstance().getUserApi().getService(),
                new CheckConsumer<ServiceEntity>(activity) {
                    @Override
                    public void onRespone(ServiceEntity serviceEntity) {
                        super.onRespone(serviceEntity);
                        // A null data field becomes an empty list, so the view never receives null
                        // from this path.
                        getIView().onLoadServiceListener(
                                serviceEntity.getData()==null?
                                        new ArrayList<>():
                                        serviceEntity.getData());
                    }
                },e->{
            activity.runOnUiThread(() -> {

                // The view is given an empty list before the toast, so it can leave any loading
                // state even on failure.
                getIView().onLoadServiceListener(new ArrayList<>());
                ToastUtil.getInstance().show(e.getMessage());
            });
        });
    }
}
