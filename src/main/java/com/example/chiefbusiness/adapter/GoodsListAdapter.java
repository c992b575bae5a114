/*
 * Shows a merchant's goods as RecyclerView rows, each with delete, edit, take-down and put-up
 * buttons that act only after a confirmation popup. onBindViewHolder fills a row from the shared
 * list and wires each button to first notify one of four callbacks and then open tips1. The
 * popup's confirm button dispatches by action type: it calls deleteGoods, opens the edit screen,
 * or calls setShowStatus. Both network methods post a form with the stored token. On a success
 * code they find the item again by id through indexOfId, then either change its showStatus in
 * place or remove it through deleteItem. The adapter-wide flag decides which of those two happens
 * after a shelf change.
 */
package com.example.chiefbusiness.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.example.chiefbusiness.R;
import com.example.chiefbusiness.bean.CodeModel;
import com.example.chiefbusiness.bean.GoodsModel;
import com.example.chiefbusiness.config.AppConstant;
import com.example.chiefbusiness.db.SPUtils;
import com.example.chiefbusiness.interfaces.AddressInterface;
import com.example.chiefbusiness.ui.storeOperation2.commodityManagement.AddMerchandiseActivity;
import com.example.chiefbusiness.utils.data.BigDecimalUtils;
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

public class GoodsListAdapter extends RecyclerView.Adapter<GoodsListAdapter.ViewHolder> {
    /**
     * The caller's list is kept by reference, not copied, and this adapter changes it directly.
     * Removals and showStatus updates are therefore seen by whoever else holds the same list.
     */
    private List<GoodsModel.JsonObjectListBean> jsonObjectListBeans;
    private Context context;
    /**
     * Created in onCreateViewHolder, so it is set before any onBindViewHolder call uses it. The
     * field keeps whichever instance was made last.
     */
    private GlideUtil glideUtil;
    protected final String TAG = "CommoditiesListAdapter";
    /**
     * The four callbacks are told the row position before the popup opens: the first for delete,
     * the second for edit, the third for take-down and the fourth for put-up.
     */
    private AddressInterface addressInterface1;
    private AddressInterface addressInterface2;
    private AddressInterface addressInterface3;
    private AddressInterface addressInterface4;
    /**
     * One Intent is reused for every edit launch. Its "type" and "goodsId" extras are overwritten
     * each time.
     */
    private Intent intent = new Intent();
    /**
     * List mode. The shelf buttons react only to 1, 2 or 3, and tips1 treats 3 the same as 2. With
     * any other value those buttons only notify their callback.
     */
    private int flag;

    public GoodsListAdapter(Context context, List<GoodsModel.JsonObjectListBean> jsonObjectListBeans, AddressInterface addressInterface1, AddressInterface addressInterface2, AddressInterface addressInterface3, AddressInterface addressInterface4, int flag) {
        this.context = context;
        this.jsonObjectListBeans = jsonObjectListBeans;
        this.addressInterface1 = addressInterface1;
        this.addressInterface2 = addressInterface2;
        this.addressInterface3 = addressInterface3;
        this.addressInterface4 = addressInterface4;
        this.flag = flag;
    }

    @NonNull
    @Override
    public GoodsListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent means the layout_ attributes on the item layout's root are
        // not applied to the row.
        View view = LayoutInflater.from(context).inflate(R.layout.commodities_list_item_layout, null, false);

        ViewHolder viewHolder = new ViewHolder(view);

