/*
 * Binds CustomerEvaluationFragment's views through ButterKnife. The constructor finds, by id in
 * the given root, the refresh layout, the recycler view, the four header bars that open the filter
 * popup and the view that anchors the popup, and assigns each to the fragment's field. unbind sets
 * every one of those fields back to null. Each lookup is required, so a missing id or a wrong type
 * fails as soon as binding runs.
 */
package com.example.chiefbusiness.ui.storeOperation2.customerManagement;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.chiefbusiness.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CustomerEvaluationFragment_ViewBinding implements Unbinder {
    private CustomerEvaluationFragment target;

    @UiThread
    public CustomerEvaluationFragment_ViewBinding(CustomerEvaluationFragment target, View source) {
        this.target = target;

        target.srlCustomerEvaluation = Utils.findRequiredViewAsType(source, R.id.srl_customerEvaluation, "field 'srlCustomerEvaluation'", SmartRefreshLayout.class);
        target.rvCustomerEvaluation = Utils.findRequiredViewAsType(source, R.id.rv_customerEvaluation, "field 'rvCustomerEvaluation'", RecyclerView.class);
        target.llEvaluationManagement = Utils.findRequiredViewAsType(source, R.id.ll_evaluationManagement, "field 'llEvaluationManagement'", LinearLayout.class);
        target.llTasteEvaluation = Utils.findRequiredViewAsType(source, R.id.ll_tasteEvaluation, "field 'llTasteEvaluation'", LinearLayout.class);
        target.llPackagingEvaluation = Utils.findRequiredViewAsType(source, R.id.ll_packagingEvaluation, "field 'llPackagingEvaluation'", LinearLayout.class);
        target.llDistributionService = Utils.findRequiredViewAsType(source, R.id.ll_distributionService, "field 'llDistributionService'", LinearLayout.class);
        // The plain findRequiredView is enough here, because the field is typed as View and needs
        // no cast.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomerEvaluationFragment target = this.target;
        // A second unbind throws, because the first call already set target to null; the
        // fragment's fields are cleared only after that.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.srlCustomerEvaluation = null;
        target.rvCustomerEvaluation = null;
        target.llEvaluationManagement = null;
        target.llTasteEvaluation = null;
        target.llPackagingEvaluation = null;
        target.llDistributionService = null;
        target.view = null;
    }
}
