/*
 * Binds OrderManagementFragment's tab strip and view pager to its fields from views under the
 * supplied root. unbind clears both once, and a second unbind throws IllegalStateException.
 */
package com.example.chiefbusiness.ui.order2.orderManagement;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.chiefbusiness.R;
import com.google.android.material.tabs.TabLayout;

public class OrderManagementFragment_ViewBinding implements Unbinder {
    private OrderManagementFragment target;

    @UiThread
    public OrderManagementFragment_ViewBinding(OrderManagementFragment target, View source) {
        this.target = target;

        // Both ids are required: a missing view or one of another type makes the lookup throw,
        // naming the field in the message.
        target.tabMana = Utils.findRequiredViewAsType(source, R.id.tabMana, "field 'tabMana'", TabLayout.class);
        target.receiveVp = Utils.findRequiredViewAsType(source, R.id.receiveVp, "field 'receiveVp'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderManagementFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabMana = null;
        target.receiveVp = null;
    }
}
