/*
 * An RxJava consumer that sorts API responses by result code. Codes 00006 and 00004 post a
 * TOKEN_ERROR event. Codes 00000, 00019 and 00013 go to onRespone. Any other code posts
 * REQUEST_ERROR with the server message.
 */
package com.obravan.net.Interceptor;

import android.app.Activity;

import com.obravan.entity.BaseEntity;
import com.obravan.entity.EventAction;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

public class CheckConsumer<T> implements Consumer<T> {
    private final Activity mActivity;
    public CheckConsumer(Activity activity) {
        mActivity = activity;
    }
    @Override
    public void accept(T t) throws Exception {
        // T must be a BaseEntity or this cast throws a ClassCastException. A null result code
        // throws a NullPointerException at the first equals.
        BaseEntity entity = (BaseEntity) t;
        if (entity.getResultCode().equals("00006") ||
                entity.getResultCode().equals("00004")) {
            EventBus.getDefault().post(new EventAction(EventAction.TOKEN_ERROR));
            return;
        } else if(entity.getResultCode().equals("00000") ||
                entity.getResultCode().equals("00019") || entity.getResultCode().equals("00013")){
            onRespone(t);
        } else {
            EventBus.getDefault().post(new EventAction(EventAction.REQUEST_ERROR,entity.getMessage()));
        }
    }

    /**
     * Empty by default. Subclasses override it to handle the accepted codes.
     */
    public void onRespone(T t){

    }
}
