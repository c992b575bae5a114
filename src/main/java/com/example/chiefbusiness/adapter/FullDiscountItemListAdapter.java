/*
 * Lists full-reduction rules, one row per BusinessMoneyModel, as the words 满 and 减 around two
 * amounts followed by 元. onBindViewHolder reads the model at the row's position and scales its
 * over price and deduct price from hundredths. For example, 3000 × 0.01 = 30 and 500 × 0.01 = 5.
 * It then decides from the position and the list size whether tvTip6 shows a "，" separator after
 * the rule.
 */
package com.example.chiefbusiness.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.chiefbusiness.R;
import com.example.chiefbusiness.bean.BusinessMoneyModel;
import com.example.chiefbusiness.utils.data.BigDecimalUtils;

import java.util.List;

public class FullDiscountItemListAdapter extends RecyclerView.Adapter<FullDiscountItemListAdapter.ViewHolder> {
    protected final String TAG = "FullDiscountFragment";

    private Context context;

    private List<BusinessMoneyModel> businessMoneyModels;
    public FullDiscountItemListAdapter(Context context, List<BusinessMoneyModel> businessMoneyModels) {
        this.context = context;
        this.businessMoneyModels = businessMoneyModels;
    }

    @Override
    public int getItemCount() {
        return businessMoneyModels.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With null as root, the layout's top-level layout_ attributes are not resolved against
        // the RecyclerView. EstoreRsecuritiesListAdapter passes parent here instead.
        View inflate = LayoutInflater.from(context).inflate(R.layout.full_discount_every_item_layout, null, false);
        return new ViewHolder(inflate);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.tvTip1.setText("满");
        holder.tvTip2.setText(BigDecimalUtils.multiply(businessMoneyModels.get(position).getOverPrice(),"0.01"));
        holder.tvTip3.setText("减");
        holder.tvTip4.setText(BigDecimalUtils.multiply(businessMoneyModels.get(position).getDeductPrice(),"0.01"));
        holder.tvTip5.setText("元");

        // Even positions get the separator and odd ones do not. The else branch sets VISIBLE again
        // because a recycled holder may have been hidden at an odd or last position. With three
        // rules, position 0 shows "，", position 1 hides it, and position 2 is even but last, so
        // the check below hides it.
        if (position%2==1){
            holder.tvTip6.setVisibility(View.GONE);
        }else {
            holder.tvTip6.setText("，");
            holder.tvTip6.setVisibility(View.VISIBLE);
        }
        // Runs after the parity check, so the last row never ends with a separator, whatever its
        // position.
        if (position==businessMoneyModels.size()-1){
            holder.tvTip6.setVisibility(View.GONE);
        }
    }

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

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
