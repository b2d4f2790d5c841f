package com.obravan.widget.photoView;

import android.content.Context;
import android.widget.ImageView;

/**
 * One full-screen photo of the photo viewer, shown whole and centred. PhotosAdapter sets the tap
 * that closes the screen.
 */
public class PhotoView extends ImageView {
    public PhotoView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
    }
}
