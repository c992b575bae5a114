/*
 * Lets the user change whether a saved Bluetooth printer is the default one. initView always uses
 * the edit title, reads the "id" and "printer" extras, shows the terminal and Bluetooth number as
 * read-only text, and presets the default toggle from the record. Taps on the two toggle icons
 * update defaultPrinter and swap their icons; OK posts the token, id and flag, shows a toast for
 * the reply's msg code and closes the screen only when it is 1. There is no add mode, so every OK
 * tap sends this same update.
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
import com.example.chiefbusiness.bean.BluetoothPrinterModel;
import com.example.chiefbusiness.bean.CodeModel;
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

public class EditBluetoothPrinterActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_message)
    ImageView ivMessage;

    @BindView(R.id.et_matchingEquipment)
    EditText etMatchingEquipment;
    @BindView(R.id.et_hardwareAddress)
    EditText etHardwareAddress;
    @BindView(R.id.rl_default)
    RelativeLayout rlDefault;
    @BindView(R.id.iv_default_yes)
    ImageView ivDefault_yes;
    @BindView(R.id.iv_default_no)
    ImageView ivDefault_no;

    @BindView(R.id.btn_ok)
    Button btnOk;

    /**
     * Sent as the "isDefault" form value; initView overwrites the start value of 1 from the loaded
     * record.
     */
    private int defaultPrinter = 1;//状态：0：否，默认打印机1：是，默认打印机
    /**
     * Log tag used by both request callbacks.
     */
    protected final String TAG = "EditBluetoothPrinterActivity";


    /**
     * Record id posted with the update; -1 if the caller passed no "id" extra.
     */
    private int id;

    /**
     * Record passed in by the caller, used only to prefill the form and the toggle.
     */
    private BluetoothPrinterModel.JsonObjectListBean jsonObjectListBean;

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_edit_bluetooth_printer;
    }

    @Override
    public void initView(final View view) {
        ivMessage.setVisibility(View.VISIBLE);
        ivMessage.setImageResource(R.mipmap.nav_icon_fanhui);


        tvTitle.setText("修改打印机");
        id = getIntent().getIntExtra("id", -1);
        // The caller must pass a "printer" extra, because the lines below read from it without a
        // null check.
        jsonObjectListBean = (BluetoothPrinterModel.JsonObjectListBean) getIntent().getSerializableExtra("printer");
        etMatchingEquipment.setText(jsonObjectListBean.getTerminal());
        etHardwareAddress.setText(jsonObjectListBean.getBuleToothNum());
        // Both fields are display-only because the request carries only the id and default flag;
        // blocking touch focus stops edits and the grey colour shows they are fixed.
        etMatchingEquipment.setFocusableInTouchMode(false);
        etMatchingEquipment.setTextColor(getResources().getColor(R.color.color_ff99));
        etHardwareAddress.setFocusableInTouchMode(false);
        etHardwareAddress.setTextColor(getResources().getColor(R.color.color_ff99));

        // Only isDefault == 1 selects yes; any other value, such as 0, selects no, with
        // icon_in_business on the selected side.
        if (jsonObjectListBean.getIsDefault() == 1) {
            defaultPrinter = 1;
            ivDefault_yes.setImageResource(R.mipmap.icon_in_business);
            ivDefault_no.setImageResource(R.mipmap.icon_rest);
        } else {
            defaultPrinter = 0;
            ivDefault_yes.setImageResource(R.mipmap.icon_rest);
            ivDefault_no.setImageResource(R.mipmap.icon_in_business);
        }


    }

    @Override
    public void setListener() {
        ivMessage.setOnClickListener(this);
        ivDefault_yes.setOnClickListener(this);
        ivDefault_no.setOnClickListener(this);
        btnOk.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.iv_message:
                AppManager.finishActivity(EditBluetoothPrinterActivity.class);
                break;
            case R.id.iv_default_yes:
                // Toggle taps change only local state and icons; the server is updated only when
                // OK is tapped.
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
                // Uses the id read in initView, so the update goes to whatever record the caller
                // named.
                setPrinterDefaultStatus(id);
                break;

        }
    }

    /**
     * Posts the default flag for Bluetooth printer id; the terminal and address text are not sent.
     */
    public void setPrinterDefaultStatus(int id) {
        Map<String, String> param = new HashMap<>();
        param.put("token", SPUtils.getToken(getMContext()));
        param.put("id", id + "");
        param.put("isDefault", defaultPrinter + "");

        // The endpoint handles both add and edit; here the request always carries an id.
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/addOrEditYunXinHuaTerminal.do", param, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {

                System.out.println("---------result--------" + result);
                L.e(TAG, result);

                CodeModel codeModel = JSON.parseObject(result, CodeModel.class);
                int msg = codeModel.getMsg();

                // Codes 0, -1 and -3 each show a toast and leave the screen open; any other code
                // apart from 1 shows nothing.
                switch (msg) {
                    case 0:
                        T.showShort(getMContext(), "空数据");
                        break;
                    case 1: {
                        T.showShort(getMContext(), "修改打印机成功");
                        // The screen closes only on success, so after an error the user can retry
                        // from the same form.
                        AppManager.finishActivity(EditBluetoothPrinterActivity.class);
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
                // A network failure is only logged, with no toast, and the screen stays open.
                L.e(TAG, e.toString());
            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {

    }
}
