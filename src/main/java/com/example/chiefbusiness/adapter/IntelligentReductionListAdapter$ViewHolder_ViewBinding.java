/*
 * Connects the five views of an IntelligentReductionListAdapter.ViewHolder (the activity title,
 * the two amount inputs, the delete area and the explanation text) to the row view by id, and
 * detaches them again in unbind.
 */
package com.example.chiefbusiness.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.chiefbusiness.R;

public class IntelligentReductionListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IntelligentReductionListAdapter.ViewHolder target;

  @UiThread
  public IntelligentReductionListAdapter$ViewHolder_ViewBinding(
      IntelligentReductionListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from the inflated row or names a view of another
    // type, with the field name in the message.
    target.tvActivityName = Utils.findRequiredViewAsType(source, R.id.tv_activityName, "field 'tvActivityName'", TextView.class);
    target.etPleaseInput1 = Utils.findRequiredViewAsType(source, R.id.et_pleaseInput1, "field 'etPleaseInput1'", EditText.class);
    target.etPleaseInput2 = Utils.findRequiredViewAsType(source, R.id.et_pleaseInput2, "field 'etPleaseInput2'", EditText.class);
    target.rlDelete = Utils.findRequiredViewAsType(source, R.id.rl_delete, "field 'rlDelete'", RelativeLayout.class);
    target.tvPreferentialInfoExplain2 = Utils.findRequiredViewAsType(source, R.id.tv_preferentialInfo_explain2, "field 'tvPreferentialInfoExplain2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntelligentReductionListAdapter.ViewHolder target = this.target;
    // Subclasses that override unbind must call this version; once it has run, target is null and
    // any repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvActivityName = null;
    target.etPleaseInput1 = null;
    target.etPleaseInput2 = null;
    target.rlDelete = null;
    target.tvPreferentialInfoExplain2 = null;
  }
}
