/*
 * Loads network images into ImageViews. Every public method goes to load, which does nothing for a
 * null or empty address. Otherwise load downloads and decodes the bitmap on a shared pool of three
 * threads and posts the result to the main thread. loadCircleBigImage crops the bitmap to a circle
 * first; the other two methods set it as it is, and loadImage does not use its Context.
 */
package com.obravan.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 网络图片加载：子线程下载解码，主线程设置；地址为空或下载失败时不改动 ImageView
 */
public class DrawableUtils {
    /**
     * At most three downloads run at once; further requests wait in the pool's queue.
     */
    private static final ExecutorService POOL = Executors.newFixedThreadPool(3);

    public static void loadNoRoundImage(ImageView view, String url) {
        load(view, url, false);
    }

    public static void loadCircleBigImage(ImageView view, String url) {
        load(view, url, true);
    }

    public static void loadImage(Context context, ImageView view, String url) {
        load(view, url, false);
    }

    private static void load(ImageView view, String url, boolean circle) {
        if (StringUtil.isEmptyString(url)) {
            return;
        }
        POOL.execute(() -> {
            Bitmap bitmap;
            try (InputStream in = new URL(url).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                return;
            }
            // decodeStream returns null for data it can't decode as an image.
            if (bitmap == null) {
                return;
            }
            Bitmap result = circle ? toCircle(bitmap) : bitmap;
            // setImageBitmap has to run on the main thread, so the result is posted to the main
            // looper.
            new Handler(Looper.getMainLooper()).post(() -> view.setImageBitmap(result));
        });
    }

    /**
     * 以短边为直径裁成居中的圆形
     */
    private static Bitmap toCircle(Bitmap src) {
        // For example, a 200×120 bitmap gives a 120×120 output, and the source is drawn at x −40,
        // y 0 so that its centre sits on the circle's centre.
        int size = Math.min(src.getWidth(), src.getHeight());
        Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        // SRC_IN keeps the bitmap's pixels only where the circle was drawn, which leaves the
        // corners transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(src, (size - src.getWidth()) / 2f, (size - src.getHeight()) / 2f, paint);
        return out;
    }
}
