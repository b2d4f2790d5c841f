/*
 * Hosts SimpleWebViewActivity in a minimal screen and checks two things. A web page's file-input
 * callback gets exactly one answer when a gallery pick returns no readable file. A camera result
 * that reaches a fresh screen with no callback pending passes without throwing. The chooser is a
 * dialog whose item 0 starts a gallery request for result.
 */
package com.obravan;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.obravan.base.BasePresenter;
import com.obravan.base.SimpleWebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** SimpleWebViewActivity, which no screen extends yet: a page's file input gets an answer to every pick. */
public class WebFileChooserTest extends AppTest {

    /** The smallest screen on it: a page in a plain WebView. */
    public static class Page extends SimpleWebViewActivity {
        /**
         * Created on first request and then kept, so every caller gets the same WebView.
         */
        private WebView web;

        @Override
        protected int getContentView() {
            return R.layout.activity_react_native;
        }

        @Override
        public ProgressBar getProgressBar() {
            return new ProgressBar(this);
        }

        @Override
        public WebView getWebView() {
            if (web == null) web = new WebView(this);
            return web;
        }

        @Override
        public String getWebUrl() {
            return "about:blank";
        }

        @Override
        public Object getWebViewInterfaces() {
            return new Object();
        }

        @Override
        protected BasePresenter createPresenter() {
            // No presenter; the overrides below also switch off ButterKnife and EventBus, so the
            // screen needs nothing beyond its WebView.
            return null;
        }

        @Override
        protected boolean isApplyButterKnife() {
            return false;
        }

        @Override
        protected boolean isApplyEventBus() {
            return false;
        }

        @Override
        protected void initData() {
        }

        @Override
        protected void initTitle() {
        }

        @Override
        protected void setListener() {
        }
    }

    @Test
    public void aPickThatGivesNoFileAnswersWithNothing() {
        Page page = Robolectric.buildActivity(Page.class).setup().get();
        List<Uri[]> answers = new ArrayList<>();
        page.openFileChooserCallBack(answers::add);
        // Item 0 of the chooser dialog is the gallery.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        Intent gallery = shadowOf(page).getNextStartedActivityForResult().intent;
        // The picked URI names a file that doesn't exist, so no usable file comes back.
        shadowOf(page).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File("/nowhere/none.png"))));
        assertEquals(1, answers.size());
        // The callback ran once, with null rather than an empty array.
        assertNull(answers.get(0));
        // the camera's answer reaches a screen recreated meanwhile, with no file input waiting
        Robolectric.buildActivity(Page.class).setup().get().onActivityResult(1, Activity.RESULT_OK, null);
    }
}
