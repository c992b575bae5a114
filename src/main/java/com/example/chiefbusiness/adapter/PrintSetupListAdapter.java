/*
 * Shows printer entries in a RecyclerView; each row has a default marker, the terminal number, the
 * access token, and edit and delete actions. A tap on edit or delete first reports the row
 * position to its own AddressInterface callback, then opens a confirmation popup through tips.
 * Confirming edit starts AddPrinterActivity with that printer. Confirming delete posts the printer
 * id through deletePrinter, and a success code makes deleteItem drop the matching row. The list
 * given to the constructor is kept by reference, so the removals made here also change the
 * caller's list.
 */
package com.example.chiefbusiness.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.idst.nls.internal.utils.L;
import com.example.chiefbusiness.R;
import com.example.chiefbusiness.bean.CodeModel;
import com.example.chiefbusiness.bean.PrinterInfoModel;
import com.example.chiefbusiness.config.AppConstant;
import com.example.chiefbusiness.db.SPUtils;
import com.example.chiefbusiness.interfaces.AddressInterface;
import com.example.chiefbusiness.ui.my3.print.AddPrinterActivity;
import com.example.chiefbusiness.utils.network.NetRequest;
import com.example.chiefbusiness.utils.feedback.T;
import com.example.chiefbusiness.utils.view.PopWinUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class PrintSetupListAdapter extends RecyclerView.Adapter<PrintSetupListAdapter.ViewHolder> {

    protected final String TAG = "PrintSetupListAdapter";

    private Context context;
    private List<PrinterInfoModel.JsonObjectListBean> jsonObjectListBeans;
    /**
     * Receives edit taps through EditAddress(position); addressInterface2 receives delete taps
     * through the same method.
     */
    private AddressInterface addressInterface1;
    private AddressInterface addressInterface2;
    /**
     * Rebuilt on each confirmed edit; the field only carries the latest one.
     */
    private Intent intent;

    public PrintSetupListAdapter(Context context, List<PrinterInfoModel.JsonObjectListBean> jsonObjectListBeans, AddressInterface addressInterface1,AddressInterface addressInterface2) {
        this.context = context;
        this.jsonObjectListBeans = jsonObjectListBeans;
        this.addressInterface1 = addressInterface1;
        this.addressInterface2 = addressInterface2;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the item root's layout attributes from XML are not
        // resolved against the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.print_setup_item_layout, null, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Only 1 shows and only 0 hides the default marker; any other value leaves whatever
        // visibility the recycled holder had before.
        if(jsonObjectListBeans.get(position).getIsDefault() == 1){
            holder.tvDefault.setVisibility(View.VISIBLE);
        }else if(jsonObjectListBeans.get(position).getIsDefault() == 0){
            holder.tvDefault.setVisibility(View.GONE);
        }
        holder.tvTerminalNumber.setText(jsonObjectListBeans.get(position).getTerminal());
        holder.tvQrKey.setText(jsonObjectListBeans.get(position).getAccessToken());


        // position is captured when the row is bound, so it stays valid only until rows shift;
        // deleteItem rebinds the later rows so these lambdas get fresh indices.
        holder.tvEdit.setOnClickListener(view -> {
            addressInterface1.EditAddress(position);
            // The third argument is the branch key checked in the confirm handler, so it must
            // match one of its case labels exactly.
            tips("确认编辑该打印机吗？","请选择！","编辑打印机",
                    jsonObjectListBeans.get(position).getId(),position,holder);

        });

        holder.tvDelete.setOnClickListener(view -> {
            addressInterface2.EditAddress(position);
            tips("确认删除该打印机吗？","请选择！","删除打印机",
                    jsonObjectListBeans.get(position).getId(),position,holder);
        });
    }

    /**
     * @Explain 公用的编辑删除弹框
     */
    public void tips(String title,String content,String type,int id,int position,ViewHolder holder){

        // 加载弹框布局文件
        @SuppressLint("InflateParams") View boxView = LayoutInflater.from(context).inflate(R.layout.view_box,null);
        // 获取自定义按钮弹框
        PopupWindow window = PopWinUtils.popWin(context,boxView);
        // 获取控件列表
        TextView tv_title = boxView.findViewById(R.id.tv_title);
        TextView tv_content = boxView.findViewById(R.id.tv_content);
        TextView tv_left = boxView.findViewById(R.id.tv_left);
        TextView tv_right = boxView.findViewById(R.id.tv_right);

        // The title and content come from the caller; the two button labels are fixed as cancel
        // and confirm.
        tv_title.setText(title);
        tv_content.setText(content);
        tv_left.setText("取消");
        tv_right.setText("确定");
        // 关闭窗口
        tv_left.setOnClickListener(v -> window.dismiss());
        // A type matching neither case label makes confirm do nothing but dismiss the popup.
        tv_right.setOnClickListener(v -> {
            switch (type) {
                case "编辑打印机":
                    // type 2 is passed along with both the id and the whole printer bean read from
                    // the list at the captured position.
                    intent = new Intent(context, AddPrinterActivity.class);
                    intent.putExtra("type",2);
                    intent.putExtra("id",jsonObjectListBeans.get(position).getId());
                    intent.putExtra("printer",jsonObjectListBeans.get(position));
                    context.startActivity(intent);
                    break;
                case "删除打印机":
                    // The request is asynchronous: the popup closes at once, and the list changes
                    // only when a success response arrives.
                    deletePrinter(id,position);

                    break;
            }
            window.dismiss();
        });
        // 显示窗口并设置背景
        PopWinUtils.popWin(context,window,holder.tvTerminalNumber,0,0,0);
    }

    /**
     * @Explain 删除打印机
     */
    public void deletePrinter(int id,int position){

        // The form sends the stored login token plus the single id as the ids field.
        Map<String,String> map = new HashMap<>();
        map.put("token", SPUtils.getToken(context));//当前登录用户令牌
        map.put("ids",id + "");//要删除的打印机id

        NetRequest.postFormRequest(context,AppConstant.UURL + "storeSysUserGetInfo/delYilianYunTerminalByIds.do", map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) {

                // The reply is parsed into CodeModel, and its msg code alone decides the outcome.
                CodeModel codeModel = JSON.parseObject(result,CodeModel.class);
                // 0 reports empty data, 1 success, -1 a parameter error, -3 not logged in or timed
                // out; any other code shows nothing and keeps the row.
                switch (codeModel.getMsg()){
                    case 0:
                        T.showShort(context,"删除打印机空数据");
                        break;
                    case 1:
                        T.showShort(context,"删除打印机成功");
                        // The row is found by id rather than by the tapped position because
                        // earlier deletions may have shifted the indices since the popup opened;
                        // only the first match is removed.
                        for (int i = 0; i < jsonObjectListBeans.size(); i++) {
                            if (jsonObjectListBeans.get(i).getId() == id) {
                                deleteItem(i);// 删除打印机项
                                break;
                            }
                        }
                        break;
                    case -1:
                        T.showShort(context,"删除打印机参数错误");
                        break;
                    case -3:
                        T.showShort(context,"删除打印机未登录或超时");
                        break;
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                // A network failure is logged and shown to the user; the row stays.
                L.e(TAG,e.toString());
                T.showShort(context,"删除打印机失败，请检查网络");
            }
        });
    }

    /**
     * @Explain 删除打印机项
     * @param position 点击的某项
     */
    public void deleteItem(int position){
        // Removes the entry from the shared list before notifying, so the count that RecyclerView
        // reads afterwards already excludes it.
        jsonObjectListBeans.remove(position);
        notifyItemRemoved(position);//删除动画
        // Rebinding from the removed index on updates the captured positions; for example,
        // removing index 1 of 4 leaves 3 items, and the row that was at index 2 now binds position
        // 1.
        notifyItemRangeChanged(position, jsonObjectListBeans.size());//及时刷新 position
    }


    @Override
    public int getItemCount() {
        return jsonObjectListBeans.size();
    }

    /**
     * The annotated fields are filled by ButterKnife.bind in the constructor through the matching
     * binding class.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_default)
        TextView tvDefault;
        @BindView(R.id.tv_terminalNumber)
        TextView tvTerminalNumber;
        @BindView(R.id.tv_qrKey)
        TextView tvQrKey;
        @BindView(R.id.tv_edit)
        TextView tvEdit;
        @BindView(R.id.tv_delete)
        TextView tvDelete;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
