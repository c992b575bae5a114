/*
 * Edits the store page notice text. initView fetches the saved text into the EditText, and a
 * watcher keeps a live length counter out of 50. When the fetch finds an existing record, its id
 * is kept and pageFlag is set, so later submits carry that id. Submitting shows a loading dialog
 * and posts the text. The handler reports the result and dismisses the dialog, telling the fetch
 * (what 0) from the save (what 1).
 */
package com.example.chiefbusiness.ui.my3.StoreManagement;

import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.example.chiefbusiness.R;
import com.example.chiefbusiness.base.BaseFragment;
import com.example.chiefbusiness.bean.CodeModel;
import com.example.chiefbusiness.bean.StoreSetPageInfoModel;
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

/**
 * @describe 页面设置
 */
public class PageSetupFragment extends BaseFragment {


    @BindView(R.id.et_inputNotice)
    EditText etInputNotice;
    @BindView(R.id.max_num)
    TextView maxNum;
    @BindView(R.id.btn_submission)
    Button btnSubmission;
    /**
     * Shown on submit, dismissed on a network failure or after any save reply is handled.
     */
    private PromptDialog promptDialog;
    /**
     * Used only to fill the counter; e.g. 12 characters display as "12/50".
     */
    private int current_length = 0;
    protected final String TAG = "PageSetupFragment";

    /**
     * Server id of the existing page record, filled only by a successful fetch.
     */
    private int id = 0;
    /**
     * Becomes 1 once the fetch reports an existing record; while -1 the save request omits id.
     */
    private int pageFlag = -1;

    @Override
    public int bindLayout() {
        return R.layout.fragment_page_setup;
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submission:
                promptDialog.showLoading("提交中…");
                setStoresetpageInfo();
                break;
            default:
                break;
        }

    }

    @Override
    public void fetchData() {

    }

    @Override
    public void setListener() {
        btnSubmission.setOnClickListener(this);
    }

    @Override
    public void initView(View view) {
        promptDialog = getPromptDialog();
        getStoresetpageInfo();
        // onTextChanged recounts the whole field rather than using the change arguments, so
        // pasting or deleting several characters still gives the right total.
        etInputNotice.addTextChangedListener(new TextWatcher() {
            //在文本未改变前，返回文本的状态
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            //在文本改变时，返回文本的状态
            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                //获取当前的长度
                current_length = etInputNotice.getText().length();
                //绑定TextView的值
                maxNum.setText(current_length + "/50");
            }

            //在文本改变后，返回当前文本的状态
            @Override
            public void afterTextChanged(Editable s) {

            }

        });
    }

    /**
     * 店铺页面管理设置
     */
    public void setStoresetpageInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getToken(getMContext()));
        // Only after the fetch found a record does the request include its id; otherwise just the
        // token and the text are sent.
        if(pageFlag==1){
            map.put("id",id+"");
        }
        // The text is sent as typed, without trimming.
        map.put("shuffling", etInputNotice.getText().toString());
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/addOrEditStoresetpage.do", map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                L.e(TAG, result);
                Message message = new Message();
                message.obj = result;
                message.what = 1;
                handler.sendMessage(message);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                // Dismissing here keeps the loading dialog from staying up when the request fails.
                L.e(TAG, e.toString());
                promptDialog.dismiss();
            }
        });
    }
    /**
     * 获取店铺页面管理设置
     */
    public void getStoresetpageInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getToken(getMContext()));
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/getStoresetpageInfo.do", map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                L.e(TAG, result);
                Message message = new Message();
                message.obj = result;
                message.what = 0;
                handler.sendMessage(message);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                // A failed fetch leaves pageFlag at -1, so a later submit goes out without an id.
                L.e(TAG, e.toString());
            }
        });
    }
    /**
     * Created without a Looper argument while the fragment is constructed, so view updates run on
     * that thread's looper.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    StoreSetPageInfoModel storeSetPageInfoModel = JSON.parseObject(msg.obj.toString(), StoreSetPageInfoModel.class);
                    int i = storeSetPageInfoModel.getMsg();
                    switch (i) {
                        case 1:
                            // Setting pageFlag and id here is what makes later submits carry the
                            // existing record's id.
                            pageFlag = 1;
                            etInputNotice.setText(storeSetPageInfoModel.getJsonObject().getShuffling());
                            id = storeSetPageInfoModel.getJsonObject().getId();
                            //设置光标到最后
                            Selection.setSelection(etInputNotice.getText(), etInputNotice.getText().toString().length());
                            break;
                        case -1:
                            T.showShort(getMContext(), "参数错误");
                            break;
                        case -3:
                            T.showShort(getMContext(), "未登录或超时");
                            break;
                        case 0:
                            break;
                        default:
                            break;
                    }
                    break;
                case 1:
                    CodeModel codeModel = JSON.parseObject(msg.obj.toString(), CodeModel.class);
                    int j = codeModel.getMsg();
                    switch (j) {
                        case 1:
                            T.showShort(getMContext(), "页面设置成功");
                            break;
                        case -1:
                            T.showShort(getMContext(), "参数错误");
                            break;
                        case -3:
                            T.showShort(getMContext(), "未登录或超时");
                            break;
                        case 0:
                            T.showShort(getMContext(), "空数据");
                            break;
                        default:
                            break;
                    }
                    // Dismissed after every save reply, whatever the msg code.
                    promptDialog.dismiss();
                    break;
            }
        }
    };
}
