/*
 * Binds EstoreRsecuritiesFragment's refresh layout and voucher list to views found under the given
 * source view through Butter Knife, and nulls both fields on unbind. Only the two-argument
 * constructor exists, because a fragment has no window to search.
 */
package com.example.chiefbusiness.ui.storeOperation2.activityCreated;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.chiefbusiness.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EstoreRsecuritiesFragment_ViewBinding implements Unbinder {
	private EstoreRsecuritiesFragment target;

	@UiThread
	public EstoreRsecuritiesFragment_ViewBinding(EstoreRsecuritiesFragment target, View source) {
		this.target = target;

		// The lookup throws if srl_refresh is missing or is not a SmartRefreshLayout.
		target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
		target.rvEstoreRsecurities = Utils.findRequiredViewAsType(source, R.id.rv_estoreRsecurities, "field 'rvEstoreRsecurities'", RecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		EstoreRsecuritiesFragment target = this.target;
		// A second unbind throws because target was already cleared.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.srlRefresh = null;
		target.rvEstoreRsecurities = null;
	}
}
