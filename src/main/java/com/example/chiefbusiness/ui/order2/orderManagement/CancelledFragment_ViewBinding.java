/*
 * Attaches CancelledFragment's refresh layout, list and the two containers for the has-data and
 * no-data states to its fields, looking each one up by id under the fragment's view. unbind nulls
 * all four. There is no one-argument constructor, so the caller must pass the inflated root.
 */
package com.example.chiefbusiness.ui.order2.orderManagement;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.chiefbusiness.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CancelledFragment_ViewBinding implements Unbinder {
    private CancelledFragment target;

    @UiThread
    public CancelledFragment_ViewBinding(CancelledFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is of another type, so the layout
        // must hold all four ids.
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
        target.rvEstoreRsecurities = Utils.findRequiredViewAsType(source, R.id.rv_estoreRsecurities, "field 'rvEstoreRsecurities'", RecyclerView.class);
        target.llHaveData = Utils.findRequiredViewAsType(source, R.id.ll_haveData, "field 'llHaveData'", LinearLayout.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_noData, "field 'llNoData'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CancelledFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.srlRefresh = null;
        target.rvEstoreRsecurities = null;
        target.llHaveData = null;
        target.llNoData = null;
    }
}
