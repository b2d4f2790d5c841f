/*
 * Pages through full-size images, building one PhotoView per page on demand. Tapping a photo
 * finishes the hosting activity with a custom transition. The page count follows bigImagesList,
 * and the context must be an Activity for the cast in the tap handler to work.
 */
package com.obravan.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.obravan.R;
import com.obravan.utils.DrawableUtils;
import com.obravan.widget.photoView.PhotoView;

import java.util.ArrayList;

public class PhotosAdapter extends PagerAdapter {
    private final ArrayList<String> bigImagesList;
    private final Context context;
    private ArrayList<String> smallerImg = new ArrayList<>();

    public PhotosAdapter(Context context, ArrayList<String> bigImagesList, ArrayList<String> smallerImg) {
        this.context = context;
        this.bigImagesList = bigImagesList;
        this.smallerImg = smallerImg;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages.
        return bigImagesList == null ? 0 : bigImagesList.size();
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(context);
        DrawableUtils.loadCircleBigImage(photoView, bigImagesList.get(position));
        photoView.setOnClickListener(v -> {
            ((Activity) context).finish();
            ((Activity) context).overridePendingTransition(R.anim.default_anim_in, R.anim.default_anim_out);
        });
        container.addView(photoView);
        // The view itself serves as the page key; isViewFromObject matches it by identity, and
        // destroyItem removes it.
        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
