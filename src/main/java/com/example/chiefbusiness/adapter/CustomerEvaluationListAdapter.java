/*
 * Shows customer reviews in a RecyclerView, one row per review bean, and opens the reply screen
 * from a row. onBindViewHolder fills the avatar, name and time, a five-star score, the delivery
 * role and duration, the sub-scores and text, the review's pictures, the liked goods and any store
 * reply, and then wires the reply button. Picture taps go through a nested grid adapter and back
 * out to oneataDInterface with the row position. The intent and the image array are adapter fields
 * shared by every row, so each bind or click overwrites what the previous one left.
 */
package com.example.chiefbusiness.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.chiefbusiness.R;
import com.example.chiefbusiness.bean.UserOrderEvaluationModel;
import com.example.chiefbusiness.config.AppConstant;
import com.example.chiefbusiness.interfaces.AddressInterface;
import com.example.chiefbusiness.interfaces.OneataDInterface;
import com.example.chiefbusiness.ui.storeOperation2.customerManagement.ReplyCommentsActivity;
import com.example.chiefbusiness.utils.data.StringUtils;
import com.example.chiefbusiness.utils.image.GlideUtil;
import com.example.chiefbusiness.utils.feedback.L;

import java.util.List;

/*
 * @description : 顾客评价界面的适配器
 */
public class CustomerEvaluationListAdapter extends RecyclerView.Adapter<CustomerEvaluationListAdapter.ViewHolder> {

    /**
     * Log tag for the delivery-time line written during binding.
     */
    protected final String TAG = "CustomerEvaluationFragment";
    private Context context;
    private List<UserOrderEvaluationModel.JsonObjectListBean> jsonObjectListBeans;
    /**
     * Replaced on every bind that shows a three-column grid, so it only holds the most recent such
     * row's adapter.
     */
    private Origin1Shop2EvaluateImage2Adapter origin1Shop2EvaluateImage2Adapter;
    /**
     * Likewise replaced on every bind that shows a two-column grid.
     */
    private Origin1Shop2EvaluateImage1Adapter origin1Shop2EvaluateImage1Adapter;
    private OneataDInterface oneataDInterface;
    private AddressInterface addressInterface;
    /**
     * Split picture URLs of the row currently being bound. It is shared state, overwritten
     * whenever a row has non-empty imgs text.
     */
    String[] image;
    private GlideUtil glideUtil;
    /**
     * A single Intent reused for every reply click. Extras are overwritten key by key, so each
     * click sets all three keys again.
     */
    private Intent intent;

    public CustomerEvaluationListAdapter(Context context, List<UserOrderEvaluationModel.JsonObjectListBean> jsonObjectListBeans, OneataDInterface oneataDInterface, AddressInterface addressInterface) {
        this.context = context;
        this.jsonObjectListBeans = jsonObjectListBeans;
        this.oneataDInterface = oneataDInterface;
        this.addressInterface = addressInterface;
        glideUtil = new GlideUtil();
        intent = new Intent();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so any layout params from the row's root XML are not applied
        // against the list.
        View view = LayoutInflater.from(context).inflate(R.layout.customer_evaluation_item_layout, null, false);
        return new ViewHolder(view);
    }

