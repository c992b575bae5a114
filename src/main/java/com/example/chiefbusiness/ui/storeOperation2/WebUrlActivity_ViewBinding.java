/*
 * Binds WebUrlActivity's title text, back icon and WebView fields to their views in the layout
 * through Butter Knife, and clears the fields again on unbind.
 */
package com.example.chiefbusiness.ui.storeOperation2;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.chiefbusiness.R;

public class WebUrlActivity_ViewBinding implements Unbinder {
	private WebUrlActivity target;

	@UiThread
	public WebUrlActivity_ViewBinding(WebUrlActivity target) {
		// The one-argument form searches the activity's window decor view, so the content view
		// must be set before this runs.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public WebUrlActivity_ViewBinding(WebUrlActivity target, View source) {
		this.target = target;

		// findRequiredViewAsType throws if the id is missing or the view has another type, and
		// names the field in the error.
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
		target.wvUrl = Utils.findRequiredViewAsType(source, R.id.wv_url, "field 'wvUrl'", WebView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		WebUrlActivity target = this.target;
		// unbind works only once; a second call throws because target is already null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvTitle = null;
		target.ivMessage = null;
		target.wvUrl = null;
	}
}
