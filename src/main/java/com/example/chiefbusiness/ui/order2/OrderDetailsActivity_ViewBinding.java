/*
 * Fills OrderDetailsActivity's title text and back icon fields from the views under a root, using
 * the window's decor view when no root is given. unbind clears both fields.
 */
package com.example.chiefbusiness.ui.order2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.chiefbusiness.R;

public class OrderDetailsActivity_ViewBinding  implements Unbinder {
    private OrderDetailsActivity target;

    @UiThread
    public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target, View source) {
        this.target = target;

        target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
        target.ivMessage1 = Utils.findRequiredViewAsType(source, R.id.iv_message1, "field 'ivMessage1'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderDetailsActivity target = this.target;
        // Nulling target after the check makes any later unbind throw IllegalStateException rather
        // than pass silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle1 = null;
        target.ivMessage1 = null;
    }
}
