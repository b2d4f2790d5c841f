// Stand-in for ShareSDK's share callback (cn.sharesdk.framework); the stand-in reports only completion.
package cn.sharesdk.framework;

public interface PlatformActionListener {
    void onComplete(Platform platform);
}
