/*
 * Shows a form either to register a cloud printer from a terminal number and QR key or to change
 * only the default flag of an existing one, depending on the "type" intent extra (1 adds, 2
 * edits). initView reads the extras and fills the title and, when editing, the fields; widgetClick
 * keeps defaultPrinter and the two toggle icons in step and sends OK to addPrinter or
 * setPrinterDefaultStatus. Both requests post form fields with the stored token, then show a toast
 * for the msg code in the reply and close the screen only when it is 1. With any other type the
 * title is not set and OK sends nothing.
 */
package com.example.chiefbusiness.ui.my3.print;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.example.chiefbusiness.R;
import com.example.chiefbusiness.base.BaseActivity;
import com.example.chiefbusiness.bean.CodeModel;
import com.example.chiefbusiness.bean.PrinterInfoModel;
import com.example.chiefbusiness.config.AppConstant;
import com.example.chiefbusiness.db.SPUtils;
import com.example.chiefbusiness.utils.network.NetRequest;
import com.example.chiefbusiness.utils.system.AppManager;
import com.example.chiefbusiness.utils.feedback.L;
import com.example.chiefbusiness.utils.feedback.T;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

public class AddPrinterActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_message)
    ImageView ivMessage;

    @BindView(R.id.et_terminalNumbers)
    EditText etTerminalNumbers;
    @BindView(R.id.et_qrKey)
    EditText etQrKey;
    @BindView(R.id.rl_default)
    RelativeLayout rlDefault;
    @BindView(R.id.iv_default_yes)
    ImageView ivDefault_yes;
    @BindView(R.id.iv_default_no)
    ImageView ivDefault_no;

    @BindView(R.id.btn_ok)
    Button btnOk;

    /**
     * Sent as the "isDefault" form value; starts at 1 so a new printer defaults to yes until the
     * user taps no.
     */
    private int defaultPrinter = 1;//状态：0：否，默认打印机1：是，默认打印机
    /**
     * Stays -1 when the extra is absent, in which case the OK button has no effect.
     */
    private int type = -1;//1:新增打印机 2:修改打印机

    /**
     * Read only in edit mode; becomes -1 if the "id" extra is missing, and that value is then
     * posted as is.
     */
    private int id;

    /**
     * Set only in edit mode, from the "printer" extra, and used only to prefill the form.
     */
    private PrinterInfoModel.JsonObjectListBean jsonObjectListBean;

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_add_printer;
    }

    @Override
    public void initView(final View view) {
        ivMessage.setVisibility(View.VISIBLE);
        ivMessage.setImageResource(R.mipmap.nav_icon_fanhui);

        // The mode is fixed once here; widgetClick chooses the request from it on every OK tap.
        type = getIntent().getIntExtra("type",-1);
        if(type==1){
            tvTitle.setText("添加打印机");
        }else if(type==2){
            tvTitle.setText("修改打印机");
            id = getIntent().getIntExtra("id",-1);
            // Edit mode needs the caller to pass a "printer" extra, because the next lines read
            // from it without a null check.
            jsonObjectListBean   = (PrinterInfoModel.JsonObjectListBean) getIntent().getSerializableExtra("printer");
            etTerminalNumbers.setText(jsonObjectListBean.getTerminal());
            etQrKey.setText(jsonObjectListBean.getAccessToken());
            // Terminal and key are only displayed in edit mode, since setPrinterDefaultStatus
            // sends just the id and default flag; turning off touch focus stops typing and the
            // grey colour marks them as fixed.
            etTerminalNumbers.setFocusableInTouchMode(false);
            etTerminalNumbers.setTextColor(getResources().getColor(R.color.color_ff99));
            etQrKey.setFocusableInTouchMode(false);
            etQrKey.setTextColor(getResources().getColor(R.color.color_ff99));

            // Only isDefault == 1 selects yes; any other stored value, such as 0, selects no. The
            // selected side gets icon_in_business and the other icon_rest, the same pairing
            // widgetClick uses.
            if(jsonObjectListBean.getIsDefault()==1){
                defaultPrinter = 1;
                ivDefault_yes.setImageResource(R.mipmap.icon_in_business);
                ivDefault_no.setImageResource(R.mipmap.icon_rest);
            }else{
                defaultPrinter = 0;
                ivDefault_yes.setImageResource(R.mipmap.icon_rest);
                ivDefault_no.setImageResource(R.mipmap.icon_in_business);
            }
        }

    }

    @Override
    public void setListener() {
        // The activity itself is registered for all four views, so every tap is handled by the
        // same click logic keyed on the view id.
        ivMessage.setOnClickListener(this);
        ivDefault_yes.setOnClickListener(this);
        ivDefault_no.setOnClickListener(this);
        btnOk.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.iv_message:
                // Back icon closes this screen through AppManager without sending anything.
                AppManager.finishActivity(AddPrinterActivity.class);
                break;
            case R.id.iv_default_yes:
                // Tapping a toggle changes only local state and icons; nothing is sent until OK.
                defaultPrinter = 1;
                ivDefault_yes.setImageResource(R.mipmap.icon_in_business);
                ivDefault_no.setImageResource(R.mipmap.icon_rest);
                break;
            case R.id.iv_default_no:
                defaultPrinter = 0;
                ivDefault_yes.setImageResource(R.mipmap.icon_rest);
                ivDefault_no.setImageResource(R.mipmap.icon_in_business);
                break;
            case R.id.btn_ok:
                // No default branch: a type other than 1 or 2 leaves the OK tap without a request.
                switch (type){
                    case 1:
                        addPrinter();
                        break;
                    case 2:
                        setPrinterDefaultStatus(id);
                        break;
                }

                break;

        }
    }

    /**
     * Updates only the default flag of printer id on the server; the terminal and key are not part
     * of the request.
     */
    public void setPrinterDefaultStatus(int id) {
        Map<String, String> param = new HashMap<>();
        param.put("token", SPUtils.getToken(getMContext()));
        // Integers are turned into decimal strings for the form, e.g. id 12 and defaultPrinter 0
        // go out as "12" and "0".
        param.put("id",id+"");
        param.put("isDefault",defaultPrinter+"");

        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/editYilianYunTerminal.do", param, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {

                System.out.println("---------result--------" + result);
                L.e(TAG, result);

                // The reply body is parsed into CodeModel and only its msg code is used.
                CodeModel codeModel = JSON.parseObject(result, CodeModel.class);
                int msg = codeModel.getMsg();

                // Codes 0, -1 and -3 each show a toast and keep the screen open; any other code
                // apart from 1 shows nothing.
                switch (msg) {
                    case 0:
                        T.showShort(getMContext(), "空数据");
                        break;
                    case 1: {
                        T.showShort(getMContext(), "修改打印机成功");
                        // The screen closes only on success, so after an error the user can change
                        // the choice and tap OK again.
                        AppManager.finishActivity(AddPrinterActivity.class);
                    }
                    break;
                    case -1: {
                        T.showShort(getMContext(), "参数错误");
                        break;
                    }

                    case -3: {
                        T.showShort(getMContext(), "未登录或超时");
                        break;
                    }

                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                // A network failure is only logged: no toast is shown and the screen stays open.
                L.e(TAG, e.toString());
            }
        });
    }

    /**
     * Registers a new printer from the two text fields and the chosen default flag.
     */
    public void addPrinter() {
        Map<String, String> param = new HashMap<>();
        param.put("token", SPUtils.getToken(getMContext()));
        // Field text is sent as typed, with no trimming or empty check; a msg 0 reply is shown as
        // a request to enter a correct terminal number and QR key.
        param.put("machineCode", etTerminalNumbers.getText().toString());
        param.put("qrKey", etQrKey.getText().toString());
        param.put("isDefault",defaultPrinter+"");

        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/addYilianYunTerminal.do", param, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {

                System.out.println("---------result--------" + result);
                L.e(TAG, result);

                CodeModel codeModel = JSON.parseObject(result, CodeModel.class);
                int msg = codeModel.getMsg();

                switch (msg) {
                    case 0:
                        T.showShort(getMContext(), "请输入正确的打印机终端号和二维码秘钥");
                        break;
                    case 1: {
                        T.showShort(getMContext(), "新增打印机成功");
                        AppManager.finishActivity(AddPrinterActivity.class);
                    }
                    break;
                    case -1: {
                        T.showShort(getMContext(), "参数错误");
                        break;
                    }

                    case -3: {
                        T.showShort(getMContext(), "未登录或超时");
                        break;
                    }

                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                L.e(TAG, e.toString());
            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {

    }
}
