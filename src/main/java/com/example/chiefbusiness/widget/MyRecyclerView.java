/*
 * RecyclerView that measures itself to the full height of its content instead of the height its
 * parent offers.
 */
package com.example.chiefbusiness.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class MyRecyclerView extends RecyclerView {

    public MyRecyclerView(Context context) {
        super(context);
    }

    public MyRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthSpec,int heightSpec) {
        //重新计算 heightSpec
        int resetSpec=MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE>>2,MeasureSpec.AT_MOST);//把MeasureSpec高度置为 AT_MOST
        // The width spec passes through unchanged; only the height bound is replaced.
        super.onMeasure(widthSpec, resetSpec);
    }

}
