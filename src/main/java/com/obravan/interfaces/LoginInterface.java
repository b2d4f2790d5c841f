/*
 * The login presenter logs in with tel, code and openId or sends an SMS; its view receives the
 * login data or the SMS result.
 */
package com.obravan.interfaces;

import com.obravan.entity.LoginResEntity;
import com.obravan.entity.SmsResEntity;

public interface LoginInterface {
    interface IView{
        void onLoginCallBack(LoginResEntity.DataBean dataBean);

        void onSendSmsCallBack(SmsResEntity smsResEntity);
    }

    interface IPresenter{
        void onLogin(String tel,String code,String openId);

        void onSendSms(String tel,String eventId);
    }
}
