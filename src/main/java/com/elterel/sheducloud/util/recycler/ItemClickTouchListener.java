/*
 * Builds a GestureDetectorCompat on the RecyclerView's context and feeds it touch events; its
 * single-tap callback finds the child view under the finger and hands that child's ViewHolder to
 * the subclass's onItemClick. Taps on empty space report nothing.
 */
package com.elterel.sheducloud.util.recycler;

import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * recyclerview 没有 OnItemClickListener，这里通过手势检测把单击分发给点中的 ViewHolder。
 */
public abstract class ItemClickTouchListener implements RecyclerView.OnItemTouchListener {

    private GestureDetectorCompat mGestureDetectorCompat;
    private RecyclerView mRecyclerView;

    public ItemClickTouchListener(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        mGestureDetectorCompat = new GestureDetectorCompat(recyclerView.getContext(), new GestureClickListener());
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // Each event is shown to the detector, but false is returned, so the RecyclerView keeps
        // scrolling and its children still get their touches.
        mGestureDetectorCompat.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        mGestureDetectorCompat.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    public abstract void onItemClick(RecyclerView.ViewHolder holder);


    private class GestureClickListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // Looks up the child at the tap's coordinates; true is returned whether or not a child
            // was found.
            View view = mRecyclerView.findChildViewUnder(e.getX(), e.getY());
            if (view != null) {
                RecyclerView.ViewHolder holder = mRecyclerView.getChildViewHolder(view);
                onItemClick(holder);
            }
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            // Long presses are ignored and never reach onItemClick.
            super.onLongPress(e);
        }
    }
}
