/*
 * The message presenter loads, changes or deletes messages by user or message id and loads unread
 * ones; its view gets the unread list and a change notice.
 */
package com.obravan.interfaces;

import com.obravan.entity.UnreadMsgEntity;

import java.util.List;

public interface MessageInterface {

    interface IPresenter {
        void onLoadMessage(String userId);

        void onChangeMessage(String msgId);

        void onDeleteMessage(String msgId);

        void onLoadUnReadMessage(String userId);
    }

    interface IView {
        void onLoadMessageCallBack(List<UnreadMsgEntity.DataBean.ListBean> result);

        void onMessageChangeCallBack();
    }
}
