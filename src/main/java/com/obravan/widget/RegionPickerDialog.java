/*
 * A dialog that lists regions. builder inflates the list, fills it from the string array, wires up
 * item taps and creates a centred dialog 80% as wide as the screen. show only displays that
 * dialog, so builder must be called first. A tap dismisses the dialog before calling the listener.
 * The listener is read at tap time, so it may be set before or after builder.
 */
package com.obravan.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.obravan.R;

/**
 * 国家和地区选择框: a list of regions ("name +code" items of R.array.widgets_regions); a tap closes
 * it and hands the code without "+" (e.g. "86") to the listener.
 */
public class RegionPickerDialog {
    private Context mContext;
    private Dialog mDialog;
    private ListView mListView;
    private OnRegionPickListener onRegionPickListener;

    public interface OnRegionPickListener {
        void onRegionPick(String code);
    }

    public RegionPickerDialog(Context context) {
        mContext = context;
    }

    public RegionPickerDialog builder() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_region_picker, null);
        mListView = view.findViewById(R.id.region_picker_list);
        final String[] regions = mContext.getResources().getStringArray(R.array.widgets_regions);
        mListView.setAdapter(new ArrayAdapter<>(mContext, R.layout.dialog_region_picker_item, regions));
        mListView.setOnItemClickListener((parent, v, position, id) -> {
            mDialog.dismiss();
            if (onRegionPickListener != null) {
                String region = regions[position];
                // The code is everything after the last '+', so "China +86" gives "86"; an item
                // with no '+' gives the whole string, because lastIndexOf returns -1.
                onRegionPickListener.onRegionPick(region.substring(region.lastIndexOf('+') + 1));
            }
        });

        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        mDialog = new Dialog(mContext, R.style.TipsDialog);
        mDialog.setContentView(view);
        // The width comes from the default display in pixels; a 1080 px display gives an 864 px
        // wide dialog.
        mDialog.getWindow().setLayout((int) (display.getWidth() * 0.8F), LinearLayout.LayoutParams.WRAP_CONTENT);
        mDialog.getWindow().setGravity(Gravity.CENTER);
        return this;
    }

    public RegionPickerDialog setOnRegionPickListener(OnRegionPickListener listener) {
        this.onRegionPickListener = listener;
        return this;
    }

    public void show() {
        mDialog.show();
    }
}
