/*
 * Shows store activity records in a RecyclerView, one row per ActivityInfoModel.JsonObjectBean,
 * using a single row layout reached through the ButterKnife-bound ViewHolder. The type passed to
 * the constructor decides how every row is filled. For 2 and 4, onBindViewHolder sets a
 * one-character badge and a title. It parses the record's details JSON into BusinessMoneyModel
 * entries to show the first deduction amount in 元, and fills in the start, end and creation times.
 * It also hides the content block, the operation bar, both dividers, tvTip5 to tvTip10 and
 * llTopBottom. The two cases differ only in the badge and title text.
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

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.chiefbusiness.R;
import com.example.chiefbusiness.bean.ActivityInfoModel;
import com.example.chiefbusiness.bean.BusinessMoneyModel;
import com.example.chiefbusiness.utils.data.BigDecimalUtils;

import java.util.ArrayList;
import java.util.List;

public class EstoreRsecuritiesListAdapter extends RecyclerView.Adapter<EstoreRsecuritiesListAdapter.ViewHolder> {

    private Context context;
    /**
     * Fixed for the adapter's whole life. With any value other than 2 or 4, onBindViewHolder
     * writes nothing to a row.
     */
    private int type;//2：新用户，4：自提减

    /**
     * Kept by reference, not copied, so getItemCount and onBindViewHolder read the caller's list
     * as it stands at each call. A null list makes getItemCount throw.
     */
    private List<ActivityInfoModel.JsonObjectBean> jsonObjectBeans;
    public EstoreRsecuritiesListAdapter(Context context, List<ActivityInfoModel.JsonObjectBean> jsonObjectBeans
    ,int type) {
        this.context = context;
        this.jsonObjectBeans = jsonObjectBeans;
        this.type=type;
    }

    @Override
    public int getItemCount() {
        return jsonObjectBeans.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        // Passing parent with attachToRoot false lets the row's top-level layout_ attributes
        // resolve against the RecyclerView, while leaving the actual attaching to RecyclerView,
        // which expects rows to be returned unattached.
        View inflate = LayoutInflater.from(context).inflate(R.layout.estore_rsecurities_item_layout, parent,false);
        return new ViewHolder(inflate);
    }



    /**
     * For a known type, every bind rewrites the same views, and the views set to GONE are never
     * set back to VISIBLE. A row's look therefore depends only on type and the record's data. With
     * no default branch, any other type leaves rows exactly as the layout inflated them.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int i) {

        switch (type) {
            case 2:
                viewHolder.tvTip1.setText("新");
                viewHolder.tvTip2.setText("本店新用户立减");
                // Rebuilt on every bind from the record's details string, so no parsed entries are
                // shared between rows or kept after binding.
                List<BusinessMoneyModel> businessMoneyModels=new ArrayList<>();
                try {
                    // Only NullPointerException is caught: it is printed and tvTip3 is set to
                    // "0". Any other exception thrown while parsing leaves the bind.
                    JSONArray objects = JSONArray.parseArray(jsonObjectBeans.get(i).getDetails());
                    // Each array element is turned back into JSON text and parsed again into a
                    // BusinessMoneyModel, so field mapping follows that class's fastjson rules.
                    for (int i1 = 0; i1 < objects.size(); i1++) {
                        businessMoneyModels.add(JSONObject.parseObject(objects.getJSONObject(i1).toString(), BusinessMoneyModel.class));

                    }
                    // Uses the same first-entry rule and 0.01 scaling as case 4 below.
                    try{
                        viewHolder.tvTip3.setText(BigDecimalUtils.multiply(businessMoneyModels.get(0).getDeductPrice(), "0.01"));
                    }catch (IndexOutOfBoundsException e){
                        viewHolder.tvTip3.setText("0");
                    }
                }catch (NullPointerException e){
                    e.printStackTrace();
                    viewHolder.tvTip3.setText("0");
                }
                viewHolder.tvTip4.setText("元");
                viewHolder.llContent.setVisibility(View.GONE);
                // The three timestamps are shown as the raw strings held by the record, with no
                // formatting.
                viewHolder.tv_SstartTime.setText(jsonObjectBeans.get(i).getGmtStart());
                viewHolder.tvEendTime.setText(jsonObjectBeans.get(i).getGmtEnd());
                viewHolder.tvCcreationTime.setText(jsonObjectBeans.get(i).getGmtCreated());
                // The operation bar, both dividers, tvTip5 to tvTip10 and llTopBottom are hidden
                // for both types.
                viewHolder.rlOperation.setVisibility(View.GONE);
                viewHolder.view1.setVisibility(View.GONE);
                viewHolder.view2.setVisibility(View.GONE);
                viewHolder.tvTip5.setVisibility(View.GONE);
                viewHolder.tvTip6.setVisibility(View.GONE);
                viewHolder.tvTip7.setVisibility(View.GONE);
                viewHolder.tvTip8.setVisibility(View.GONE);
                viewHolder.tvTip9.setVisibility(View.GONE);
                viewHolder.tvTip10.setVisibility(View.GONE);
                viewHolder.llTopBottom.setVisibility(View.GONE);
                break;
            // Identical to case 2 except for the badge "自" and the title "自提减". A change to one
            // branch's parsing or hiding has to be copied into the other to keep the two types
            // alike.
            case 4:
                viewHolder.tvTip1.setText("自");
                viewHolder.tvTip2.setText("自提减");
                List<BusinessMoneyModel> businessMoneyModels1=new ArrayList<>();
                try {
                    JSONArray objects = JSONArray.parseArray(jsonObjectBeans.get(i).getDetails());
                    for (int i1 = 0; i1 < objects.size(); i1++) {
                        businessMoneyModels1.add(JSONObject.parseObject(objects.getJSONObject(i1).toString(), BusinessMoneyModel.class));

                    }
                    // Only the first details entry is shown; an empty array shows "0". Amounts are
                    // in hundredths of the 元 shown by tvTip4, so a deduct price of 500 multiplies
                    // out to 5.
                    try{
                        viewHolder.tvTip3.setText(BigDecimalUtils.multiply(businessMoneyModels1.get(0).getDeductPrice(),"0.01"));
                    }catch (IndexOutOfBoundsException e){
                        viewHolder.tvTip3.setText("0");
                    }
                }catch (NullPointerException e){
                    e.printStackTrace();
                    viewHolder.tvTip3.setText("0");
                }
                viewHolder.tvTip4.setText("元");
                viewHolder.llContent.setVisibility(View.GONE);
                viewHolder.tv_SstartTime.setText(jsonObjectBeans.get(i).getGmtStart());
                viewHolder.tvEendTime.setText(jsonObjectBeans.get(i).getGmtEnd());
                viewHolder.tvCcreationTime.setText(jsonObjectBeans.get(i).getGmtCreated());
                viewHolder.rlOperation.setVisibility(View.GONE);
                viewHolder.view1.setVisibility(View.GONE);
                viewHolder.view2.setVisibility(View.GONE);
                viewHolder.tvTip5.setVisibility(View.GONE);
                viewHolder.tvTip6.setVisibility(View.GONE);
                viewHolder.tvTip7.setVisibility(View.GONE);
                viewHolder.tvTip8.setVisibility(View.GONE);
                viewHolder.tvTip9.setVisibility(View.GONE);
                viewHolder.tvTip10.setVisibility(View.GONE);
                viewHolder.llTopBottom.setVisibility(View.GONE);
                break;
        }

    }

    /**
     * Holds every view of estore_rsecurities_item_layout that this adapter may touch. The
     * constructor fills all fields through ButterKnife, and a missing id throws there, so
     * onBindViewHolder can use the fields without null checks.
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
        @BindView(R.id.view1)
        View view1;
        @BindView(R.id.view2)
        View view2;
        @BindView(R.id.rl_operation)
        RelativeLayout rlOperation;

        /**
         * super records itemView for RecyclerView. Binding has to happen here so the fields exist
         * before the first onBindViewHolder call.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
