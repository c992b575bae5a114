/*
 * Connects StoreOperationFragment's annotated view fields to the views in a given root view, and
 * clears them again when unbinding. The constructor looks up each id under source and casts the
 * view to the field's declared type, and unbind sets the same fields back to null. An instance can
 * be unbound only once.
 */
package com.example.chiefbusiness.ui.origin;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.chiefbusiness.R;
import com.lzj.gallery.library.views.BannerViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StoreOperationFragment_ViewBinding implements Unbinder {
    /**
     * This holds the fragment whose fields were filled. It is null after unbind, which is how a
     * second unbind is detected.
     */
    private StoreOperationFragment target;

    @UiThread
    public StoreOperationFragment_ViewBinding(StoreOperationFragment target, View source) {
        this.target = target;

        // ButterKnife's findRequiredViewAsType throws if the id is missing from source or the view
        // is of a different type. The quoted field name is used in that error message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
        target.ivOperation = Utils.findRequiredViewAsType(source, R.id.iv_operation, "field 'ivOperation'", ImageView.class);

        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);

        target.bannerCenter = Utils.findRequiredViewAsType(source,
                R.id.banner_center, "field 'bannerCenter'", BannerViewPager.class);
        target.tvTodayOrderIncome = Utils.findRequiredViewAsType(source,
                R.id.tv_todayOrderIncome, "field 'tvTodayOrderIncome'", TextView.class);
        target.tvOrderNum = Utils.findRequiredViewAsType(source,
                R.id.tv_orderNum, "field 'tvOrderNum'", TextView.class);

        target.rvStoreOperation_class = Utils.findRequiredViewAsType(source,
                R.id.rv_storeOperation_class, "field 'rvStoreOperation_class'", RecyclerView.class);
        target.rvCommonServices = Utils.findRequiredViewAsType(source,
                R.id.rv_commonServices, "field 'rvCommonServices'", RecyclerView.class);
        target.rvInstoreService = Utils.findRequiredViewAsType(source,
                R.id.rv_instoreService, "field 'rvInstoreService'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StoreOperationFragment target = this.target;
        // Calling unbind a second time fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference to the fragment is dropped before its fields are cleared, so this binding
        // no longer holds the fragment.
        this.target = null;

        // Every field set in the constructor is cleared here, so the fragment keeps no references
        // to the views after unbinding.
        target.tvTitle = null;
        target.ivMessage = null;
        target.ivOperation = null;

        target.srlRefresh = null;

        target.bannerCenter = null;
        target.tvTodayOrderIncome = null;
        target.tvOrderNum = null;

        target.rvStoreOperation_class = null;
        target.rvCommonServices = null;
        target.rvInstoreService = null;
    }
}
