/*
 * Looks up each input, image, list and button of the add-merchandise screen by resource id under a
 * root view and stores it in the matching field of an AddMerchandiseActivity, then sets those
 * fields back to null on unbind. The one-argument constructor searches the activity's window decor
 * view, so it only works once the activity's layout is set. Each lookup is required: an absent id,
 * or a view of the wrong class, throws with the quoted field name in the message. Binding and
 * unbinding pair one to one; a second unbind throws.
 */
package com.example.chiefbusiness.ui.storeOperation2.commodityManagement;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.chiefbusiness.R;

public class AddMerchandiseActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the same fields; it becomes null after unbind, which is how a repeat
   * call is detected.
   */
  private AddMerchandiseActivity target;

  @UiThread
  public AddMerchandiseActivity_ViewBinding(AddMerchandiseActivity target) {
    // The decor view is the root of the whole window, so ids anywhere in the content layout
    // resolve; run before the layout is set, the first lookup finds nothing and throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddMerchandiseActivity_ViewBinding(AddMerchandiseActivity target, View source) {
    // Stored before the lookups so that unbind has a target to clear.
    this.target = target;

    // Each field is assigned in turn, so a failure partway leaves earlier fields set and later
    // ones untouched; the layout ids and field types must stay in step with
    // AddMerchandiseActivity.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    target.etCommodityName = Utils.findRequiredViewAsType(source, R.id.et_commodityName, "field 'etCommodityName'", EditText.class);
    target.etClassificationDescription = Utils.findRequiredViewAsType(source, R.id.et_classificationDescription, "field 'etClassificationDescription'", EditText.class);
    target.maxNum = Utils.findRequiredViewAsType(source, R.id.max_num, "field 'maxNum'", TextView.class);
    target.ivCoverImage = Utils.findRequiredViewAsType(source, R.id.iv_coverImage, "field 'ivCoverImage'", ImageView.class);
    target.llCoverImage = Utils.findRequiredViewAsType(source, R.id.ll_coverImage, "field 'llCoverImage'", LinearLayout.class);
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
    target.llCommodityClassification = Utils.findRequiredViewAsType(source, R.id.ll_commodityClassification, "field 'llCommodityClassification'", LinearLayout.class);
    target.tvCommodityClassification = Utils.findRequiredViewAsType(source, R.id.tv_commodityClassification, "field 'tvCommodityClassification'", TextView.class);
    target.ivCommodityClassification = Utils.findRequiredViewAsType(source, R.id.iv_commodityClassification, "field 'ivCommodityClassification'", ImageView.class);
    target.llCommoditySubClassification = Utils.findRequiredViewAsType(source, R.id.ll_commoditySubClassification, "field 'llCommoditySubClassification'", LinearLayout.class);
    target.tvCommoditySubClassification = Utils.findRequiredViewAsType(source, R.id.tv_commoditySubClassification, "field 'tvCommoditySubClassification'", TextView.class);
    target.etCommoditiesCurrentPrice = Utils.findRequiredViewAsType(source, R.id.et_commoditiesCurrentPrice, "field 'etCommoditiesCurrentPrice'", EditText.class);
    target.etCommodityOriginalPrice = Utils.findRequiredViewAsType(source, R.id.et_commodityOriginalPrice, "field 'etCommodityOriginalPrice'", EditText.class);
    target.etLunchBoxFee = Utils.findRequiredViewAsType(source, R.id.et_lunchBoxFee, "field 'etLunchBoxFee'", EditText.class);
    target.etUnit = Utils.findRequiredViewAsType(source, R.id.et_unit, "field 'etUnit'", EditText.class);
    target.etLabel = Utils.findRequiredViewAsType(source, R.id.et_label, "field 'etLabel'", EditText.class);
    target.ivCommodityPropertiesStatus = Utils.findRequiredViewAsType(source, R.id.iv_commodityPropertiesStatus, "field 'ivCommodityPropertiesStatus'", ImageView.class);
    target.llCommodityProperties = Utils.findRequiredViewAsType(source, R.id.ll_commodityProperties, "field 'llCommodityProperties'", LinearLayout.class);
    target.rvCommodityProperties = Utils.findRequiredViewAsType(source, R.id.rv_commodityProperties, "field 'rvCommodityProperties'", RecyclerView.class);
    target.ivSpecificationStatus = Utils.findRequiredViewAsType(source, R.id.iv_specificationStatus, "field 'ivSpecificationStatus'", ImageView.class);
    target.llCommoditySpecification = Utils.findRequiredViewAsType(source, R.id.ll_commoditySpecification, "field 'llCommoditySpecification'", LinearLayout.class);
    // Found with no type check, so any view class at this id is accepted, unlike the typed lookups
    // around it.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    // Typed as RecyclerView, so the layout must use that exact widget class or a subclass at
    // rv_commoditySpecification.
    target.rvCommoditySpecification = Utils.findRequiredViewAsType(source, R.id.rv_commoditySpecification, "field 'rvCommoditySpecification'", RecyclerView.class);
    target.btnAddCommoditySpecification = Utils.findRequiredViewAsType(source, R.id.btn_addCommoditySpecification, "field 'btnAddCommoditySpecification'", Button.class);
    target.llUpperShelf = Utils.findRequiredViewAsType(source, R.id.ll_upperShelf, "field 'llUpperShelf'", LinearLayout.class);
    target.ivUpperShelf = Utils.findRequiredViewAsType(source, R.id.iv_upperShelf, "field 'ivUpperShelf'", ImageView.class);
    target.llSellWell = Utils.findRequiredViewAsType(source, R.id.ll_sellWell, "field 'llSellWell'", LinearLayout.class);
    target.ivSellWell = Utils.findRequiredViewAsType(source, R.id.iv_sellWell, "field 'ivSellWell'", ImageView.class);
    target.etTotalInventory = Utils.findRequiredViewAsType(source, R.id.et_totalInventory, "field 'etTotalInventory'", EditText.class);
    target.etStockEarlyWarning = Utils.findRequiredViewAsType(source, R.id.et_stockEarlyWarning, "field 'etStockEarlyWarning'", EditText.class);
    target.etSsort = Utils.findRequiredViewAsType(source, R.id.et_ssort, "field 'etSsort'", EditText.class);
    target.btnReleaseCommodities = Utils.findRequiredViewAsType(source, R.id.btn_releaseCommodities, "field 'btnReleaseCommodities'", Button.class);
    target.ivUnlimited = Utils.findRequiredViewAsType(source, R.id.iv_unlimited, "field 'ivUnlimited'", ImageView.class);
    target.ivSpecifyPeriod = Utils.findRequiredViewAsType(source, R.id.iv_specifyPeriod, "field 'ivSpecifyPeriod'", ImageView.class);
    // Like view, bound as a plain View, so the layout may change its class without breaking this
    // lookup.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    // Bound as RelativeLayout; changing this container's type in the layout makes binding throw at
    // startup.
    target.rlSelectTime = Utils.findRequiredViewAsType(source, R.id.rl_selectTime, "field 'rlSelectTime'", RelativeLayout.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_startTime, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_endTime, "field 'tvEndTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is cleared, so the fields below can still be reached
    // through it.
    AddMerchandiseActivity target = this.target;
    // A second unbind fails loudly here instead of silently repeating the nulling.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so that even if a later step fails, another unbind call still sees the
    // binding as released.
    this.target = null;

    // Dropping every view reference lets the view hierarchy be collected even while the activity
    // object lives on; any code reading these fields afterwards gets null.
    target.tvTitle = null;
    target.ivMessage = null;
    target.etCommodityName = null;
    target.etClassificationDescription = null;
    target.maxNum = null;
    target.ivCoverImage = null;
    target.llCoverImage = null;
    target.rvImage = null;
    target.llCommodityClassification = null;
    target.tvCommodityClassification = null;
    target.ivCommodityClassification = null;
    target.llCommoditySubClassification = null;
    target.tvCommoditySubClassification = null;
    target.etCommoditiesCurrentPrice = null;
    target.etCommodityOriginalPrice = null;
    target.etLunchBoxFee = null;
    target.etUnit = null;
    target.etLabel = null;
    target.ivCommodityPropertiesStatus = null;
    target.llCommodityProperties = null;
    target.rvCommodityProperties = null;
    target.ivSpecificationStatus = null;
    target.llCommoditySpecification = null;
    target.view = null;
    target.rvCommoditySpecification = null;
    target.btnAddCommoditySpecification = null;
    target.llUpperShelf = null;
    target.ivUpperShelf = null;
    target.llSellWell = null;
    target.ivSellWell = null;
    target.etTotalInventory = null;
    target.etStockEarlyWarning = null;
    target.etSsort = null;
    target.btnReleaseCommodities = null;
    target.ivUnlimited = null;
    target.ivSpecifyPeriod = null;
    target.view1 = null;
    target.rlSelectTime = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
  }
}
