/*
 * Grid layout manager that keeps GridLayoutManager's layout but reports that it cannot scroll
 * vertically.
 */
package com.example.chiefbusiness.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

public class MyGridLayoutManager extends GridLayoutManager {



    public MyGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public MyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public MyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    /**
     * RecyclerView checks this before scrolling, so vertical drags and scrollBy calls do nothing
     * here and the gesture can go to a scrolling parent; horizontal scrolling is unchanged.
     */
    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
