/*
 * ViewPager whose touch paging is governed by a scrollable flag that starts false, so swipes do
 * not change page; unlike NoScrollViewPager it keeps ViewPager's default setCurrentItem animation.
 */
package com.example.chiefbusiness.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class NoSlidingViewPager extends ViewPager {

    /**
     * Read on each touch event; change it with setScrollable.
     */
    private boolean scrollable = false;

    public NoSlidingViewPager(@NonNull Context context) {
        super(context);
    }

    public NoSlidingViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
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
        return scrollable;  //拦截  false -> 禁止滑动
    }

    /**
     * 处理MotionEvent事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With false the event is not consumed and goes back to the parent; ViewPager's own
        // onTouchEvent is not called either way.
        return scrollable; //消费
    }
}
