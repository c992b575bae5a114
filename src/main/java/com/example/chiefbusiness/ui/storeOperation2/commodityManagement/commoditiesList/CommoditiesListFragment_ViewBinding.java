/*
 * Fills the annotated view fields of a CommoditiesListFragment with views looked up in the
 * fragment's layout, and clears them again when unbinding. The constructor performs the lookups
 * and unbind releases the references; the object keeps the target fragment only between those two
 * calls.
 */
package com.example.chiefbusiness.ui.storeOperation2.commodityManagement.commoditiesList;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.chiefbusiness.R;
import com.example.chiefbusiness.widget.NoSlidingViewPager;
import com.google.android.material.tabs.TabLayout;

public class CommoditiesListFragment_ViewBinding implements Unbinder {
    private CommoditiesListFragment target;

    @UiThread
    public CommoditiesListFragment_ViewBinding(CommoditiesListFragment target, View source) {
        this.target = target;

        target.tabMana = Utils.findRequiredViewAsType(source, R.id.tabMana, "field 'tabMana'", TabLayout.class);
        target.receiveVp = Utils.findRequiredViewAsType(source, R.id.receiveVp, "field 'receiveVp'", NoSlidingViewPager.class);
        target.llSort = Utils.findRequiredViewAsType(source, R.id.ll_sort, "field 'llSort'", LinearLayout.class);
        target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
        target.ivSort = Utils.findRequiredViewAsType(source, R.id.iv_sort, "field 'ivSort'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommoditiesListFragment target = this.target;
        // A second call to unbind throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabMana = null;
        target.receiveVp = null;
        target.llSort = null;
        target.tvSort = null;
        target.ivSort = null;
    }
}
