/*
 * Builds the Intents for picking a gallery image or taking a photo, and turns a pick result back
 * into a file path. The camera Intent carries the output Uri and, under FILE_SAVE_PATH_TAG, the
 * path of the same file. retrievePath works only from the returned data's Uri; its source argument
 * is not read.
 */
package com.obravan.utils;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.obravan.base.SimpleWebViewActivity;

import java.io.File;

/**
 * 相册选图与拍照的 Intent，以及取回所选图片的文件路径
 */
public class ImageUtil {

    public static Intent choosePicture() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        return intent;
    }

    /**
     * 照片写入 DCIM/Camera 下的新文件，路径放在 FILE_SAVE_PATH_TAG 里供 onActivityResult 读取
     */
    public static Intent takeBigPicture() {
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        dir.mkdirs();
        // The file is named after the current time in milliseconds; new File only names it and
        // does not create it.
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        intent.putExtra(SimpleWebViewActivity.FILE_SAVE_PATH_TAG, file.getAbsolutePath());
        return intent;
    }

    /**
     * 所选图片的文件路径：file 地址直接取路径，content 地址查媒体库的 DATA 列；取不到返回 null
     */
    public static String retrievePath(Context context, Intent source, Intent data) {
        Uri uri = data == null ? null : data.getData();
        if (uri == null) {
            return null;
        }
        // A file Uri already holds the path.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        // For a content Uri the DATA column holds the file path; a null cursor or an empty result
        // leaves path null.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
            // The cursor is closed whether or not a row was found.
            cursor.close();
        }
        return path;
    }
}
