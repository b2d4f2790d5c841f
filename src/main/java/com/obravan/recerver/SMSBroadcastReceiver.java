/*
 * Runs once per SMS broadcast and checks each PDU in the intent on its own, so a keyword and its
 * code must sit in the same PDU body to be caught. A message split across segments can therefore
 * yield no code, one code, or several. A six-digit run is preferred over a four-digit one.
 */
package com.obravan.recerver;

import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsMessage;
import android.util.Log;

import com.obravan.entity.EventAction;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * Picks a numeric code out of incoming SMS whose body has one of three fixed keywords, copies it
 * to the clipboard, posts it on the EventBus and hands it to the listener.
 */
public class SMSBroadcastReceiver extends BroadcastReceiver {

    private static final String TAG = "SMSBroadcastReceiver";

    /**
     * Set through setOnReceiveSMSListener. When it is null, only the direct callback is skipped;
     * the clipboard copy and the EventBus post still happen.
     */
    private OnReceiveSMSListener mOnReceiveSMSListener;

    /**
     * onReceive compares the intent action against this string and ignores any other action.
     */
    public static final String SMS_RECEIVED_ACTION = "android.provider.Telephony.SMS_RECEIVED";


    public void setOnReceiveSMSListener(OnReceiveSMSListener onReceiveSMSListener) {
        this.mOnReceiveSMSListener = onReceiveSMSListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(SMS_RECEIVED_ACTION)) {//判断你收到的短信的action
            // The "pdus" extra holds one raw byte array per message segment, and each array is
            // decoded separately below.
            Object[] pdus = (Object[]) intent.getExtras().get("pdus");
            for (Object pdu : pdus) {
                SmsMessage smsMessage = SmsMessage.createFromPdu((byte[]) pdu);
                Log.d(TAG, smsMessage.getDisplayOriginatingAddress() + "");
                // The body is read again for each keyword test, and a match on any one of the
                // three keywords is enough.
                if (smsMessage.getDisplayMessageBody()
                             .contains("选美档案")
                        || smsMessage.getDisplayMessageBody().contains("远山网络")
                        || smsMessage.getDisplayMessageBody().contains("艺人通告")){
                    ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    String body = smsMessage.getDisplayMessageBody();
                    // The six-digit pattern is tried first because \d{4} would also match the
                    // first four digits of a six-digit code. For example, "code 123456" gives
                    // 123456, "code 1234" gives 1234, "12345" gives 1234, and "1234567" gives
                    // 123456.
                    String regex="(\\d{6})";
                    String regex1="(\\d{4})";
                    Pattern pattern=Pattern.compile(regex);
                    Matcher matcher=pattern.matcher(body);
                    Pattern pattern1=Pattern.compile(regex1);
                    Matcher matcher1=pattern1.matcher(body);
                    if(matcher.find()){
                        // group(0) equals group(1) here, since the capture group wraps the whole
                        // pattern.
                        String msg=matcher.group(0);
                        ClipData clipData = ClipData.newPlainText("Label", msg);
                        cmb.setPrimaryClip(clipData);
                        EventBus.getDefault().post(new EventAction(EventAction.AUTO_GET_SMS_CODE, msg));
                        if (mOnReceiveSMSListener != null) mOnReceiveSMSListener.onReceived(msg);
                        Log.d(TAG, "onReceive: 检测到验证码");
                    }else if(matcher1.find()){
                        String msg=matcher1.group(0);
                        ClipData clipData = ClipData.newPlainText("Label", msg);
                        cmb.setPrimaryClip(clipData);
                        Log.d(TAG, "onReceive: 检测到验证码");
                        EventBus.getDefault().post(new EventAction(EventAction.AUTO_GET_SMS_CODE, msg));
                        if (mOnReceiveSMSListener != null) mOnReceiveSMSListener.onReceived(msg);
                    }else{
                        // When neither pattern is found, nothing is copied, posted or passed to
                        // the listener.
                        Log.d(TAG, "onReceive: 未检测到验证码");
                    }
                }
            }                
        }

    }
    /**
     * The callback receives only the extracted digits, on whatever thread onReceive runs on.
     */
    public interface OnReceiveSMSListener {
        void onReceived(String message);
    }
}
