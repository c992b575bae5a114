/*
 * Finds the title text, icon, tab layout and pager of a CustomerManagementActivity by id and
 * assigns them to its fields, failing if one is missing or of the wrong type. By default it
 * searches the window's decor view. unbind clears the four fields and throws IllegalStateException
 * if it is called twice.
 */
package com.example.chiefbusiness.ui.storeOperation2.customerManagement;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.chiefbusiness.R;
import com.example.chiefbusiness.widget.NoSlidingViewPager;
import com.example.chiefbusiness.widget.SegmentTabLayout;

public class CustomerManagementActivity_ViewBinding implements Unbinder {
  private CustomerManagementActivity target;

  @UiThread
  public CustomerManagementActivity_ViewBinding(CustomerManagementActivity target) {
    // With no view given, the whole window's decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerManagementActivity_ViewBinding(CustomerManagementActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    target.tabLayout_1 = Utils.findRequiredViewAsType(source, R.id.tl_1, "field 'tabLayout_1'", SegmentTabLayout.class);
    target.receiveVp = Utils.findRequiredViewAsType(source, R.id.receiveVp, "field 'receiveVp'", NoSlidingViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerManagementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind finds null and throws.
    this.target = null;

    target.tvTitle = null;
    target.ivMessage = null;
    target.tabLayout_1 = null;
    target.receiveVp = null;
  }
}
