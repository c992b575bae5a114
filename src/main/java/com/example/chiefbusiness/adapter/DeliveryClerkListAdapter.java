/*
 * Lists delivery clerks, one row each, with avatar, name, nickname, gender icon, creation time,
 * phone and delivery counts. Every row has two actions. Each one first reports the row position to
 * a host callback, then opens a confirm popup through tips(). Confirming either starts
 * DistributionStatisticsActivity for the clerk id, or posts a delete request whose success removes
 * the clerk from the shared list. Both confirm paths find the row again by id through
 * indexOfClerk, because the position captured at bind time may be out of date.
 */
package com.example.chiefbusiness.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.example.chiefbusiness.R;
import com.example.chiefbusiness.bean.ClerkAndDeliveryModel;
import com.example.chiefbusiness.bean.CodeModel;
import com.example.chiefbusiness.config.AppConstant;
import com.example.chiefbusiness.db.SPUtils;
import com.example.chiefbusiness.interfaces.AddressInterface;
import com.example.chiefbusiness.interfaces.AddressInterface2;
import com.example.chiefbusiness.ui.account0.SigninCodeActivity;
import com.example.chiefbusiness.ui.origin.OriginActivity;
import com.example.chiefbusiness.ui.storeOperation2.deliveryClerk.DistributionStatisticsActivity;
import com.example.chiefbusiness.utils.image.GlideUtil;
import com.example.chiefbusiness.utils.network.NetRequest;
import com.example.chiefbusiness.utils.system.AppManager;
import com.example.chiefbusiness.utils.feedback.L;
import com.example.chiefbusiness.utils.feedback.T;
import com.example.chiefbusiness.utils.view.PopWinUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class DeliveryClerkListAdapter extends RecyclerView.Adapter<DeliveryClerkListAdapter.ViewHolder> {
    /**
     * Tag passed to L.e for logging in this adapter.
     */
    protected final String TAG="DeliveryClerkListActivity";
    private Context context;
    /**
     * Reused by each statistics confirmation. The -3 login path uses a local Intent instead.
     */
    private Intent intent;

    private GlideUtil glideUtil;
    /**
     * Told about the clicked row position before the statistics popup appears.
     */
    private AddressInterface addressInterface;
    /**
     * Told about the clicked row position before the delete popup appears.
     */
    private AddressInterface2 addressInterface2;

    /**
     * The caller's list, which deleteItem changes in place. Rows are matched to clerks by getId().
     */
    private List<ClerkAndDeliveryModel.JsonObjectListBean> jsonObjectListBeans;

    public DeliveryClerkListAdapter(Context context,List<ClerkAndDeliveryModel.JsonObjectListBean> jsonObjectListBeans,AddressInterface addressInterface,AddressInterface2 addressInterface2) {
        this.context = context;
        this.addressInterface = addressInterface;
        this.addressInterface2 = addressInterface2;
        this.jsonObjectListBeans = jsonObjectListBeans;
        glideUtil=new GlideUtil();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with no parent, so the row root gets no layout parameters from the
        // RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.delivery_clerk_item_layout, null, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        //显示配送员头像
        glideUtil.circleImage(context,AppConstant.FILE + jsonObjectListBeans.get(position).getImg(),holder.ivHeadPicture);
        // Requires getUserriderInfo() to be non-null for every record, because most fields below
        // read from it.
        holder.tvClerkName.setText(jsonObjectListBeans.get(position).getUserriderInfo().getName());//配送员姓名
        holder.tvNickname.setText(jsonObjectListBeans.get(position).getNickname());//配送员昵称
        //显示性别
        if (jsonObjectListBeans.get(position).getUserriderInfo().getGender() == 0){
            holder.ivSex.setImageResource(R.mipmap.icon_female);
        }else if (jsonObjectListBeans.get(position).getUserriderInfo().getGender() == 1){
            holder.ivSex.setImageResource(R.mipmap.icon_male);
        }
        holder.tvClerkTime.setText(jsonObjectListBeans.get(position).getUserriderInfo().getGmtCreated());//创建时间
        holder.tvClerkMobile.setText("手机号码："+jsonObjectListBeans.get(position).getUserriderInfo().getPhone());//配送员电话号码
        holder.tvToday.setText("今日："+jsonObjectListBeans.get(position).getUserriderInfo().getTotalNumDay());//今日
        holder.tvThisMonth.setText("本月："+jsonObjectListBeans.get(position).getUserriderInfo().getTotalNumMon());//本月
        holder.tvTotal.setText("   总："+jsonObjectListBeans.get(position).getUserriderInfo().getTotalNumAll());//总

        //查看配送统计
        holder.tvViewDistributionStatistics.setOnClickListener(v -> {
            // The two click handlers capture the position from this bind. deleteItem rebinds the
            // rows that follow, which refreshes the captured value for them.
            addressInterface.EditAddress(position);
            tips("确认查看统计配送吗？", "请选择！",
                    "查看统计配送",jsonObjectListBeans.get(position).getId(),position, holder);
        });
        //取消配送员权限
        holder.tvCancelDistributionRight.setOnClickListener(v->{
            addressInterface2.EditAddress(position);
            tips("确认删除该配送员吗？", "请选择！",
                    "删除配送员",jsonObjectListBeans.get(position).getId(),position, holder);
        });

    }
    //弹出框
    public void tips(String title, String content, String tn, int id, int position, ViewHolder holder) {
        // Builds a two-button confirm popup. tn is the action key that the confirm handler
        // switches on, so it must match one of the case labels exactly. id and position are passed
        // through to the chosen action.
        View v = LayoutInflater.from(context).inflate(R.layout.view_box, null);
        PopupWindow pw = PopWinUtils.popWin(context, v);
        TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
        TextView tv_content = (TextView) v.findViewById(R.id.tv_content);
        TextView tv_left = (TextView) v.findViewById(R.id.tv_left);
        TextView tv_right = (TextView) v.findViewById(R.id.tv_right);
        tv_title.setText(title);
        tv_content.setText(content);
        tv_left.setText("取消");
        tv_right.setText("确定");
        /**
         * 取消事件
         */
        tv_left.setOnClickListener(v1 -> {
            // Cancel only closes the popup and starts no action.
            pw.dismiss();
        });
        /**
         * 确认事件
         */
        tv_right.setOnClickListener(v1 -> {
            // A tn that matches neither label starts nothing, and the popup is still dismissed
            // below.
            switch (tn){
                case "查看统计配送":
                    intent=new Intent(context,DistributionStatisticsActivity.class);
                    // The clerk id always goes to the statistics screen. The name goes only if the
                    // clerk is still in the list.
                    intent.putExtra("riderId",id);
                    // Looks up the clerk's current position by id, since the list may have changed.
                    int index = indexOfClerk(id);
                    if (index >= 0) intent.putExtra("name",jsonObjectListBeans.get(index).getUserriderInfo().getName());
                    // Starting an activity from a Context that is not an Activity requires
                    // FLAG_ACTIVITY_NEW_TASK.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    break;
                case "删除配送员"://id=要删除的配送员id
                    // The popup is dismissed at once, and the row is removed later in the
                    // asynchronous callback.
                    deleteDeliveryClerk(id,position);
                    L.e(TAG,"id："+id+",position："+position);
                    break;
            }
            pw.dismiss();
        });
        // Shows the popup by passing holder.ivHeadPicture and three zeros to PopWinUtils.popWin.
        PopWinUtils.popWin(context, pw, holder.ivHeadPicture, 0, 0, 0);
    }
    //删除配送员
    public void deleteDeliveryClerk(int id,int position){
        // Posts the session token and the clerk id as form fields "token" and "ids". The outcome
        // is reported through the callback's msg code, not through this method.
        Map<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getToken(context));
        map.put("ids", id+"");
        String requestUrl = AppConstant.UURL + "storeSysUserGetInfo/delRiderByIds.do";
        NetRequest.postFormRequest(context, requestUrl, map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) {
                CodeModel codeModel = JSON.parseObject(result, CodeModel.class);
                // Codes other than -1, -3, 0 and 1 match no case and fall through silently.
                switch (codeModel.getMsg()){
                    case -1://-1：参数错误
                        T.showShort(context,"参数错误");
                        break;
                    case -3://-3：未登录或超时
                        T.showShort(context, "未登录或超时");
                        // Clears the stored token, opens the sign-in screen and finishes
                        // OriginActivity, so the user has to log in again.
                        SPUtils.setToken("", context);
                        Intent intent = new Intent(context, SigninCodeActivity.class);
                        context.startActivity(intent);
                        AppManager.finishActivity(OriginActivity.class);
                        break;
                    case 0://0：该配送员已经不存在
                        T.showShort(context,"该配送员已经不存在");
                        break;
                    case 1://1：删除配送员成功
                        T.showShort(context,"删除配送员成功");
                        // Looks up the clerk's current position by id, since the list may have changed.
                        int row = indexOfClerk(id);
                        // If the clerk is no longer in the list, -1 is returned and nothing is
                        // removed.
                        if (row >= 0) deleteItem(row);
                        break;
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                // A network failure is only logged. The list and the UI are left unchanged.
                L.e(TAG, e.toString());
            }
        });

    }

    //删除操作
    public void deleteItem(int position){
        // position must be within 0 to size-1, because List.remove throws otherwise.
        jsonObjectListBeans.remove(position);
        notifyItemRemoved(position);//通知RecyclerView哪个item被删除
        // Rebinds the rows from the removed index onward, so their click handlers capture their
        // new positions.
        notifyItemRangeChanged(position,jsonObjectListBeans.size());//刷新被删除数据，以及其后面的数据用来清除被删除的数据导致的空白布局
    }

    /**
     * Linear scan that returns the first index whose getId() equals id, or -1 if there is none.
     * For example, with ids [7, 9, 12], a lookup of 9 returns 1 and a lookup of 5 returns -1.
     */
    private int indexOfClerk(int id) {
        for (int i = 0; i < jsonObjectListBeans.size(); i++) {
            if (jsonObjectListBeans.get(i).getId() == id) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        // Follows the shared list, including removals made by deleteItem.
        return jsonObjectListBeans.size();
    }

    /**
     * Filled through ButterKnife.bind, which uses the matching ViewBinding class.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_headPicture)
        ImageView ivHeadPicture;
        @BindView(R.id.tv_clerkName)
        TextView tvClerkName;
        @BindView(R.id.tv_nickname)
        TextView tvNickname;
        @BindView(R.id.iv_sex)
        ImageView ivSex;
        @BindView(R.id.tv_clerkTime)
        TextView tvClerkTime;
        @BindView(R.id.tv_clerkMobile)
        TextView tvClerkMobile;
        @BindView(R.id.tv_viewDistributionStatistics)
        TextView tvViewDistributionStatistics;
        @BindView(R.id.tv_cancelDistributionRight)
        TextView tvCancelDistributionRight;
        @BindView(R.id.tv_today)
        TextView tvToday;
        @BindView(R.id.tv_thisMonth)
        TextView tvThisMonth;
        @BindView(R.id.tv_total)
        TextView tvTotal;

        public ViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
