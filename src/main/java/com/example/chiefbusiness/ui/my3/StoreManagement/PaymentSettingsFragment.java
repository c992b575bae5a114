/*
 * Shows two paired image toggles, one for invoice support and one for automatic printing, loads
 * their current values from the server when the view is built, and posts the chosen values back
 * when the submit button is tapped. initView requests the stored settings, and the reply string is
 * handed to a Handler, which parses it and sets both the icons and the int fields. Taps on the
 * toggle images change those same int fields. The submit button sends them with the token to the
 * add-or-edit endpoint while a loading dialog is shown. The two int fields are the state shared by
 * loading, tapping and submitting.
 */
package com.example.chiefbusiness.ui.my3.StoreManagement;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.example.chiefbusiness.R;
import com.example.chiefbusiness.base.BaseFragment;
import com.example.chiefbusiness.bean.CodeModel;
import com.example.chiefbusiness.bean.StoreSetOtherInfoModel;
import com.example.chiefbusiness.config.AppConstant;
import com.example.chiefbusiness.db.SPUtils;
import com.example.chiefbusiness.utils.network.NetRequest;
import com.example.chiefbusiness.utils.feedback.L;
import com.example.chiefbusiness.utils.feedback.T;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Request;

public class PaymentSettingsFragment extends BaseFragment {


    /**
     * Each setting uses two images. The selected one shows icon_in_business and the other shows
     * icon_rest, and widgetClick and the handler always swap them as a pair.
     */
    @BindView(R.id.iv_invoiceSupport)
    ImageView ivInvoiceSupport;
    @BindView(R.id.iv_not_invoiceSupport)
    ImageView ivNotInvoiceSupport;
    @BindView(R.id.iv_autoPrint)
    ImageView ivAutoPrint;
    @BindView(R.id.iv_not_autoPrint)
    ImageView ivNotAutoPrint;
    @BindView(R.id.btn_submission)
    Button btnSubmission;

    /**
     * Holds 1 or 0 for the invoice toggle and is sent as openBillStatus. It starts at 1, so a
     * submit before the load reply is handled, or after a failed load, posts 1.
     */
    private int invoiceSupport = 1;
    /**
     * Uses the same 1/0 scheme for automatic printing and is sent as autoPrint. It also defaults
     * to 1.
     */
    private int autoPrint = 1;


    @Override
    public int bindLayout() {
        return R.layout.fragment_payment_settings;
    }

    /**
     * Left empty; the settings are requested from initView instead.
     */
    @Override
    public void fetchData() {

    }

    /**
     * Assigned in initView and used by the submit path to show and dismiss the loading indicator,
     * so it must be set before a submit tap is handled.
     */
    private PromptDialog promptDialog;

    @Override
    public void widgetClick(View view) {
        // Each toggle case changes only its own field and icons, and nothing is sent until
        // btn_submission is tapped. For example, tapping iv_not_autoPrint and then submitting
        // posts autoPrint=0.
        switch (view.getId()) {
            case R.id.iv_invoiceSupport:
                invoiceSupport = 1;
                ivInvoiceSupport.setImageResource(R.mipmap.icon_in_business);
                ivNotInvoiceSupport.setImageResource(R.mipmap.icon_rest);
                break;
            case R.id.iv_not_invoiceSupport:
                invoiceSupport = 0;
                ivInvoiceSupport.setImageResource(R.mipmap.icon_rest);
                ivNotInvoiceSupport.setImageResource(R.mipmap.icon_in_business);
                break;
            case R.id.iv_autoPrint:
                autoPrint = 1;
                ivAutoPrint.setImageResource(R.mipmap.icon_in_business);
                ivNotAutoPrint.setImageResource(R.mipmap.icon_rest);

                break;
            case R.id.iv_not_autoPrint:
                autoPrint = 0;
                ivAutoPrint.setImageResource(R.mipmap.icon_rest);
                ivNotAutoPrint.setImageResource(R.mipmap.icon_in_business);

                break;
            case R.id.btn_submission:
                // The dialog is shown before the request starts so that both callbacks of
                // setStorePaymentInfo can dismiss it.
                promptDialog.showLoading("提交中…");
                setStorePaymentInfo();
                break;
            default:
                break;
        }
    }

    @Override
    public void initView(View view) {
        // Requesting the stored settings here lets the toggles show the server values instead of
        // the default 1 once the handler processes the reply.
        promptDialog = getPromptDialog();
        getStoresetotherInfo();
    }

