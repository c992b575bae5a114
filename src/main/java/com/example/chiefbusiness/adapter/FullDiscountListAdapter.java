/*
 * Shows a list of full-discount activities, one row per ActivityInfoModel.JsonObjectBean, and each
 * row holds its own two-column grid of money tiers. On every bind the row's details JSON string is
 * parsed into BusinessMoneyModel objects and handed to a new FullDiscountItemListAdapter. The
 * start, end and creation times are copied into text views. ViewHolder gets its view fields
 * through ButterKnife, and binding hides the content, operation and divider views in every row.
 */
package com.example.chiefbusiness.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.chiefbusiness.R;
import com.example.chiefbusiness.bean.ActivityInfoModel;
import com.example.chiefbusiness.bean.BusinessMoneyModel;

import java.util.ArrayList;
import java.util.List;

public class FullDiscountListAdapter extends RecyclerView.Adapter<FullDiscountListAdapter.ViewHolder> {
    private Context context;
    /**
     * Backing list: its size is the item count and each bound position indexes into it, so it must
     * not be null.
     */
    private List<ActivityInfoModel.JsonObjectBean> jsonObjectBeans;
    /**
     * Reassigned on every bind, so it only refers to the adapter of the row bound last.
     */
    private FullDiscountItemListAdapter fullDiscountItemListAdapter;
    protected final String TAG = "FullDiscountFragment";

    public FullDiscountListAdapter(Context context, List<ActivityInfoModel.JsonObjectBean> jsonObjectBeans) {
        this.context = context;
        this.jsonObjectBeans = jsonObjectBeans;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent means the width and height attributes on the layout's root
        // are not applied to the row.
        View view = LayoutInflater.from(context).inflate(R.layout.full_discount_item_layout, null, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Fixed label text, the same on every row.
        holder.tvTip1.setText("满");

        List<BusinessMoneyModel> moneyModelList = new ArrayList<>();
        // details must hold a JSON array; for a string with three objects the loop builds three
        // BusinessMoneyModel items, which the two-column grid shows in two rows.
        JSONArray details = JSONArray.parseArray(jsonObjectBeans.get(position).getDetails());
        for (int i = 0; i < details.size(); i++) {
            // Each element is written back to a string and then parsed again into the bean class.
            moneyModelList.add(JSONObject.parseObject(details.getJSONObject(i).toString(), BusinessMoneyModel.class));
        }
        fullDiscountItemListAdapter = new FullDiscountItemListAdapter(context, moneyModelList);
        holder.rvFullDiscount.setLayoutManager(new GridLayoutManager(context, 2));
        holder.rvFullDiscount.setAdapter(fullDiscountItemListAdapter);
        // With nested scrolling off, the inner grid does not scroll by itself inside the outer
        // list.
        holder.rvFullDiscount.setNestedScrollingEnabled(false);
        holder.llContent.setVisibility(View.GONE);

        holder.tv_SstartTime.setText(jsonObjectBeans.get(position).getGmtStart());
        holder.tvEendTime.setText(jsonObjectBeans.get(position).getGmtEnd());
        holder.tvCcreationTime.setText(jsonObjectBeans.get(position).getGmtCreated());

        // These views are hidden on every bind and never shown again here, so recycled rows look
        // the same as new ones.
        holder.rlOperation.setVisibility(View.GONE);
        holder.view1.setVisibility(View.GONE);
        holder.view2.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return jsonObjectBeans.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_tip1)
        TextView tvTip1;
        @BindView(R.id.rv_fullDiscount)
        RecyclerView rvFullDiscount;
        @BindView(R.id.tv_ffavorablePrice)
        TextView tvFfavorablePrice;
        @BindView(R.id.tv_qquantityIssued)
        TextView tv_QquantityIssued;
        @BindView(R.id.tv_uusageQuantity)
        TextView tvUusageQuantity;
        @BindView(R.id.tv_ssurplusQuantitye)
        TextView tvSsurplusQuantitye;
        @BindView(R.id.tv_sstartTime)
        TextView tv_SstartTime;
        @BindView(R.id.tv_eendTime)
        TextView tvEendTime;
        @BindView(R.id.tv_ccreationTime)
        TextView tvCcreationTime;
        @BindView(R.id.tv_modify)
        TextView tvModify;
        @BindView(R.id.tv_revocationActivities)
        TextView tvRevocationActivities;
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.view1)
        View view1;
        @BindView(R.id.view2)
        View view2;
        @BindView(R.id.ll_time)
        LinearLayout llTime;
        @BindView(R.id.rl_operation)
        RelativeLayout rlOperation;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields through the matching ViewBinding class, which throws if
            // any id is missing from the row layout.
            ButterKnife.bind(this, itemView);
        }
    }
}
