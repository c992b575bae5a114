/*
 * Finds the title, back icon, tab layout and pager views for StoreManagementActivity, assigns them
 * to its fields, and clears them again on unbind.
 */
package com.example.chiefbusiness.ui.my3.StoreManagement;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.chiefbusiness.R;
import com.google.android.material.tabs.TabLayout;

public class StoreManagementActivity_ViewBinding implements Unbinder {
    private StoreManagementActivity target;

    @UiThread
    public StoreManagementActivity_ViewBinding(StoreManagementActivity target) {
        // This constructor searches the window's decor view, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StoreManagementActivity_ViewBinding(StoreManagementActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is absent or the view has
        // another type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
        target.tabMana = Utils.findRequiredViewAsType(source, R.id.tabMana, "field 'tabMana'", TabLayout.class);
        target.receiveVp = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'receiveVp'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StoreManagementActivity target = this.target;
        // Unbinding is allowed only once; a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After unbinding, the views are no longer reachable through these fields.
        target.tvTitle = null;
        target.ivMessage = null;
        target.tabMana = null;
        target.receiveVp = null;
    }
}
