/*
 * Drives LoginActivity against the API server: region choice, a code request with its 59 s
 * count-down, and a wrong then right code leading to MainActivity with the account stored. It also
 * covers the privacy link's web page, the checks on empty or short input, the double back press,
 * and codes read from incoming SMS. sms() builds a real SMS-DELIVER PDU so the app's receiver
 * parses it as it would a delivered message.
 */
package com.obravan;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.obravan.entity.UserBean;
import com.obravan.recerver.SMSBroadcastReceiver;
import com.obravan.ui.X5WebView;
import com.obravan.ui.login.activity.LoginActivity;
import com.obravan.ui.main.activity.MainActivity;
import com.obravan.utils.UserInfoUtil;
import com.tencent.smtt.sdk.WebView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.Permission;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Login with an SMS code, the code from an incoming SMS, the web page from the privacy link, and their rules. */
public class LoginTest extends AppTest {
    private LoginActivity login;

    @Before
    public void openLogin() {
        // These are granted before the screen is built, so any check the screen or the SMS
        // receiver makes finds them granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_SMS,
                Manifest.permission.RECEIVE_SMS);
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private View view(int id) {
        return login.findViewById(id);
    }

    private String text(int id) {
        return text(login.getWindow().getDecorView(), id);
    }

    private void type(int id, String text) {
        ((EditText) view(id)).setText(text);
    }

    private void click(int id) {
        click(view(id));
    }

