/*
 * Lets a store user create a new goods category or edit an existing one, check the form and send
 * it to the server. The launching intent's type extra picks the mode. In edit mode, initView
 * fetches the category by id and the handler fills the form from the reply. Clicks on the toggles
 * and time labels update availableSalePeriod, whetherEnabled and the start and end labels, and the
 * save button checks these before addGoogsTypes posts them. Both network replies reach the shared
 * Handler as messages, what 0 for details and what 1 for the save result, and a successful save
 * closes the screen.
 */
package com.example.chiefbusiness.ui.storeOperation2.commodityManagement.commodityClassification;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.example.chiefbusiness.utils.time.TimeUitl;
import com.example.chiefbusiness.utils.feedback.L;
import com.example.chiefbusiness.utils.feedback.T;
import com.example.chiefbusiness.widget.CustomDatePicker;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Request;

public class AddClassificationActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.et_classificationName)
    EditText etClassificationName;
    @BindView(R.id.et_classificationDescription)
    EditText etClassificationDescription;
    @BindView(R.id.max_num)
    TextView maxNum;

    private int availableSalePeriod = 0;/**可售时间段 0无限制 1指定时段**/
    @BindView(R.id.iv_unlimited)
    ImageView ivUnlimited;/**无限制**/
    @BindView(R.id.iv_specifyPeriod)
    ImageView ivSpecifyPeriod;
    @BindView(R.id.ll_displayPeriod)
    LinearLayout llDisplayPeriod;
    @BindView(R.id.tv_startTime)
    TextView tvStartTime;
    @BindView(R.id.tv_endTime)
    TextView tvEndTime;

    private int whetherEnabled = 0;/**分类是否启用**/
    @BindView(R.id.et_sortingAndSorting)
    EditText etSortingAndSorting;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_open)
    ImageView ivOpen;
    @BindView(R.id.btn_preserve)
    Button btnPreserve;

    /**
     * Length shown by the description counter; it is recomputed only while it is below 200.
     */
    private int current_length = 0;
    //1选择开始时间 2选择结束时间
    private int type = -1;
    // 动态时间选择器
    private CustomDatePicker timePicker;
    private String date;
    /**
     * Current time as yyyy-MM-dd HH:mm, set once in birthdayRange and passed as the starting value
     * each time the picker opens.
     */
    private String time;
    /**
     * Time part (HH:mm) of the latest picker result, compared against the start label when an end
     * time is chosen.
     */
    private String times;
    private int intentType = -1;//1标识新增分类  2编辑分类


    @Override
    public void widgetClick(View v) {
        // Handles the clicks registered in setListener; each toggle pair swaps its two icons so
        // that exactly one shows the selected image.
        switch (v.getId()) {
            case R.id.iv_message:
                AppManager.finishActivity(AddClassificationActivity.class);
                break;
            case R.id.iv_unlimited:
                availableSalePeriod = 0;
                ivUnlimited.setImageResource(R.mipmap.icon_in_business);
                ivSpecifyPeriod.setImageResource(R.mipmap.icon_rest);
                llDisplayPeriod.setVisibility(View.GONE);
                break;
            case R.id.iv_specifyPeriod:
                availableSalePeriod = 1;
                ivUnlimited.setImageResource(R.mipmap.icon_rest);
                ivSpecifyPeriod.setImageResource(R.mipmap.icon_in_business);
                llDisplayPeriod.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_startTime://弹出开始时间
                // type tells the picker callback which label to fill; the picker opens at the time
                // captured in birthdayRange, not at the label's current text.
                type = 1;
                timePicker.show(time);
                break;
            case R.id.tv_endTime://弹出结束时间
                type = 2;
                timePicker.show(time);
                break;
            case R.id.iv_open:
                // whetherEnabled is sent as showStatus when saving.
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
                // Checks run in the order name length, name characters, sale period, sort number;
                // the first failure shows a toast and stops, and only a form that passes all of
                // them reaches addGoogsTypes. Here the name must be 1 to 10 characters.
                if(etClassificationName.getText().toString().length() > 10 || etClassificationName.getText().toString().length() <=0) {
                    T.showShort(getMContext(),"分类名称为1-10个字符");
                }else {
                    /**判断输入是中文还是英文  中英文混合都可以**/
                    Pattern pattern_English = Pattern.compile("^[A-Za-z]+$");
                    Matcher matcher_English = pattern_English.matcher(etClassificationName.getText().toString());
                    Pattern pattern_chinese = Pattern.compile("[\u4E00-\u9FA5]");
                    Matcher matcher_chinese = pattern_chinese.matcher(etClassificationName.getText().toString());
                    Pattern pattern = Pattern.compile("[a-zA-Z0-9\\u4E00-\\u9FA5]*");
                    Matcher isNum = pattern.matcher(etClassificationName.getText().toString());
                    // The name passes if any pattern matches the whole text; the third accepts any
                    // mix of ASCII letters, digits and characters from U+4E00 to U+9FA5, so ab12
                    // passes while a space or punctuation fails.
                    if ( matcher_English.matches() || matcher_chinese.matches() || isNum.matches()) {
                        // With a limited sale period, the picker must have replaced the
                        // placeholder text on both labels.
                        if(availableSalePeriod == 1 && (tvStartTime.getText().toString().equals("开始时间") || tvEndTime.getText().toString().equals("结束时间"))){
                            T.showShort(getMContext(),"请选择可售时间段的开始时间或者结束时间");
                        }else {

                            Pattern pattern0 = Pattern.compile("[0-9]*");
                            Matcher isNum0 = pattern0.matcher(etSortingAndSorting.getText().toString());

                            // The sort number must be 1 to 10 digits and nothing else: 0012
                            // passes, while 12a or an 11-digit value fails.
                            if (etSortingAndSorting.getText().toString().length() > 10 || etSortingAndSorting.getText().toString().length() <= 0 || !isNum0.matches()) {
                                T.showShort(getMContext(), "分类排序为1-10个数字字符");
                            } else {
                                addGoogsTypes();
                            }
                        }
                    } else {
                        T.showShort(getMContext(), "请输入中英文组合的分类名称");
                    }
                }
                break;
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_add_classification;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void initView(final View view) {
        ivMessage.setVisibility(View.VISIBLE);
        ivMessage.setImageResource(R.mipmap.nav_icon_fanhui);

        // Mode from the launching intent: 1 adds and 2 edits; any other value leaves the title
        // unset and sends no id on save.
        intentType = getIntent().getIntExtra("type",-1);
        if(intentType == 1){
            tvTitle.setText("添加分类");
        }else if(intentType == 2){
            // The id must be read before getGoogsTypesInfo runs, because that request sends it; a
            // missing extra gives -1.
            id = getIntent().getIntExtra("id",-1);
            parentId = getIntent().getIntExtra("parentId",-1);
            getGoogsTypesInfo();
            tvTitle.setText("编辑分类");
        }

        // Updates the counter label on each change, so 35 characters shows 35/200.
        etClassificationDescription.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (current_length < 200) {
                    current_length = etClassificationDescription.getText().length();
                }
                maxNum.setText(current_length+"/200");
            }
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }
            public void afterTextChanged(Editable s) {
            }
        });


        // The picker must exist before a time label is clicked, since widgetClick calls show on it
        // directly.
        birthdayRange();

    }

    private int id;
    private int parentId;
    /** 初始化时间选择器 **/
    private void birthdayRange() {
        // Captures the current time in yyyy-MM-dd HH:mm; date keeps the part before the space.
        time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
        date = time.split(" ")[0];
        timePicker = new CustomDatePicker(this, "请选择时间", new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                // The picker result is split at the space and only its time part is kept, so a
                // result ending in 09:30 yields 09:30.
                String[] dateTime = time.split(" ");
                times = dateTime[1];
                // type 1 fills the start label directly; any other value treats the pick as an end
                // time.
                if(type == 1){
                    tvStartTime.setText(dateTime[1]);
                }else {
                    // The end time is accepted only when getTimeCompareSize3 returns 3 for start,
                    // then end; otherwise a toast is shown and the end label keeps its old text.
                    if(TimeUitl.getTimeCompareSize3(tvStartTime.getText().toString(),times) == 3) {
                        tvEndTime.setText(dateTime[1]);
                    }else {
                        T.showLong(getMContext(),"结束时间必须大于开始时间");
                    }
                }
            }
        }, "2007-01-01 00:00", "2027-12-31 23:59");
        timePicker.showYearMonthDay(false);// 显示时、分
        timePicker.setIsLoop(true);      // 允许循环滚动
    }

    /**
     * 处理分类详情和新增/编辑分类的接口结果
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Messages come from the two network callbacks: what 0 carries the details JSON and
            // what 1 the save result; other values are ignored.
            switch (msg.what) {

                case 0:
                    // The server status in msg decides the action: 1 fills the form, -1, -3 and 0
                    // show a toast, and any other status does nothing.
                    GoodsTypesDetailsModel model = JSON.parseObject(msg.obj.toString(),GoodsTypesDetailsModel.class);
                    switch (model.getMsg()){
                        case 1:
                            etClassificationName.setText(model.getJsonObject().getName());
                            etClassificationDescription.setText(model.getJsonObject().getIntroduce());

                            if(model.getJsonObject().getSaleTimeType() == 0){//0无限制 1有限制
                                ivUnlimited.setImageResource(R.mipmap.icon_in_business);
                                ivSpecifyPeriod.setImageResource(R.mipmap.icon_rest);
                                llDisplayPeriod.setVisibility(View.GONE);
                                availableSalePeriod = 0;
                            }else {
                                availableSalePeriod = 1;
                                ivUnlimited.setImageResource(R.mipmap.icon_rest);
                                ivSpecifyPeriod.setImageResource(R.mipmap.icon_in_business);
                                llDisplayPeriod.setVisibility(View.VISIBLE);
                                // Keeps only the hours and minutes of the time part after the
                                // space, so a value ending in 08:30:00 shows 08:30; the value must
                                // contain a space and a colon, or the split indexing throws.
                                tvStartTime.setText(model.getJsonObject().getSaleStartTime().split(" ")[1].split(":")[0]+":"+model.getJsonObject().getSaleStartTime().split(" ")[1].split(":")[1]);
                                tvEndTime.setText(model.getJsonObject().getSaleEndTime().split(" ")[1].split(":")[0]+":"+model.getJsonObject().getSaleEndTime().split(" ")[1].split(":")[1]);
                            }

                            etSortingAndSorting.setText(""+model.getJsonObject().getSortNumber());
                            // showStatus 0 selects the close icon and disables the category; any
                            // other value enables it.
                            if(model.getJsonObject().getShowStatus() == 0){
                                ivClose.setImageResource(R.mipmap.icon_in_business);
                                ivOpen.setImageResource(R.mipmap.icon_rest);
                                whetherEnabled = 0;
                            }else {
                                ivClose.setImageResource(R.mipmap.icon_rest);
                                ivOpen.setImageResource(R.mipmap.icon_in_business);
                                whetherEnabled = 1;
                            }

                            break;
                        case -1:
                            T.showShort(getMContext(),"参数错误");
                            break;
                        case -3:
                            T.showShort(getMContext(),"未登录或超时");
                            break;
                        case 0:
                            T.showShort(getMContext(),"空数据");
                            break;
                    }
                    break;
                case 1:
                    // On status 1 the toast text follows intentType and the screen closes; error
                    // statuses leave it open so the user can save again.
                    CodeModel codeModel = JSON.parseObject(msg.obj.toString(),CodeModel.class);
                    switch (codeModel.getMsg()){
                        case 1:
                            if(intentType == 1){
                                T.showShort(getMContext(),"新增商品分类成功");
                            }else if(intentType == 2){
                                T.showShort(getMContext(),"编辑商品分类成功");
                            }
                            AppManager.finishActivity(AddClassificationActivity.class);
                            break;
                        case -1:
                            T.showShort(getMContext(),"参数错误");
                            break;
                        case -3:
                            T.showShort(getMContext(),"未登录或超时");
                            break;
                        case 0:
                            T.showShort(getMContext(),"空数据");
                            break;
                    }
                    break;
                default:
                    break;
            }
        }
    };

    protected final String TAG = "AddClassificationActivity";
    /**
     * 新增/编辑分类接口
     */
    public void addGoogsTypes(){
        // Builds the form body from the current field values; the save button runs the checks in
        // widgetClick before calling this.
        Map <String, String> map = new HashMap<String, String>();
        map.put("token", SPUtils.getToken(getMContext()));
        // id is sent only when editing, so an add request carries none.
        if(intentType == 2){
            map.put("id",id+"");
        }
        map.put("parentId","0");
        map.put("name",etClassificationName.getText().toString());
        map.put("introduce",etClassificationDescription.getText().toString());
        map.put("saleTimeType",availableSalePeriod+"");
        // Times are sent only for a limited period, with seconds added: start gets :00 and end
        // gets :59, so 08:30 to 21:00 becomes 08:30:00 to 21:00:59, which covers the whole last
        // minute.
        if(availableSalePeriod == 1){
            map.put("saleStartTime",tvStartTime.getText().toString()+":00");
            map.put("saleEndTime",tvEndTime.getText().toString()+":59");
        }
        map.put("sortNumber",etSortingAndSorting.getText().toString());
        map.put("showStatus",whetherEnabled+"");

        // 日志中不输出 token
        Map <String, String> logMap = new HashMap<String, String>(map);
        logMap.remove("token");
        L.e(TAG,logMap+"");
        // The reply is forwarded as a what 1 message so the handler processes it; a failed request
        // is only logged and the form stays as it is.
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL +"storeSysUserGetInfo/addOrEditGoodstypes.do", map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result)throws Exception {
                System.out.println("---------------newsNumber-------->>>>>>>>"+result);
                L.e(TAG,result);
                Message message = new Message();
                message.obj = result;
                message.what = 1;
                handler.sendMessage(message);
            }
            @Override
            public void requestFailure(Request request, IOException e) {
                L.e(TAG,e.toString());
            }
        });
    }

    /**
     * 查看分类详情接口
     */
    public void getGoogsTypesInfo(){
        // Requests one category by the id read in initView; the reply becomes a what 0 message
        // that fills the form.
        Map <String, String> map = new HashMap<String, String>();
        map.put("token", SPUtils.getToken(getMContext()));
        map.put("id",""+id);
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL +"storeSysUserGetInfo/getGoodstypesById.do", map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result)throws Exception {
                System.out.println("---------------newsNumber-------->>>>>>>>"+result);
                L.e(TAG,result);
                Message message = new Message();
                message.obj = result;
                message.what = 0;
                handler.sendMessage(message);
            }
            @Override
            public void requestFailure(Request request, IOException e) {
                // A failure is only logged, so in edit mode the form keeps its empty defaults.
                L.e(TAG,e.toString());
            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void setListener() {
        // Registers this activity as the click listener for each control that widgetClick handles.
        ivMessage.setOnClickListener(this);
        ivUnlimited.setOnClickListener(this);
        ivSpecifyPeriod.setOnClickListener(this);
        tvStartTime.setOnClickListener(this);
        tvEndTime.setOnClickListener(this);
        ivOpen.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        btnPreserve.setOnClickListener(this);
    }
}
