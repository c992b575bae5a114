/*
 * Shows a store's clerks in a RecyclerView and lets the user delete a clerk or make one the
 * administrator. onBindViewHolder fills each row from the shared list and wires two buttons. Each
 * button first reports the row position to its callback, then opens a confirm popup through tips.
 * The popup's confirm button uses the action label to pick deleteClerk or
 * setClerkAsAdministrators. Both post a form with the stored token, and on reply code 1 they
 * change the list and notify the adapter so the affected rows redraw.
 */
package com.example.chiefbusiness.adapter;

import android.content.Context;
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
import com.example.chiefbusiness.utils.image.GlideUtil;
import com.example.chiefbusiness.utils.network.NetRequest;
import com.example.chiefbusiness.utils.feedback.L;
import com.example.chiefbusiness.utils.feedback.T;
import com.example.chiefbusiness.utils.view.PopWinUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class ClerkListAdapter extends RecyclerView.Adapter<ClerkListAdapter.ViewHolder> {

    /**
     * Log tag used when a request fails.
     */
    protected final String TAG = "ClerkListAdapter";

    private Context context;
    /**
     * The constructor stores the caller's list reference, not a copy, so removals and flag changes
     * here are also visible to whoever passed it in.
     */
    private List<ClerkAndDeliveryModel.JsonObjectListBean> jsonObjectListBeans;
    /**
     * One instance, created in the constructor, loads the avatar for every row.
     */
    private GlideUtil glideUtil;

    /**
     * Receives the row position when "set as administrator" is tapped, before the confirm popup
     * appears.
     */
    private AddressInterface addressInterface;
    /**
     * Receives the row position when delete is tapped, before the confirm popup appears.
     */
    private AddressInterface2 addressInterface2;

    public ClerkListAdapter(Context context, List<ClerkAndDeliveryModel.JsonObjectListBean> jsonObjectListBeans,
                            AddressInterface addressInterface, AddressInterface2 addressInterface2) {
        this.context = context;
        this.jsonObjectListBeans = jsonObjectListBeans;
        this.addressInterface = addressInterface;
        this.addressInterface2 = addressInterface2;
        glideUtil = new GlideUtil();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent means the row root's own layout parameters from the XML are
        // not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.clerk_list_item_layout, null, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The avatar URL is AppConstant.FILE followed by the clerk's stored image path, loaded as
        // a circular image.
        glideUtil.circleImage(context, AppConstant.FILE + jsonObjectListBeans.get(position).getImg(), holder.ivHeadPicture);
        holder.tvClerkName.setText(jsonObjectListBeans.get(position).getNickname());
        // The same nickname is shown twice, here wrapped in parentheses.
        holder.tvNickname.setText("(" + jsonObjectListBeans.get(position).getNickname() + ")");
        // Type 0 shows "ordinary user", 1 "merchant" and 2 "clerk". Any other value leaves
        // tvRole's existing text unchanged.
        if (jsonObjectListBeans.get(position).getType() == 0) {
            holder.tvRole.setText("普通用户");
        } else if (jsonObjectListBeans.get(position).getType() == 1) {
            holder.tvRole.setText("商家");
        } else if (jsonObjectListBeans.get(position).getType() == 2) {
            holder.tvRole.setText("店员");
        }
        // A manager flag of 1 overrides the role text with "administrator" and hides the
        // set-as-administrator button. A flag of 0 shows the button. Other values leave its
        // visibility as it was.
        if (jsonObjectListBeans.get(position).getIsStoreManager() == 1) {
            holder.tvRole.setText("管理员");
            holder.tvSetAsAdministrator.setVisibility(View.GONE);
        } else if (jsonObjectListBeans.get(position).getIsStoreManager() == 0) {
            holder.tvSetAsAdministrator.setVisibility(View.VISIBLE);
        }
        holder.tvClerkTime.setText(jsonObjectListBeans.get(position).getGmtCreated());
        // The phone number is prefixed with the label "Mobile number:".
        holder.tvClerkMobile.setText("手机号码：" + jsonObjectListBeans.get(position).getPhone());
        //设置为管理员
        holder.tvSetAsAdministrator.setOnClickListener(view -> {
            addressInterface.EditAddress(position);
            // The third argument is the action label, and it must match a case string in tips
            // exactly or confirming does nothing but close the popup.
            tips("确认设置该店员为管理员吗？", "请选择！", "设置店员为管理员",
                    jsonObjectListBeans.get(position).getId(), position, holder);
        });

        holder.tvDelete.setOnClickListener(view -> {
            addressInterface2.EditAddress(position);
            tips("确认删除该店员吗？", "请选择！", "删除店员",
                    jsonObjectListBeans.get(position).getId(), position, holder);
        });
    }

    /**
     * Marks the entry at position as manager and rebinds that row, so onBindViewHolder shows
     * "administrator" and hides the set-as-administrator button.
     */
    public void modifyData(int position) {
        jsonObjectListBeans.get(position).setIsStoreManager(1);
        notifyItemChanged(position);
    }

    /**
     * 温馨提示窗
     */
    public void tips(String title, String content, String technology, int id, int position, ViewHolder holder) {
        // Builds a two-button popup from view_box. "Cancel" only dismisses it; "Confirm" runs the
        // action, then dismisses. The id and position are captured for the confirm handler.
        View view = LayoutInflater.from(context).inflate(R.layout.view_box, null);
        PopupWindow popWin_loginOut = PopWinUtils.popWin(context, view);
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_content = view.findViewById(R.id.tv_content);
        TextView tv_left = view.findViewById(R.id.tv_left);
        TextView tv_right = view.findViewById(R.id.tv_right);
        tv_title.setText(title);
        tv_content.setText(content);
        tv_left.setText("取消");
        tv_right.setText("确定");
        tv_left.setOnClickListener(v -> popWin_loginOut.dismiss());

        tv_right.setOnClickListener(v -> {
            // Dispatches on the label string passed by the caller. An unrecognised label falls to
            // default and only closes the popup.
            switch (technology) {
                case "删除店员":
                    deleteClerk(id, position);
                    break;
                case "设置店员为管理员":
                    setClerkAsAdministrators(id, position);
                    break;
                default:
                    break;
            }
            popWin_loginOut.dismiss();
        });
        // Hands the popup, with the row's nickname view and zero arguments, to PopWinUtils to
        // display it.
        PopWinUtils.popWin(context, popWin_loginOut, holder.tvNickname, 0, 0, 0);
    }

    /**
     * 删除店员
     */
    public void deleteClerk(int id, int position) {
        Map<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getToken(context));
        // Sends a single id as its decimal string, for example 42 becomes "42", under the key
        // "ids".
        params.put("ids", id+"");
        NetRequest.postFormRequest(context, AppConstant.UURL + "storeSysUserGetInfo/delUserByIds.do",
                params, new NetRequest.DataCallBack() {
                    @Override
                    public void requestSuccess(String result) {
                        CodeModel codeModel = JSON.parseObject(result, CodeModel.class);
                        int msg = codeModel.getMsg();
                        // Codes not listed here show no message.
                        switch (msg) {
                            case 1:  //成功
                                T.showShort(context, "删除店员成功");
                                // The entry to remove is found by id when the reply arrives, not
                                // by the tapped position, so an entry that has shifted index since
                                // the tap is still the one removed. If no id matches, nothing is
                                // removed.
                                for (int i = 0; i < jsonObjectListBeans.size(); i++) {
                                    if (jsonObjectListBeans.get(i).getId() == id) {
                                        deleteItem(i);
                                        break;
                                    }
                                }
                                break;
                            case 0:   //空数据
                                T.showShort(context, "空数据");
                                break;
                            case -1: //参数错误
                                T.showShort(context, "参数错误");
                                break;
                            case -3: //未登录
                                T.showShort(context, "未登录或超时");
                                break;
                            case -6: //其他错误
                                // For code -6, the server's own info text is shown.
                                T.showShort(context, codeModel.getInfo());
                                break;
                        }
                    }
                    @Override
                    public void requestFailure(Request request, IOException e) {
                        // A network failure is logged and a "network error, operation not
                        // completed" toast is shown; the list is left unchanged.
                        L.e(TAG, e.toString());
                        T.showShort(context, "网络异常，操作未完成");
                    }
                });
    }

    /**
     * 设置店员为管理员
     */
    public void setClerkAsAdministrators(int id, int position) {
        Map<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getToken(context));
        // Unlike deleteClerk, this request uses the key "id".
        params.put("id", id + "");
        NetRequest.postFormRequest(context, AppConstant.UURL + "storeSysUserGetInfo/changeAdministrator.do",
                params, new NetRequest.DataCallBack() {
                    @Override
                    public void requestSuccess(String result) throws Exception {
                        CodeModel codeModel = JSON.parseObject(result, CodeModel.class);
                        // Prints the raw server reply to standard output.
                        System.out.println("---------------newsNumber-------->>>>>>>>" + result);
                        int msg = codeModel.getMsg();
                        switch (msg) {
                            case 1:  //成功
                                T.showShort(context, "店员设为管理员成功");
                                // Uses the position captured when the button was tapped, not an id
                                // lookup, to mark the entry as manager.
                                modifyData(position);
                                break;
                            case 0:   //空数据
                                T.showShort(context, "空数据");
                                break;
                            case -1: //参数错误
                                T.showShort(context, "参数错误");
                                break;
                            case -3: //未登录
                                T.showShort(context, "未登录或超时");
                                break;
                            // Code -4 means the store already has an administrator, so the list is
                            // not changed.
                            case -4: //已有管理员
                                T.showShort(context, "已有管理员");
                                break;

                        }

                    }

                    @Override
                    public void requestFailure(Request request, IOException e) {
                        L.e(TAG, e.toString());
                        T.showShort(context, "网络异常，操作未完成");
                    }
                });
    }

    /**
     * Removes the entry, animates its removal, then rebinds rows from position onward so their
     * click handlers capture their new positions. For example, with 5 entries and position 1, the
     * list shrinks to 4 and notifyItemRangeChanged(1, 4) is called.
     */
    public void deleteItem(int position) {
        jsonObjectListBeans.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, jsonObjectListBeans.size());
    }


    @Override
    public int getItemCount() {
        // One row per list entry; an empty list shows no rows.
        return jsonObjectListBeans.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_headPicture)
        ImageView ivHeadPicture;
        @BindView(R.id.tv_clerkName)
        TextView tvClerkName;
        @BindView(R.id.tv_nickname)
        TextView tvNickname;
        @BindView(R.id.tv_role)
        TextView tvRole;
        @BindView(R.id.tv_clerkTime)
        TextView tvClerkTime;
        @BindView(R.id.tv_clerkMobile)
        TextView tvClerkMobile;
        @BindView(R.id.tv_setAsAdministrator)
        TextView tvSetAsAdministrator;
        @BindView(R.id.tv_delete)
        TextView tvDelete;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