    @Test
    public void loginWithSmsCode() {
        String phone = "13910000101";
        click(R.id.region);
        ListView regions = ShadowDialog.getLatestDialog().findViewById(R.id.region_picker_list);
        // Selecting the list's second entry sets the region label to +852.
        regions.performItemClick(regions.getChildAt(1), 1, 1);
        assertEquals("+852", text(R.id.region));

        type(R.id.ed_phone, phone);
        click(R.id.getcode);
        // The code field fills without typing; the wait ends once it holds six characters.
        waitFor(() -> text(R.id.ed_code).length() == 6);
        assertEquals("发送成功!", ShadowToast.getTextOfLatestToast());
        // The count-down starts at 59 s and may tick once during the wait, so the label reads 59s
        // or 58s.
        assertTrue(text(R.id.getcode).matches("5[89]s"));
        assertFalse(view(R.id.getcode).isClickable());
        String code = text(R.id.ed_code);

        // A wrong code: the server's message in a dialog.
        type(R.id.ed_code, code.substring(0, 5) + (char) ('0' + (code.charAt(5) - '0' + 1) % 10));
        // The code typed just before differs from the real one only in its last digit, raised by
        // one modulo 10, so 9 becomes 0.
        click(R.id.bt_login);
        waitFor(() -> dialog(R.id.tv_msg).equals("验证码错误或已失效"));

        // The count-down ends after 59 s.
        ShadowLooper.idleMainLooper(58, TimeUnit.SECONDS);
        // 58 s further it is still counting; one more second ends it, restoring the label and
        // making the button clickable again.
        assertTrue(text(R.id.getcode).endsWith("s"));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("获取验证码", text(R.id.getcode));
        assertTrue(view(R.id.getcode).isClickable());

        type(R.id.ed_code, code);
        click(R.id.bt_login);
        // Success finishes the screen; then come the welcome toast with the phone, MainActivity as
        // the next screen, the stored account and one UserBean row with balance 100.
        waitFor(login::isFinishing);
        assertEquals("用户" + phone + "登录成功,欢迎来到艺人通告", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(UserInfoUtil.getInstance().isLogin(app));
        assertEquals(phone, UserInfoUtil.getInstance().getPhone(app));
        List<UserBean> users = UserBean.listAll(UserBean.class);
        assertEquals(1, users.size());
        assertEquals(phone, users.get(0).getPhone());
        assertEquals(100, users.get(0).getShellBalance());
    }

    @Test
    public void privacyLinkOpensWebPage() {
        click(R.id.tv_player_protocol);
        X5WebView web = next(login, X5WebView.class);
        titleBarShows(web);
        WebView x5 = web.findViewById(R.id.x5WebView);
        // The X5 view's getView() is cast to the platform WebView, whose shadow reports the loaded
        // URL and the chrome client set on it.
        android.webkit.WebView sys = (android.webkit.WebView) x5.getView();
        assertEquals("https://www.starapp.example/userPrivacy.html", shadowOf(sys).getLastLoadedUrl());
        assertTrue(sys.getSettings().getJavaScriptEnabled());
        // Calling the chrome client's onReceivedTitle directly stands for the page reporting its
        // title, which the title bar must show.
        shadowOf(sys).getWebChromeClient().onReceivedTitle(sys, "用户隐私协议");
        assertEquals("用户隐私协议", text(web.getWindow().getDecorView(), R.id.ease_title));
        web.findViewById(R.id.ease_left_layout).performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void loginChecks() {
        // The checks run in order: a missing phone is reported first, by both buttons, then a
        // missing code, then a code that is not six digits long.
        click(R.id.getcode);
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        click(R.id.bt_login);
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        type(R.id.ed_phone, "13910000102");
        // The login button looks selected only once both fields hold text, here after the
        // five-digit code.
        assertFalse(view(R.id.bt_login).isSelected());
        click(R.id.bt_login);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(R.id.ed_code, "12345");
        assertTrue(view(R.id.bt_login).isSelected());
        click(R.id.bt_login);
        assertEquals("请输入6位验证码", ShadowToast.getTextOfLatestToast());
        assertEquals("获取验证码", text(R.id.getcode));

        // Back: a hint, then a second press within 2 s leaves the app.
        SecurityManager old = System.getSecurityManager();
        // All permission checks pass, while checkExit turns System.exit into a SecurityException
        // carrying the status, so the test survives and reads it; the old manager returns in
        // finally.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            back();
            assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
            try {
                // This press comes at once after the first, well inside 2 s, so the app calls
                // System.exit(0).
                back();
                fail("no exit");
            } catch (SecurityException e) {
                assertEquals("exit 0", e.getMessage());
            }
        } finally {
            System.setSecurityManager(old);
        }
    }

    private void back() {
        login.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    /** An SMS-DELIVER PDU (no SMSC, UCS-2 body) as the radio hands it to the SMS_RECEIVED broadcast. */
    private static byte[] pdu(String body) {
        byte[] text = body.getBytes(StandardCharsets.UTF_16BE);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0);                                  // SMSC length
        out.write(0x04);                               // SMS-DELIVER
        out.write(8);                                  // sender 10690000, 8 digits
        out.write(0x81);
        out.write(new byte[]{0x01, 0x69, 0x00, 0x00}, 0, 4);
        out.write(0);                                  // PID
        out.write(0x08);                               // UCS-2
        out.write(new byte[]{0x42, 0x10, 0x01, 0x21, 0x43, 0x65, 0x00}, 0, 7);
        // For UCS-2 the user data length counts octets, two per char, so a 7-char body gives 14;
        // out.write keeps only the low byte, so bodies over 127 chars do not fit.
        out.write(text.length);
        out.write(text, 0, text.length);
        return out.toByteArray();
    }

    private String sms(String body) {
        Context app = RuntimeEnvironment.getApplication();
        // The receiver reads this action and the pdus extra; idling lets it handle the broadcast
        // on the main looper.
        Intent intent = new Intent(SMSBroadcastReceiver.SMS_RECEIVED_ACTION).putExtra("pdus", new Object[]{pdu(body)});
        app.sendBroadcast(intent);
        ShadowLooper.idleMainLooper();
        ClipboardManager cm = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard copy made by the receiver is read back and must match the code field; the
        // result is "" when nothing was copied.
        String clip = cm.hasPrimaryClip() ? cm.getPrimaryClip().getItemAt(0).getText().toString() : "";
        assertEquals(clip, text(R.id.ed_code));
        return clip;
    }

    @Test
    public void smsCodeFillsCodeField() {
        assertEquals("482913", sms("【艺人通告】您的验证码为482913，5分钟内有效。"));
    }

    @Test
    public void smsCodeExtraction() {
        // Nothing has been copied yet in this test, so both the clipboard and the field read "".
        assertEquals("", sms("您的验证码为482913"));                              // no keyword
        assertEquals("567890", sms("【选美档案】编号1234，验证码567890"));         // 6 digits before 4
        assertEquals("2468", sms("【远山网络】验证码2468"));
        // Eight digits after the keyword yield their first six.
        assertEquals("123456", sms("【艺人通告】验证码12345678"));
        assertEquals("123456", sms("【艺人通告】验证码123"));                       // no code: unchanged
    }
}
