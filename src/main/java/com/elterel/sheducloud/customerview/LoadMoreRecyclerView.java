/*
 * RecyclerView that calls its LoadMoreListener once when a downward scroll shows the last adapter
 * position. It then stays quiet until notifyLoadMoreFinish or notifyRefreshFinish clears the
 * loading flag and sets whether more pages exist. Loading starts disabled, so setCanLoadMore(true)
 * or a finish call with true is needed first.
 */
package com.elterel.sheducloud.customerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 滑到最后一条时通知加载下一页的RecyclerView
 */
public class LoadMoreRecyclerView extends RecyclerView {

    public interface LoadMoreListener {
        void onLoadMore();
    }

    private LoadMoreListener loadMoreListener;
    private boolean canLoadMore;
    private boolean isLoading;

    public LoadMoreRecyclerView(Context context) {
        super(context);
    }

    public LoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadMoreRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    /**
     * 加载更多结束，hasMore为false时不再加载
     */
    public void notifyLoadMoreFinish(boolean hasMore) {
        isLoading = false;
        canLoadMore = hasMore;
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * 下拉刷新结束，hasMore为false时不再加载
     */
    public void notifyRefreshFinish(boolean hasMore) {
        isLoading = false;
        canLoadMore = hasMore;
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // Ignores upward or zero scrolls, and any scroll while loading is disabled, a load is
        // running, or there is no listener or adapter.
        if (dy <= 0 || !canLoadMore || isLoading || loadMoreListener == null || getAdapter() == null) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        // Only LinearLayoutManager and its subclasses are checked. For example, with 20 items,
        // loading fires once position 19 is visible.
        if (layoutManager instanceof LinearLayoutManager
                && ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition() >= getAdapter().getItemCount() - 1) {
            // Set before the callback, so further scroll events during the load do not call it
            // again.
            isLoading = true;
            loadMoreListener.onLoadMore();
        }
    }
}
