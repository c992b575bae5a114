/*
 * Binds ActivitiesCreatedActivity's title, back and operation icons, tab bar and pager to their
 * views through Butter Knife, and nulls those five fields on unbind so the activity no longer
 * holds its views.
 */
package com.example.chiefbusiness.ui.storeOperation2.activityCreated;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.chiefbusiness.R;
import com.example.chiefbusiness.widget.NoSlidingViewPager;
import com.google.android.material.tabs.TabLayout;

public class ActivitiesCreatedActivity_ViewBinding implements Unbinder {
	private ActivitiesCreatedActivity target;

	@UiThread
	public ActivitiesCreatedActivity_ViewBinding(ActivitiesCreatedActivity target) {
		// The one-argument form searches the activity's window decor view, so the content view
		// must already be set.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public ActivitiesCreatedActivity_ViewBinding(ActivitiesCreatedActivity target, View source) {
		this.target = target;

		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
		// Each lookup throws if its id is absent or has another view type; the quoted text names
		// the field in that error.
		target.ivOperation = Utils.findRequiredViewAsType(source, R.id.iv_operation, "field 'ivOperation'", ImageView.class);
		target.tabMana = Utils.findRequiredViewAsType(source, R.id.tabMana, "field 'tabMana'", TabLayout.class);
		// The id receiveVp must be a NoSlidingViewPager in the layout, not a plain ViewPager, or
		// the type check fails.
		target.receiveVp = Utils.findRequiredViewAsType(source, R.id.receiveVp, "field 'receiveVp'", NoSlidingViewPager.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		ActivitiesCreatedActivity target = this.target;
		// Clearing target first makes unbind single-use; a second call throws instead of nulling
		// the fields again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvTitle = null;
		target.ivMessage = null;
		target.ivOperation = null;
		target.tabMana = null;
		target.receiveVp = null;
	}
}
