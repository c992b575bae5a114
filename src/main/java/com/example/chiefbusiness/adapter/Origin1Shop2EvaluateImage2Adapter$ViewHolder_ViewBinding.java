/*
 * Binds the single image view of the second evaluation-image row holder by id and clears it on
 * unbind. The constructor throws if the row lacks that view. unbind throws on a second call
 * because it drops the holder reference before nulling the field.
 */
package com.example.chiefbusiness.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.chiefbusiness.R;

public class Origin1Shop2EvaluateImage2Adapter$ViewHolder_ViewBinding implements Unbinder {
  private Origin1Shop2EvaluateImage2Adapter.ViewHolder target;

  @UiThread
  public Origin1Shop2EvaluateImage2Adapter$ViewHolder_ViewBinding(
      Origin1Shop2EvaluateImage2Adapter.ViewHolder target, View source) {
    this.target = target;

    target.ivSix = Utils.findRequiredViewAsType(source, R.id.iv_six, "field 'ivSix'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Origin1Shop2EvaluateImage2Adapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSix = null;
  }
}
