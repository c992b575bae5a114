/*
 * Shows and edits a store's basic details: name, phone, address, open or rest status, business
 * hours, store labels, one display label and a logo. On setup it starts a request for the
 * selectable store labels and builds a fixed local list of five display labels. A successful label
 * fetch chains into fetching the store record, which is passed to a Handler that fills the form
 * and builds both label grids. Submitting validates the form and, when a new logo was picked,
 * uploads it as Base64 first and sends the edit from the upload callback; otherwise it sends the
 * edit at once. The one-slot arrays and the two upload counters carry state between picking,
 * uploading and submitting.
 */
package com.example.chiefbusiness.ui.my3.StoreManagement;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.chiefbusiness.R;
import com.example.chiefbusiness.adapter.ShopApplicationClassAdapter;
import com.example.chiefbusiness.adapter.ShowLabelListAdapter;
import com.example.chiefbusiness.base.BaseFragment;
import com.example.chiefbusiness.bean.AllSyslabelModel;
import com.example.chiefbusiness.bean.BusinessTimeModel;
import com.example.chiefbusiness.bean.CodeModel;
import com.example.chiefbusiness.bean.ImageModel;
import com.example.chiefbusiness.bean.StoreBasicMessage;
import com.example.chiefbusiness.config.AppConstant;
import com.example.chiefbusiness.config.Status;
import com.example.chiefbusiness.db.SPUtils;
import com.example.chiefbusiness.utils.data.StringUtils;
import com.example.chiefbusiness.utils.image.Base64BitmapUtils;
import com.example.chiefbusiness.utils.image.GlideUtil;
import com.example.chiefbusiness.utils.network.NetRequest;
import com.example.chiefbusiness.utils.publicUtils.Constants;
import com.example.chiefbusiness.utils.feedback.L;
import com.example.chiefbusiness.utils.feedback.T;
import com.example.chiefbusiness.utils.view.PopWinUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Request;

import pub.devrel.easypermissions.EasyPermissions;

