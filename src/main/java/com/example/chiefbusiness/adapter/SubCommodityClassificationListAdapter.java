/*
 * Backs a RecyclerView of goods sub-categories, where each row shows a name and an enabled or
 * disabled label taken from showStatus, plus more, delete and edit actions. Tapping more or edit
 * first reports the row position to one of three AddressInterface callbacks and then opens popups,
 * while delete only reports. The confirm box built by tips1 runs the chosen action. A status
 * toggle is posted to the server by closeGoogsTypes, and on success it fires RefreshMessageEvent
 * ids chosen by the adapter-wide type, so other screens reload rather than this adapter editing
 * its own list.
 */
package com.example.chiefbusiness.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.example.chiefbusiness.bean.GoodsTypesModel;
import com.example.chiefbusiness.bean.RefreshMessageEvent;
import com.example.chiefbusiness.config.AppConstant;
import com.example.chiefbusiness.db.SPUtils;
import com.example.chiefbusiness.interfaces.AddressInterface;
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

public class SubCommodityClassificationListAdapter extends RecyclerView.Adapter<SubCommodityClassificationListAdapter.ViewHolder> {
    protected final String TAG = "SubCommodityClassificationListAdapter";
    private Context context;
    private List<GoodsTypesModel.JsonObjectListBean.ChildGoodsTypesBean> childGoodsTypesBeans;
    /**
     * The three callbacks serve the more, delete and edit taps in that order, and each receives
     * the row position.
     */
    private AddressInterface addressInterface1, addressInterface2, addressInterface3;
    /**
     * Selects which RefreshMessageEvent ids a successful status change posts in closeGoogsTypes;
     * the type parameter of tips1 shadows it and is unrelated.
     */
    private int type;

    public SubCommodityClassificationListAdapter(Context context, List<GoodsTypesModel.JsonObjectListBean.ChildGoodsTypesBean> childGoodsTypesBeans, AddressInterface addressInterface1, AddressInterface addressInterface2, AddressInterface addressInterface3, int type) {
        this.context = context;
        this.childGoodsTypesBeans = childGoodsTypesBeans;
        this.addressInterface1 = addressInterface1;
        this.addressInterface2 = addressInterface2;
        this.addressInterface3 = addressInterface3;
        this.type = type;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with a null parent, so layout parameters on the layout's root are not resolved
        // against the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.commodity_classification_item_layout, null, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        viewHolder.tvClassificationName.setText(childGoodsTypesBeans.get(i).getName());
        // showStatus 0 shows the disabled label and 1 the enabled one; any other value leaves the
        // label untouched.
        if (childGoodsTypesBeans.get(i).getShowStatus() == 0) {
            viewHolder.tvEnableState.setText("不启用");
        } else if (childGoodsTypesBeans.get(i).getShowStatus() == 1) {
            viewHolder.tvEnableState.setText("启用中");
        }
        viewHolder.tvGoodsNum.setText("共3件商品");
        // The listener captures the bind-time position i. The callback receives it, the arrow
        // switches to its open icon, and the drop-down menu opens under rlMore.
        viewHolder.rlMore.setOnClickListener(v -> {
            addressInterface1.EditAddress(i);
            viewHolder.ivMore.setImageResource(R.mipmap.icon_flag_display);
            tips(i, viewHolder);
        });
        viewHolder.tvDelete.setOnClickListener(v -> {
            addressInterface2.EditAddress(i);
        });
        // Sub-category rows never offer adding a further sub-category, while edit is always shown.
        viewHolder.tvAddSubcategory.setVisibility(View.GONE);
        viewHolder.tvEdit.setVisibility(View.VISIBLE);
        // Edit asks for confirmation with action 4, which opens AddSubClassificationActivity for
        // this row.
        viewHolder.tvEdit.setOnClickListener(v -> {
            addressInterface3.EditAddress(i);
            tips1("温馨提示", "确定编辑该子分类吗？", i, viewHolder, 4);
        });
    }

    /**
     * Rebinds every row so labels reflect the current contents of the list.
     */
    public void chooseBoxOnClick() {
        notifyDataSetChanged();
    }

