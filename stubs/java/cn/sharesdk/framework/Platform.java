// Stand-in for ShareSDK's platform (cn.sharesdk.framework): a share is reported done at once to the
// listener, and the last share's fields stay readable.
package cn.sharesdk.framework;

public class Platform {
    public static final int SHARE_WEBPAGE = 4;

    private PlatformActionListener listener;
    private ShareParams lastShare;

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams params) {
        lastShare = params;
        if (listener != null) listener.onComplete(this);
    }

    /** The params of this platform's last share, or null. */
    public ShareParams getLastShare() {
        return lastShare;
    }

    public static class ShareParams {
        private String title, text, url, imageUrl;

        public void setShareType(int shareType) {
            // every share made here is a web page; nothing reads the type
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getText() {
            return text;
        }

        public String getUrl() {
            return url;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
