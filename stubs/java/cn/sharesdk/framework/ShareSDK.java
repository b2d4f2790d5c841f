// Stand-in for the ShareSDK social-sharing service (cn.sharesdk.framework), which can't run here:
// one platform object per name; no network.
package cn.sharesdk.framework;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class ShareSDK {
    private static final Map<String, Platform> platforms = new HashMap<>();

    public static void initSDK(Context context) {
        // no app keys or network to set up here
    }

    /** The platform of that name (e.g. Wechat, QQ, SinaWeibo), the same object on every call. */
    public static synchronized Platform getPlatform(String name) {
        Platform platform = platforms.get(name);
        if (platform == null) {
            platform = new Platform();
            platforms.put(name, platform);
        }
        return platform;
    }
}
