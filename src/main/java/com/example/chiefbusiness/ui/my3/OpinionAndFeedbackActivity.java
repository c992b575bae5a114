/*
 * Collects a feedback text and a contact phone number, shows a running character count, and
 * submits both with the session token as type "0" to addUserfeedback.do. widgetClick validates the
 * input before anything is sent. The network reply is handed to the Handler as message 0, which
 * shows a toast and closes the screen on success.
 */
package com.example.chiefbusiness.ui.my3;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.example.chiefbusiness.R;
import com.example.chiefbusiness.base.BaseActivity;
import com.example.chiefbusiness.bean.CodeModel;
import com.example.chiefbusiness.config.AppConstant;
import com.example.chiefbusiness.db.SPUtils;
import com.example.chiefbusiness.utils.network.NetRequest;
import com.example.chiefbusiness.utils.publicUtils.Constants;
import com.example.chiefbusiness.utils.system.AppManager;
import com.example.chiefbusiness.utils.feedback.L;
import com.example.chiefbusiness.utils.feedback.T;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

public class OpinionAndFeedbackActivity extends BaseActivity {
    /**
     * Last character count shown in maxNum; only the text watcher writes it.
     */
    private int current_length = 0; //当前长度
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_input_opinionAndFeedback)
    EditText etInputOpinionAndFeedback;
    @BindView(R.id.max_num)
    TextView maxNum;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.btn_ok)
    Button btnOk;

    @Override
    public int bindLayout() {
        return R.layout.activity_opinion_and_feedback;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void setListener() {
        ivMessage.setOnClickListener(this);
        btnOk.setOnClickListener(this);
    }

    @Override
    public void initView(View view) {
        ivMessage.setVisibility(View.VISIBLE);
        ivMessage.setImageResource(R.mipmap.nav_icon_fanhui);
        tvTitle.setText("意见与反馈");
        etInputOpinionAndFeedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The count is refreshed only while it is below 50, so once it reaches 50 it stays
                // fixed. Typing up to 52 characters still shows 50/50, and a paste that jumps from
                // 40 to 60 characters shows 60/50 from then on, even after text is deleted.
                if (current_length < 50) {
                    current_length = etInputOpinionAndFeedback.getText().length();
                }
                maxNum.setText(current_length + "/50");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.iv_message:
                AppManager.finishActivity(OpinionAndFeedbackActivity.class);
                break;
            case R.id.btn_ok:
                // Requires at least 5 characters of raw text; spaces count because nothing is
                // trimmed here.
                if(etInputOpinionAndFeedback.getText().toString().length()<5){
                    T.showShort(getMContext(), "意见与反馈内容不少于五个字");
                    return;
                }
                // The phone number is trimmed for these checks. An empty field and a number
                // rejected by Constants.checkPhoneNumber give different toasts, and both send
                // nothing.
                if (TextUtils.isEmpty(etMobile.getText().toString().trim())) {
                    T.showShort(getMContext(), "请输入手机号(11位)！");
                    return;
                } else if (Constants.checkPhoneNumber(etMobile.getText().toString().trim())) {
                    setOpinionAndFeedback();
                } else {
                    T.showShort(getMContext(), "请输入正确手机号！");
                    return;
                }
                break;
        }
    }

    /**
     * Created without a Looper, so it runs on the thread that created the activity. Message 0
     * carries the submit reply as JSON text.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    CodeModel codeModel = JSON.parseObject(msg.obj.toString(), CodeModel.class);
                    // Code 1 means saved and closes the screen. Codes 0, -1 and -3 only show a
                    // toast and keep the input for another try; any other code gives no feedback.
                    switch (codeModel.getMsg()) {
                        case 1:
                            T.showShort(getMContext(), "提交意见与反馈成功");
                            AppManager.finishActivity(OpinionAndFeedbackActivity.class);
                            break;
                        case 0:
                            T.showShort(getMContext(), "空数据");
                            break;
                        case -1:
                            T.showShort(getMContext(), "参数错误");
                            break;
                        case -3:
                            T.showShort(getMContext(), "未登录或超时");
                            break;
                    }
                    break;
            }
        }
    };

    public void setOpinionAndFeedback() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getToken(getMContext()));
        map.put("type", "0");
        // Sends the field text as typed; the trim above applies only to validation.
        map.put("phone", etMobile.getText().toString());
        map.put("content", etInputOpinionAndFeedback.getText().toString());
        NetRequest.postFormRequest(getMContext(), AppConstant.URL + "userGetInfo/addUserfeedback.do", map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                System.out.println("---------result--------" + result);
                L.e(TAG, result);
                Message msg = new Message();
                msg.obj = result;
                msg.what = 0;
                handler.sendMessage(msg);
            }

            // A network failure is only logged; the screen stays open with no toast.
            @Override
            public void requestFailure(Request request, IOException e) {
                L.e(TAG, e.toString());
            }
        });
    }
}
