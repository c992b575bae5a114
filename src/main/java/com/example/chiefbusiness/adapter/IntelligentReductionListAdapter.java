/*
 * Shows the list of reduction activities: each BusinessMoneyModel becomes a row titled by its
 * 1-based number. Each row has two editable amount fields and an explanation text, filled from the
 * model's overPrice, deductPrice and platformPay strings. Stored amounts pass through
 * BigDecimalUtils.multiply with "0.01" before display, and an empty string skips that step. A tap
 * on a row's delete area sends its position to the AddressInterface callback, and deleteItem drops
 * a model from the shared list and refreshes the rows.
 */
package com.example.chiefbusiness.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.chiefbusiness.R;
import com.example.chiefbusiness.bean.BusinessMoneyModel;
import com.example.chiefbusiness.interfaces.AddressInterface;
import com.example.chiefbusiness.utils.data.BigDecimalUtils;
import com.example.chiefbusiness.utils.feedback.L;
import com.example.chiefbusiness.widget.DecimalInputTextWatcher;
import com.google.gson.Gson;

import java.util.List;

/**
 * function:智能满减的列表展示
 */
public class IntelligentReductionListAdapter extends RecyclerView.Adapter<IntelligentReductionListAdapter.ViewHolder> {


    private Context context;

    private AddressInterface addressInterface;
    private List<BusinessMoneyModel> businessMoneyModels;
    protected final String TAG = "IntelligentReductionListAdapter";

    public IntelligentReductionListAdapter(Context context, List<BusinessMoneyModel> businessMoneyModels, AddressInterface addressInterface) {
        this.context = context;
        this.businessMoneyModels = businessMoneyModels;
        this.addressInterface = addressInterface;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.intelligent_reduction_item_layout, null, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Titles come from the position, not from the model, so row 0 shows 活动1 and row 2 shows
        // 活动3; after a removal the later rows are renumbered when they are rebound.
        holder.tvActivityName.setText("活动" + (position + 1));

        // An empty string skips the multiply call and leaves the input blank; a null value would
        // throw here, because equals is called on it.
        if (businessMoneyModels.get(position).getOverPrice().equals("")) {
            holder.etPleaseInput1.setText("");
        } else {
            holder.etPleaseInput1.setText(BigDecimalUtils.multiply(businessMoneyModels.get(position).getOverPrice(), "0.01"));
        }

        if (businessMoneyModels.get(position).getDeductPrice().equals("")) {
            holder.etPleaseInput2.setText("");
        } else {
            holder.etPleaseInput2.setText(BigDecimalUtils.multiply(businessMoneyModels.get(position).getDeductPrice(), "0.01"));
        }

        if (businessMoneyModels.get(position).getPlatformPay().equals("")) {
            // Unlike the two inputs, an empty platformPay is shown as "0" rather than left blank.
            holder.tvPreferentialInfoExplain2.setText("0");
        } else {
            holder.tvPreferentialInfoExplain2.setText(BigDecimalUtils.multiply(businessMoneyModels.get(position).getPlatformPay(), "0.01"));
        }


        holder.rlDelete.setOnClickListener(v -> {
            addressInterface.EditAddress(position);
        });

    }

    /**
     * Removes the model from the same list the caller passed in, so the caller's list shrinks too.
     * notifyItemRemoved animates the row away, and the range change rebinds the rows that follow,
     * so their titles and delete positions update.
     */
    public void deleteItem(int position) {
        businessMoneyModels.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, businessMoneyModels.size());
        L.e(TAG, "businessMoneyModels：" + new Gson().toJson(businessMoneyModels));
    }

    @Override
    public int getItemCount() {
        return businessMoneyModels.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_activityName)
        TextView tvActivityName;
        @BindView(R.id.et_pleaseInput1)
        EditText etPleaseInput1;
        @BindView(R.id.et_pleaseInput2)
        EditText etPleaseInput2;
        @BindView(R.id.rl_delete)
        RelativeLayout rlDelete;
        @BindView(R.id.tv_preferentialInfo_explain2)
        TextView tvPreferentialInfoExplain2;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            //用于控制最多保留两位小数
            etPleaseInput1.addTextChangedListener(new DecimalInputTextWatcher(etPleaseInput1, 2));
            etPleaseInput2.addTextChangedListener(new DecimalInputTextWatcher(etPleaseInput2, 2));
        }
    }
}
