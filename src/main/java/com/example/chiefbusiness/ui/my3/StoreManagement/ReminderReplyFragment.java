/*
 * Loads and saves two rush-order text values, a start time and an interval, for the store.
 * initView requests the stored settings, and a Handler writes the returned values into the two
 * EditTexts. Tapping submit shows a loading dialog and posts whatever text the fields hold to the
 * same add-or-edit endpoint that the payment settings use, under its own keys. The EditTexts
 * themselves carry the state between loading and submitting.
 */
package com.example.chiefbusiness.ui.my3.StoreManagement;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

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

public class ReminderReplyFragment extends BaseFragment {


    @BindView(R.id.et_startTime)
    EditText etStartTime;
    @BindView(R.id.et_interval)
    EditText etInterval;
    @BindView(R.id.btn_submission)
    Button btnSubmission;

    @Override
    public int bindLayout() {
        return R.layout.fragment_reminder_reply;
    }

    @Override
    public void fetchData() {

    }

    /**
     * Assigned in initView. The submit path shows it before posting, and both callbacks dismiss
     * it.
     */
    private PromptDialog promptDialog;

    @Override
    public void widgetClick(View view) {
        // Only btn_submission is registered in setListener, so this is the only case reached.
        switch (view.getId()) {
            case R.id.btn_submission:
                promptDialog.showLoading("提交中…");
                setStoreReminderReplyInfo();
                break;
            default:
                break;
        }
    }

    @Override
    public void initView(View view) {
        // Requesting here fills the two fields once the handler processes the reply. Until then
        // they keep whatever text they already had.
        promptDialog = getPromptDialog();
        getStoreReminderReplyInfo();
    }

    @Override
    public void setListener() {
        btnSubmission.setOnClickListener(this);
    }

    /**
     * 设置店铺提醒回复信息
     */
    public void setStoreReminderReplyInfo() {
        // The values are sent exactly as typed, with no parsing in this method, so an empty field
        // posts an empty string for its key.
        Map<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getToken(getMContext()));
        params.put("rushOrderStartTime", etStartTime.getText().toString());
        params.put("rushOrderInterval", etInterval.getText().toString());


        // The reply is handled as in the payment fragment: msg -3, -1, 1 and 0 each show a toast,
        // any other code shows none, and the dialog is dismissed afterwards.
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
                        T.showShort(getMContext(), "催单回复设置成功");
                        break;
                    case 0:
                        T.showShort(getMContext(), "空数据");
                        break;
                    default:
                        break;
                }
                // Dismissing here and in requestFailure closes the dialog on both outcomes.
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
     * 查询店铺提醒回复信息
     */
    public void getStoreReminderReplyInfo() {
        // Only the token is posted. This load shows no dialog, and a failure is only logged.
        Map<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getToken(getMContext()));

        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/getStoresetotherInfo.do", params, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                System.out.println("---------result--------" + result);
                L.e(TAG, result);
                // Parsing and setting the text are left to the handler, which receives the raw
                // reply as a what = 0 Message.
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

    protected final String TAG = "ReminderReplyFragment";

    /**
     * Built with the default constructor, so it runs on the Looper of the thread that creates the
     * fragment.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Only return code 1 touches the fields; 0 and unknown codes leave the current
                    // text as it was.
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
                            // Appending "" turns each returned value into text, so a start time of
                            // 30 appears as "30".
                            etStartTime.setText(model.getJsonObject().getRushOrderStartTime() + "");
                            etInterval.setText(model.getJsonObject().getRushOrderInterval() + "");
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
