/*
 * Shows account-ledger entries in a RecyclerView, one row per element of the caller's list. Each
 * row is inflated from account_details_item_layout, and ButterKnife fills its holder's fields.
 * onBindViewHolder turns the entry's source code into a label and its type into a signed, colored
 * amount. It also prints the balance and the creation time. Amounts are scaled by 0.01 and shown
 * with two decimals.
 */
package com.example.chiefbusiness.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.chiefbusiness.R;
import com.example.chiefbusiness.bean.AccountDetailsModel;
import com.example.chiefbusiness.utils.data.BigDecimalUtils;

import io.reactivex.annotations.NonNull;

import java.util.List;

public class AccountDetailsListAdapter extends RecyclerView.Adapter<AccountDetailsListAdapter.ViewHolder> {
    private Context context;

    private List<AccountDetailsModel.JsonObjectListBean> list;

    public AccountDetailsListAdapter(Context context, List<AccountDetailsModel.JsonObjectListBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the root's layout_ attributes from the XML are not
        // applied.
        View inflate = LayoutInflater.from(context).inflate(R.layout.account_details_item_layout, null, false);
        return new ViewHolder(inflate);
    }

    @SuppressLint({"ResourceAsColor", "SetTextI18n"})
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Sources 0, 1 and 2 map to the order-income, platform and withdrawal labels. Any other
        // value leaves whatever text the recycled holder last showed.
        switch (list.get(position).getSource()) {
            case 0:
                holder.tvName.setText("订单入账");
                break;
            case 1:
                holder.tvName.setText("平台操作");
                break;
            case 2:
                holder.tvName.setText("提现");
                break;
        }
        // Type 0 gets a plus sign and color_ffe6, and type 1 gets a minus sign and color_ff50. The
        // amount goes through BigDecimalUtils.multiply with 0.01 and is formatted to two places,
        // so an amount of 1234 reads +12.34.
        if (list.get(position).getType() == 0) {
            holder.tvMoney.setText("+" + String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(list.get(position).getAmount(), "0.01"))));
            holder.tvMoney.setTextColor(context.getResources().getColor(R.color.color_ffe6));
        } else if (list.get(position).getType() == 1) {
            holder.tvMoney.setText("-" + String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(list.get(position).getAmount(), "0.01"))));
            holder.tvMoney.setTextColor(context.getResources().getColor(R.color.color_ff50));

        }
        // Type 2 shows the amount unsigned in the same color as type 0. Types other than 0, 1 and
        // 2 leave tvMoney as the recycled holder had it.
        if (list.get(position).getType() == 2) {
            holder.tvMoney.setText(String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(list.get(position).getAmount(), "0.01"))));
            holder.tvMoney.setTextColor(context.getResources().getColor(R.color.color_ffe6));

        }
        holder.tvTime.setText(list.get(position).getGmtCreated());
        // The balance uses the same 0.01 scaling with a yuan sign, so 50000 becomes ￥500.00.
        holder.tvAllMoney.setText("￥" + String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(list.get(position).getAmountOf(), "0.01"))));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_all_money)
        TextView tvAllMoney;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
