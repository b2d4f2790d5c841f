/*
 * Carries an integer event code and an optional payload of type T, with constants 0 to 10 naming
 * the codes; the one-argument constructor leaves data null.
 */
package com.obravan.entity;

/**
 * Fields are public and not final, so receivers read or change eventCode and data directly.
 */
public class EventAction<T> {
    public int eventCode;
    public T data;

    public static final int CHANGE_MIAN_POSITION = 0;  //改变主页i启动页面
    public static final int ACTION_PAY_SUCCES = 1;  //支付成功
    public static final int CHANGE_BACKGROUND = 2;  //改变背景
    public static final int TOKEN_ERROR = 3;    //token异常
    public static final int REQUEST_ERROR = 4;  //WebView请求网络异常
    public static final int AUTO_GET_SMS_CODE = 5;//捕捉到短信验证码
    public static final int MSG_NUMBER = 6;//代表服务器返回的未读消息条目的数
    public static final int MESSAGE_REFRESH = 7;//刷新消息界面
    public static final int CHANGE_MESSAGE = 8;//个人中心修改消息页面右上角的提示数字
    public static final int ACTION_FACE_PIC = 9;//活体认证的返回码，从本地获取照片
    public static final int ACTION_FACE_TAKE = 10;//活体认证的返回码，调用照相机

    public EventAction(int eventCode, T data) {
        this.eventCode = eventCode;
        this.data = data;
    }

    public EventAction(int eventCode) {
        this(eventCode, null);
    }
}
