/*
 * Shows banner pages and can rotate them. setPageListener installs an adapter that inflates
 * layoutId for each page and hands the view and its item to the PageListener, sets the indicator's
 * count and jumps to the start page. Looping only repeats the pages when setIsLoop(true) is called
 * before setPageListener and there is more than one item. While looping, mLoopTask moves on one
 * page every mLoopTime ms on the main thread. startLoop removes any pending task before it may
 * post one, and detaching removes it too, so at most one task waits in the queue.
 */
package com.obravan.widget.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Scroller;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Banner pager: one page per item of a PageBean, inflated from a layout and filled by a
 * PageListener. While looping it moves on one page every mLoopTime ms and wraps past the last
 * item (the pages repeat the items LOOP_TIMES times); setmSwitchTime sets the scroll's duration.
 */
public class BannerViewPager extends ViewPager {
    /**
     * For example, 5 items repeated give an adapter count of 1000.
     */
    private static final int LOOP_TIMES = 200;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * run reads this each time it reposts, so a change applies from the next wait, not the one
     * already pending.
     */
    private int mLoopTime = 3000;
    private boolean mIsLoop;
    private PageBean<?> mPageBean;

    public interface PageListener {
        void getItemView(View view, Object data);
    }

    private final Runnable mLoopTask = new Runnable() {
        @Override
        public void run() {
            // The modulo wraps past the last page to page 0: with 3 items that don't repeat, page
            // 2 moves to 0.
            setCurrentItem((getCurrentItem() + 1) % getAdapter().getCount());
            mHandler.postDelayed(this, mLoopTime);
        }
    };

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (mPageBean != null && mPageBean.indicator != null) {
                    // A page maps to its item the same way the adapter maps it, so page 302 with 3
                    // items marks item 2.
                    mPageBean.indicator.setCurrent(position % mPageBean.datas.size());
                }
            }
        });
    }

    public void setmLoopTime(int loopTime) {
        mLoopTime = loopTime;
    }

    /** Sets the page scroll's duration through ViewPager's private mScroller. */
    public void setmSwitchTime(final int switchTime) {
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            // Every scroll, including smooth scrolls from setCurrentItem, then lasts switchTime ms
            // whatever duration ViewPager asks for.
            field.set(this, new Scroller(getContext()) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int duration) {
                    super.startScroll(startX, startY, dx, dy, switchTime);
                }
            });
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // If the field can't be found or set, the default scroll duration stays.
            e.printStackTrace();
        }
    }

    public void setIsLoop(boolean isLoop) {
        mIsLoop = isLoop;
        // Turning looping off also cancels a pending advance, because startLoop removes it first.
        startLoop();
    }

    public void setPageListener(PageBean<?> pageBean, final int layoutId, final PageListener listener) {
        mPageBean = pageBean;
        final List<?> datas = pageBean.datas;
        // This is decided only here: a later setIsLoop starts or stops the timer but leaves the
        // page count as it is.
        final boolean repeat = mIsLoop && datas.size() > 1;
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return repeat ? datas.size() * LOOP_TIMES : datas.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = LayoutInflater.from(getContext()).inflate(layoutId, container, false);
                // Each page gets a freshly inflated view, which destroyItem removes again; no
                // views are reused.
                listener.getItemView(view, datas.get(position % datas.size()));
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        if (pageBean.indicator != null) {
            // The indicator counts items, not the repeated pages.
            pageBean.indicator.setCount(datas.size());
        }
        // Starts mid-way so the user can also swipe back from the first item.
        setCurrentItem(repeat ? datas.size() * LOOP_TIMES / 2 : 0, false);
        // With 3 items repeated the start page is 300, which shows item 0 (300 % 3) and leaves 300
        // pages on either side.
        startLoop();
    }

    private void startLoop() {
        mHandler.removeCallbacks(mLoopTask);
        // Nothing is posted while the view is detached; onAttachedToWindow calls this again once
        // the view is shown.
        if (mIsLoop && getAdapter() != null && getAdapter().getCount() > 1 && isAttachedToWindow()) {
            mHandler.postDelayed(mLoopTask, mLoopTime);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the task before super keeps it from firing on a detached pager.
        mHandler.removeCallbacks(mLoopTask);
        super.onDetachedFromWindow();
    }
}
