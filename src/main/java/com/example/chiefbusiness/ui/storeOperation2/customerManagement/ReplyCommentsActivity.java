/*
 * Lets the store reply to a customer evaluation. The caller passes evaluationId and, with
 * intentType 2, an existing reply to edit. Pressing OK with non-blank text calls replyComments,
 * which shows a loading dialog and posts the token, id and trimmed text as a form request. A
 * successful response goes to handler, which parses the result code, shows a toast and closes the
 * screen on success. The loading dialog is dismissed in handler after a parsed reply, or in
 * requestFailure.
 */
package com.example.chiefbusiness.ui.storeOperation2.customerManagement;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Selection;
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
import com.example.chiefbusiness.utils.system.AppManager;
import com.example.chiefbusiness.utils.feedback.L;
import com.example.chiefbusiness.utils.feedback.T;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Request;

public class ReplyCommentsActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.et_inputReply)
    EditText etInputReply;
    @BindView(R.id.btn_ok)
    Button btnOk;
    private PromptDialog promptDialog;
    /**
     * Both stay -1 until initView reads the intent extras; a missing evaluationId is sent to the
     * server as "-1".
     */
    private int evaluationId = -1;
    private int intentType = -1;

    protected final String TAG = "ReplyCommentsActivity";

    /**
     * Created on the activity's thread, so messages posted from the network callback are handled
     * there, where views and the dialog can be touched.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                CodeModel codeModel = JSON.parseObject(msg.obj.toString(), CodeModel.class);
                // Codes other than the four listed show nothing, but they still reach the dismiss
                // below, so the dialog closes for any parsed code.
                switch (codeModel.getMsg()) {
                    case 1:
                        T.showShort(getMContext(), "回复评价成功");
                        AppManager.finishActivity(ReplyCommentsActivity.class);
                        break;
                    case -1:
                        T.showShort(getMContext(), "参数错误");
                        break;
                    // Code 0 is handled silently: no toast, and the screen stays open.
                    case 0:
                        break;
                    case -3:
                        T.showShort(getMContext(), "未登录或超时");
                        break;
                }
                promptDialog.dismiss();
            }
        }
    };

    @Override
    public void widgetClick(View view) {
        switch (view.getId()) {
            case R.id.iv_message:
                AppManager.finishActivity(ReplyCommentsActivity.class);
                break;
            case R.id.btn_ok:
                // Whitespace-only input counts as empty, because the text is trimmed before the
                // check.
                if (etInputReply.getText().toString().trim().equals("")) {
                    T.showShort(getMContext(), "请输入评价内容");
                } else {
                    replyComments();
                }
                break;
        }
    }

    @Override
    public void setListener() {
        ivMessage.setOnClickListener(this);
        btnOk.setOnClickListener(this);
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView(View view) {
        ivMessage.setVisibility(View.VISIBLE);
        ivMessage.setImageResource(R.mipmap.nav_icon_fanhui);
        tvTitle.setText("回复客户评论");
        promptDialog = getPromptDialog();
        intentType = getIntent().getIntExtra("intentType", -1);
        evaluationId = getIntent().getIntExtra("evaluationId", -1);
        // intentType 2 edits an earlier reply: the old text is filled in and the cursor moves to
        // its end, so a 12-character reply puts the cursor at 12.
        if (intentType == 2) {
            etInputReply.setText(getIntent().getStringExtra("replyContent"));
            Selection.setSelection(etInputReply.getText(), etInputReply.getText().toString().length());
        }
    }

    /**
     * 回复评价
     */
    public void replyComments() {
        promptDialog.showLoading("提交中…");
        Map<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getToken(getMContext()));
        map.put("id", "" + evaluationId);
        // Sends the same trimmed text that passed the emptiness check in widgetClick.
        map.put("storeReply", "" + etInputReply.getText().toString().trim());
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/replyOrderappraise.do", map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                // The raw response string goes to handler with what 0, the only value
                // handleMessage acts on.
                Message msg = new Message();
                msg.obj = result;
                msg.what = 0;
                handler.sendMessage(msg);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                L.e(TAG, e.toString());
                promptDialog.dismiss();
            }
        });
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_reply_comments;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void doBusiness(Context mContext) {

    }
}
