/*
 * Shows one row per customer record with that customer's nickname, counts, amounts and times. Each
 * row view is inflated once in onCreateViewHolder, and its ViewHolder binds its fields through
 * ButterKnife. onBindViewHolder then copies the record at the given index into those fields. The
 * adapter keeps the caller's list and does not copy it, so the item count follows that list.
 */
package com.example.chiefbusiness.adapter;

import android.annotation.SuppressLint;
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
import com.example.chiefbusiness.bean.CustomerModel;
import com.example.chiefbusiness.utils.data.BigDecimalUtils;

import java.util.List;

/**
 * Read-only adapter: no click handlers, and nothing in this class changes the list.
 */
public class CustomerListAdapter extends RecyclerView.Adapter<CustomerListAdapter.ViewHolder> {
    private Context context;

    /**
     * Shared with the caller. A null list makes getItemCount throw NullPointerException.
     */
    private List<CustomerModel.JsonObjectListBean> jsonObjectListBeans;

    public CustomerListAdapter(Context context,List<CustomerModel.JsonObjectListBean> jsonObjectListBeans) {
        this.context = context;
        this.jsonObjectListBeans = jsonObjectListBeans;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates against the parent with attachToRoot false, so the RecyclerView can attach the
        // row itself while the row's layout parameters still come from the parent.
        View view = LayoutInflater.from(context).inflate(R.layout.customer_list_item_layout, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Each field reads jsonObjectListBeans.get(position) again. The three amount fields are
     * unnumbered lines that pass the raw value and the string "0.01" to BigDecimalUtils.multiply.
     * For example, a stored value of 2550 becomes a product of 25.5.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvUserName.setText(jsonObjectListBeans.get(position).getNickname());//昵称
        // Appending "" turns the number into a String. TextView.setText(int) would otherwise read
        // the number as a string resource id.
        holder.tvTransactionTimes.setText(jsonObjectListBeans.get(position).getPayNum()+"");//交易次数
        //交易额=总交易额
        holder.tv_turnoverAmount.setText(BigDecimalUtils.multiply(jsonObjectListBeans.get(position).getPayAmount(), "0.01"));
        //平均单价
        holder.tvAverageUnitPrice.setText(BigDecimalUtils.multiply(jsonObjectListBeans.get(position).getAvgPayAmount(), "0.01"));
        holder.tvCancellationTimes.setText(jsonObjectListBeans.get(position).getCancelNum()+"");//取消次数
        // Uses the same 0.01 scaling as the turnover and average unit price amounts above.
        holder.tvCancellationAmount.setText(BigDecimalUtils.multiply(jsonObjectListBeans.get(position).getCancelAmount(), "0.01"));//取消金额
        holder.tvLatestTransactionTime.setText(jsonObjectListBeans.get(position).getGmtModify());//最新交易时间
        holder.lastOrderCancellationTime.setText(jsonObjectListBeans.get(position).getGmtLastCancle());//上次取消时间
    }

    @Override
    public int getItemCount() {
        // Reflects the list as it is now. After changing it from outside, the caller has to notify
        // the adapter.
        return jsonObjectListBeans.size();
    }

    /**
     * The annotated fields are filled when the constructor calls ButterKnife.bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_userName)
        TextView tvUserName;
        @BindView(R.id.tv_transactionTimes)
        TextView tvTransactionTimes;
        @BindView(R.id.tv_turnoverAmount)
        TextView tv_turnoverAmount;
        @BindView(R.id.tv_averageUnitPrice)
        TextView tvAverageUnitPrice;
        @BindView(R.id.tv_cancellationTimes)
        TextView tvCancellationTimes;
        @BindView(R.id.tv_cancellationAmount)
        TextView tvCancellationAmount;
        @BindView(R.id.tv_latestTransactionTime)
        TextView tvLatestTransactionTime;
        @BindView(R.id.tv_lastOrderCancellationTime)
        TextView lastOrderCancellationTime;

        public ViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
