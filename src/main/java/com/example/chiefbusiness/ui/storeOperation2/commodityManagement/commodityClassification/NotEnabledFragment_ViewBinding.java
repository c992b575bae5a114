/*
 * Binds a NotEnabledFragment to its layout through ButterKnife. The constructor finds the refresh
 * layout and the recycler view in the given root view by id and stores them in the fragment's
 * fields, and unbind sets those fields back to null. Both lookups are required, so a missing or
 * wrongly typed view fails as soon as binding runs.
 */
package com.example.chiefbusiness.ui.storeOperation2.commodityManagement.commodityClassification;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.chiefbusiness.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NotEnabledFragment_ViewBinding implements Unbinder {
    private NotEnabledFragment target;

    @UiThread
    public NotEnabledFragment_ViewBinding(NotEnabledFragment target, View source) {
        this.target = target;

        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
        target.rvEstoreRsecurities = Utils.findRequiredViewAsType(source, R.id.rv_estoreRsecurities, "field 'rvEstoreRsecurities'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NotEnabledFragment target = this.target;
        // A second unbind throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.srlRefresh = null;
        target.rvEstoreRsecurities = null;
    }
}
