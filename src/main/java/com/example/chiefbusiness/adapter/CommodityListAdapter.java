/*
 * Lists a store's goods in a RecyclerView. Each row shows a picture, name, introduction, sales,
 * stock and price, plus buttons for delete, edit, take off shelf and put on shelf. Each button
 * first hands its position to one of four AddressInterface callbacks, then opens a confirm popup
 * through tips1. Confirming deletes the goods, opens AddMerchandiseActivity for editing, or
 * changes the shelf state through setShowStatus. A successful delete removes the row found by id.
 * A successful shelf change posts GoodsRefreshMessageEvent values chosen by the constructor's
 * flag.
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
import com.example.chiefbusiness.bean.CommodityRightModel;
import com.example.chiefbusiness.bean.GoodsRefreshMessageEvent;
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

import org.greenrobot.eventbus.EventBus;

public class CommodityListAdapter extends RecyclerView.Adapter<CommodityListAdapter.ViewHolder> {

    protected final String TAG = "CommoditiesListAdapter";
    private Context context;
    private GlideUtil glideUtil;
    /**
     * One Intent is reused for every edit. Its type and goodsId extras are overwritten before each
     * start.
     */
    private Intent intent = new Intent();
    /**
     * This is the caller's list object, not a copy. deleteItem removes entries from it directly,
     * so the caller sees the removal too.
     */
    private List<CommodityRightModel.ClassBBean.CommodityBean> jsonObjectListBeans;
    /**
     * One callback per button: delete, edit, take off, put on. Each is called with the row
     * position before the popup opens.
     */
    private AddressInterface addressInterface1, addressInterface2, addressInterface3, addressInterface4;
    /**
     * Passed on as positionFlag. With a value other than 1, 2 or 3, the shelf buttons only call
     * their callback and open no popup.
     */
    private int flag;

    public CommodityListAdapter(Context context, List<CommodityRightModel.ClassBBean.CommodityBean> jsonObjectListBeans,
                                AddressInterface addressInterface1, AddressInterface addressInterface2,
                                AddressInterface addressInterface3, AddressInterface addressInterface4, int flag) {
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
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.commodities_list_item_layout, null, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // A new GlideUtil is made for each holder. Binding needs it, and a holder is always
        // created before any bind.
        glideUtil = new GlideUtil();
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The image address is the AppConstant.FILE prefix followed by the goods' image path.
        glideUtil.displayImage(context, AppConstant.FILE + jsonObjectListBeans.get(position).getImgs(), holder.ivGoodsPic);
        holder.tvGoodsName.setText(jsonObjectListBeans.get(position).getName());
        holder.tvMainRawMaterials.setText(jsonObjectListBeans.get(position).getIntroduce());
        // Appending "" makes the numbers into strings, so setText does not treat them as resource
        // ids.
        holder.tvSalesVolume.setText(jsonObjectListBeans.get(position).getTotalSale() + "");
        holder.tvStock.setText(jsonObjectListBeans.get(position).getInventory() + "");
        // The price is taken as a whole number of hundredths and multiplied by 0.01. For example,
        // 1250 becomes 12.5, shown after the currency sign.
        holder.tvPrice.setText("￥" + BigDecimalUtils.multiply(Integer.valueOf(jsonObjectListBeans.get(position).getPirce()), "0.01"));

        // Status 0 shows only the put-on-shelf button and status 1 only the take-off button. Any
        // other value leaves the visibility a recycled holder already had.
        if (jsonObjectListBeans.get(position).getShowStatus() == 0) {
            holder.rlUpperShelf.setVisibility(View.VISIBLE);
            holder.rlLowerShelf.setVisibility(View.GONE);
        } else if (jsonObjectListBeans.get(position).getShowStatus() == 1) {
            holder.rlUpperShelf.setVisibility(View.GONE);
            holder.rlLowerShelf.setVisibility(View.VISIBLE);
        }

        // The position comes from the last bind, and the id is read when the button is tapped.
        // deleteItem's range change rebinds later rows, which refreshes their positions.
        holder.rlDelete.setOnClickListener(v -> {
            addressInterface1.EditAddress(position);
            // Status 1 means delete. The positionFlag of 0 plays no part in that path.
            tips1("温馨提示", "确定删除该商品吗？", jsonObjectListBeans.get(position).getId(), position, holder, 1, 0);
        });

        holder.rlEdit.setOnClickListener(v -> {
            addressInterface2.EditAddress(position);
            // Status 2 means edit. Confirming starts AddMerchandiseActivity for this goods id.
            tips1("温馨提示", "确定编辑该商品吗？", jsonObjectListBeans.get(position).getId(), position, holder, 2, 0);
        });

        /**
         * 下架
         */
        holder.rlLowerShelf.setOnClickListener(v -> {
            addressInterface3.EditAddress(position);
            // The three branches differ only in passing flag through as positionFlag.
            if (flag == 1) {
                tips1("温馨提示", "确定下架该商品吗？", jsonObjectListBeans.get(position).getId(), position, holder, 3, 1);
            } else if (flag == 2) {
                tips1("温馨提示", "确定下架该商品吗？", jsonObjectListBeans.get(position).getId(), position, holder, 3, 2);
            } else if (flag == 3) {
                tips1("温馨提示", "确定下架该商品吗？", jsonObjectListBeans.get(position).getId(), position, holder, 3, 3);
            }
        });

        /**
         * 上架
         */
        holder.rlUpperShelf.setOnClickListener(v -> {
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

    /**
     * Builds a confirm popup from view_box with a cancel button and a confirm button. Status picks
     * what confirm does: 1 delete, 2 edit, 3 take off shelf, 4 put on shelf. positionFlag is
     * passed on to setShowStatus unchanged.
     */
    private void tips1(String title, String content, int id, int position, final CommodityListAdapter.ViewHolder holder, int status, int positionFlag) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_box, null);
        PopupWindow popupWindow = PopWinUtils.popWin(context, inflate);
        TextView tvTitle = (TextView) inflate.findViewById(R.id.tv_title);
        TextView tvContent = (TextView) inflate.findViewById(R.id.tv_content);
        TextView tvLeft = (TextView) inflate.findViewById(R.id.tv_left);
        TextView tvRight = (TextView) inflate.findViewById(R.id.tv_right);
        tvTitle.setText(title);
        tvContent.setText(content);
        tvLeft.setText("取消");
        // Cancel only closes the popup, with no request and no callback.
        tvLeft.setOnClickListener(v -> {
            popupWindow.dismiss();
        });
        tvRight.setText("确定");
        tvRight.setOnClickListener(v -> {
            if (status == 1) {
                deleteGoods(id, position);
            } else if (status == 2) {
                // Sends type 2 and the goods id as extras to the edit screen.
                intent.putExtra("type", 2);
                intent.putExtra("goodsId", id);
                intent.setClass(context, AddMerchandiseActivity.class);
                context.startActivity(intent);
                L.e(TAG, "id：" + id);
            } else if (status == 3) {
                if (positionFlag == 1) {
                    // Taking off sends showStatus 0 with status 1, which selects the "taken off"
                    // toast.
                    setShowStatus(id, position, 0, 1, 1);
                } else if (positionFlag == 2) {
                    setShowStatus(id, position, 0, 1, 2);
                } else if (positionFlag == 3) {
                    setShowStatus(id, position, 0, 1, 3);
                }
            } else if (status == 4) {
                if (positionFlag == 1) {
                    // Putting on sends showStatus 1 with status 2, which selects the "put on"
                    // toast.
                    setShowStatus(id, position, 1, 2, 1);
                } else if (positionFlag == 2) {
                    setShowStatus(id, position, 1, 2, 2);
                } else if (positionFlag == 3) {
                    setShowStatus(id, position, 1, 2, 3);
                }
            }
            // The popup closes after any confirm, whichever action ran.
            popupWindow.dismiss();
        });
        // The popup is shown against the tapped row's itemView.
        PopWinUtils.popWin(context, popupWindow, holder.itemView, 0, 0, 0);
    }

    /**
     * 删除商品信息
     */
    public void deleteGoods(int id, int mPosition) {
        // Deletes the goods by posting the token and the id as "ids". On success, the row is found
        // again by id instead of by the passed position, so a list that changed during the request
        // still loses the right row.
        Map<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getToken(context));
        map.put("ids", id + "");
        // log the request without the session token
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        L.e(TAG, logMap + "");
        NetRequest.postFormRequest(context, AppConstant.UURL + "storeSysUserGetInfo/delGoodsByIds.do", map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                CodeModel infoModel = JSON.parseObject(result, CodeModel.class);
                L.e(TAG, "result：" + result);
                // Server codes: 1 success, -3 not logged in or timed out, -1 bad parameter, 0
                // empty data. Any other code shows no toast.
                switch (infoModel.getMsg()) {
                    case 1:
                        T.showShort(context, "删除商品成功");
                        int index = indexOfGoods(id);
                        // A negative index means the goods is no longer listed, so nothing is
                        // removed.
                        if (index >= 0) deleteItem(index);
                        break;
                    case -3:
                        T.showShort(context, "未登录或超时");
                        break;
                    case -1:
                        T.showShort(context, "参数错误");
                        break;
                    case 0:
                        T.showShort(context, "空数据");
                        break;
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                // Network failures are only logged, and the user sees no message.
                L.e(TAG, e.toString());
            }
        });
    }

    /**
     * 上下架
     */
    public void setShowStatus(int id, int mPosition, int showStatus, int status, int positionFlag) {
        // Changes the shelf state. showStatus is the value sent to the server (0 off, 1 on).
        // status (1 taken off, 2 put on) picks the toast, and positionFlag picks which tabs get a
        // refresh event. The current row's sort number and name are sent along with the id.
        // The row is looked up by id, since the list may have changed while the popup was open.
        int index = indexOfGoods(id);
        // If the goods has left the list, no request is sent and no toast appears.
        if (index < 0) return;
        Map<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getToken(context));
        map.put("id", id + "");
        map.put("sortNumber", jsonObjectListBeans.get(index).getSortNumber() + "");
        map.put("name", jsonObjectListBeans.get(index).getName() + "");
        map.put("showStatus", showStatus + "");
        // log the request without the session token
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        L.e(TAG, logMap + "");
        NetRequest.postFormRequest(context, AppConstant.UURL + "storeSysUserGetInfo/addOrEditGoods.do", map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                CodeModel infoModel = JSON.parseObject(result, CodeModel.class);
                System.out.println("---------------newsNumber-------->>>>>>>>" + result);
                // Uses the same server codes as deleteGoods. Only code 1 changes anything beyond a
                // toast.
                switch (infoModel.getMsg()) {
                    case 1:
                        // Both statuses post the same refresh events for a given positionFlag.
                        // Flag 1 posts tabs 0 and 1, flag 2 posts 0, 1 and 2, and flag 3 posts 1
                        // and 2.
                        if (status == 1) {
                            if (positionFlag == 1) {
                                T.showShort(context, "下架成功");
                                EventBus.getDefault().post(new GoodsRefreshMessageEvent(0));
                                EventBus.getDefault().post(new GoodsRefreshMessageEvent(1));
                            } else if (positionFlag == 2) {
                                T.showShort(context, "下架成功");
                                EventBus.getDefault().post(new GoodsRefreshMessageEvent(0));
                                EventBus.getDefault().post(new GoodsRefreshMessageEvent(1));
                                EventBus.getDefault().post(new GoodsRefreshMessageEvent(2));
                            } else if (positionFlag == 3) {
                                T.showShort(context, "下架成功");
                                EventBus.getDefault().post(new GoodsRefreshMessageEvent(1));
                                EventBus.getDefault().post(new GoodsRefreshMessageEvent(2));
                            }
                        } else if (status == 2) {
                            if (positionFlag == 1) {
                                T.showShort(context, "上架成功");
                                EventBus.getDefault().post(new GoodsRefreshMessageEvent(0));
                                EventBus.getDefault().post(new GoodsRefreshMessageEvent(1));
                            } else if (positionFlag == 2) {
                                T.showShort(context, "上架成功");
                                EventBus.getDefault().post(new GoodsRefreshMessageEvent(0));
                                EventBus.getDefault().post(new GoodsRefreshMessageEvent(1));
                                EventBus.getDefault().post(new GoodsRefreshMessageEvent(2));
                            } else if (positionFlag == 3) {
                                T.showShort(context, "上架成功");
                                EventBus.getDefault().post(new GoodsRefreshMessageEvent(1));
                                EventBus.getDefault().post(new GoodsRefreshMessageEvent(2));
                            }
                        }
                        break;
                    case -3:
                        T.showShort(context, "未登录或超时");
                        break;
                    case -1:
                        T.showShort(context, "参数错误");
                        break;
                    case 0:
                        T.showShort(context, "空数据");
                        break;
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                // Failures are only logged, and the shelf buttons keep their current state.
                L.e(TAG, e.toString());
            }
        });
    }

    /**
     * Removes the row from the shared list and animates the removal. It then rebinds from that
     * index on, so later rows capture their new positions. The count passed is the new list size:
     * removing index 2 from 5 rows passes (2, 4).
     */
    public void deleteItem(int mPosition) {
        this.jsonObjectListBeans.remove(mPosition);
        notifyItemRemoved(mPosition);
        notifyItemRangeChanged(mPosition, jsonObjectListBeans.size());
    }

    /**
     * Linear scan for the first row with this id, returning -1 if none matches. With duplicate
     * ids, the first match wins.
     */
    private int indexOfGoods(int id) {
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
     * Butter Knife fills these fields in bind through the matching binding class. They are
     * package-private so that class can assign them.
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
