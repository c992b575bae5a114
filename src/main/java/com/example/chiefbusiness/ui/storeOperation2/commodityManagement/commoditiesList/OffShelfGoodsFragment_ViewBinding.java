/*
 * Binds the four views used by OffShelfGoodsFragment by id from the root view and clears those
 * fields on unbind.
 */
package com.example.chiefbusiness.ui.storeOperation2.commodityManagement.commoditiesList;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.chiefbusiness.R;

public class OffShelfGoodsFragment_ViewBinding implements Unbinder {
    private OffShelfGoodsFragment target;

    /**
     * Each lookup fails if its id is missing or has the wrong type; the string names the field in
     * that error.
     */
    @UiThread
    public OffShelfGoodsFragment_ViewBinding(OffShelfGoodsFragment target, View source) {
        this.target = target;

        target.rvLeftList = Utils.findRequiredViewAsType(source, R.id.rv_leftList, "field 'rvLeftList'", RecyclerView.class);
        target.rvRightList = Utils.findRequiredViewAsType(source, R.id.rv_rightList, "field 'rvRightList'", RecyclerView.class);
        target.llHaveData = Utils.findRequiredViewAsType(source, R.id.ll_haveData, "field 'llHaveData'", LinearLayout.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_noData, "field 'llNoData'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OffShelfGoodsFragment target = this.target;
        // A second unbind throws, because the first call sets target to null before it clears the
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvLeftList = null;
        target.rvRightList = null;
        target.llHaveData = null;
        target.llNoData = null;
    }
}
