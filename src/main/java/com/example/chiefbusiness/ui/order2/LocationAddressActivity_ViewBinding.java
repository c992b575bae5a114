/*
 * Connects LocationAddressActivity to its layout. The constructor looks up the title text, back
 * icon and map view by id under a root view and stores them in the activity's fields, and unbind
 * sets those fields back to null. The one-argument constructor uses the window's decor view as
 * that root.
 */
package com.example.chiefbusiness.ui.order2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.example.chiefbusiness.R;

public class LocationAddressActivity_ViewBinding implements Unbinder {
    private LocationAddressActivity target;

    @UiThread
    public LocationAddressActivity_ViewBinding(LocationAddressActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LocationAddressActivity_ViewBinding(LocationAddressActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
        target.mvMap = Utils.findRequiredViewAsType(source, R.id.mv_map, "field 'mvMap'", MapView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LocationAddressActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ivMessage = null;
        target.mvMap = null;
    }
}
