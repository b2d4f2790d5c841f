/*
 * A RelativeLayout that inflates its own left area, title and right area into itself and offers
 * setters for each. The constructor reads the optional titleBarTitle attribute, so a title set in
 * XML can later be replaced by setTitle. Setting a right image also makes the right area visible;
 * the left area keeps whatever visibility the layout gives it.
 */
package com.obravan.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obravan.R;

/**
 * 标题栏: left image area, centred title, right image area. The title may also come from the
 * layout attribute app:titleBarTitle. The right area stays hidden until it gets an image.
 */
public class EaseTitleBar extends RelativeLayout {
    private View leftLayout, rightLayout;
    private ImageView leftImage, rightImage;
    private TextView titleView;

    /**
     * This is the constructor the layout inflater uses; attrs carries the XML attributes read
     * below.
     */
    public EaseTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.ease_widget_title_bar, this);
        leftLayout = findViewById(R.id.ease_left_layout);
        leftImage = findViewById(R.id.ease_left_image);
        titleView = findViewById(R.id.ease_title);
        rightLayout = findViewById(R.id.ease_right_layout);
        rightImage = findViewById(R.id.ease_right_image);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EaseTitleBar);
        // If the attribute is absent the value is null, and the title shows no text.
        titleView.setText(a.getString(R.styleable.EaseTitleBar_titleBarTitle));
        // The TypedArray has to be recycled once its values have been read.
        a.recycle();
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    public void setLeftImageResource(int resId) {
        leftImage.setImageResource(resId);
    }

    public void setRightImageResource(int resId) {
        rightImage.setImageResource(resId);
        // The image and the visibility change together, so the right area appears only once it has
        // something to show.
        rightLayout.setVisibility(VISIBLE);
    }

    public void setLeftLayoutClickListener(OnClickListener listener) {
        leftLayout.setOnClickListener(listener);
    }

    public void setRightLayoutClickListener(OnClickListener listener) {
        rightLayout.setOnClickListener(listener);
    }
}
