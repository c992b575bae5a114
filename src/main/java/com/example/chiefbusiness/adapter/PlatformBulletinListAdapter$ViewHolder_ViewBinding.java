/*
 * Connects the notice list's row holder to five views of one inflated row. The constructor looks
 * them up by id and throws if any is missing or of another type. unbind nulls the holder reference
 * first, then each field, so a second call throws instead of clearing again.
 */
package com.example.chiefbusiness.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.chiefbusiness.R;

public class PlatformBulletinListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PlatformBulletinListAdapter.ViewHolder target;

  @UiThread
  public PlatformBulletinListAdapter$ViewHolder_ViewBinding(
      PlatformBulletinListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.rlBulletin = Utils.findRequiredViewAsType(source, R.id.rl_bulletin, "field 'rlBulletin'", RelativeLayout.class);
    target.ivBulletin = Utils.findRequiredViewAsType(source, R.id.iv_bulletin, "field 'ivBulletin'", ImageView.class);
    target.tvBulletinName = Utils.findRequiredViewAsType(source, R.id.tv_bulletinName, "field 'tvBulletinName'", TextView.class);
    target.tvBulletinTime = Utils.findRequiredViewAsType(source, R.id.tv_bulletinTime, "field 'tvBulletinTime'", TextView.class);
    // The quoted name in each lookup identifies the field in the error raised when that view is
    // absent.
    target.ivUnread_flag = Utils.findRequiredViewAsType(source, R.id.iv_unread_flag, "field 'ivUnread_flag'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlatformBulletinListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first is what makes a repeated unbind fail at the null check above.
    this.target = null;

    target.rlBulletin = null;
    target.ivBulletin = null;
    target.tvBulletinName = null;
    target.tvBulletinTime = null;
    target.ivUnread_flag = null;
  }
}
