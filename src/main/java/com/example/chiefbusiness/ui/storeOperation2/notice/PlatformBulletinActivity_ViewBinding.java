/*
 * Binds the four views of PlatformBulletinActivity to their layout ids and sets them back to null
 * on unbind. The one-argument constructor searches from the activity window's decor view.
 */
package com.example.chiefbusiness.ui.storeOperation2.notice;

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

public class PlatformBulletinActivity_ViewBinding implements Unbinder {
  private PlatformBulletinActivity target;

  @UiThread
  public PlatformBulletinActivity_ViewBinding(PlatformBulletinActivity target) {
    // The decor view is used as the root, so the ids must be in the activity's own layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlatformBulletinActivity_ViewBinding(PlatformBulletinActivity target, View source) {
    this.target = target;

    // Throws if an id is missing or the view is not the given type, so a layout change that drops
    // a view fails here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.rvPlatformBulletin = Utils.findRequiredViewAsType(source, R.id.rv_platformBulletin, "field 'rvPlatformBulletin'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlatformBulletinActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivMessage = null;
    target.srlRefresh = null;
    target.rvPlatformBulletin = null;
  }
}