    /**
     * Shows a drop-down menu for one row. Its first entry reads open when showStatus is 0 and
     * close when it is 1, and it confirms a toggle as action 2; the second entry confirms viewing
     * goods as action 3. Either entry opens the confirm box and then dismisses this menu.
     */
    public void tips(int i, ViewHolder viewHolder) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_more_dialog2, null);
        PopupWindow window = PopWinUtils.popWin1(context, view);
        TextView tvClose = view.findViewById(R.id.tv_close);
        TextView tvGoods = view.findViewById(R.id.tv_goods);
        if (childGoodsTypesBeans.get(i).getShowStatus() == 0) {
            tvClose.setText("开启");
        } else if (childGoodsTypesBeans.get(i).getShowStatus() == 1) {
            tvClose.setText("关闭");
        }
        tvClose.setOnClickListener(v -> {
            if (childGoodsTypesBeans.get(i).getShowStatus() == 0) {
                tips1("温馨提示", "确定开启该商品分类吗？", i, viewHolder, 2);
            } else if (childGoodsTypesBeans.get(i).getShowStatus() == 1) {
                tips1("温馨提示", "确定关闭该商品分类吗？", i, viewHolder, 2);
            }
            window.dismiss();
        });
        tvGoods.setOnClickListener(v -> {
            tips1("温馨提示", "确定查看该商品分类的商品吗？", i, viewHolder, 3);
            window.dismiss();
        });
        // Any dismissal, by an entry or otherwise, restores the closed arrow icon that was swapped
        // when the menu opened.
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                viewHolder.ivMore.setImageResource(R.mipmap.icon_more_close);
            }
        });
        window.showAsDropDown(viewHolder.rlMore);
    }

    /**
     * Confirmation box: cancel only dismisses. Confirm runs the action picked by type (2 toggles
     * status, 3 shows a toast with the row index, 4 opens the edit screen) and then dismisses. Any
     * other type just closes the box.
     */
    private void tips1(String title, String content, int i, ViewHolder holder, int type) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_box, null);
        PopupWindow window = PopWinUtils.popWin(context, view);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvContent = view.findViewById(R.id.tv_content);
        TextView tvLeft = view.findViewById(R.id.tv_left);
        TextView tvRight = view.findViewById(R.id.tv_right);

        tvTitle.setText(title);
        tvContent.setText(content);
        tvLeft.setText("取消");
        tvLeft.setOnClickListener(v -> {
            window.dismiss();
        });
        tvRight.setText("确定");
        tvRight.setOnClickListener(v -> {
            if (type == 2) {
                closeGoogsTypes(i);
            } else if (type == 3) {
                T.showShort(context, "第" + i + "小分类查看该商品分类的商品");
            } else if (type == 4) {
                Intent intent = new Intent();
                intent.setClass(context, AddSubClassificationActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("id", childGoodsTypesBeans.get(i).getId());
                intent.putExtra("parentId", childGoodsTypesBeans.get(i).getParentId());
                context.startActivity(intent);
            }
            window.dismiss();
        });
        PopWinUtils.popWin(context, window, holder.rlMore, 0, 0, 0);
    }

    /**
     * Posts the saved token, the row's id and saleTimeType, and the opposite showStatus; for
     * example, a row with showStatus 1 sends showStatus "0". If showStatus is neither 0 nor 1, no
     * showStatus key is sent.
     */
    private void closeGoogsTypes(int i) {
        Map<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getToken(context));
        map.put("id", childGoodsTypesBeans.get(i).getId() + "");
        map.put("saleTimeType", childGoodsTypesBeans.get(i).getSaleTimeType() + "");
        if (childGoodsTypesBeans.get(i).getShowStatus() == 0) {
            map.put("showStatus", "1");
        } else if (childGoodsTypesBeans.get(i).getShowStatus() == 1) {
            map.put("showStatus", "0");
        }
        L.e(TAG, map + "");
        // The reply is parsed as CodeModel, and its msg code selects a toast; codes outside the
        // listed cases show nothing.
        NetRequest.postFormRequest(context, AppConstant.UURL + "storeSysUserGetInfo/addOrEditGoodstypes.do", map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                CodeModel codeModel = JSON.parseObject(result, CodeModel.class);
                System.out.println("---------------newsNumber-------->>>>>>>>" + result);
                switch (codeModel.getMsg()) {
                    case -6:
                        T.showShort(context, "父级分类关闭，子分类无法启用");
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
                    case 1:
                        T.showShort(context, "操作成功");
                        // Here type is the adapter field set in the constructor: type 2, for
                        // example, posts ids 1, 2 and 3, and a type other than 1, 2 or 3 posts
                        // none. The local list is not changed, so the row label updates only after
                        // the list is rebound.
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
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                L.e(TAG, e.toString());
                T.showShort(context, "网络错误，操作失败");
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list is stored by reference, so changes to it appear only after a notify call such
        // as chooseBoxOnClick.
        return childGoodsTypesBeans.size();
    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor through the matching
     * ViewBinding class.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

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

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
