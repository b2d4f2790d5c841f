/*
 * Shares a link through ShareSDK. The caller sets the type, channel and text fields, then calls
 * share, which builds ShareParams from them and sends them to the platform named by the channel.
 * The tool registers itself as that platform's listener, so a completed share shows a toast on the
 * UI thread.
 */
package com.obravan.utils;

import android.app.Activity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

/**
 * 分享工具：把链接分享到所选渠道的ShareSDK平台
 */
public class ShareTool implements PlatformActionListener {

    public enum Type {
        /**
         * A web-page share, built from a title, text, link and image.
         */
        TYPE_URL(Platform.SHARE_WEBPAGE);

        final int shareType;

        Type(int shareType) {
            this.shareType = shareType;
        }
    }

    public enum Channel {
        /**
         * Each string is the platform name that ShareSDK.getPlatform looks up.
         */
        WEIXIN("Wechat"), QQ("QQ"), WEIBO("SinaWeibo");

        final String platformName;

        Channel(String platformName) {
            this.platformName = platformName;
        }
    }

    private final Activity activity;
    private Type type;
    private Channel channel;
    /**
     * A field left unset stays null and is passed to ShareParams as null.
     */
    private String title, content, url, netImageUrl;

    public ShareTool(Activity activity) {
        this.activity = activity;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setChannel(Channel channel) {
        this.channel = channel;
    }

    public void setNetImageUrl(String netImageUrl) {
        this.netImageUrl = netImageUrl;
    }

    /**
     * Hands the fields to the channel's platform; a channel must be set.
     */
    public void share() {
        Platform.ShareParams params = new Platform.ShareParams();
        // Like channel, type is read without a null check, so both must be set before share is
        // called.
        params.setShareType(type.shareType);
        params.setTitle(title);
        params.setText(content);
        params.setUrl(url);
        params.setImageUrl(netImageUrl);
        Platform platform = ShareSDK.getPlatform(channel.platformName);
        platform.setPlatformActionListener(this);
        platform.share(params);
    }

    @Override
    public void onComplete(Platform platform) {
        // a platform may report from its own thread
        activity.runOnUiThread(() -> ToastUtil.getInstance().show("分享成功"));
    }
}