    @Override
    public void setListener() {
        // The fragment itself is the listener, so every tap on these views is routed through
        // widgetClick by view id.
        ivInvoiceSupport.setOnClickListener(this);
        ivNotInvoiceSupport.setOnClickListener(this);
        ivAutoPrint.setOnClickListener(this);
        ivNotAutoPrint.setOnClickListener(this);
        btnSubmission.setOnClickListener(this);
    }


    /**
     * 设置支付方式管理
     */
    public void setStorePaymentInfo() {
        // Only the token and the two toggle values are posted. Each int is turned into a string
        // with + "", so 1 becomes "1".
        Map<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getToken(getMContext()));
        params.put("openBillStatus", invoiceSupport + "");
        params.put("autoPrint", autoPrint + "");

        // The reply is parsed as CodeModel, and its msg code picks a toast for -3, -1, 1 and 0.
        // Any other code shows no toast, but the dialog is still dismissed.
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/addOrEditStoresetother.do", params, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                CodeModel codeModel = JSON.parseObject(result, CodeModel.class);
                System.out.println("---------------newsNumber-------->>>>>>>>" + result);
                switch (codeModel.getMsg()) {
                    case -3:
                        T.showShort(getMContext(), "未登录或超时");
                        break;
                    case -1:
                        T.showShort(getMContext(), "参数错误");
                        break;
                    case 1:
                        T.showShort(getMContext(), "支付设置成功");
                        break;
                    case 0:
                        T.showShort(getMContext(), "空数据");
                        break;
                    default:
                        break;
                }
                // The dialog is dismissed here after the switch and also in requestFailure, so it
                // closes on both the success path and the failure path.
                promptDialog.dismiss();
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                L.e(TAG, e.toString());
                promptDialog.dismiss();
            }
        });
    }


    /**
     * 查询支付方式管理
     */
    public void getStoresetotherInfo() {
        // Only the token is posted, and this load shows no dialog.
        Map<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getToken(getMContext()));
        L.e(TAG, "getStoresetotherInfo()");
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/getStoresetotherInfo.do", params, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                System.out.println("---------result--------" + result);
                L.e(TAG, result);
                // The raw reply is not parsed here. It is wrapped in a Message with what = 0 and
                // passed to the handler, which does the parsing and view updates on its own
                // looper.
                Message message = new Message();
                message.obj = result;
                message.what = 0;
                handler.sendMessage(message);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                L.e(TAG, e.toString());
            }
        });
    }

    protected final String TAG = "PaymentSettingsFragment";

    /**
     * Built with the no-argument constructor, so it is tied to the Looper of the thread that
     * creates the fragment. Only what = 0 messages are acted on.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Parsed as StoreSetOtherInfoModel. Code 1 applies the settings, -3 and -1
                    // show a toast, and 0 or any other code leaves the views and fields unchanged.
                    StoreSetOtherInfoModel model = JSON.parseObject(msg.obj.toString(), StoreSetOtherInfoModel.class);
                    int returnCode = model.getMsg();
                    switch (returnCode) {
                        case -3:
                            T.showShort(getMContext(), "未登录或超时");
                            break;
                        case -1:
                            T.showShort(getMContext(), "参数错误");
                            break;
                        case 1:
                            // Only an exact 0 selects the "not" image. Any other value, for
                            // example 2, is treated as 1 and the field is set to 1, so a later
                            // submit posts 1.
                            if (model.getJsonObject().getOpenBillStatus() == 0) {
                                ivInvoiceSupport.setImageResource(R.mipmap.icon_rest);
                                ivNotInvoiceSupport.setImageResource(R.mipmap.icon_in_business);
                                invoiceSupport = 0;

                            } else {
                                ivInvoiceSupport.setImageResource(R.mipmap.icon_in_business);
                                ivNotInvoiceSupport.setImageResource(R.mipmap.icon_rest);
                                invoiceSupport = 1;

                            }

                            // The autoPrint value follows the same rule: 0 selects the "not"
                            // image, and every other value maps to 1.
                            if (model.getJsonObject().getAutoPrint() == 0) {
                                ivAutoPrint.setImageResource(R.mipmap.icon_rest);
                                ivNotAutoPrint.setImageResource(R.mipmap.icon_in_business);
                                autoPrint = 0;

                            } else {
                                ivAutoPrint.setImageResource(R.mipmap.icon_in_business);
                                ivNotAutoPrint.setImageResource(R.mipmap.icon_rest);
                                autoPrint = 1;

                            }
                            break;
                        case 0:

                            break;
                        default:
                            break;
                    }

                    break;
                default:
                    break;
            }
        }
    };

}
