/*
 * Shows a merchant's goods as rows with picture, name, introduction, sales, stock and price, plus
 * the shelf button that matches each item's show status. It also runs delete, edit, take-off-shelf
 * and put-on-shelf actions on those goods. Every row button first reports the row position to its
 * own AddressInterface callback, then opens a confirmation popup built in tips1; confirming either
 * opens the edit screen or posts a form request through NetRequest. Each response is parsed as a
 * CodeModel whose msg code picks a toast. On success the shared goods list is changed in place, by
 * removing the row or flipping its status, according to the flag given at construction.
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

public class CommoditiesListAdapter extends RecyclerView.Adapter<CommoditiesListAdapter.ViewHolder> {

    /**
     * Holds the views of one goods row; the ButterKnife bind call in the constructor fills the
     * annotated fields from the inflated row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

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
        @BindView(R.id.ll)
        LinearLayout ll;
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


    private Context context;
    /**
     * The list is stored by reference, not copied, so rows removed by deleteItem also disappear
     * from the caller's list.
     */
    private List<GoodsModel.JsonObjectListBean> jsonObjectListBeans;

    /**
     * Four callbacks, told the row position before the delete, edit, take-off-shelf and
     * put-on-shelf popups respectively; they fire even if the popup is then cancelled.
     */
    private AddressInterface addressInterface1;
    private AddressInterface addressInterface2;
    private AddressInterface addressInterface3;
    private AddressInterface addressInterface4;

    private GlideUtil glideUtil;
    /**
     * A single Intent is reused for every edit launch, and its extras are overwritten on each
     * confirm.
     */
    private Intent intent = new Intent();
    protected final String TAG = "CommoditiesListAdapter";
    /**
     * Decides what a successful shelf change does: 1 keeps the row and flips its status, while 2
     * and 3 remove the row. With any other value the shelf buttons open no popup.
     */
    private int flag;

    public CommoditiesListAdapter(Context context, List<GoodsModel.JsonObjectListBean> jsonObjectListBeans, AddressInterface addressInterface1, AddressInterface addressInterface2, AddressInterface addressInterface3, AddressInterface addressInterface4, int flag) {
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
        // Inflated without a parent, so this call does not apply the layout parameters declared on
        // the item layout's root.
        View view = LayoutInflater.from(context).inflate(R.layout.commodities_list_item_layout, null, false);
        ViewHolder holder = new ViewHolder(view);
        // A new GlideUtil is made for each holder but kept in one field; onBindViewHolder relies
        // on it, and a holder is always created before the first bind.
        glideUtil = new GlideUtil();
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The image path is the item's imgs value appended to AppConstant.FILE.
        glideUtil.displayImage(context, AppConstant.FILE + jsonObjectListBeans.get(position).getImgs(), holder.ivGoodsPic);
        holder.tvGoodsName.setText(jsonObjectListBeans.get(position).getName());
        holder.tvMainRawMaterials.setText(jsonObjectListBeans.get(position).getIntroduce());
        holder.tvSalesVolume.setText(jsonObjectListBeans.get(position).getTotalSale() + "");
        holder.tvStock.setText(jsonObjectListBeans.get(position).getInventory() + "");
        // The stored price is multiplied by 0.01 for display; for example, 1250 × 0.01 gives 12.50
        // after the currency sign.
        holder.tvPrice.setText("￥" + BigDecimalUtils.multiply(jsonObjectListBeans.get(position).getPirce(), "0.01"));

        // Status 0 offers the put-on-shelf button and status 1 offers take-off-shelf. Any other
        // status leaves both buttons as this recycled holder last had them.
        if (jsonObjectListBeans.get(position).getShowStatus() == 0) {
            holder.rlUpperShelf.setVisibility(View.VISIBLE);
            holder.rlLowerShelf.setVisibility(View.GONE);
        } else if (jsonObjectListBeans.get(position).getShowStatus() == 1) {
            holder.rlUpperShelf.setVisibility(View.GONE);
            holder.rlLowerShelf.setVisibility(View.VISIBLE);
        }


        //删除
        holder.rlDelete.setOnClickListener(v -> {
            // position is captured when the row is bound, so the network handlers look the goods
            // up again by id rather than trusting it.
            addressInterface1.EditAddress(position);
            tips1("温馨提示", "确定删除该商品吗？", jsonObjectListBeans.get(position).getId(), position, holder, 1, 0);
        });

        //编辑
        holder.rlEdit.setOnClickListener(v -> {
            addressInterface2.EditAddress(position);
            tips1("温馨提示", "确定编辑该商品吗？", jsonObjectListBeans.get(position).getId(), position, holder, 2, 0);
        });

        //下架
        holder.rlLowerShelf.setOnClickListener(v -> {
            addressInterface3.EditAddress(position);
            // The adapter flag is passed on so the confirm handler knows whether to keep or remove
            // the row.
            if (flag == 1) {
                tips1("温馨提示", "确定下架该商品吗？", jsonObjectListBeans.get(position).getId(), position, holder, 3, 1);
            } else if (flag == 2) {
                tips1("温馨提示", "确定下架该商品吗？", jsonObjectListBeans.get(position).getId(), position, holder, 3, 2);
            } else if (flag == 3) {
                tips1("温馨提示", "确定下架该商品吗？", jsonObjectListBeans.get(position).getId(), position, holder, 3, 3);
            }
        });

        //上架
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
     * ------------------------弹框--------------------
     */
    private void tips1(String title, String toast, int goodsId, int position, ViewHolder holder, int tag, int flag) {
        // The flag parameter shadows the field. tag picks the action run on confirm: 1 delete, 2
        // edit, 3 take off shelf, 4 put on shelf.
        View view = LayoutInflater.from(context).inflate(R.layout.view_box, null);
        PopupWindow popupWindow = PopWinUtils.popWin(context, view);
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_content = view.findViewById(R.id.tv_content);
        TextView tv_left = view.findViewById(R.id.tv_left);
        TextView tv_right = view.findViewById(R.id.tv_right);

        tv_title.setText(title);
        tv_content.setText(toast);

        tv_left.setText("取消");
        tv_left.setOnClickListener(v -> {
            popupWindow.dismiss();
        });
        tv_right.setText("确定");
        tv_right.setOnClickListener(v -> {
            // Tag 3 sends showStatus 0 with result tag 1, and tag 4 sends showStatus 1 with result
            // tag 2. Flag 3 is passed on as 2, so it removes the row just as flag 2 does; for
            // example, confirming put-on-shelf with flag 3 calls setShowStatus(id, pos, 1, 2, 2).
            if (tag == 1) {
                deleteGoods(goodsId, position);
            } else if (tag == 2) {
                // The edit screen receives type 2 together with goodsId; the list itself is not
                // changed here.
                intent.putExtra("type", 2);
                intent.putExtra("goodsId", goodsId);
                intent.setClass(context, AddMerchandiseActivity.class);
                context.startActivity(intent);
                L.e(TAG, "id：" + goodsId);
            } else if (tag == 3) {
                if (flag == 1) {
                    setShowStatus(goodsId, position, 0, 1, 1);
                } else if (flag == 2) {
                    setShowStatus(goodsId, position, 0, 1, 2);
                } else if (flag == 3) {
                    setShowStatus(goodsId, position, 0, 1, 2);
                }
            } else if (tag == 4) {
                if (flag == 1) {
                    setShowStatus(goodsId, position, 1, 2, 1);
                } else if (flag == 2) {
                    setShowStatus(goodsId, position, 1, 2, 2);
                } else if (flag == 3) {
                    setShowStatus(goodsId, position, 1, 2, 2);
                }
            }

            // The popup is dismissed after any confirm, for every tag, without waiting for the
            // network response.
            popupWindow.dismiss();
        });
        // Shown anchored to this row's item view.
        PopWinUtils.popWin(context, popupWindow, holder.itemView, 0, 0, 0);
    }

    /**
     * ------------------------删除商家商品--------------------
     */
    public void deleteGoods(int id, int position) {
        // Sends the token and the goods id under the key ids; the logged copy drops the token, so
        // it is left out of this log line.
        Map<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getToken(context));
        map.put("ids", id + "");
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        L.e(TAG, "" + logMap);
        NetRequest.postFormRequest(context, AppConstant.UURL + "storeSysUserGetInfo/delGoodsByIds.do", map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                CodeModel codeModel = JSON.parseObject(result, CodeModel.class);
                System.out.println("---------------newsNumber-------->>>>>>>>" + result);
                int code = codeModel.getMsg();
                // Only codes -3, -1, 0 and 1 are handled; any other code shows nothing.
                switch (code) {
                    case -3:
                        T.showShort(context, "未登录或超时");
                        break;
                    case -1:
                        T.showShort(context, "参数错误");
                        break;
                    case 0:
                        T.showShort(context, "空数据");
                        break;
                    case 1:
                        T.showShort(context, "删除商品成功");
                        // The row is found again by id because positions may have shifted during
                        // the request; if it is already gone, nothing is removed.
                        int index = indexOfGoods(id);
                        if (index >= 0) deleteItem(index);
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
     * ------------------------修改商家商品--------------------
     */

    public void setShowStatus(int goodsId, int position, int showStatus, int tag, int flag) {
        // tag chooses the toast (1 off shelf, 2 on shelf) and flag chooses whether the row stays
        // (1) or is removed (2); other combinations change nothing locally.
        Map<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getToken(context));
        map.put("id", goodsId + "");
        // The row is looked up by id here, before the request, since the list may have changed
        // while the popup was open.
        int row = indexOfGoods(goodsId);
        // No request is sent when the goods is no longer in the list.
        if (row < 0) return;
        // Alongside the id and new showStatus, the request resends the row's current sortNumber
        // and name.
        map.put("sortNumber", jsonObjectListBeans.get(row).getSortNumber() + "");
        map.put("name", jsonObjectListBeans.get(row).getName() + "");
        map.put("showStatus", showStatus + "");

        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        L.e(TAG, "" + logMap);
        NetRequest.postFormRequest(context, AppConstant.UURL + "storeSysUserGetInfo/addOrEditGoods.do", map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                CodeModel codeModel = JSON.parseObject(result, CodeModel.class);
                System.out.println("---------------newsNumber-------->>>>>>>>" + result);
                int code = codeModel.getMsg();
                switch (code) {
                    case -3:
                        T.showShort(context, "未登录或超时");
                        break;
                    case -1:
                        T.showShort(context, "参数错误");
                        break;
                    case 0:
                        T.showShort(context, "空数据");
                        break;
                    case 1:
                        // Looked up again, since the list may have changed while the request was
                        // in flight.
                        int index = indexOfGoods(goodsId);
                        if (tag == 1) {
                            if (flag == 1) {
                                T.showShort(context, "下架成功");
                                // Flag 1 updates the status in place and redraws every row, so
                                // onBindViewHolder swaps the shelf button; status 0 now shows
                                // put-on-shelf.
                                if (index >= 0) jsonObjectListBeans.get(index).setShowStatus(0);
                                notifyDataSetChanged();
                            } else if (flag == 2) {
                                T.showShort(context, "下架成功");
                                // Flag 2 removes the row from this list instead of updating it.
                                if (index >= 0) deleteItem(index);
                            }

                        } else if (tag == 2) {
                            if (flag == 1) {
                                T.showShort(context, "上架成功");
                                if (index >= 0) jsonObjectListBeans.get(index).setShowStatus(1);
                                notifyDataSetChanged();
                            } else if (flag == 2) {
                                T.showShort(context, "上架成功");
                                if (index >= 0) deleteItem(index);
                            }
                        }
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
     * Requires 0 <= position < size, otherwise remove throws. Later rows are then rebound so their
     * click listeners capture their new positions; for example, after index 1 of 5 is removed, the
     * former index 2 is rebound as index 1.
     */
    public void deleteItem(int position) {
        jsonObjectListBeans.remove(position);
        notifyItemRemoved(position);

        notifyItemRangeChanged(position, jsonObjectListBeans.size());
    }

    /**
     * Linear scan that returns the first row with this id, or -1 when none matches or the list is
     * empty.
     */
    private int indexOfGoods(int goodsId) {
        for (int i = 0; i < jsonObjectListBeans.size(); i++) {
            if (jsonObjectListBeans.get(i).getId() == goodsId) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return jsonObjectListBeans.size();
    }
}
