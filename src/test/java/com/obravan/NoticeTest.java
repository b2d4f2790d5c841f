/*
 * Robolectric tests of the notice screens, which are React Native views hosted in native
 * activities. Each screen's root view is checked for the JS component it starts and for its
 * initial properties: the login token always, plus the caller's "params" extra, placed either at
 * the top level or under a screen-specific key. The first test also follows the notice tab through
 * the main screen's lifecycle, checking the shared instance manager and the app's current
 * activity. It then sends a toast through the RNInterractModule that the manager holds. The second
 * test checks how each value type in the params arrives in the props bundle.
 */
package com.obravan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.NativeModule;
import com.obravan.App.App;
import com.obravan.reactnative.ReactInstance;
import com.obravan.ui.main.activity.MainActivity;
import com.obravan.ui.main.fragment.MeFragment;
import com.obravan.ui.main.fragment.NoticeFragment;
import com.obravan.ui.rn.MyNotice;
import com.obravan.ui.rn.NoticeDetail;
import com.obravan.ui.rn.PreviewNoticeVC;
import com.obravan.ui.rn.PublicNoticeDetailVC;
import com.obravan.ui.rn.PublicNoticeSuccessVC;
import com.obravan.ui.rn.PublicNoticeVC;
import com.obravan.ui.rn.SearchNoticeVC;
import com.obravan.utils.RNInterractModule;
import com.obravan.utils.UserInfoUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The notice tab and screens (React Native) with their launch options; RNInterractModule. */
public class NoticeTest extends AppTest {

    /**
     * Each notice activity puts its ReactRootView as the first child of react_container.
     */
    private static ReactRootView root(Activity a) {
        return (ReactRootView) ((ViewGroup) a.findViewById(R.id.react_container)).getChildAt(0);
    }

    private static ReactRootView screen(Class<? extends Activity> cls, HashMap<String, ?> params) {
        // The HashMap goes in as a Serializable extra under "params", which is where the screens
        // read the caller's values.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("params", params);
        return root(Robolectric.buildActivity(cls, i).setup().get());
    }

    @Test
    public void noticeTabAndScreensStartTheirComponents() {
        login("13940000005");
        // The controller is kept so the main screen can be paused, stopped and destroyed later in
        // the test.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = c.get();
        // The token stored at login is what every screen below must pass to its component.
        String token = UserInfoUtil.getInstance().getToken(main);
        // The notice tab's fragment view is itself the ReactRootView.
        ReactRootView tab = (ReactRootView) fragment(main, NoticeFragment.class).getView();
        assertEquals("Notice", tab.getJSModuleName());
        assertEquals(token, tab.getAppProperties().getString("token"));
        // My notices from the Me tab.
        click(fragment(main, MeFragment.class).getView().findViewById(R.id.ry_my_notice));
        // The main screen is paused before the screen it opened is taken up, the order a device
        // follows.
        c.pause();
        MyNotice notices = next(main, MyNotice.class);
        // the screen opened over the main one stays the current one once that stops
        c.stop();
        // Stopping the main screen must not make it, or nothing, the current activity again.
        assertSame(notices, App.getInstance().getCurrentActivity());
        // the tab's view, gone with the main screen, is let go by the shared manager
        c.destroy();
        // Once the main screen is destroyed, its tab's root view no longer holds the manager it
        // shared with the other screens.
        assertNull(tab.getReactInstanceManager());
        titleBarShows(notices);
        ReactRootView my = root(notices);
        assertEquals("MyNotice", my.getJSModuleName());
        assertEquals(token, my.getAppProperties().getString("token"));
        // The other screens, each with its component and where it puts the caller's params.
        HashMap<String, String> params = new HashMap<>();
        // Both values are strings, so each screen's copy can be compared with getString.
        params.put("id", "7");
        params.put("editNotice", "1");
        // Each row gives the activity, the JS component name, and the props key holding the
        // params; an empty key means they are merged into the top level of the props.
        Object[][] screens = {{NoticeDetail.class, "NoticeDetail", ""}, {PreviewNoticeVC.class, "PreviewNotice", "params"},
                {PublicNoticeDetailVC.class, "PublicNoticeDetail", "params"},
                {PublicNoticeSuccessVC.class, "SubmitSuccess", "noticeInfo"}, {PublicNoticeVC.class, "PublicNotice", "noticeInfo"}};
        for (Object[] s : screens) {
            // The cast is unchecked because the row is an Object array; each first column is an
            // Activity subclass.
            @SuppressWarnings("unchecked")
            ReactRootView r = screen((Class<? extends Activity>) s[0], params);
            assertEquals(s[1], r.getJSModuleName());
            Bundle props = r.getAppProperties();
            assertEquals(token, props.getString("token"));
            Bundle data = s[2].equals("") ? props : props.getBundle((String) s[2]);
            assertEquals("7", data.getString("id"));
            assertEquals("1", data.getString("editNotice"));
        }
        // The search screen passes only the token, so the caller's id must not reach its props.
        ReactRootView search = screen(SearchNoticeVC.class, params);
        assertEquals("SearchNotice", search.getJSModuleName());
        assertEquals(token, search.getAppProperties().getString("token"));
        assertNull(search.getAppProperties().get("id"));
        // The JS side's toast through the module the React package registers.
        for (NativeModule m : ReactInstance.getReactInstanceManager().getNativeModules()) {
            // The module found through the shared manager is the one the JS side calls; showInfo
            // shows its text as a toast.
            if (m instanceof RNInterractModule) ((RNInterractModule) m).showInfo("公告已提交");
        }
        assertEquals("公告已提交", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void previewNoticeKeepsValueTypes() {
        login("13940000006");
        HashMap<String, Object> params = new HashMap<>();
        // One value of each kind the props may carry, including a null.
        params.put("title", "招募");
        params.put("count", 3);
        params.put("fee", 5L);
        params.put("open", true);
        params.put("pics", new ArrayList<>(Arrays.asList("a.png", "b.png")));
        params.put("none", null);
        Bundle p = screen(PreviewNoticeVC.class, params).getAppProperties().getBundle("params");
        assertEquals("招募", p.getString("title"));
        // An Integer stays an Integer, while the Long 5L comes back as the double 5.0.
        assertEquals(3, p.get("count"));
        assertEquals(5.0, p.get("fee"));
        assertEquals(true, p.get("open"));
        // The list is compared by its content after coming back as a Serializable.
        assertEquals(Arrays.asList("a.png", "b.png"), p.getSerializable("pics"));
        assertFalse(p.containsKey("none"));
        // The null entry is dropped, leaving title, count, fee, open and pics: five keys.
        assertTrue(p.size() == 5);
    }
}
