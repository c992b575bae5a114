/*
 * Connects the twenty-one widget fields of a review-row holder to the views inside one item
 * layout, and disconnects them on unbind. The constructor resolves each id against the source view
 * in field order and stores each result directly in the holder. unbind() later sets the same
 * fields to null. The binding keeps its own reference to the holder only until unbind(), which is
 * why a second unbind() throws.
 */
package com.example.chiefbusiness.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.chiefbusiness.R;

public class CustomerEvaluationListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which uses null as its already-cleared marker.
   */
  private CustomerEvaluationListAdapter.ViewHolder target;

  @UiThread
  public CustomerEvaluationListAdapter$ViewHolder_ViewBinding(
      CustomerEvaluationListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Every lookup is required. The item layout must contain all twenty-one ids with matching view
    // classes, or construction fails with a message naming the field.
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDeliveryRole = Utils.findRequiredViewAsType(source, R.id.tv_deliveryRole, "field 'tvDeliveryRole'", TextView.class);
    target.tvDeliveryDuration = Utils.findRequiredViewAsType(source, R.id.tv_deliveryDuration, "field 'tvDeliveryDuration'", TextView.class);
    // image1 to image5 are the five star icons that the adapter fills from the review score.
    target.image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", ImageView.class);
    target.image2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'image2'", ImageView.class);
    target.image3 = Utils.findRequiredViewAsType(source, R.id.image3, "field 'image3'", ImageView.class);
    target.image4 = Utils.findRequiredViewAsType(source, R.id.image4, "field 'image4'", ImageView.class);
    target.image5 = Utils.findRequiredViewAsType(source, R.id.image5, "field 'image5'", ImageView.class);
    target.tvFlavor = Utils.findRequiredViewAsType(source, R.id.tv_flavor, "field 'tvFlavor'", TextView.class);
    target.tvPacking = Utils.findRequiredViewAsType(source, R.id.tv_packing, "field 'tvPacking'", TextView.class);
    target.tvDelivery = Utils.findRequiredViewAsType(source, R.id.tv_delivery, "field 'tvDelivery'", TextView.class);
    target.llZan = Utils.findRequiredViewAsType(source, R.id.ll_zan, "field 'llZan'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // Two picture grids. The adapter shows at most one of them per row, chosen by picture count.
    target.rvEvaluateIamge1 = Utils.findRequiredViewAsType(source, R.id.rv_evaluate_iamge1, "field 'rvEvaluateIamge1'", RecyclerView.class);
    target.rvEvaluateIamge2 = Utils.findRequiredViewAsType(source, R.id.rv_evaluate_iamge2, "field 'rvEvaluateIamge2'", RecyclerView.class);
    target.tvDianzan = Utils.findRequiredViewAsType(source, R.id.tv_dianzan, "field 'tvDianzan'", TextView.class);
    target.tvEply = Utils.findRequiredViewAsType(source, R.id.tv_eply, "field 'tvEply'", TextView.class);
    target.tvViewOrder = Utils.findRequiredViewAsType(source, R.id.tv_viewOrder, "field 'tvViewOrder'", TextView.class);
    target.tvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tvReply'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerEvaluationListAdapter.ViewHolder target = this.target;
    // Throws on a second unbind() instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the holder no longer references any of the row's views through these fields.
    target.ivUserHead = null;
    target.tvUsername = null;
    target.tvTime = null;
    target.tvDeliveryRole = null;
    target.tvDeliveryDuration = null;
    target.image1 = null;
    target.image2 = null;
    target.image3 = null;
    target.image4 = null;
    target.image5 = null;
    target.tvFlavor = null;
    target.tvPacking = null;
    target.tvDelivery = null;
    target.llZan = null;
    target.tvContent = null;
    target.rvEvaluateIamge1 = null;
    target.rvEvaluateIamge2 = null;
    target.tvDianzan = null;
    target.tvEply = null;
    target.tvViewOrder = null;
    target.tvReply = null;
  }
}