public class BasicInformationFragment extends BaseFragment {
    @BindView(R.id.iv_inBusiness)
    ImageView ivInBusiness;
    @BindView(R.id.iv_rest)
    ImageView ivRest;
    @BindView(R.id.tv_businessHour)
    TextView tvBusinessHour;
    @BindView(R.id.ll_selectBusinessTime)
    LinearLayout llSelectBusinessTime;
    @BindView(R.id.rv_class)
    RecyclerView rvClass;
    @BindView(R.id.rv_displayLabel)
    RecyclerView rvDisplayLabel;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.ll_logo)
    LinearLayout llLogo;
    @BindView(R.id.btn_submission)
    Button btnSubmission;
    @BindView(R.id.et_storePhone)
    EditText etStorePhone;
    @BindView(R.id.et_merchant_name)
    EditText etMerchantName;
    @BindView(R.id.et_merchant_address)
    EditText etMerchantAddress;
    /**
     * One-slot arrays indexed by picture slot: bitmaps holds the full decoded picture for upload,
     * logoUrls the server path sent as "logo", and logoChanged is set to 1 by onActivityResult
     * once a new picture is picked.
     */
    private Bitmap[] bitmaps = new Bitmap[1];
    private String[] logoUrls = new String[1];
    private int[] logoChanged = new int[1];
    private List<Uri> uriList;
    private GlideUtil glideUtil;
    private Intent intent;
    private PromptDialog promptDialog;
    /**
     * Number of uploads started for the current submission; reset to 0 on each submit.
     */
    private int imageNumber = 0;
    /**
     * Number of uploads that succeeded for the current submission; the edit is sent when it
     * reaches imageNumber.
     */
    private int imageNumber2 = 0;
    /**
     * 1 means open, 0 means resting; sent as "openStatus" and set from the server record or by the
     * two status icons.
     */
    private int businessStatus = 1;
    /**
     * Comma-wrapped id lists built during submit only to check that at least one box of each grid
     * is checked.
     */
    private StringBuffer stringBuffer,stringBuffer1;
    /*
     * 所需权限的请求码
     */
    public static final int PHOTOGRAPH_LOGO = 2051;
    public static final int ALBUM_LOGO = 2052;
    /**
     * Fixed display-label list built in initView, separate from allSyslabelModel, which holds the
     * server's store labels.
     */
    private AllSyslabelModel aallSyslabelModel;
    private AllSyslabelModel.JsonObjectListBean jsonObjectListBean0,jsonObjectListBean1,jsonObjectListBean2,jsonObjectListBean3,jsonObjectListBean4;
    public ShowLabelListAdapter showLabelListAdapter;

    protected final String TAG = "BasicInformationFragment";
    @Override
    public void widgetClick(View view) {
        switch (view.getId()){
            // The chosen option gets the in-business icon and the other the rest icon, so both
            // buttons swap images together.
            case R.id.iv_inBusiness:
                businessStatus = 1;
                ivInBusiness.setImageResource(R.mipmap.icon_in_business);
                ivRest.setImageResource(R.mipmap.icon_rest);
                break;
            case R.id.iv_rest:
                businessStatus = 0;
                ivInBusiness.setImageResource(R.mipmap.icon_rest);
                ivRest.setImageResource(R.mipmap.icon_in_business);
                break;
            case R.id.ll_selectBusinessTime:
                // Opens the business-time screen with request code 101.
                intent = new Intent(getMContext(),ModifyBusinessTimeActivity.class);
                startActivityForResult(intent,101);
                break;
            case R.id.iv_logo:
            case R.id.ll_logo:
                selectedGraphs(PHOTOGRAPH_LOGO,ALBUM_LOGO);
                break;
            case R.id.btn_submission:
                // The loading dialog is shown before validation, so every failed check below must
                // dismiss it before breaking out of the switch.
                promptDialog.showLoading("提交中…");
                imageNumber = 0;
                imageNumber2 = 0;
                // Length is checked without trimming, so a name of only spaces passes; the phone
                // below is trimmed first.
                if (etMerchantName.getText().toString().length()<=0){
                    T.showShort(getMContext(),"门店名称不能为空");
                    promptDialog.dismiss();
                    break;
                }

                if (TextUtils.isEmpty(etStorePhone.getText().toString().trim())){
                    T.showShort(getMContext(), "手机号不能为空！");
                    promptDialog.dismiss();
                    break;
                }
                if (!Constants.checkPhoneNumber(etStorePhone.getText().toString().trim())){
                    T.showShort(getMContext(), "请输入正确手机号！");
                    promptDialog.dismiss();
                    break;
                }

                if (etMerchantAddress.getText().toString().length()<=0){
                    T.showShort(getMContext(),"详细地址不能为空");
                    promptDialog.dismiss();
                    break;
                }
                if (tvBusinessHour.getText().toString().length()<=0){
                    T.showShort(getMContext(),"请选择营业时间");
                    promptDialog.dismiss();
                    break;
                }
                // Starts with a comma and adds a comma after each checked id, so ids 3 and 7 give
                // ",3,7,"; a length of 1 therefore means nothing is checked.
                stringBuffer = new StringBuffer();
                stringBuffer.append(",");
                try {
                    //拿到值为1的选中标签
                    int[] chooseBoxs = shopApplicationClassAdapter.getChooseBox();
                    if (chooseBoxs.length>0){
                        for (int i = 0;i<chooseBoxs.length;i++){
                            if (chooseBoxs[i] == 1) {
                                // Box index i maps to the same index in the server label list, so
                                // the adapter's box array must follow that list's order.
                                stringBuffer.append(allSyslabelModel.getJsonObjectList().get(i).getId());
                                stringBuffer.append(",");
                            }
                        }
                    }
                }catch (NullPointerException n){}
                L.e(TAG,stringBuffer.toString());

                if(stringBuffer.length()==1){
                    T.showShort(getMContext(),"请选择店铺标签");
                    promptDialog.dismiss();
                    break;
                }

                stringBuffer1 = new StringBuffer();
                stringBuffer1.append(",");
                try {
                    //拿到值为1的选中标签
                    int[] chooseBoxs1 = showLabelListAdapter.getChooseBox();
                    if (chooseBoxs1.length>0){
                        for (int i = 0;i<chooseBoxs1.length;i++){
                            if (chooseBoxs1[i] == 1) {
                                stringBuffer1.append(aallSyslabelModel.getJsonObjectList().get(i).getId());
                                stringBuffer1.append(",");
                            }
                        }
                    }
                }catch (NullPointerException n){}
                L.e(TAG,stringBuffer1.toString());


                if(stringBuffer1.length()==1){
                    T.showShort(getMContext(),"请选择显示标签");
                    promptDialog.dismiss();
                    break;
                }

                // The logo view is shown only after a server logo is loaded or a new picture is
                // picked, so GONE means no logo exists yet.
                if (ivLogo.getVisibility()==View.GONE){
                    T.showShort(getMContext(),"请输入门店LOGO");
                    promptDialog.dismiss();
                    break;
                }

                // The upload count is raised before the upload starts, so it is final before any
                // callback compares against it.
                if (logoChanged[0]==1){
                    imageNumber+=1;
                }

                if (ivLogo.getVisibility()==View.GONE){
                    T.showShort(getMContext(),"请输入门店LOGO");
                    promptDialog.dismiss();
                    break;
                }
                if (logoChanged[0]==1){
                    // Upload runs asynchronously; editBusiness(2) is then called from its success
                    // callback.
                    passPictures(bitmaps[0],0);
                }

                // Stays true only when no slot has a new picture, in which case the edit is sent
                // immediately with the stored logo path.
                boolean jurisdiction = true;
                for (int i= 0;i<logoChanged.length;i++){
                    if (logoChanged[i]==1){
                        jurisdiction = false;
                    }
                }
                if (jurisdiction){
                    editBusiness(1);
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void initView(View rootView) {
        glideUtil = new GlideUtil();
        promptDialog = getPromptDialog();
        // The label request is started before the fixed display list below is built; its response
        // arrives through a callback.
        getAllSyslabel();
        aallSyslabelModel = new AllSyslabelModel();
        jsonObjectListBean0 = new AllSyslabelModel.JsonObjectListBean();
        jsonObjectListBean1 = new AllSyslabelModel.JsonObjectListBean();
        jsonObjectListBean2 = new AllSyslabelModel.JsonObjectListBean();
        jsonObjectListBean3 = new AllSyslabelModel.JsonObjectListBean();
        jsonObjectListBean4 = new AllSyslabelModel.JsonObjectListBean();
        // Ids 0 to 4 equal each entry's list position; the server stores the display label by
        // name, which the Handler maps back to these ids.
        List<AllSyslabelModel.JsonObjectListBean> list = new ArrayList<>();
        jsonObjectListBean0.setId(0);
        jsonObjectListBean0.setName("品牌");
        jsonObjectListBean1.setId(1);
        jsonObjectListBean1.setName("酋星");
        jsonObjectListBean2.setId(2);
        jsonObjectListBean2.setName("VIP");
        jsonObjectListBean3.setId(3);
        jsonObjectListBean3.setName("新店");
        jsonObjectListBean4.setId(4);
        jsonObjectListBean4.setName("线下打折");
        list.add(jsonObjectListBean0);
        list.add(jsonObjectListBean1);
        list.add(jsonObjectListBean2);
        list.add(jsonObjectListBean3);
        list.add(jsonObjectListBean4);
        aallSyslabelModel.setJsonObjectList(list);
        L.e(TAG,aallSyslabelModel.toString());
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_basic_information;
    }

    @Override
    public void setListener() {
        // Registers the fragment as click listener for each tappable view; widgetClick branches on
        // the view id.
        ivInBusiness.setOnClickListener(this);
        ivRest.setOnClickListener(this);
        llSelectBusinessTime.setOnClickListener(this);
        ivLogo.setOnClickListener(this);
        llLogo.setOnClickListener(this);
        btnSubmission.setOnClickListener(this);
    }

    @Override
    public void fetchData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Server store labels from getAllSyslabel, read by index both when building the store grid and
     * when collecting checked ids.
     */
    AllSyslabelModel allSyslabelModel;
    /**
     * 获取店铺可选标签
     */
    public void getAllSyslabel(){
        Map<String,Object> map=new HashMap<>();
        map.put("token", SPUtils.getToken(getMContext()));
        NetRequest.postFormRequest(getMContext(), AppConstant.URL + "getAllSyslabel.do", map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                L.e(TAG, result);
                allSyslabelModel = JSON.parseObject(result, AllSyslabelModel.class);
                // Codes 0 and -1 report a failed query and -3 a missing or expired login; any
                // other code is ignored, and a network failure is only logged.
                switch (allSyslabelModel.getMsg()) {
                    case 1:
                        getStoreBasicMessage();
                        break;
                    case 0:
                        T.showShort(getMContext(), "查询店铺可选标签失败");
                        break;
                    case -1:
                        T.showShort(getMContext(), "查询店铺可选标签失败");
                        break;
                    case -3:
                        T.showShort(getMContext(), "查询店铺可选标签未登录或超时");
                        break;
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                L.e(TAG, e.toString());
            }
        });
    }

    /**
     * 获取门店基本信息
     */
    public void getStoreBasicMessage() {
        Map<String,Object> map=new HashMap<>();
        map.put("token", SPUtils.getToken(getMContext()));
        // Uses the UURL base, unlike the label and upload calls, which use URL.
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/getStoreByStoreId.do", map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                System.out.println("---------result--------"+result);
                L.e(TAG, result);
                StoreBasicMessage model = JSON.parseObject(result, StoreBasicMessage.class);
                switch (model.getMsg()) {
                    case 1:
                        // The parsed record is passed to the Handler with what 0, which fills the
                        // views.
                        Message message0 = new Message();
                        message0.obj = model;
                        message0.what = 0;
                        handler.sendMessage(message0);
                        break;
                    case 0:
                        T.showShort(getMContext(), "空数据");
                        // With an empty record, only the store-label grid is built, with nothing
                        // preselected; the display-label grid is built only by the Handler.
                        businessClass("");
                        break;
                    case -1:
                        T.showShort(getMContext(), "参数错误");
                        break;
                    case -3:
                        T.showShort(getMContext(), "未登录或超时");
                        break;
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                L.e(TAG, e.toString());
            }
        });
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        @SuppressLint("SetTextI18n")
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                StoreBasicMessage model = (StoreBasicMessage) msg.obj;
                etMerchantName.setText(model.getJsonObject().getName());

                etStorePhone.setText(model.getJsonObject().getPhone());
                etMerchantAddress.setText(model.getJsonObject().getAddress());
                List<BusinessTimeModel> list = new ArrayList<>();
                // openTimes is a JSON array string of objects with start and end times; only the
                // first entry is shown, e.g. start 09:00 and end 21:00 give "09:00-21:00".
                JSONArray jsonArray = JSONArray.parseArray(model.getJsonObject().getOpenTimes());
                try {
                    for (int i = 0; i < jsonArray.size(); i++) {
                        //这里通过循环添加到list中
                        list.add(JSONObject.parseObject(jsonArray.getJSONObject(i).toString(), BusinessTimeModel.class));
                    }
                    tvBusinessHour.setText(list.get(0).getStime()+"-"+list.get(0).getEtime());
                }catch (NullPointerException | IndexOutOfBoundsException n){}
                // Only 0 selects rest; any other value selects open.
                if (model.getJsonObject().getOpenStatus() == 0) {
                    ivInBusiness.setImageResource(R.mipmap.icon_rest);
                    ivRest.setImageResource(R.mipmap.icon_in_business);
                    businessStatus = 0;
                } else {
                    ivInBusiness.setImageResource(R.mipmap.icon_in_business);
                    ivRest.setImageResource(R.mipmap.icon_rest);
                    businessStatus = 1;
                }

                try {
                    // The logo is shown from the FILE base plus the stored path, and the bare path
                    // is kept in logoUrls[0] so an unchanged logo is resent as-is.
                    if (!model.getJsonObject().getLogo().equals("") && model.getJsonObject().getLogo() != null) {
                        ivLogo.setVisibility(View.VISIBLE);
                        llLogo.setVisibility(View.GONE);
                        glideUtil.displayImage(getActivity().getApplicationContext(), AppConstant.FILE + model.getJsonObject().getLogo(), ivLogo);
                        logoUrls[0] = model.getJsonObject().getLogo();
                    }
                }catch (NullPointerException n){
                    n.fillInStackTrace();
                }
                String chooseOk = "";
                try {
                                // Stored label ids are in the comma-wrapped form submission sends,
                                // so the bounds 1 and length-1 exclude the outer commas; a null
                                // value leaves chooseOk empty and nothing is preselected.
                                chooseOk = StringUtils.stringHeadTail(model.getJsonObject().getLabelIds(),1,model.getJsonObject().getLabelIds().length()-1);
                                L.e(TAG,"model.getJsonObject().getLabelIds()："+model.getJsonObject().getLabelIds());
                                L.e(TAG,"chooseOk："+chooseOk);
                            }catch (NullPointerException n){}
                            businessClass(chooseOk);
                String showLabelId = "";
                try {
                    // The record holds the display label's name; it is matched against the fixed
                    // list to find its id, and no match leaves "" so no box is preselected.
                    String showLabel = model.getJsonObject().getShowLabel();
                    for (int i = 0; i < aallSyslabelModel.getJsonObjectList().size(); i++) {
                        if (aallSyslabelModel.getJsonObjectList().get(i).getName().equals(showLabel)) {
                            showLabelId = "" + aallSyslabelModel.getJsonObjectList().get(i).getId();
                            break;
                        }
                    }
                }catch (NullPointerException n){}
                        businessShowLabel(showLabelId);
            }
        }
    };

    /**
     * Builds a popup offering camera or album; the two request codes tell onActivityResult which
     * source produced the picture.
     */
    public void selectedGraphs(int requestCode1,int requestCode2){
        View view = LayoutInflater.from(getMContext()).inflate(R.layout.view_get_pictures, null);//加载PopupWindow布局
        final PopupWindow popupWindow = PopWinUtils.popWin(getMContext(), view);
        TextView mTvTitle = view.findViewById(R.id.tv_title);
        TextView mTvChoice1 = view.findViewById(R.id.tv_choice1);
        TextView mTvChoice2 = view.findViewById(R.id.tv_choice2);
        TextView mTvCancel = view.findViewById(R.id.tv_cancel);
        mTvTitle.setText("上传图片");
        mTvCancel.setOnClickListener(view1 -> popupWindow.dismiss());
        mTvChoice1.setOnClickListener(view12 -> {//拍照
            // Camera or album opens only if permissions are already held; otherwise a permission
            // request is made and the popup still closes.
            if (jurisdictions(requestCode1, Status.jurisdiction)) {
                openCamera(requestCode1);
            }
            popupWindow.dismiss();
        });
        mTvChoice2.setOnClickListener(view13 -> {//本地相册
            if (jurisdictions(requestCode2, Status.jurisdiction)) {
                openAlbum(1, requestCode2);
            }
            popupWindow.dismiss();
        });

        // Shown anchored to the name field.
        PopWinUtils.popWin(getMContext(), popupWindow, etMerchantName, 0, 0, 0);
    }



    // 开启系统相机
    public void openCamera(int cameraRequestCode) {
        // The camera writes the full-size picture to the file at Status.IMAGE_DIR, which
        // returnBitmap later reads back.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);//启动照相
        System.out.print("---IMAGE_DIR------"+ Status.IMAGE_DIR);
        Uri imgUri;
        if (Build.VERSION.SDK_INT >= 24) {
            imgUri = FileProvider.getUriForFile(getMContext(), "com.example.chiefbusiness.fileprovider", new File(Status.IMAGE_DIR));//系统版本高于7.0时使用
        } else {
            imgUri = Uri.fromFile(new File(Status.IMAGE_DIR));
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);
        startActivityForResult(intent, cameraRequestCode);
    }


    // 打开相册图库选择
    public void openAlbum(int number, int albumRequestCode) {
        // Album picker limited to images; maxSelectable is set from number, which is 1 for the
        // logo.
        Matisse.from(this)
                .choose(MimeType.ofImage()) // 选择 mime 的类型
                .countable(true) // 显示选择的数量
                .maxSelectable(number) // 设置图片的最大选择数量
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.dp_120)) // 显示缩略图大小
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) // 屏幕方向
                .thumbnailScale(0.85f) // 缩放比例
                .theme(R.style.Matisse_Zhihu)
                .imageEngine(new GlideEngine())
                .forResult(albumRequestCode);
    }

    // 判断相应权限，没有则申请
    public boolean jurisdictions(int jurisdictionRequestCode, String[] jurisdictions) {
        // Returns true only when all listed permissions are held; the request it otherwise makes
        // is asynchronous, so the caller gets false right away.
        if (EasyPermissions.hasPermissions(getActivity(), jurisdictions)) {
            return true;
        } else {
            ActivityCompat.requestPermissions(getActivity(), jurisdictions, jurisdictionRequestCode);
            return false;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @NonNull Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        L.e(TAG,"requestCode："+requestCode+"requestCode："+requestCode+"data："+data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PHOTOGRAPH_LOGO:
                    bitmaps[0] = returnBitmap(requestCode,resultCode,data,0);
                    ivLogo.setImageBitmap(Base64BitmapUtils.compressMatrix(bitmaps[0]));
                    ivLogo.setVisibility(View.VISIBLE);
                    llLogo.setVisibility(View.GONE);
                    logoChanged[0] = 1;
                    break;
                case ALBUM_LOGO:
                    bitmaps[0] = returnBitmap(requestCode,resultCode,data,1);
                    ivLogo.setImageBitmap(Base64BitmapUtils.compressMatrix(bitmaps[0]));
                    ivLogo.setVisibility(View.VISIBLE);
                    llLogo.setVisibility(View.GONE);
                    logoChanged[0] = 1;
                    break;
            }
        }
    }

    public Bitmap returnBitmap(int requestCode,int resultCode,@Nullable Intent data,int flag) {
        if (flag==0) {
            // Camera result is read back from the same file path; an IOException yields null, and
            // decodeStream can also return null for an unreadable file.
            Uri imgUri = Uri.fromFile(new File(Status.IMAGE_DIR));
                try (InputStream inputStream = getMContext().getContentResolver().openInputStream(imgUri)) {
                    Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                    return bitmap;
                } catch (IOException e) {
                    e.printStackTrace();
                    return null;
                }
        }else if(flag==1){
            // Every selected item is decoded but only the first bitmap is returned; an empty
            // selection would throw IndexOutOfBoundsException, which is not caught here.
            uriList = Matisse.obtainResult(data);
            List<Bitmap> bitmapList;
            try {
                bitmapList = new ArrayList<>();
                for (int i = 0; i < uriList.size(); i++) {
                    try (InputStream inputStream = getMContext().getContentResolver().openInputStream(uriList.get(i))) {
                        bitmapList.add(BitmapFactory.decodeStream(inputStream));
                    }
                }
                return bitmapList.get(0);
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }else {
            return null;
        }
    }


    public ShopApplicationClassAdapter shopApplicationClassAdapter;

    /**
     * 加载店铺标签列表
     */
    public void businessClass(String labelIds) {
        // Two-column grid; labelIds preselects boxes and each tap toggles the box at that position
        // through the adapter.
        shopApplicationClassAdapter = new ShopApplicationClassAdapter(getMContext(), allSyslabelModel, labelIds, position -> shopApplicationClassAdapter.chooseBoxOnClick(position));
        rvClass.setLayoutManager(new GridLayoutManager(getMContext(), 2));
        rvClass.setAdapter(shopApplicationClassAdapter);
        rvClass.setNestedScrollingEnabled(false);
    }
    /**
     * 加载显示标签列表
     */
    public void businessShowLabel(String labelIds) {
        L.e(TAG,"businessShowLabel-labelIds："+labelIds);
        // Same grid setup for display labels, fed by the fixed five-entry list.
        showLabelListAdapter = new ShowLabelListAdapter(getMContext(), aallSyslabelModel, labelIds, position -> showLabelListAdapter.chooseBoxOnClick(position));
        rvDisplayLabel.setLayoutManager(new GridLayoutManager(getMContext(), 2));
        rvDisplayLabel.setAdapter(showLabelListAdapter);
        rvDisplayLabel.setNestedScrollingEnabled(false);
    }

    /**
     * 上传图片
     */
    public void passPictures(Bitmap bitmap, int x) {
        // Sends the bitmap as a Base64 form field "img"; on msg 1 the returned path goes into
        // logoUrls[x] and the success count rises. With one new logo imageNumber is 1, so the
        // first success sends editBusiness(2).
        Map<String,Object> map=new HashMap<>();
        map.put("img", Base64BitmapUtils.bitmapToBase64(bitmap));
        NetRequest.postFormRequest(getMContext(), AppConstant.URL + "uploadImgByBase64.do", map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                ImageModel model = JSON.parseObject(result, ImageModel.class);
                switch (model.getMsg()) {
                    case 1:
                        logoUrls[x] = model.getUrl();
                        imageNumber2++;
                        // 所有图片上传完成后再提交基本信息
                        if (imageNumber2 == imageNumber) {
                            editBusiness(2);
                        }
                        break;
                    // Codes 0 and -1 and network failures dismiss the dialog without sending the
                    // edit; other codes leave the dialog showing.
                    case 0:
                        T.showShort(getMContext(), "上传失败");
                        promptDialog.dismiss();
                        break;
                    case -1:
                        T.showShort(getMContext(), "参数错误");
                        promptDialog.dismiss();
                        break;
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                L.e(TAG, e.toString());
                promptDialog.dismiss();
            }
        });
    }

    /**
     * 提交门店基本信息
     */
    public void editBusiness(int type) {
        // Builds the form from the current field values, not from the values checked at submit
        // time.
        Map<String,Object> map=new HashMap<>();
        map.put("token", SPUtils.getToken(getMContext()));
        map.put("name", etMerchantName.getText().toString());
        map.put("phone", etStorePhone.getText().toString());
        map.put("address", etMerchantAddress.getText().toString());
        map.put("openStatus", "" + businessStatus);
        // labelIds uses the same comma-wrapped id format as the validation, e.g. ",3,7,".
        int[] chooseBoxs = shopApplicationClassAdapter.getChooseBox();
        if (chooseBoxs.length>0){
            StringBuffer buffer = new StringBuffer();
            buffer.append(",");
            for (int i = 0;i<chooseBoxs.length;i++){
                if (chooseBoxs[i] == 1) {
                    buffer.append(allSyslabelModel.getJsonObjectList().get(i).getId());
                    buffer.append(",");
                }
            }
            map.put("labelIds", buffer.toString());
        }
        int[] chooseBoxs1 = showLabelListAdapter.getChooseBox();
        if (chooseBoxs1.length>0){
            String showLabel = "";
            // The loop overwrites showLabel on each checked box, so the name of the last checked
            // one is sent, or "" if none.
            for (int i = 0;i<chooseBoxs1.length;i++){
                if (chooseBoxs1[i] == 1) {
                    showLabel = aallSyslabelModel.getJsonObjectList().get(i).getName();
                }
                L.e(TAG, "" + chooseBoxs1[i]);
            }
            map.put("showLabel", showLabel);
        }
        // The logo is included only once a path exists, either from the server record or from a
        // finished upload.
        if (logoUrls[0] != null) {
            map.put("logo", logoUrls[0]);
            L.e(TAG, "strings[0]strings[0]strings[0]strings[0]" + logoUrls[0]);
        }
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/editStore.do", map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                CodeModel model = JSON.parseObject(result, CodeModel.class);
                System.out.println("---------------newsNumber-------->>>>>>>>" + result);
                switch (model.getMsg()) {
                    case 1:
                        T.showShort(getMContext(), "设置基本信息成功");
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
                // The dialog is dismissed after any response, whatever its code, and also on
                // network failure.
                promptDialog.dismiss();
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                L.e(TAG, e.toString());
                promptDialog.dismiss();
            }
        });
    }
}
