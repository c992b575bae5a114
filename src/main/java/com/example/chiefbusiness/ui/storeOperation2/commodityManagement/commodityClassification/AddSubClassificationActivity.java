/*
 * Shows a form for creating or editing a second-level goods category and posts it to the server.
 * The intent's "type" extra picks the mode: 1 adds a child under the parent passed in, and 2 edits
 * an existing child, which is loaded first. Each network callback wraps the raw JSON in a Message
 * whose what code (0 loaded child, 1 save result, 2 loaded parent) goes to the shared handler,
 * which parses it with fastjson and updates the views. The fields whetherEnabled and parentId are
 * shared by the click handler, initView and the handler, and both end up in the save request.
 */
package com.example.chiefbusiness.ui.storeOperation2.commodityManagement.commodityClassification;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.example.chiefbusiness.bean.GoodsTypesDetailsModel;
import com.example.chiefbusiness.config.AppConstant;
import com.example.chiefbusiness.db.SPUtils;
import com.example.chiefbusiness.utils.network.NetRequest;
import com.example.chiefbusiness.utils.system.AppManager;
import com.example.chiefbusiness.utils.feedback.L;
import com.example.chiefbusiness.utils.feedback.T;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Request;

public class AddSubClassificationActivity extends BaseActivity {

    /**
     * Id of the child being edited. It is set only in mode 2 and sent as "id" only then.
     */
    private int id;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_firstClassification)
    EditText etFirstClassification;
    @BindView(R.id.et_subClassificationName)
    EditText etSubClassificationName;
    @BindView(R.id.et_sortingAndSorting)
    EditText etSortingAndSorting;
    @BindView(R.id.iv_open)
    ImageView ivOpen;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.btn_preserve)
    Button btnPreserve;
    /**
     * Parent category id sent as "parentId". In mode 1 it is the int "id" extra turned into text,
     * so a missing extra gives "-1". In mode 2 it is the string "parentId" extra.
     */
    private String parentId;
    /**
     * Nothing shown changes this value, so every save sends saleTimeType as 0.
     */
    private int availableSalePeriod = 0;
    /**
     * Enabled flag sent as showStatus: 1 when the open icon is selected and 0 for the close icon.
     * It defaults to 1 for a new child and is overwritten from the server when editing.
     */
    private int whetherEnabled = 1;
    private String parentName;
    /**
     * Mode from the "type" extra: 1 add, 2 edit, and -1 when the extra is absent. With -1 neither
     * branch of initView runs and no success toast is shown.
     */
    private int intentType = -1;
    protected final String TAG = "AddSubClassificationActivity";
    @Override
    public int bindLayout() {
        return R.layout.activity_add_sub_classification;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.iv_message:
                // The back icon closes this screen through AppManager.
                AppManager.finishActivity(AddSubClassificationActivity.class);
                break;
            case R.id.iv_open:
                // The two icons act as a radio pair. The chosen one gets icon_in_business, the
                // other icon_rest, and whetherEnabled records the choice.
                whetherEnabled = 1;
                ivOpen.setImageResource(R.mipmap.icon_in_business);
                ivClose.setImageResource(R.mipmap.icon_rest);
                break;
            case R.id.iv_close:
                whetherEnabled = 0;
                ivOpen.setImageResource(R.mipmap.icon_rest);
                ivClose.setImageResource(R.mipmap.icon_in_business);
                break;
            case R.id.btn_preserve:
                // The name must be 1 to 10 characters. On failure the method returns before any
                // request is sent.
                if (etSubClassificationName.getText().toString().length()>10||etSubClassificationName.getText().toString().length()<=0){
                    T.showShort(getMContext(), "子级分类名称为1-10个字符");
                    return;
                }
                // "[0-9]*" also matches an empty string, so the length check below is what rejects
                // an empty sort number. For example, "007" passes, "12a" fails the pattern, and
                // "12345678901" fails on length.
                Pattern pattern = Pattern.compile("[0-9]*");
                Matcher isNum = pattern.matcher(etSortingAndSorting.getText().toString());
                if (etSortingAndSorting.getText().toString().length()>10||etSortingAndSorting.getText().toString().length()<=0||!isNum.matches()){
                    T.showShort(getMContext(), "分类排序为1-10个数字字符");
                    return;
                }
                // The request is asynchronous. The screen closes only when the handler sees msg
                // code 1.
                addSubGoogsTypes();
                break;
        }
    }

    @Override
    public void setListener() {
        ivMessage.setOnClickListener(this);
        ivOpen.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        btnPreserve.setOnClickListener(this);
    }

    @Override
    public void initView(View view) {
        ivMessage.setVisibility(View.VISIBLE);
        ivMessage.setImageResource(R.mipmap.nav_icon_fanhui);
        // The mode is read here, and addSubGoogsTypes later uses it to decide whether to send an
        // id.
        intentType = getIntent().getIntExtra("type", -1);
        if (intentType == 1) {
            tvTitle.setText("添加子分类");
            parentId = String.valueOf(getIntent().getIntExtra("id", -1));
            etFirstClassification.setText(getIntent().getStringExtra("parentName"));
        } else if (intentType == 2) {
            tvTitle.setText("编辑子分类");
            id = getIntent().getIntExtra("id", -1);
            parentId = getIntent().getStringExtra("parentId");
            // Starts a two-step load: the child's details arrive as what 0, and that branch then
            // requests the parent's name as what 2.
            getSubGoogsTypesInfo();
            L.e(TAG,"parentId："+parentId);
        }
        // The parent field only displays the parent's name and cannot be edited here.
        etFirstClassification.setFocusable(false);
    }

    @Override
    public void doBusiness(Context mContext) {

    }
    /**
     * Builds one form for both add and edit from the current text fields and toggle state. The
     * validated sort text is sent as typed.
     */
    public void addSubGoogsTypes(){
        Map<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getToken(getMContext()));
        if (intentType == 2) {
            map.put("id", "" + id);
        }
        map.put("parentId", "" + parentId);
        map.put("name", etSubClassificationName.getText().toString());
        map.put("saleTimeType", "" + availableSalePeriod);
        map.put("sortNumber", etSortingAndSorting.getText().toString());
        map.put("showStatus", "" + whetherEnabled);
        // keep the session token out of the log
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        L.e(TAG, "" + logMap);
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/addOrEditGoodstypes.do", map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                System.out.println("---------------newsNumber-------->>>>>>>>" + result);
                L.e(TAG, result);
                Message msg = new Message();
                msg.obj = result;
                msg.what = 1;
                // The raw response goes to the handler, so parsing and view updates run in
                // handleMessage rather than in this callback.
                handler.sendMessage(msg);

            }

            @Override
            public void requestFailure(Request request, IOException e) {
                L.e(TAG, e.toString());
            }
        });

    }
    /**
     * Fetches the child being edited by id; the handler processes the result under what 0.
     */
    public void getSubGoogsTypesInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getToken(getMContext()));
        map.put("id", "" + id);
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/getGoodstypesById.do", map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                System.out.println("---------------newsNumber-------->>>>>>>>" + result);
                L.e(TAG, result);
                Message msg = new Message();
                msg.obj = result;
                msg.what = 0;
                handler.sendMessage(msg);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                L.e(TAG, e.toString());
            }
        });

    }

    /**
     * Uses the same lookup endpoint as getSubGoogsTypesInfo but with the parent's id. The result
     * is tagged what 2, so the handler only fills the parent name field.
     */
    public void getParentGoogsTypesInfo(String parentId) {
        Map<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getToken(getMContext()));
        map.put("id", parentId);
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/getGoodstypesById.do", map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                System.out.println("---------------newsNumber-------->>>>>>>>" + result);
                L.e(TAG, result);
                Message msg = new Message();
                msg.obj = result;
                msg.what = 2;
                handler.sendMessage(msg);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                L.e(TAG, e.toString());
            }
        });

    }
    /**
     * Created with the no-argument constructor, so it runs on the looper of the thread that builds
     * the activity. Each branch reads the server's msg code: 1 success, 0 empty data, -1 bad
     * parameters, -3 not logged in or timed out. Any other code is ignored without feedback.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    GoodsTypesDetailsModel getGoodsTypesInfoModel = JSON.parseObject(msg.obj.toString(), GoodsTypesDetailsModel.class);
                    switch (getGoodsTypesInfoModel.getMsg()) {
                        case 0:
                            T.showShort(getMContext(), "空数据");
                            break;
                        case 1:
                            etSubClassificationName.setText(getGoodsTypesInfoModel.getJsonObject().getName());
                            etSortingAndSorting.setText(getGoodsTypesInfoModel.getJsonObject().getSortNumber() + "");
                            // Copies the stored showStatus into both the icons and whetherEnabled,
                            // so saving without touching the toggle keeps the stored value.
                            if (getGoodsTypesInfoModel.getJsonObject().getShowStatus() == 0) {
                                ivClose.setImageResource(R.mipmap.icon_in_business);
                                ivOpen.setImageResource(R.mipmap.icon_rest);
                                whetherEnabled = 0;
                            } else {
                                ivClose.setImageResource(R.mipmap.icon_rest);
                                ivOpen.setImageResource(R.mipmap.icon_in_business);
                                whetherEnabled = 1;
                            }
                            // A second request by the returned parentId fills in the parent's
                            // name. The save still sends the parentId taken from the intent, not
                            // this one.
                            getParentGoogsTypesInfo(getGoodsTypesInfoModel.getJsonObject().getParentId());
                            break;
                        case -1:
                            T.showShort(getMContext(), "参数错误");
                            break;
                        case -3:
                            T.showShort(getMContext(), "未登录或超时");
                            break;
                    }
                    break;
                case 1:
                    CodeModel addSubClassificationModel = JSON.parseObject(msg.obj.toString(), CodeModel.class);
                    switch (addSubClassificationModel.getMsg()) {
                        case 0:
                            T.showShort(getMContext(), "空数据");
                            break;
                        case 1:
                            // Both modes share the same success code; intentType only picks the
                            // toast text.
                            if (intentType==1){
                                T.showShort(getMContext(), "新增子分类成功");
                            }else if (intentType==2){
                                T.showShort(getMContext(), "编辑子分类成功");
                            }
                            AppManager.finishActivity(AddSubClassificationActivity.class);
                            break;
                        case -1:
                            T.showShort(getMContext(), "参数错误");
                            break;
                        case -3:
                            T.showShort(getMContext(), "未登录或超时");
                            break;
                        // -6 means the server refused to enable a child whose parent is closed.
                        // The screen stays open so the user can switch the toggle off and save
                        // again.
                        case -6:
                            T.showShort(context, "父级分类关闭，子分类无法启用");
                            break;
                    }
                    break;
                case 2:
                    GoodsTypesDetailsModel getGoodsTypesInfo = JSON.parseObject(msg.obj.toString(), GoodsTypesDetailsModel.class);
                    switch (getGoodsTypesInfo.getMsg()) {
                        case 0:
                            T.showShort(getMContext(), "空数据");
                            break;
                        case 1:
                            etFirstClassification.setText(getGoodsTypesInfo.getJsonObject().getName());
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
}
