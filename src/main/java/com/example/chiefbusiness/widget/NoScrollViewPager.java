/*
 * ViewPager whose touch paging is governed by a scrollable flag, and whose single-argument
 * setCurrentItem always switches pages without animation. The flag starts false, so by default
 * touches reach the child pages and swiping never changes page; only code switches pages.
 */
package com.example.chiefbusiness.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager extends ViewPager {

    /**
     * Read on every touch event, so setScrollable takes effect from the next event.
     */
    private boolean scrollable = false;

    public NoScrollViewPager(@NonNull Context context) {
        super(context);
    }

    public NoScrollViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    /**
     * 是否拦截MotionEvent事件
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returns the flag in place of ViewPager's own logic: false lets children receive the
        // gesture, true claims it from them.
        return scrollable;  //拦截
    }

    /**
     * 处理MotionEvent事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollable; //消费
    }

    /**
     * 用此方法设置Item（无切换动画）
     */
    @Override
    public void setCurrentItem(int item) {
        // Only this overload is overridden, so setCurrentItem(item, true) still animates.
        super.setCurrentItem(item, false);
    }

}
