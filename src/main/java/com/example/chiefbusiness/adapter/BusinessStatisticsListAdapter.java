/*
 * Renders business statistics rows from a caller-owned list: the date part of the creation time,
 * completed and refunded order counts, and six money totals. Each money total is multiplied by
 * 0.01 through BigDecimalUtils, turned into a Double and printed with two decimals. The view order
 * button on every row opens the same transaction record screen. deleteAll empties the shared list
 * and redraws.
 */
package com.example.chiefbusiness.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.chiefbusiness.R;
import com.example.chiefbusiness.bean.BusinessStatisticsModel;
import com.example.chiefbusiness.interfaces.AddressInterface;
import com.example.chiefbusiness.ui.my3.myWallet.TransactionRecordActivity;
import com.example.chiefbusiness.utils.data.BigDecimalUtils;

import java.util.List;

public class BusinessStatisticsListAdapter extends RecyclerView.Adapter<BusinessStatisticsListAdapter.ViewHolder> {
    private Context context;
    /**
     * This is the caller's list object, so deleteAll clears the caller's data as well.
     */
    private List<BusinessStatisticsModel.JsonObjectListBean> jsonObjectListBeans;
    private AddressInterface addressInterface1;
    /**
     * One Intent is reused for every tap. setClass retargets it each time, and addFlags adds to
     * the flags it already has.
     */
    private Intent intent = new Intent();

    public BusinessStatisticsListAdapter(Context context, List<BusinessStatisticsModel.JsonObjectListBean>
                                                    jsonObjectListBeans, AddressInterface addressInterface1) {
        this.context = context;
        this.jsonObjectListBeans = jsonObjectListBeans;
        this.addressInterface1 = addressInterface1;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A null parent means the root's XML layout params are not resolved against the
        // RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.business_statistics_item_layout, null, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Keeps the text before the first space, which is the date when the value is a date
        // followed by a time. A value with no space is shown whole.
        holder.tvAccountPeriod.setText(jsonObjectListBeans.get(position).getGmtCreated().split(" ")[0]);
        // Joining with "" turns the count into text, so setText(CharSequence) is called rather
        // than the setText(int) overload that takes a resource id.
        holder.tvCompletedSingular.setText("" + jsonObjectListBeans.get(position).getTotalAppNum());
        holder.tSingularCancelled.setText("" +
                jsonObjectListBeans.get(position).getTatalRefund());
        // The total is multiplied by 0.01 and converted to Double, then %.2f rounds it to two
        // places, so 12345 becomes 123.45. String.format uses the default locale, which can change
        // the decimal separator.
        holder.tvUserPayment.setText(String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(jsonObjectListBeans.get(position)
                .getTotalUserPayAmount(), "0.01"))));
        holder.tvSubsidy.setText(String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(jsonObjectListBeans.get(position).
                getTotalPlatformSubPrice(), "0.01"))));
        holder.tvBusiness.setText(String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(jsonObjectListBeans.get(position).
                getTotalStoreSubPrice(), "0.01"))));

        // The remaining totals follow the same scale-by-0.01, two-decimal rule.
        holder.tvPlatformServiceFee.setText(String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(jsonObjectListBeans.get(position).
                getTotalServiceAmount(), "0.01"))));//平台服务费
        holder.tvPlatformDeliveryFee.setText(String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(jsonObjectListBeans.get(position).
                getTotalDoRiderAmount(), "0.01"))));//平台配送费
        holder.tvActualArrival.setText(String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(jsonObjectListBeans.get(position).
                getTotalIncome(), "0.01"))));

        /**
         * 查看订单
         */
        holder.btnViewOrder.setOnClickListener(v -> {
            // Passes no row data, so every row opens the same screen.
            intent.setClass(context, TransactionRecordActivity.class);
            // The new-task flag is needed because context may not be an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        });
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_accountPeriod)
        TextView tvAccountPeriod;
        @BindView(R.id.tv_completedSingular)
        TextView tvCompletedSingular;
        @BindView(R.id.tv_singularCancelled)
        TextView tSingularCancelled;
        @BindView(R.id.tv_userPayment)
        TextView tvUserPayment;
        @BindView(R.id.tv_subsidy)
        TextView tvSubsidy;
        @BindView(R.id.tv_business)
        TextView tvBusiness;
        @BindView(R.id.tv_platformServiceFee)
        TextView tvPlatformServiceFee;
        @BindView(R.id.tv_platformDeliveryFee)
        TextView tvPlatformDeliveryFee;
        @BindView(R.id.tv_actualArrival)
        TextView tvActualArrival;
        @BindView(R.id.btn_viewOrder)
        Button btnViewOrder;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Clears the list in place and redraws every row. Any refill must go into the same list object
     * for the adapter to see it.
     */
    public void deleteAll() {
        jsonObjectListBeans.clear();
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // The count is read from the shared list on each call, so changes the caller makes show up
        // after a notify.
        return jsonObjectListBeans.size();
    }


}
