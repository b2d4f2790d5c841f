/*
 * Shows a swipeable pager of images passed in as two parallel string lists, a large and a smaller
 * version of each, with a "page/total" counter and an optional delete button. Callers open it
 * through a static start method, which packs the lists, the starting index and an event code into
 * the Intent. All setup happens in setListener: it reads those extras, binds the views, wires the
 * back, delete and page-change listeners, and then builds the adapter. The field current is shared
 * by the page listener and the delete handler and must match the visible page. Each deletion posts
 * an EventAction carrying eventbusCode and the removed large-image string, so the opening screen
 * can drop that image too.
 */
package com.obravan.utils;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obravan.R;
import com.obravan.adapter.PhotosAdapter;
import com.obravan.base.EasyBaseActivity;
import com.obravan.entity.EventAction;
import com.obravan.widget.PhotoViewPager;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class PhotosPagerActivity extends EasyBaseActivity {

    /**
     * Zero-based index of the page on screen; the delete handler removes the item at this index.
     */
    private int current;
    /**
     * Replaced in getArg by the list from the Intent; the empty list only covers the time before
     * that.
     */
    private ArrayList<String> bigImageList = new ArrayList<>();
    private ArrayList<String> smallerImg = new ArrayList<>();
    private PhotosAdapter adapter;
    /**
     * Action code chosen by the caller and sent back with each deletion event, so the caller can
     * tell which of its lists the event is for.
     */
    private int eventbusCode;
    private boolean isOpenDelete;

    PhotoViewPager vp;
    TextView index;
    private ImageView iv_back;
    private ImageView iv_delete;

    /**
     * Does not put isOpenDelete, so getArg falls back to true and the delete button is shown.
     */
    public static void start(Activity activity, ArrayList<String> smallerImgList,   ArrayList<String> bigImageList, int current, int eventbusCode) {

        Intent intent=new Intent(activity,PhotosPagerActivity.class);
        intent.putExtra("current", current);
        intent.putStringArrayListExtra("bigImageList", bigImageList);
        intent.putStringArrayListExtra("smallerImg", smallerImgList);
        intent.putExtra("eventbusCode", eventbusCode);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.default_anim_in, R.anim.default_anim_out);
    }

    public static void start(Activity activity, ArrayList<String> smallerImgList,   ArrayList<String> bigImageList, int current, int eventbusCode, boolean isOpenDelete) {

        Intent intent=new Intent(activity,PhotosPagerActivity.class);
        intent.putExtra("current", current);
        intent.putStringArrayListExtra("bigImageList", bigImageList);
        intent.putStringArrayListExtra("smallerImg", smallerImgList);
        intent.putExtra("eventbusCode", eventbusCode);
        intent.putExtra("isOpenDelete", isOpenDelete);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.default_anim_in, R.anim.default_anim_out);
    }
    /**
     * Must run before the lists, current or isOpenDelete are used, which is why setListener calls
     * it first.
     */
    public void getArg(){

        current = getIntent().getIntExtra("current", 0);
        eventbusCode = getIntent().getIntExtra("eventbusCode", 0);
        bigImageList = getIntent().getStringArrayListExtra("bigImageList");
        smallerImg = getIntent().getStringArrayListExtra("smallerImg");
        isOpenDelete = getIntent().getBooleanExtra("isOpenDelete", true);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_photos_page;
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
        // Applies the same animation pair used when the screen was opened.
        overridePendingTransition(R.anim.default_anim_in, R.anim.default_anim_out);
    }

    @Override
    protected boolean isApplyEventBus() {
        return false;
    }

    @Override
    protected void onEventComing(EventAction eventAction) {

    }

    @Override
    protected boolean isApplyButterKnife() {
        // Views are bound with findViewById in setListener instead.
        return false;
    }


    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {

        // The extras must be loaded first because the delete button's visibility, the adapter and
        // the counter all depend on them.
        getArg();

        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_delete = (ImageView) findViewById(R.id.iv_delete);
        vp = (PhotoViewPager) findViewById(R.id.vp);
        index = (TextView) findViewById(R.id.index);

        iv_delete.setVisibility(isOpenDelete ? View.VISIBLE : View.GONE);

        iv_back.setOnClickListener(view -> {
            finish();
        });

        iv_delete.setOnClickListener(view ->{

            // Deletes only when current points inside the list, so a tap with nothing at that
            // index does nothing.
            if (bigImageList.size() > current){
                // Posted before the removal so that the event carries the string being deleted.
                EventBus.getDefault().post(new EventAction(eventbusCode, bigImageList.get(current)));

                // Removes from both lists at the same index to keep them parallel for
                // PhotosAdapter.
                bigImageList.remove(current);
                smallerImg.remove(current);

                ToastUtil.getInstance().show("删除成功");

                // A new adapter is built and set instead of refreshing the old one, so the pager
                // reloads from the shortened lists.
                adapter = new PhotosAdapter(this,bigImageList , smallerImg);
                vp.setAdapter(adapter);
                vp.setCurrentItem(current);
                // Deleting the last page moves the pager back without a page-selected call.
                current = vp.getCurrentItem();

                // Example: with three images, deleting the third (current 2) leaves two;
                // setCurrentItem(2) lands on index 1, so current becomes 1 and the counter reads
                // "2/2".
                upDateIndex(current + 1);

                // Closes the screen once the last image is deleted, leaving no empty pager on
                // screen.
                if (bigImageList.size() == 0){
                    finish();
                }
            }
        });

        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Keeps current matching the page the user swiped to, so a later delete removes
                // the image being shown.
                current = position;
                upDateIndex(position + 1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // The adapter is set after the page listener is added; the starting page comes from the
        // Intent's current extra, which defaults to 0.
        adapter = new PhotosAdapter(this,bigImageList , smallerImg);
        vp.setAdapter(adapter);
        vp.setCurrentItem(current);

        // The counter is one-based: for example, a start index of 0 with five images shows "1/5".
        upDateIndex(current + 1);

    }

    /**
     * Takes a one-based page number and shows it over the current size of bigImageList; it does
     * nothing if that list is null.
     */
    private void upDateIndex(int pageNumber) {

        if (bigImageList == null) return;

        index.setText(pageNumber + "/" + bigImageList.size());
    }
}
