/*
 * Shows store voucher records in a RecyclerView, with one item for each entry of the supplied
 * list. onCreateViewHolder inflates the item layout, and the ViewHolder fills its fields through
 * ButterKnife. onBindViewHolder then writes text from the entry at that position, hides several
 * parts of the layout, and wires two views to the two callbacks passed to the constructor. The
 * list reference is kept as given, and deleteItem removes entries from it directly.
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.chiefbusiness.R;
import com.example.chiefbusiness.bean.StoreVoucherModel;
import com.example.chiefbusiness.interfaces.MyInterface1;
import com.example.chiefbusiness.interfaces.MyInterface2;
import com.example.chiefbusiness.utils.data.BigDecimalUtils;

import java.util.List;

public class StoreVoucherListAdapter extends RecyclerView.Adapter<StoreVoucherListAdapter.ViewHolder> {
    private Context context;
    private List<StoreVoucherModel.JsonObjectListBean> jsonObjectListBeans;
    /**
     * Receives the position and 0 when the modify view is tapped. myInterface2 is called the same
     * way for the revocation view.
     */
    private MyInterface1 myInterface1;
    private MyInterface2 myInterface2;

    public StoreVoucherListAdapter(Context context,
                                   List<StoreVoucherModel.JsonObjectListBean> jsonObjectListBeans,
                                   MyInterface1 myInterface1,
                                   MyInterface2 myInterface2
    ) {
        this.context = context;
        this.jsonObjectListBeans = jsonObjectListBeans;
        this.myInterface1 = myInterface1;
        this.myInterface2 = myInterface2;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passes the parent so layout params apply, but attachToRoot is false because RecyclerView
        // attaches the item itself.
        View view = LayoutInflater.from(context).inflate(R.layout.estore_rsecurities_item_layout, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // Fixed labels are rewritten on every bind, so recycled holders always show the same text.
        viewHolder.tvTip1.setText("劵");
        viewHolder.tvTip2.setText("消费满");
        // The threshold goes through Integer.valueOf and the factor "0.01", so a stored 1500 is
        // shown as 15. If the value is a string that is not a whole number, Integer.valueOf throws
        // NumberFormatException and the bind fails.
        viewHolder.tvTip3.setText(BigDecimalUtils.multiply(Integer.valueOf(jsonObjectListBeans.get(i).getUsePrice()), "0.01"));
        viewHolder.tvTip4.setText("元可用");

        // The voucher value uses the same scaling before the suffix is added, so a stored 250
        // becomes 2.5.
        viewHolder.tvFfavorablePrice.setText(BigDecimalUtils.multiply(Integer.valueOf(jsonObjectListBeans.get(i).getPrice()), "0.01") + " 元");
        viewHolder.tv_QquantityIssued.setText(jsonObjectListBeans.get(i).getOpenNum()+" 张");
        // The used count is issued minus remaining. With 100 issued and 30 remaining, it shows 70
        // with the same unit suffix.
        viewHolder.tvUusageQuantity.setText((jsonObjectListBeans.get(i).getOpenNum() - jsonObjectListBeans.get(i).getRamainNum())+" 张");
        viewHolder.tvSsurplusQuantitye.setText(jsonObjectListBeans.get(i).getRamainNum()+" 张");
        viewHolder.tv_SstartTime.setText(jsonObjectListBeans.get(i).getGmtStart());
        viewHolder.tvEendTime.setText(jsonObjectListBeans.get(i).getGmtEnd());
        viewHolder.tvCcreationTime.setText(jsonObjectListBeans.get(i).getGmtCreated());

        // These views are hidden on every bind. Nothing in this adapter makes them visible again,
        // so every item shares this reduced layout.
        viewHolder.tvTip5.setVisibility(View.GONE);
        viewHolder.tvTip6.setVisibility(View.GONE);
        viewHolder.tvTip7.setVisibility(View.GONE);
        viewHolder.tvTip8.setVisibility(View.GONE);
        viewHolder.tvTip9.setVisibility(View.GONE);
        viewHolder.tvTip10.setVisibility(View.GONE);
        viewHolder.llTopBottom.setVisibility(View.GONE);

        // Each lambda captures the position i at bind time and always passes 0 as the second
        // argument. The captured index is correct only until the list changes.
        viewHolder.tvModify.setOnClickListener(v -> myInterface1.clickItem(i,0));
        viewHolder.tvRevocationActivities.setOnClickListener(v -> myInterface2.clickItem(i,0));
    }

    /**
     * The position must lie within the list, or remove throws IndexOutOfBoundsException.
     */
    public void deleteItem(int position) {
        jsonObjectListBeans.remove(position);
        notifyItemRemoved(position);
        // Rebinds the rows from position onward so their click lambdas capture their new, shifted
        // indices. Without this step, a tap could report a row's old index.
        notifyItemRangeChanged(position, jsonObjectListBeans.size());
    }

    @Override
    public int getItemCount() {
        return jsonObjectListBeans.size();
    }

    /**
     * Holds the views of one item. The generated binding fills its fields when ButterKnife.bind
     * runs in the constructor.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_tip1)
        TextView tvTip1;
        @BindView(R.id.tv_tip2)
        TextView tvTip2;
        @BindView(R.id.tv_tip3)
        TextView tvTip3;
        @BindView(R.id.tv_tip4)
        TextView tvTip4;
        @BindView(R.id.tv_tip5)
        TextView tvTip5;
        @BindView(R.id.tv_tip6)
        TextView tvTip6;
        @BindView(R.id.tv_tip7)
        TextView tvTip7;
        @BindView(R.id.tv_tip8)
        TextView tvTip8;
        @BindView(R.id.tv_tip9)
        TextView tvTip9;
        @BindView(R.id.tv_tip10)
        TextView tvTip10;
        @BindView(R.id.tv_tip11)
        TextView tvTip11;
        @BindView(R.id.tv_tip12)
        TextView tvTip12;
        @BindView(R.id.tv_tip13)
        TextView tvTip13;
        @BindView(R.id.tv_tip14)
        TextView tvTip14;
        @BindView(R.id.tv_tip15)
        TextView tvTip15;
        @BindView(R.id.tv_tip16)
        TextView tvTip16;
        @BindView(R.id.tv_tip17)
        TextView tvTip17;
        @BindView(R.id.tv_tip18)
        TextView tvTip18;
        @BindView(R.id.tv_tip19)
        TextView tvTip19;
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
        @BindView(R.id.ll_top_bottom)
        LinearLayout llTopBottom;
        @BindView(R.id.ll_top)
        LinearLayout llTop;
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.ll_time)
        LinearLayout llTime;
        @BindView(R.id.rl_operation)
        RelativeLayout rlOperation;
        @BindView(R.id.view1)
        View view1;
        @BindView(R.id.view2)
        View view2;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
