package com.obravan.utils;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * XRecyclerView 初始化：竖直列表，下拉刷新；加载更多只在 initLoadAndMore 打开。
 * loading / noMore: the footer's hints. nestedScroll: the list passes its scrolling on to a
 * scrolling parent (setNestedScrollingEnabled). rowsAhead: load-more starts once scrolling stops
 * with one of the last rowsAhead rows visible (1, the default: the last row).
 */
public class XRecyclerViewTool {

    public static void initLoad(Activity activity, XRecyclerView xry, String loading, String noMore, boolean nestedScroll) {
        xry.setLayoutManager(new LinearLayoutManager(activity));
        xry.setPullRefreshEnabled(true);
        xry.setLoadingMoreEnabled(false);
        xry.setFootViewText(loading, noMore);
        xry.setNestedScrollingEnabled(nestedScroll);
    }

    public static void initLoadAndMore(Activity activity, XRecyclerView xry, String loading, String noMore, boolean nestedScroll) {
        initLoadAndMore(activity, xry, loading, noMore, nestedScroll, 1);
    }

    public static void initLoadAndMore(Activity activity, XRecyclerView xry, String loading, String noMore, boolean nestedScroll, int rowsAhead) {
        initLoad(activity, xry, loading, noMore, nestedScroll);
        xry.setLoadingMoreEnabled(true);
        xry.setLimitNumberToCallLoadMore(rowsAhead);
    }
}
