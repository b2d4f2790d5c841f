/*
 * Fetches message lists, marks a message as changed and deletes messages on behalf of a message
 * view. The two list loads differ only in the status filter, 0 for the unread list and 1 for the
 * other, and each asks for 10 items per page. On success the view gets the page; on failure it
 * gets an empty list, so it can still close its loading indicator. Marking and deleting both call
 * onMessageChangeCallBack on success.
 */
package com.obravan.ui.main.presenter;

import android.app.Activity;

import com.obravan.base.BasePresenter;
import com.obravan.entity.EventAction;
import com.obravan.entity.MessageChangeEntity;
import com.obravan.entity.UnreadMsgEntity;
import com.obravan.interfaces.MessageInterface;
import com.obravan.net.Interceptor.CheckConsumer;
import com.obravan.net.RetrofitHelper;
import com.obravan.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MessagePresenter extends BasePresenter<MessageInterface.IView> implements MessageInterface.IPresenter {


    public MessagePresenter(Activity activity) {
        super(activity);

    }

    @Override
    public void onLoadUnReadMessage(String pageNumber) {

        Map<String, String> param = new HashMap<>();
        param.put("pageNo", pageNumber);
        param.put("pageSize", "10");

        param.put("status", "0");

        // mContext is cast to Activity in every request, which the Activity constructor parameter
        // guarantees.
        RetrofitHelper.apiCheckRun(RetrofitHelper.getInstance().getUserApi().getMessageList(param), new CheckConsumer<UnreadMsgEntity>((Activity) mContext) {

            @Override
            public void onRespone(UnreadMsgEntity result) {
                super.onRespone(result);
                getIView().onLoadMessageCallBack(result.getData().getList());

            }
        },e -> {

            ((Activity) mContext).runOnUiThread(() -> {
                // In UnRedMsgFragment an empty list still completes the refresh or load-more, and
                // during a refresh it also clears the shown list.
                getIView().onLoadMessageCallBack(new ArrayList<>());
                ToastUtil.getInstance().show(e.getMessage());
            });

        });

    }

    @Override
    public void onLoadMessage(String pageNumber) {
        Map<String, String> param = new HashMap<>();
        param.put("pageNo", pageNumber);
        param.put("pageSize", "10");

        param.put("status", "1");
        RetrofitHelper.apiCheckRun(RetrofitHelper.getInstance().getUserApi().getMessageList(param), new CheckConsumer<UnreadMsgEntity>((Activity) mContext) {

            @Override
            public void onRespone(UnreadMsgEntity result) {

                super.onRespone(result);
                getIView().onLoadMessageCallBack(result.getData().getList());


            }
        },e -> {

            ((Activity) mContext).runOnUiThread(() -> {
                getIView().onLoadMessageCallBack(new ArrayList<>());
                ToastUtil.getInstance().show(e.getMessage());
            });

        });


    }

    @Override
    public void onChangeMessage(String inboxId) {

        RetrofitHelper.apiCheckRun(RetrofitHelper.getInstance().getUserApi().changeMessageState(inboxId), new CheckConsumer<MessageChangeEntity>((Activity) mContext) {
            @Override
            public void onRespone(MessageChangeEntity result) {
                super.onRespone(result);
                getIView().onMessageChangeCallBack();
                // Posts CHANGE_MESSAGE after the view callback so other subscribers learn of the
                // change; UnRedMsgFragment itself reacts only to MESSAGE_REFRESH, not to this
                // code.
                EventBus.getDefault().post(new EventAction<Void>(EventAction.CHANGE_MESSAGE));

            }

        },e -> {

            ((Activity) mContext).runOnUiThread(() -> {
                ToastUtil.getInstance().show(e.getMessage());
            });

        });

    }

    @Override
    public void onDeleteMessage(String inboxId) {

        RetrofitHelper.apiCheckRun(RetrofitHelper.getInstance().getUserApi().deleteMessage(inboxId), new CheckConsumer<MessageChangeEntity>((Activity) mContext) {
            @Override
            public void onRespone(MessageChangeEntity result) {
                super.onRespone(result);
                // Unlike onChangeMessage, a deletion posts no event, so only this view is told.
                getIView().onMessageChangeCallBack();


            }
        }, e -> {

            ((Activity) mContext).runOnUiThread(() -> {
                ToastUtil.getInstance().show(e.getMessage());
            });


        });
    }
}
