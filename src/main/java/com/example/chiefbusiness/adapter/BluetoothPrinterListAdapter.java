/*
 * Shows Bluetooth printer records in a RecyclerView, one row for each entry of the caller's list,
 * with a default badge, terminal name and hardware address. Edit and delete taps pass the row
 * position to the two callbacks, so the hosting screen decides what follows. tips opens a confirm
 * popup. Its confirm button either starts the edit screen with the record or calls deletePrinter,
 * which posts the id to the server and, on success code 1, removes the matching row through
 * deleteItem. The list is the caller's own object and is changed in place.
 */
package com.example.chiefbusiness.adapter;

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
import com.example.chiefbusiness.R;
import com.example.chiefbusiness.bean.BluetoothPrinterModel;
import com.example.chiefbusiness.bean.CodeModel;
import com.example.chiefbusiness.config.AppConstant;
import com.example.chiefbusiness.db.SPUtils;
import com.example.chiefbusiness.interfaces.AddressInterface;
import com.example.chiefbusiness.ui.my3.print.EditBluetoothPrinterActivity;
import com.example.chiefbusiness.utils.network.NetRequest;
import com.example.chiefbusiness.utils.feedback.L;
import com.example.chiefbusiness.utils.feedback.T;
import com.example.chiefbusiness.utils.view.PopWinUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class BluetoothPrinterListAdapter extends RecyclerView.Adapter<BluetoothPrinterListAdapter.ViewHolder> {

    private Context context;
    /**
     * This is the same object the caller passed, so a removal in deleteItem is also seen by the
     * caller.
     */
    private List<BluetoothPrinterModel.JsonObjectListBean> list;
    /**
     * Gets the row position when the edit text is tapped.
     */
    private AddressInterface addressInterface1;
    /**
     * Gets the row position when the delete text is tapped, and is called through the same
     * EditAddress method as the edit callback.
     */
    private AddressInterface addressInterface2;
    protected final String TAG = "PrintSetupListAdapter";
    /**
     * tips assigns a new Intent to this field on each edit confirmation.
     */
    private Intent intent;

    public BluetoothPrinterListAdapter(Context context, List<BluetoothPrinterModel.JsonObjectListBean> list,
                                       AddressInterface addressInterface1, AddressInterface addressInterface2) {
        this.context = context;
        this.list = list;
        this.addressInterface1 = addressInterface1;
        this.addressInterface2 = addressInterface2;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent means the root's layout_width and layout_height from XML
        // are not applied against the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.print_setup_item_layout, null, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Only isDefault values 1 and 0 are handled, so any other value leaves the badge as a
        // recycled view last had it.
        if (list.get(position).getIsDefault() == 1) {
            holder.tvDefault.setVisibility(View.VISIBLE);
        } else if (list.get(position).getIsDefault() == 0) {
            holder.tvDefault.setVisibility(View.GONE);
        }
        holder.tvTerminalNum.setText("配对设备：");
        holder.tvQrKeys.setText("硬件地址");
        // The terminal name and Bluetooth address fill the value fields, while the two labels
        // above are fixed text.
        holder.tvTerminalNumber.setText(list.get(position).getTerminal());
        holder.tvQrKey.setText(list.get(position).getBuleToothNum());


        // The lambda captures position as it was at bind time, and it is not read again when the
        // click happens.
        holder.tvEdit.setOnClickListener(v -> {
            addressInterface1.EditAddress(position);
        });

        holder.tvDelete.setOnClickListener((v) -> {
            addressInterface2.EditAddress(position);
        });


    }

    /**
     * 1、编辑打印机
     * 2、删除打印机
     **/
    public void tips(String title, String centent, String commit, int id, int position, ViewHolder holder) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.view_box, null);
        PopupWindow window = PopWinUtils.popWin(context, contentView);
        TextView tvTitle = (TextView) contentView.findViewById(R.id.tv_title);
        TextView tvCentent = (TextView) contentView.findViewById(R.id.tv_content);
        TextView tvLeft = (TextView) contentView.findViewById(R.id.tv_left);
        TextView tvRight = (TextView) contentView.findViewById(R.id.tv_right);
        tvTitle.setText(title);
        tvCentent.setText(centent);
        tvLeft.setText("取消");
        tvRight.setText("确定");
        tvLeft.setOnClickListener(v -> {
            window.dismiss();
        });
        tvRight.setOnClickListener(v -> {
            // Branches on the exact commit text, so a caller must pass one of the two case labels,
            // and any other value only closes the popup.
            switch (commit) {
                case "编辑打印机":
                    intent = new Intent(context, EditBluetoothPrinterActivity.class);
                    // Sends both the id and the whole record. The record goes through a putExtra
                    // overload, so the model type must be Serializable or Parcelable.
                    intent.putExtra("id", list.get(position).getId());
                    intent.putExtra("printer", list.get(position));
                    // context may not be an Activity, and starting an activity from a non-Activity
                    // context needs the new-task flag.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    break;
                case "删除打印机":
                    // position is passed on, but deletePrinter finds the row to remove by id.
                    deletePrinter(id, position);
                    break;
                default:
                    break;
            }
            // The popup closes after either branch and after the default case.
            window.dismiss();
        });
        // Anchors the popup to this row's terminal name view through PopWinUtils.
        PopWinUtils.popWin(context, window, holder.tvTerminalNumber, 0, 0, 0);
    }


    /***
     * 删除打印机
     */
    public void deletePrinter(int id, int position) {
        Map<String, String> map = new HashMap<>();
        // The stored login token goes with each request, and the server answers code -3 when it is
        // missing or has expired.
        map.put("token", SPUtils.getToken(context));
        // The id is sent as decimal text, so id 42 becomes "42".
        map.put("ids", id + "");

        NetRequest.postFormRequest(context, AppConstant.UURL + "storeSysUserGetInfo/delYunXinHuaTerminalByIds.do",
                map, new NetRequest.DataCallBack() {
                    @Override
                    public void requestSuccess(String result) {
                        CodeModel codeModel = JSON.parseObject(result, CodeModel.class);
                        // Switches on the numeric msg code. Code 1 removes the row; codes -3, 0
                        // and -1 only show a message; any other code does nothing.
                        switch (codeModel.getMsg()) {
                            case 1:
                                T.showShort(context, "删除打印机成功");
                                // Scans for the first row whose id matches, rather than trusting
                                // an index, so the right row goes even if earlier rows were
                                // removed before the response came back.
                                for (int i = 0; i < list.size(); i++) {
                                    if (list.get(i).getId() == id) {
                                        deleteItem(i);
                                        break;
                                    }
                                }
                                break;
                            case -3:
                                T.showShort(context, "删除打印机未登录或超时");
                                break;
                            case 0:
                                T.showShort(context, "删除打印机空数据");
                                break;
                            case -1:
                                T.showShort(context, "删除打印机参数错误");
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void requestFailure(Request request, IOException e) {
                        // A network failure is logged and shown to the user; the row stays.
                        L.e(TAG, e.toString());
                        T.showShort(context, "删除打印机失败，请检查网络");
                    }
                });

    }

    /***
     *删除Item
     */
    public void deleteItem(int position) {
        // Removes the item from the shared list before notifying, so getItemCount already matches
        // when RecyclerView asks.
        list.remove(position);
        notifyItemRemoved(position);
        // Rebinds the rows from position onward so their click lambdas capture their new
        // positions. For example, removing row 1 of 4 leaves 3 rows and refreshes rows 1 and 2.
        notifyItemRangeChanged(position, list.size());
    }


    @Override
    public int getItemCount() {
        return list.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_default)
        TextView tvDefault;
        @BindView(R.id.tv_terminalNum)
        TextView tvTerminalNum;
        @BindView(R.id.tv_qrKeys)
        TextView tvQrKeys;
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
            // The @BindView fields stay null until this call fills them through the matching
            // binding class.
            ButterKnife.bind(this, itemView);
        }
    }


}
