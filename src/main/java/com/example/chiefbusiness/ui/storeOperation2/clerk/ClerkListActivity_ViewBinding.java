/*
 * Binds and releases the @BindView fields of ClerkListActivity. The constructor finds each view by
 * id under the given root, checks its type and assigns it to the matching field, and unbind clears
 * every field to null. Binding needs the layout to be set first, because the lookups need the
 * views to exist.
 */
package com.example.chiefbusiness.ui.storeOperation2.clerk;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.chiefbusiness.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ClerkListActivity_ViewBinding implements Unbinder {
  private ClerkListActivity target;

  @UiThread
  public ClerkListActivity_ViewBinding(ClerkListActivity target) {
    // The default root is the window's decor view, which contains the activity's content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClerkListActivity_ViewBinding(ClerkListActivity target, View source) {
    this.target = target;

    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivOperation = Utils.findRequiredViewAsType(source, R.id.iv_operation, "field 'ivOperation'", ImageView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.rvClerkList = Utils.findRequiredViewAsType(source, R.id.rv_clerkList, "field 'rvClerkList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClerkListActivity target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMessage = null;
    target.tvTitle = null;
    target.ivOperation = null;
    target.srlRefresh = null;
    target.rvClerkList = null;
  }
}