        glideUtil = new GlideUtil();

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull GoodsListAdapter.ViewHolder holder, final int position) {
        glideUtil.displayImage(context, AppConstant.FILE + jsonObjectListBeans.get(position).getImgs(), holder.ivGoodsPic);
        holder.tvGoodsName.setText(jsonObjectListBeans.get(position).getName());
        holder.tvMainRawMaterials.setText(jsonObjectListBeans.get(position).getIntroduce());
        holder.tvSalesVolume.setText(jsonObjectListBeans.get(position).getTotalSale() + "");
        holder.tvStock.setText(jsonObjectListBeans.get(position).getInventory() + "");
        // The stored price is scaled by 0.01 before display, so a stored 1250 shows as ￥ followed
        // by twelve and a half.
        holder.tvPrice.setText("￥" + BigDecimalUtils.multiply(Integer.valueOf(jsonObjectListBeans.get(position).getPirce()), "0.01"));
        // A showStatus of 0 offers the put-up button and 1 offers take-down. Any other value
        // changes neither, so a recycled row keeps whatever visibility it had before.
        if (jsonObjectListBeans.get(position).getShowStatus() == 0) {
            holder.rlUpperShelf.setVisibility(View.VISIBLE);
            holder.rlLowerShelf.setVisibility(View.GONE);
        } else if (jsonObjectListBeans.get(position).getShowStatus() == 1) {
            holder.rlUpperShelf.setVisibility(View.GONE);
            holder.rlLowerShelf.setVisibility(View.VISIBLE);
        }
        // The listeners capture the position from bind time. deleteItem's range-change
        // notification rebinds the rows after a removal, and that rebinding replaces those
        // captured positions.
        holder.rlDelete.setOnClickListener(view -> {
            addressInterface1.EditAddress(position);
            tips1("温馨提示", "确定删除该商品吗？", jsonObjectListBeans.get(position).getId(), position, holder, 1, 0);
        });
        holder.rlEdit.setOnClickListener(view -> {
            addressInterface2.EditAddress(position);
            tips1("温馨提示", "确定编辑该商品吗？", jsonObjectListBeans.get(position).getId(), position, holder, 2, 0);
        });
        holder.rlLowerShelf.setOnClickListener(view -> {
            addressInterface3.EditAddress(position);
            // The three branches differ only in the flag they pass on, which is the adapter's own
            // flag.
            if (flag == 1) {
                tips1("温馨提示", "确定下架该商品吗？", jsonObjectListBeans.get(position).getId(), position, holder, 3, 1);
            } else if (flag == 2) {
                tips1("温馨提示", "确定下架该商品吗？", jsonObjectListBeans.get(position).getId(), position, holder, 3, 2);
            } else if (flag == 3) {
                tips1("温馨提示", "确定下架该商品吗？", jsonObjectListBeans.get(position).getId(), position, holder, 3, 3);
            }
        });
        holder.rlUpperShelf.setOnClickListener(view -> {
            addressInterface4.EditAddress(position);
            if (flag == 1) {
                tips1("温馨提示", "确定上架该商品吗？", jsonObjectListBeans.get(position).getId(), position, holder, 4, 1);
            } else if (flag == 2) {
                tips1("温馨提示", "确定上架该商品吗？", jsonObjectListBeans.get(position).getId(), position, holder, 4, 2);
            } else if (flag == 3) {
                tips1("温馨提示", "确定上架该商品吗？", jsonObjectListBeans.get(position).getId(), position, holder, 4, 3);
            }
        });
    }

    //弹框1
    private void tips1(String title, String content, int id, int position, ViewHolder holder, int type, int flag) {
        // Inflates a two-button confirmation popup for one row. The type argument picks the action
        // that the confirm button runs: 1 delete, 2 edit, 3 take down, 4 put up. The flag argument
        // is the list mode passed through from the shelf buttons.
        View view = LayoutInflater.from(context).inflate(R.layout.view_box, null);
        PopupWindow popupWindow = PopWinUtils.popWin(context, view);
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_content = view.findViewById(R.id.tv_content);
        TextView tv_left = view.findViewById(R.id.tv_left);
        TextView tv_right = view.findViewById(R.id.tv_right);
        tv_title.setText(title);
        tv_content.setText(content);
        tv_left.setText("取消");
        // Cancel only closes the popup. No callback or request follows.
        tv_left.setOnClickListener(v -> {
            popupWindow.dismiss();
        });
        tv_right.setText("确定");
        //确定
        tv_right.setOnClickListener(v -> {
            if (type == 1) {
                deleteGoods(id, position);
            } else if (type == 2) {
                // Edit opens AddMerchandiseActivity in mode 2 with the goods id. The popup is
                // dismissed right after the start call.
                intent.putExtra("type", 2);
                intent.putExtra("goodsId", id);
                intent.setClass(context, AddMerchandiseActivity.class);
                context.startActivity(intent);
                L.e(TAG, "id：" + id);
            } else if (type == 3) {
                // setShowStatus takes the status to send, the direction (1 down, 2 up) and the
                // mode. Modes 2 and 3 both pass 2, so in either mode the row is removed on
                // success.
                if (flag == 1) {
                    setShowStatus(id, position, 0, 1, 1);
                } else if (flag == 2) {
                    setShowStatus(id, position, 0, 1, 2);
                } else if (flag == 3) {
                    setShowStatus(id, position, 0, 1, 2);
                }
            } else if (type == 4) {
                if (flag == 1) {
                    setShowStatus(id, position, 1, 2, 1);
                } else if (flag == 2) {
                    setShowStatus(id, position, 1, 2, 2);
                } else if (flag == 3) {
                    setShowStatus(id, position, 1, 2, 2);
                }
            }
            // The popup closes as soon as a request is started. The result arrives later, as a
            // toast and a list update.
            popupWindow.dismiss();
        });
        // The popup is shown positioned against this row's item view.
        PopWinUtils.popWin(context, popupWindow, holder.itemView, 0, 0, 0);
    }

    //删除商品
    public void deleteGoods(int id, int position) {
        // Posts a delete for a single id, sent as "ids". The token comes from SPUtils storage.
        Map<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getToken(context));
        params.put("ids", id + "");
        // log the request without the session token
        Map<String, String> logParams = new HashMap<>(params);
        logParams.remove("token");
        L.e(TAG, logParams + "");
        // The row is looked up again by id when the response arrives, since earlier rows may have
        // been removed meanwhile.
        NetRequest.postFormRequest(context, AppConstant.UURL + "storeSysUserGetInfo/delGoodsByIds.do", params, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                // Response codes: -1 means bad parameters, -3 means not logged in or timed out, 1
                // means success, and 0 means empty data. Any other code shows nothing and leaves
                // the list unchanged.
                CodeModel codeModel = JSON.parseObject(result, CodeModel.class);
                System.out.println("---------------newsNumber-------->>>>>>>>" + result);
                switch (codeModel.getMsg()) {
                    case -1:
                        T.showShort(context, "参数错误");
                        break;
                    case -3:
                        T.showShort(context, "未登录或超时");
                        break;
                    case 1:
                        T.showShort(context, "删除商品成功");
                        // If the id is no longer in the list, indexOfId returns -1 and nothing is
                        // removed.
                        int index = indexOfId(id);
                        if (index >= 0) {
                            deleteItem(index);
                        }
                        break;
                    case 0:
                        T.showShort(context, "空数据");
                        break;
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                // On a network failure the error is logged and a toast is shown. The list stays as
                // it was.
                L.e(TAG,e.toString());
                T.showShort(context, "网络异常，操作未完成");
            }
        });
    }

    //上下架商品
    public void setShowStatus(int id, int position, int status, int status1, int flag) {
        // Sends the item's id, sortNumber and name as read from the list at this position, plus
        // the new showStatus. The position must still be a valid index when this call runs.
        Map<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getToken(context));
        params.put("id", id + "");
        params.put("sortNumber", jsonObjectListBeans.get(position).getSortNumber() + "");
        params.put("name", jsonObjectListBeans.get(position).getName() + "");
        params.put("showStatus", status + "");
        // log the request without the session token
        Map<String, String> logParams = new HashMap<>(params);
        logParams.remove("token");
        L.e(TAG, logParams.toString());
        NetRequest.postFormRequest(context, AppConstant.UURL + "storeSysUserGetInfo/addOrEditGoods.do", params, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                CodeModel codeModel = JSON.parseObject(result, CodeModel.class);
                System.out.println("---------------newsNumber-------->>>>>>>>" + result);
                switch (codeModel.getMsg()) {
                    case -1:
                        T.showShort(context, "参数错误");
                        break;
                    case -3:
                        T.showShort(context, "未登录或超时");
                        break;
                    case 1:
                        // Example: take-down in mode 1 sets showStatus to 0, then
                        // notifyDataSetChanged rebinds the row so it shows the put-up button. In
                        // mode 2 the row is removed instead.
                        int index = indexOfId(id);
                        if (status1 == 1) {
                            if (flag == 1) {
                                T.showShort(context, "下架成功");
                                if (index >= 0) {
                                    jsonObjectListBeans.get(index).setShowStatus(0);
                                }
                                // This runs even when the id was not found. The rebind is then
                                // harmless.
                                notifyDataSetChanged();
                            } else if (flag == 2) {
                                T.showShort(context, "下架成功");
                                if (index >= 0) {
                                    deleteItem(index);
                                }
                            }
                        } else if (status1 == 2) {
                            if (flag == 1) {
                                T.showShort(context, "上架成功");
                                if (index >= 0) {
                                    jsonObjectListBeans.get(index).setShowStatus(1);
                                }
                                notifyDataSetChanged();
                            } else if (flag == 2) {
                                T.showShort(context, "上架成功");
                                if (index >= 0) {
                                    deleteItem(index);
                                }
                            }
                        }
                        break;
                    case 0:
                        T.showShort(context, "空数据");
                        break;
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                L.e(TAG,e.toString());
                T.showShort(context, "网络异常，操作未完成");
            }
        });
    }


    public void deleteItem(int position) {
        // notifyItemRemoved runs after the removal and animates the row out. The range-change
        // notification then rebinds the rows from this position onward, so their captured
        // positions and button states are refreshed.
        jsonObjectListBeans.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, jsonObjectListBeans.size());
    }

    /**
     * A linear search for the first item with this id. It returns -1 when there is none, and with
     * duplicate ids the earliest one wins.
     */
    private int indexOfId(int id) {
        for (int i = 0; i < jsonObjectListBeans.size(); i++) {
            if (jsonObjectListBeans.get(i).getId() == id) {
                return i;
            }
        }
        return -1;
    }


    @Override
    public int getItemCount() {
        return jsonObjectListBeans.size();
    }

    /**
     * Row views are injected by ButterKnife in the constructor. The fields are package-visible so
     * that the binding class can assign them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll)
        LinearLayout ll;
        @BindView(R.id.iv_goodsPic)
        ImageView ivGoodsPic;
        @BindView(R.id.tv_goodsName)
        TextView tvGoodsName;
        @BindView(R.id.tv_mainRawMaterials)
        TextView tvMainRawMaterials;
        @BindView(R.id.tv_salesVolume)
        TextView tvSalesVolume;
        @BindView(R.id.tv_stock)
        TextView tvStock;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.rl_delete)
        RelativeLayout rlDelete;
        @BindView(R.id.rl_edit)
        RelativeLayout rlEdit;
        @BindView(R.id.rl_lowerShelf)
        RelativeLayout rlLowerShelf;
        @BindView(R.id.rl_upperShelf)
        RelativeLayout rlUpperShelf;
        @BindView(R.id.tv_showStatus)
        TextView tvShowStatus;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