    /**
     * Reads the bean at position for each widget. Click lambdas capture that position, so they act
     * on the index the row had when it was bound.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        //用户头像
        glideUtil.circleImage(context, AppConstant.FILE + jsonObjectListBeans.get(position).getUserImg(), holder.ivUserHead);
        //用户名
        holder.tvUsername.setText(jsonObjectListBeans.get(position).getUserName());
        //评价时间
        holder.tvTime.setText(jsonObjectListBeans.get(position).getGmtCreated());
        //星级
        switch ((int) jsonObjectListBeans.get(position).getScore()) {
            // Each case fills the first n stars and empties the rest, where n is the score cast to
            // int.
            case 0:
                holder.image1.setImageResource(R.mipmap.icon_star_null);
                holder.image2.setImageResource(R.mipmap.icon_star_null);
                holder.image3.setImageResource(R.mipmap.icon_star_null);
                holder.image4.setImageResource(R.mipmap.icon_star_null);
                holder.image5.setImageResource(R.mipmap.icon_star_null);
                break;
            case 1:
                holder.image1.setImageResource(R.mipmap.icon_star_evaluate1);
                holder.image2.setImageResource(R.mipmap.icon_star_null);
                holder.image3.setImageResource(R.mipmap.icon_star_null);
                holder.image4.setImageResource(R.mipmap.icon_star_null);
                holder.image5.setImageResource(R.mipmap.icon_star_null);
                break;
            case 2:
                holder.image1.setImageResource(R.mipmap.icon_star_evaluate1);
                holder.image2.setImageResource(R.mipmap.icon_star_evaluate1);
                holder.image3.setImageResource(R.mipmap.icon_star_null);
                holder.image4.setImageResource(R.mipmap.icon_star_null);
                holder.image5.setImageResource(R.mipmap.icon_star_null);
                break;
            case 3:
                holder.image1.setImageResource(R.mipmap.icon_star_evaluate1);
                holder.image2.setImageResource(R.mipmap.icon_star_evaluate1);
                holder.image3.setImageResource(R.mipmap.icon_star_evaluate1);
                holder.image4.setImageResource(R.mipmap.icon_star_null);
                holder.image5.setImageResource(R.mipmap.icon_star_null);
                break;
            case 4:
                holder.image1.setImageResource(R.mipmap.icon_star_evaluate1);
                holder.image2.setImageResource(R.mipmap.icon_star_evaluate1);
                holder.image3.setImageResource(R.mipmap.icon_star_evaluate1);
                holder.image4.setImageResource(R.mipmap.icon_star_evaluate1);
                holder.image5.setImageResource(R.mipmap.icon_star_null);
                break;
            case 5:
                holder.image1.setImageResource(R.mipmap.icon_star_evaluate1);
                holder.image2.setImageResource(R.mipmap.icon_star_evaluate1);
                holder.image3.setImageResource(R.mipmap.icon_star_evaluate1);
                holder.image4.setImageResource(R.mipmap.icon_star_evaluate1);
                holder.image5.setImageResource(R.mipmap.icon_star_evaluate1);
                break;
        }

        //配送角色
        switch (jsonObjectListBeans.get(position).getDeliveryType()) {
            // Type 0 is labelled platform delivery and type 1 merchant delivery.
            case 0:
                holder.tvDeliveryRole.setText("平台专送");
                break;
            case 1:
                holder.tvDeliveryRole.setText("商家配送");
                break;
        }
        // The cost time is in seconds. Integer division plus 1 rounds up to whole minutes: 125 s
        // gives 2 + 1 = 3, and exactly 120 s also shows 3.
        holder.tvDeliveryDuration.setText((jsonObjectListBeans.get(position).getDeliveryCostTime()) / 60 + 1 + "分钟送达");//配送时间
        // The unrounded minute count, used only in the log line below.
        int minute = (jsonObjectListBeans.get(position).getDeliveryCostTime()) / 60;
        L.e(TAG,"second：" +jsonObjectListBeans.get(position).getDeliveryCostTime()+"秒，"+ "minute：" + minute + "分钟。");
        //口味
        holder.tvFlavor.setText(jsonObjectListBeans.get(position).getTasteScore() + "星");
        //包装
        holder.tvPacking.setText(jsonObjectListBeans.get(position).getPackageScore() + "星");
        //配送
        holder.tvDelivery.setText(jsonObjectListBeans.get(position).getDeliveryScore() + "星");
        //发表的评价内容
        holder.tvContent.setText(jsonObjectListBeans.get(position).getContent());
        //评价内容图片
        if (!TextUtils.isEmpty(jsonObjectListBeans.get(position).getImgs())) {
            try {
                // Splits the imgs text on commas. If a NullPointerException occurs, the catch
                // leaves an empty array, which hides both grids below.
                image = StringUtils.strings(jsonObjectListBeans.get(position).getImgs(), ",");
            } catch (NullPointerException e) {
                image = new String[]{};
            }
            System.out.println("------------------=" + jsonObjectListBeans.get(0).getImgs());
            // 1–3 images go to the two-column grid, and 4–6 to the three-column grid. Seven or
            // more match neither branch, so both grids are hidden.
            if (image.length != 0) {
                if (image.length <= 3) {
                    System.out.println("----------------" + image.length);
                    holder.rvEvaluateIamge2.setVisibility(View.GONE);
                    holder.rvEvaluateIamge1.setVisibility(View.VISIBLE);
                    // The lambda ignores the inner picture index and reports the outer row
                    // position together with the tapped URL.
                    origin1Shop2EvaluateImage1Adapter = new Origin1Shop2EvaluateImage1Adapter(context, image, (position1, imgUrl) -> {
                        oneataDInterface.clickItem(position, imgUrl);
                    });
                    // Nested scrolling is turned off, so the inner grid does not scroll on its own
                    // apart from the outer list.
                    holder.rvEvaluateIamge1.setLayoutManager(new GridLayoutManager(context, 2));
                    holder.rvEvaluateIamge1.setAdapter(origin1Shop2EvaluateImage1Adapter);
                    holder.rvEvaluateIamge1.setNestedScrollingEnabled(false);
                } else if (image.length > 3 && image.length < 7) {
                    holder.rvEvaluateIamge1.setVisibility(View.GONE);
                    holder.rvEvaluateIamge2.setVisibility(View.VISIBLE);
                    origin1Shop2EvaluateImage2Adapter = new Origin1Shop2EvaluateImage2Adapter(context, image, (position12, imgUrl) -> {
                        oneataDInterface.clickItem(position, imgUrl);
                    });
                    // Three columns fit four to six pictures in at most two rows.
                    holder.rvEvaluateIamge2.setLayoutManager(new GridLayoutManager(context, 3));
                    holder.rvEvaluateIamge2.setAdapter(origin1Shop2EvaluateImage2Adapter);
                    holder.rvEvaluateIamge2.setNestedScrollingEnabled(false);
                } else {
                    holder.rvEvaluateIamge2.setVisibility(View.GONE);
                    holder.rvEvaluateIamge1.setVisibility(View.GONE);
                }
            } else {
                // The split produced no entries, or the catch above replaced it with an empty
                // array.
                holder.rvEvaluateIamge2.setVisibility(View.GONE);
                holder.rvEvaluateIamge1.setVisibility(View.GONE);
            }

        } else {
            // The review has no imgs text at all.
            holder.rvEvaluateIamge2.setVisibility(View.GONE);
            holder.rvEvaluateIamge1.setVisibility(View.GONE);
        }
        //点赞的商品
        try {
            // Made visible first, because a recycled row may have had it hidden.
            holder.llZan.setVisibility(View.VISIBLE);
            // Joins the names of up to the first two liked goods with no separator, so "A" and "B"
            // give "AB".
            StringBuffer sb = new StringBuffer();
            // A null goods list throws here, and the outer catch hides the whole row.
            if (jsonObjectListBeans.get(position).getUsertoordergoods().size() > 0) {
                sb.append(jsonObjectListBeans.get(position).getUsertoordergoods().get(0).getName());
                if (jsonObjectListBeans.get(position).getUsertoordergoods().size() > 1) {
                    try {
                        sb.append(jsonObjectListBeans.get(position).getUsertoordergoods().get(1).getName());
                    } catch (IndexOutOfBoundsException e) {
                        holder.llZan.setVisibility(View.GONE);
                    }
                }
            }
            // With an empty goods list the text is empty, but the row stays visible.
            holder.tvDianzan.setText(sb.toString());
        } catch (NullPointerException e) {
            holder.llZan.setVisibility(View.GONE);
        }

        //商家回复
        if (!TextUtils.isEmpty(jsonObjectListBeans.get(position).getStoreReply())) {
            System.out.println("------------------------------" + jsonObjectListBeans.get(position).getStoreReply());
            // Shown again explicitly, since a recycled row may have hidden it.
            holder.tvEply.setVisibility(View.VISIBLE);
            SpannableString span = new SpannableString("商家回复：" + jsonObjectListBeans.get(position).getStoreReply());
            // The prefix "商家回复：" is five characters long, so a span from index 5 colours only the
            // reply text.
            span.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_ff99)), 5, span.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.tvEply.setText(span);
        } else {
            holder.tvEply.setVisibility(View.GONE);
        }
        // Builds extras on the shared intent and then starts the reply screen for this review.
        holder.tvReply.setOnClickListener(view -> {
            try {
                // An empty reply, or a null one caught below, opens the screen with intentType 1
                // and no content. Existing reply text is passed with intentType 2.
                if (jsonObjectListBeans.get(position).getStoreReply().equals("")) {
                    intent.putExtra("replyContent", "");
                    intent.putExtra("intentType", 1);
                } else {
                    intent.putExtra("replyContent", jsonObjectListBeans.get(position).getStoreReply());
                    intent.putExtra("intentType", 2);
                }
            } catch (NullPointerException e) {
                intent.putExtra("replyContent", "");
                intent.putExtra("intentType", 1);
            }
            // Set on every click, so the id always belongs to the row that was tapped.
            intent.putExtra("evaluationId", jsonObjectListBeans.get(position).getId());
            intent.setClass(context, ReplyCommentsActivity.class);
            // Starts the activity from the context given to the constructor.
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // One row per review bean. The list is held by reference, so changes to it need an adapter
        // notification.
        return jsonObjectListBeans.size();
    }

    /**
     * ButterKnife.bind fills the annotated fields in the constructor. The fields are
     * package-visible so the binding class can assign them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_user_head)
        ImageView ivUserHead;
        @BindView(R.id.tv_username)
        TextView tvUsername;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_deliveryRole)
        TextView tvDeliveryRole;
        @BindView(R.id.tv_deliveryDuration)
        TextView tvDeliveryDuration;
        @BindView(R.id.image1)
        ImageView image1;
        @BindView(R.id.image2)
        ImageView image2;
        @BindView(R.id.image3)
        ImageView image3;
        @BindView(R.id.image4)
        ImageView image4;
        @BindView(R.id.image5)
        ImageView image5;
        @BindView(R.id.tv_flavor)
        TextView tvFlavor;
        @BindView(R.id.tv_packing)
        TextView tvPacking;
        @BindView(R.id.tv_delivery)
        TextView tvDelivery;
        /**
         * Container for the liked-goods line. It is hidden when the goods list is null.
         */
        @BindView(R.id.ll_zan)
        LinearLayout llZan;
        @BindView(R.id.tv_content)
        TextView tvContent;
        /**
         * Two-column grid, used for one to three pictures.
         */
        @BindView(R.id.rv_evaluate_iamge1)
        RecyclerView rvEvaluateIamge1;
        /**
         * Three-column grid, used for four to six pictures.
         */
        @BindView(R.id.rv_evaluate_iamge2)
        RecyclerView rvEvaluateIamge2;
        @BindView(R.id.tv_dianzan)
        TextView tvDianzan;
        /**
         * Store reply text. It is shown only when the review has a non-empty reply.
         */
        @BindView(R.id.tv_eply)
        TextView tvEply;
        @BindView(R.id.tv_viewOrder)
        TextView tvViewOrder;
        /**
         * Button that opens the reply screen for this row's review.
         */
        @BindView(R.id.tv_reply)
        TextView tvReply;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
