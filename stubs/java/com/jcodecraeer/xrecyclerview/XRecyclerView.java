// Stand-in for the XRecyclerView library (com.jcodecraeer.xrecyclerview), which no registry here serves:
// a RecyclerView with header views, pull-to-refresh and load-more.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class XRecyclerView extends RecyclerView {

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private static final int TYPE_REFRESH = -100001, TYPE_FOOTER = -100002, TYPE_HEADER = -200000;
    /** A drag down from the top longer than this (dp) refreshes when released. */
    private static final int PULL_DP = 60;

    private final List<View> headers = new ArrayList<>();
    private final TextView refreshView, footView;
    private final FrameLayout refreshRow, footRow;
    private WrapAdapter wrapAdapter;
    private LoadingListener loadingListener;
    private boolean pullRefreshEnabled = true, loadingMoreEnabled = true;
    private boolean refreshing, loadingMore;
    private String loadingHint = "";
    private int limitNumberToCallLoadMore = 1;
    private float downY;
    private boolean downAtTop;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        refreshView = hintView(context);
        refreshRow = row(context, refreshView);
        footView = hintView(context);
        footRow = row(context, footView);
        updateRows();
    }

    private static TextView hintView(Context context) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    /** A hidden hint leaves its row zero high: FrameLayout does not measure gone children. */
    private static FrameLayout row(Context context, View hint) {
        FrameLayout row = new FrameLayout(context);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.addView(hint, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    private void updateRows() {
        // The refresh row reuses the load-more text, unlike the library, whose refresh header has
        // its own arrow and its own pull, release and refreshing texts.
        refreshView.setText(loadingHint);
        refreshView.setVisibility(refreshing ? VISIBLE : GONE);
        footView.setText(loadingHint);
        footView.setVisibility(loadingMoreEnabled && loadingMore ? VISIBLE : GONE);
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        updateRows();
    }

    /** The no-more hint never shows: nothing here marks a list as having no more. */
    public void setFootViewText(String loading, String noMore) {
        loadingHint = loading;
        updateRows();
    }

    /** Load-more starts once scrolling stops with one of the last {@code limit} rows visible (1: the last row). */
    public void setLimitNumberToCallLoadMore(int limit) {
        limitNumberToCallLoadMore = limit;
    }

    /** Enters the refreshing state (ending any load-more), shows the refresh row and calls onRefresh. */
    public void refresh() {
        refreshing = true;
        loadingMore = false;
        updateRows();
        scrollToPosition(0);
        if (loadingListener != null) loadingListener.onRefresh();
    }

    public void refreshComplete() {
        refreshing = false;
        updateRows();
    }

    public void loadMoreComplete() {
        loadingMore = false;
        updateRows();
    }

    public void addHeaderView(View view) {
        headers.add(view);
        if (wrapAdapter != null) wrapAdapter.notifyDataSetChanged();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        wrapAdapter = new WrapAdapter(adapter);
        super.setAdapter(wrapAdapter);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = e.getY();
            downAtTop = atTop();
        } else if (e.getActionMasked() == MotionEvent.ACTION_UP && pullRefreshEnabled && !refreshing
                && downAtTop && e.getY() - downY > PULL_DP * getResources().getDisplayMetrics().density) {
            // Only the release decides here: unlike the library, whose refresh header grows with
            // the finger during the drag, nothing moves or shows while pulling.
            refresh();
        }
        return super.dispatchTouchEvent(e);
    }

    /**
     * Whether the row after the refresh row (the first header, else the first row) shows at the top.
     * The collapsed refresh row is zero high, so canScrollVertically(-1) stays true there.
     */
    private boolean atTop() {
        View first = getLayoutManager() == null ? null : getLayoutManager().findViewByPosition(1);
        return first != null && first.getTop() >= getPaddingTop();
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Only a LinearLayoutManager, or its subclass GridLayoutManager, can start load-more here;
        // the library also reads the last visible rows of a StaggeredGridLayoutManager.
        if (state != SCROLL_STATE_IDLE || loadingListener == null || wrapAdapter == null || !loadingMoreEnabled
                || loadingMore || refreshing || !(getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        int last = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
        // the rows end just before the footer row
        if (last >= wrapAdapter.getItemCount() - 1 - limitNumberToCallLoadMore) {
            loadingMore = true;
            updateRows();
            loadingListener.onLoadMore();
        }
    }

    /** The refresh row, the header views, the wrapped adapter's rows, then the footer row. */
    private class WrapAdapter extends Adapter<ViewHolder> {
        private final Adapter inner;

        WrapAdapter(Adapter inner) {
            this.inner = inner;
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int start, int count) {
                    notifyItemRangeChanged(start + offset(), count);
                }

                @Override
                public void onItemRangeChanged(int start, int count, Object payload) {
                    notifyItemRangeChanged(start + offset(), count, payload);
                }

                @Override
                public void onItemRangeInserted(int start, int count) {
                    notifyItemRangeInserted(start + offset(), count);
                }

                @Override
                public void onItemRangeRemoved(int start, int count) {
                    notifyItemRangeRemoved(start + offset(), count);
                }

                @Override
                public void onItemRangeMoved(int from, int to, int count) {
                    for (int i = 0; i < count; i++) notifyItemMoved(from + offset() + i, to + offset() + i);
                }
            });
        }

        private int offset() {
            return 1 + headers.size();
        }

        @Override
        public int getItemCount() {
            return offset() + inner.getItemCount() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) return TYPE_REFRESH;
            if (position < offset()) return TYPE_HEADER - (position - 1);
            if (position == getItemCount() - 1) return TYPE_FOOTER;
            return inner.getItemViewType(position - offset());
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            if (viewType == TYPE_REFRESH) view = refreshRow;
            else if (viewType == TYPE_FOOTER) view = footRow;
            else if (viewType <= TYPE_HEADER && viewType > TYPE_HEADER - headers.size()) view = headers.get(TYPE_HEADER - viewType);
            else return inner.onCreateViewHolder(parent, viewType);
            if (view.getLayoutParams() == null) {
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            ViewHolder holder = new ViewHolder(view) {
            };
            // each of these views exists once, so its holder is never handed to another position
            holder.setIsRecyclable(false);
            return holder;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position) {
            int p = position - offset();
            if (p >= 0 && p < inner.getItemCount()) inner.onBindViewHolder(holder, p);
        }
    }
}
