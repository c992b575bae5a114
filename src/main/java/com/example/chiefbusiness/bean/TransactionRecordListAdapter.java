/*
 * Shows transaction records in a RecyclerView, with one row per element of the list it was given.
 * onCreateViewHolder inflates a row, and the ViewHolder binds the row's four TextViews through
 * ButterKnife. onBindViewHolder then fills in the order number, a signed amount scaled by 0.01,
 * the creation time and a payment-method label chosen by code.
 */
package com.example.chiefbusiness.bean;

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
import com.example.chiefbusiness.utils.data.BigDecimalUtils;

import io.reactivex.annotations.NonNull;

import java.util.List;

public class TransactionRecordListAdapter extends RecyclerView.Adapter<TransactionRecordListAdapter.ViewHolder> {
    private Context context;
    private List<TransactionRecordModel.JsonObjectListBean> list;

    /**
     * Keeps the caller's list object itself rather than a copy, so getItemCount and each bind read
     * its current contents.
     */
    public TransactionRecordListAdapter(Context context, List<TransactionRecordModel.JsonObjectListBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public TransactionRecordListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.account_details_item_layout, null, false);
        return new ViewHolder(inflate);
    }

    @SuppressLint({"ResourceAsColor", "SetTextI18n"})
    @Override
    public void onBindViewHolder(@NonNull TransactionRecordListAdapter.ViewHolder holder, int i) {
        holder.tvName.setText("订单编号：" + list.get(i).getNumber());
        // The sign is tested on the amount's text: a value whose text contains "-" is shown
        // exactly as BigDecimalUtils.multiply returns it, with its own minus sign and no forced
        // decimal count.
        if(String.valueOf(list.get(i).getIncomeAmout()).contains("-")){
            holder.tvMoney.setText(BigDecimalUtils.multiply(list.get(i).getIncomeAmout(),"0.01"));
        }else {
            // Zero and positive amounts get a leading "+" and exactly two decimals after scaling
            // by 0.01, so 1234 becomes 12.34 and shows as "+12.34", and 0 shows as "+0.00".
            holder.tvMoney.setText("+"+String.format("%.2f",Double.valueOf(BigDecimalUtils.multiply(list.get(i).getIncomeAmout(),"0.01"))));
        }

        holder.tvTime.setText(list.get(i).getGmtCreated());
        // Only codes -1 to 3 have a label. Any other code clears the label.
        switch (list.get(i).getPayType()) {
            case -1://未确定
                holder.tvAllMoney.setText("未确定");
                break;
            case 0://余额
                holder.tvAllMoney.setText("余额");
                break;
            case 1://支付宝
                holder.tvAllMoney.setText("支付宝");
                break;
            case 2://微信
                holder.tvAllMoney.setText("微信");
                break;
            case 3://银行
                holder.tvAllMoney.setText("银行");
                break;
            default:
                holder.tvAllMoney.setText("");
                break;
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * An inner class, so each holder is tied to this adapter; its four fields are filled by the
     * ButterKnife binding class for this holder.
     */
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
            // Must run before any bind, because onBindViewHolder writes to these fields and would
            // hit null fields if this call were left out.
            ButterKnife.bind(this,itemView);
        }
    }
}
