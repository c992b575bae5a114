/*
 * Shows goods categories as rows in a RecyclerView. Each row has its name, enabled state, a more
 * menu, delete and add-subcategory buttons, and a nested list of its child categories. Row taps
 * first notify one of three AddressInterface callbacks and then open a confirmation popup: tips1
 * handles action codes 1 to 4, and tips2 handles child deletion. The popup's confirm button either
 * starts another activity or calls closeGoogsTypes or deleteGoogsTypesInfo. Those two methods post
 * form requests and, when the response code is 1, post RefreshMessageEvent numbers chosen by a
 * type value.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.example.chiefbusiness.R;
import com.example.chiefbusiness.bean.CodeModel;
import com.example.chiefbusiness.bean.GoodsTypesModel;
import com.example.chiefbusiness.bean.RefreshMessageEvent;
import com.example.chiefbusiness.config.AppConstant;
import com.example.chiefbusiness.db.SPUtils;
import com.example.chiefbusiness.interfaces.AddressInterface;
import com.example.chiefbusiness.ui.storeOperation2.commodityManagement.commoditiesList.CommoditiesListActivity;
import com.example.chiefbusiness.ui.storeOperation2.commodityManagement.commodityClassification.AddClassificationActivity;
import com.example.chiefbusiness.ui.storeOperation2.commodityManagement.commodityClassification.AddSubClassificationActivity;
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

public class CommodityClassificationListAdapter extends RecyclerView.Adapter<CommodityClassificationListAdapter.ViewHolder> {


    protected final String TAG = "SubCommodityClassificationListAdapter";
    private Context context;
    /**
     * Top-level categories, held by reference. Rows, popups and requests read it by the position
     * captured when the row was bound.
     */
    private List<GoodsTypesModel.JsonObjectListBean> jsonObjectListBeans;
    /**
     * Passed to the child adapter and used to choose which RefreshMessageEvent numbers are posted
     * after a successful request. Type 1 posts 1 and 2, type 2 posts 1, 2 and 3, type 3 posts 2
     * and 3, and any other value posts none.
     */
    private int type;
    /**
     * Row callbacks, each given the row position before any popup opens: the first fires on the
     * more button, the second on delete, the third on add subcategory.
     */
    private AddressInterface addressInterface1, addressInterface2, addressInterface3;
    /**
     * Replaced on every bind of a row that has children, so it only refers to the child adapter
     * built last.
     */
    private SubCommodityClassificationListAdapter subCommodityClassificationListAdapter;

    public CommodityClassificationListAdapter(Context context, List<GoodsTypesModel.JsonObjectListBean> jsonObjectListBeans, AddressInterface addressInterface1, AddressInterface addressInterface2, AddressInterface addressInterface3, int type) {
        this.context = context;
        this.jsonObjectListBeans = jsonObjectListBeans;
        this.addressInterface1 = addressInterface1;
        this.addressInterface2 = addressInterface2;
        this.addressInterface3 = addressInterface3;
        this.type = type;
    }

    @NonNull
    @Override
    public CommodityClassificationListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the row root's layout_ attributes are not resolved against
        // the RecyclerView.
        View view = View.inflate(context, R.layout.commodity_classification_item_layout, null);
        CommodityClassificationListAdapter.ViewHolder viewHolder = new CommodityClassificationListAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull CommodityClassificationListAdapter.ViewHolder holder, int position) {

        //分类名称
        holder.tvClassificationName.setText(jsonObjectListBeans.get(position).getName());

        // showStatus 0 reads as disabled and 1 as enabled. Any other value leaves whatever text
        // the recycled view already showed.
        if (jsonObjectListBeans.get(position).getShowStatus() == 0) {
            holder.tvEnableState.setText("不启用");
        } else if (jsonObjectListBeans.get(position).getShowStatus() == 1) {
            holder.tvEnableState.setText("启用中");
        }

        //商品数量
        holder.tvGoodsNum.setText("共3件商品");

        //更多
        holder.rlMore.setOnClickListener(v -> {
            // Notifies the first callback, switches the icon to the flag image and opens the more
            // menu. The menu's dismiss listener switches the icon back.
            addressInterface1.EditAddress(position);
            holder.ivMore.setImageResource(R.mipmap.icon_flag_display);
            tips(position, holder);

        });

        //删除
        holder.tvDelete.setOnClickListener(v -> {
            // Deleting the row itself is left entirely to the second callback; no confirmation
            // popup is shown here.
            addressInterface2.EditAddress(position);
        });

        //添加子分类
        holder.tvAddSubcategory.setOnClickListener(v -> {
            addressInterface3.EditAddress(position);
            // Action code 4 makes the confirm button open AddSubClassificationActivity with this
            // row as the parent.
            tips1("温馨提示", "确定为该分类添加子分类吗？", position, holder, 4);
        });

        // Child rows are only set up when the child list is non-empty. With an empty list the
        // nested RecyclerView's adapter is cleared. A null list would throw here.
        if (jsonObjectListBeans.get(position).getChildGoodsTypes().size() > 0) {
            // Of the child callbacks, the first and third are empty. The second asks for
            // confirmation before deleting the child at position12 by its id, and passes this
            // adapter's type so that the matching refresh events are posted. Here position is the
            // parent row captured at bind time.
            subCommodityClassificationListAdapter = new SubCommodityClassificationListAdapter(context, jsonObjectListBeans.get(position).getChildGoodsTypes(), (AddressInterface) position1 -> {
            }, (AddressInterface) position12 -> tips2("温馨提示", "确定删除该子分类吗？", jsonObjectListBeans.get(position).getChildGoodsTypes().get(position12).getId(), position12, holder, type), new AddressInterface() {
                @Override
                public void EditAddress(int position) {
                }
            }, type);
            // A one-column grid stacks the children vertically. Nested scrolling is turned off so
            // that the outer list does the scrolling.
            holder.rvSubClassification.setLayoutManager(new GridLayoutManager(context, 1));
            holder.rvSubClassification.setAdapter(subCommodityClassificationListAdapter);
            holder.rvSubClassification.setNestedScrollingEnabled(false);
        } else {
            holder.rvSubClassification.setAdapter(null);
        }
    }

    /**
     * Deletes one category by id through delGoodstypesByIds.do. On success, the type parameter
     * (not the field) chooses the refresh events; for example, type 2 posts events 1, 2 and 3.
     * Codes 0, -1 and -3 only show a toast, and any other code shows nothing.
     */
    public void deleteGoogsTypesInfo(int id, int position, int type) {
        Map<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getToken(context));
        // The ids field carries a single id here, as a decimal string.
        params.put("ids", id + "");

        NetRequest.postFormRequest(context, AppConstant.UURL + "storeSysUserGetInfo/delGoodstypesByIds.do", params, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                // The body is parsed before any branching, so a body that cannot be parsed throws
                // out of requestSuccess before any toast is shown.
                CodeModel codeModel = JSON.parseObject(result, CodeModel.class);
                System.out.println("---------------newsNumber-------->>>>>>>>" + result);
                L.e(TAG, result);
                switch (codeModel.getMsg()) {
                    case 1:
                        T.showShort(context, "删除子分类成功");

                        if (type == 1) {
                            EventBus.getDefault().post(new RefreshMessageEvent(1));
                            EventBus.getDefault().post(new RefreshMessageEvent(2));
                        } else if (type == 2) {
                            EventBus.getDefault().post(new RefreshMessageEvent(1));
                            EventBus.getDefault().post(new RefreshMessageEvent(2));
                            EventBus.getDefault().post(new RefreshMessageEvent(3));

                        } else if (type == 3) {
                            EventBus.getDefault().post(new RefreshMessageEvent(2));
                            EventBus.getDefault().post(new RefreshMessageEvent(3));
                        }

                        break;
                    case 0:
                        T.showShort(context, "空数据");
                        break;
                    case -1:
                        T.showShort(context, "参数错误");
                        break;
                    case -3:
                        T.showShort(context, "未登录或超时");
                        break;
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                // Network failures are only logged; the user sees no toast.
                L.e(TAG, e.toString());
            }
        });
    }

    /**
     * Builds the more menu under rlMore. The middle entry's label depends on showStatus 0 or 1.
     * Each entry opens a tips1 confirmation with its own action code (1 edit, 2 toggle, 3 view
     * goods) and then dismisses the menu.
     */
    public void tips(int position, ViewHolder holder) {

        View view = LayoutInflater.from(context).inflate(R.layout.view_more_dialog1, null);

        PopupWindow popupWindow = PopWinUtils.popWin1(context, view);

        TextView tvEdit = view.findViewById(R.id.tv_edit);
        TextView tvClose = view.findViewById(R.id.tv_close);
        TextView tvGoods = view.findViewById(R.id.tv_goods);

        if (jsonObjectListBeans.get(position).getShowStatus() == 0) {
            tvClose.setText("开启");
        } else if (jsonObjectListBeans.get(position).getShowStatus() == 1) {
            tvClose.setText("关闭");
        }

        tvEdit.setOnClickListener(v -> {
            tips1("温馨提示", "确定编辑该商品分类吗？", position, holder, 1);
            popupWindow.dismiss();
        });

        tvClose.setOnClickListener(v -> {
            // Both branches use code 2 and differ only in the prompt text, because closeGoogsTypes
            // itself works out which way to flip the status.
            if (jsonObjectListBeans.get(position).getShowStatus() == 0) {
                tips1("温馨提示", "确定开启该商品分类吗？", position, holder, 2);
            } else if (jsonObjectListBeans.get(position).getShowStatus() == 1) {
                tips1("温馨提示", "确定关闭该商品分类吗？", position, holder, 2);
            }

            popupWindow.dismiss();
        });

        tvGoods.setOnClickListener(v -> {
            tips1("温馨提示", "确定查看该商品分类的商品吗？", position, holder, 3);
            popupWindow.dismiss();
        });

        // Runs on every dismissal, including the one after an entry is tapped, so the icon returns
        // to icon_more_close whichever way the menu closes.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                holder.ivMore.setImageResource(R.mipmap.icon_more_close);
            }
        });
        popupWindow.showAsDropDown(holder.rlMore);
    }

    /**
     * Shows a cancel/confirm box whose confirm action depends on the type parameter, which shadows
     * the field. Code 1 opens AddClassificationActivity with type extra 2. Code 2 toggles the
     * status through closeGoogsTypes. Code 3 opens CommoditiesListActivity with the category as
     * typeId. Code 4 opens AddSubClassificationActivity with type extra 1. Any other code only
     * closes the box.
     */
    private void tips1(String title, String content, int position, ViewHolder holder, int type) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_box, null);
        PopupWindow popupWindow = PopWinUtils.popWin(context, view);

        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvContent = view.findViewById(R.id.tv_content);
        TextView tvLeft = view.findViewById(R.id.tv_left);
        TextView tvRight = view.findViewById(R.id.tv_right);

        tvTitle.setText(title);
        tvContent.setText(content);

        tvLeft.setText("取消");
        tvLeft.setOnClickListener(v -> {
            popupWindow.dismiss();
        });
        tvRight.setText("确定");
        tvRight.setOnClickListener(v -> {
            if (type == 1) {
                Intent intent = new Intent();
                intent.setClass(context, AddClassificationActivity.class);
                intent.putExtra("type", 2);
                // id and parentId are read from the list when confirm is tapped, not when the box
                // is built.
                intent.putExtra("id", jsonObjectListBeans.get(position).getId());
                intent.putExtra("parentId", jsonObjectListBeans.get(position).getParentId());
                context.startActivity(intent);
            } else if (type == 2) {
                closeGoogsTypes(position);
            } else if (type == 3) {
                Intent intent = new Intent();
                intent.setClass(context, CommoditiesListActivity.class);
                intent.putExtra("typeId", jsonObjectListBeans.get(position).getId());
                context.startActivity(intent);
            } else if (type == 4) {
                Intent intent = new Intent();
                intent.setClass(context, AddSubClassificationActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("id", jsonObjectListBeans.get(position).getId());
                intent.putExtra("parentId",jsonObjectListBeans.get(position).getParentId());
                intent.putExtra("parentName",jsonObjectListBeans.get(position).getName());
                context.startActivity(intent);
            }
            // Runs after the chosen action for every code, so the box closes once confirm is
            // tapped whatever the code.
            popupWindow.dismiss();
        });

        PopWinUtils.popWin(context, popupWindow, holder.rlMore, 0, 0, 0);
    }

    /**
     * Same box as tips1, except that confirm always deletes the given child id. position and type
     * are forwarded unchanged to deleteGoogsTypesInfo.
     */
    private void tips2(String title, String content, int id, int position, ViewHolder holder, int type) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_box, null);
        PopupWindow popupWindow = PopWinUtils.popWin(context, view);

        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvContent = view.findViewById(R.id.tv_content);
        TextView tvLeft = view.findViewById(R.id.tv_left);
        TextView tvRight = view.findViewById(R.id.tv_right);

        tvTitle.setText(title);
        tvContent.setText(content);

        tvLeft.setText("取消");
        tvLeft.setOnClickListener(v -> {
            popupWindow.dismiss();
        });
        tvRight.setText("确定");
        tvRight.setOnClickListener(v -> {
            deleteGoogsTypesInfo(id, position, type);
            popupWindow.dismiss();
        });

        PopWinUtils.popWin(context, popupWindow, holder.rlMore, 0, 0, 0);
    }

    /**
     * Flips a top-level category's showStatus through addOrEditGoodstypes.do. Status 0 sends 1,
     * status 1 sends 0, and any other value sends no showStatus at all. parentId is fixed to 0,
     * and saleTimeType is resent from the row. Response codes are handled as in
     * deleteGoogsTypesInfo.
     */
    public void closeGoogsTypes(int position) {
        Map<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getToken(context));
        params.put("id", jsonObjectListBeans.get(position).getId() + "");
        params.put("parentId", "0");
        params.put("saleTimeType", jsonObjectListBeans.get(position).getSaleTimeType() + "");
        if (jsonObjectListBeans.get(position).getShowStatus() == 0) {
            params.put("showStatus", "1");
        } else if (jsonObjectListBeans.get(position).getShowStatus() == 1) {
            params.put("showStatus", "0");
        }

        L.e(TAG, params + "");

        NetRequest.postFormRequest(context, AppConstant.UURL + "storeSysUserGetInfo/addOrEditGoodstypes.do", params, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                CodeModel codeModel = JSON.parseObject(result, CodeModel.class);
                System.out.println("---------------newsNumber-------->>>>>>>>" + result);

                switch (codeModel.getMsg()) {
                    case 1:
                        T.showShort(context, "操作成功");
                        // Here type is the adapter field, because this method has no parameter of
                        // that name.
                        if (type == 1) {
                            EventBus.getDefault().post(new RefreshMessageEvent(1));
                            EventBus.getDefault().post(new RefreshMessageEvent(2));
                        } else if (type == 2) {
                            EventBus.getDefault().post(new RefreshMessageEvent(1));
                            EventBus.getDefault().post(new RefreshMessageEvent(2));
                            EventBus.getDefault().post(new RefreshMessageEvent(3));

                        } else if (type == 3) {
                            EventBus.getDefault().post(new RefreshMessageEvent(2));
                            EventBus.getDefault().post(new RefreshMessageEvent(3));
                        }
                        break;
                    case 0:
                        T.showShort(context, "空数据");
                        break;
                    case -1:
                        T.showShort(context, "参数错误");
                        break;
                    case -3:
                        T.showShort(context, "未登录或超时");
                        break;
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                L.e(TAG, e.toString());
            }
        });
    }


    @Override
    public int getItemCount() {
        // The row count is the list size at the moment of the call. After the shared list changes,
        // the adapter must be notified for the rows to update.
        return jsonObjectListBeans.size();
    }

    /**
     * Views of one category row. The constructor's ButterKnife.bind call fills these fields
     * through the generated binding class.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_item)
        LinearLayout llItem;
        @BindView(R.id.tv_classificationName)
        TextView tvClassificationName;
        @BindView(R.id.tv_enableState)
        TextView tvEnableState;
        @BindView(R.id.tv_goodsNum)
        TextView tvGoodsNum;
        @BindView(R.id.rl_more)
        RelativeLayout rlMore;
        @BindView(R.id.iv_more)
        ImageView ivMore;
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.tv_edit)
        TextView tvEdit;
        @BindView(R.id.tv_addSubcategory)
        TextView tvAddSubcategory;
        @BindView(R.id.rv_subClassification)
        RecyclerView rvSubClassification;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
