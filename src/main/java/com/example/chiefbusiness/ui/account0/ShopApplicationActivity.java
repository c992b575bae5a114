/*
 * Collects a merchant's store-opening application: applicant name, a phone number taken from saved
 * settings, store name, an address picked in SearchAddressActivity, category labels and five image
 * slots (logo, business licence, food permit and two extras). On start it loads the label list,
 * and only when that succeeds does it query any existing application, which either leaves the
 * screen, shows a popup, or fills in the form and the category grid. Picked images arrive in
 * onActivityResult and are kept in the parallel arrays bitmaps, strings and change, indexed by
 * slot. Submitting validates the form and uploads each newly picked image, and editBusiness posts
 * the whole form once every upload of that tap has returned a path, or at once when nothing new
 * was picked. uploadRound ties upload replies to the tap that started them.
 */
package com.example.chiefbusiness.ui.account0;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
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
import com.example.chiefbusiness.R;
import com.example.chiefbusiness.adapter.ShopApplicationClassAdapter;
import com.example.chiefbusiness.base.BaseActivity;
import com.example.chiefbusiness.bean.AllSyslabelModel;
import com.example.chiefbusiness.bean.CodeModel;
import com.example.chiefbusiness.bean.ImageModel;
import com.example.chiefbusiness.bean.MerchantEntryModel;
import com.example.chiefbusiness.config.AppConstant;
import com.example.chiefbusiness.config.Status;
import com.example.chiefbusiness.db.SPUtils;
import com.example.chiefbusiness.utils.data.StringUtils;
import com.example.chiefbusiness.utils.image.Base64BitmapUtils;
import com.example.chiefbusiness.utils.image.GlideUtil;
import com.example.chiefbusiness.utils.network.NetRequest;
import com.example.chiefbusiness.utils.publicUtils.Constants;
import com.example.chiefbusiness.utils.system.AndroidIdIMEI;
import com.example.chiefbusiness.utils.system.AppManager;
import com.example.chiefbusiness.utils.feedback.L;
import com.example.chiefbusiness.utils.view.PopWinUtils;
import com.example.chiefbusiness.widget.TimeCount;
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
import java.util.regex.Pattern;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Request;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Each lifecycle hook the base class declares is filled in here; setListener registers this
 * activity for clicks on the form's views, and widgetClick holds all of the click handling.
 */
public class ShopApplicationActivity extends BaseActivity {

    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_business_go)
    Button btnBusinessGo;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.et_merchant_name)
    EditText etMerchantName;
    @BindView(R.id.tv_merchant_address)
    TextView tvMerchantAddress;
    @BindView(R.id.ll_permit)
    LinearLayout llPermit;
    @BindView(R.id.ll_logo)
    LinearLayout llLogo;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.iv_permit)
    ImageView ivPermit;
    @BindView(R.id.ll_more1)
    LinearLayout llMore1;
    @BindView(R.id.iv_more1)
    ImageView ivMore1;
    @BindView(R.id.ll_license)
    LinearLayout llLicense;
    @BindView(R.id.iv_license)
    ImageView ivLicense;
    @BindView(R.id.ll_more2)
    LinearLayout llMore2;
    @BindView(R.id.iv_more2)
    ImageView ivMore2;
    @BindView(R.id.rv_class)
    RecyclerView rvClass;
    @BindView(R.id.et_merchant_address)
    EditText etMerchantAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    /**
     * Created only in businessClass, so it stays null until both the label query and the
     * application query have answered. The submit path catches the NullPointerException this
     * causes when the button is tapped too early.
     */
    public ShopApplicationClassAdapter shopApplicationClassAdapter;

    /**
     * Slot indices used by all three arrays: 0 logo, 1 business licence, 2 food permit, 3 first
     * extra, 4 second extra. bitmaps holds the full decoded image picked in this session, which is
     * what passPictures uploads.
     */
    private Bitmap[] bitmaps = new Bitmap[5];
    /**
     * Server paths per slot, filled either from an existing application in checkBusiness or from
     * an upload reply in passPictures. editBusiness sends only the slots that are non-null.
     */
    private String[] strings = new String[5];
    /**
     * Set to 1 when a slot gets a new camera or album image; it is never set back to 0 here, so a
     * slot picked once is uploaded again on every later submit.
     */
    private int[] change = new int[5];
    private GlideUtil glideUtil;
    private PromptDialog promptDialog;
    /**
     * Started only after comeCode gets a successful send reply, and bound to tvCode.
     */
    private TimeCount time;
    /**
     * Set from the address result with "" + extra, so an absent extra becomes the text "null". If
     * no address was picked in this session, both stay null and are put into the form that way.
     */
    private String longitude;
    private String latitude;


    /**
     * Album picks returned by Matisse, kept from the most recent returnBitmap call.
     */
    private List<Uri> uriList;
    /**
     * Used only for the category check on submit; editBusiness builds its own local buffer with
     * the same format.
     */
    private StringBuffer stringBuffer;
    /**
     * Filled by getAllSyslabel. Position i of the adapter's choose box array matches
     * getJsonObjectList().get(i), and both submit and editBusiness rely on that match.
     */
    AllSyslabelModel allSyslabelModel;
    /**
     * imageNumber is the number of uploads started by the current submit, and imageNumber2 counts
     * successful replies. For example, with a new logo and permit, imageNumber is 2, and the
     * second successful reply calls editBusiness.
     */
    private int imageNumber = 0;
    private int imageNumber2 = 0;
    /** Bumped on each submit tap; upload replies of an earlier tap are ignored. */
    private int uploadRound = 0;
    /**
     * Sent as province, city and area in editBusiness; set from the address result or from an
     * existing application.
     */
    private String poiItem12;
    private String poiItem5;
    private String poiItem2;

    /**
     * 调用相机
     */
    public static final int PHOTOGRAPH_PERMIT = 2021;// 相机
    /**
     * Each image slot has a camera code and an album code. The same value serves as the activity
     * request code and as the permission request code in selectedGraphs, and onActivityResult uses
     * it to pick both the slot and the decode source.
     */
    public static final int ALBUM_PERMIT = 2022;// 相册

    public static final int PHOTOGRAPH_MORE1 = 2031;
    public static final int ALBUM_MORE1 = 2032;

    public static final int PHOTOGRAPH_MORE2 = 2041;
    public static final int ALBUM_MORE2 = 2042;

    public static final int PHOTOGRAPH_LICENSE = 2011;// 相机
    public static final int ALBUM_LICENSE = 2012;// 相册

    public static final int PHOTOGRAPH_LOGO = 2051;// 相机
    public static final int ALBUM_LOGO = 2052;// 相册

    /**
     * Request code for SearchAddressActivity; its result fills the address, the coordinates and
     * the three region fields.
     */
    public static final int ADDRESS = 3001;


    @Override
    public int bindLayout() {
        return R.layout.activity_shop_application;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView(View view) {
        // Turns the header's message icon into a back button, which widgetClick handles by
        // finishing this activity.
        ivMessage.setVisibility(View.VISIBLE);
        ivMessage.setImageResource(R.mipmap.nav_icon_fanhui);
        tvTitle.setText("开店申请");
        tvRightText.setVisibility(View.VISIBLE);
        tvRightText.setText("开店流程");
        glideUtil = new GlideUtil();
        promptDialog = getPromptDialog();
        // Not started here; comeCode starts it once a code has been sent.
        time = new TimeCount(60000, 1000, tvCode);


        // The phone field is filled from the stored business phone and made unfocusable, so the
        // code request and the submission always use that stored number.
        etTel.setText(SPUtils.getBusinessTel(getMContext()));
        etTel.setCursorVisible(false);
        etTel.setFocusable(false);
        etTel.setFocusableInTouchMode(false);

        // Starts the load chain: labels first, then the existing application through
        // checkBusiness, because businessClass needs allSyslabelModel to build the grid.
        getAllSyslabel();
    }

    @Override
    public void setListener() {
        ivMessage.setOnClickListener(this);
        tvRightText.setOnClickListener(this);
        tvCode.setOnClickListener(this);
        // Both the image view and the placeholder layout of a slot open the picker, so a slot can
        // be tapped whether it is empty (layout shown) or filled (image shown).
        ivLogo.setOnClickListener(this);
        llLogo.setOnClickListener(this);
        ivLicense.setOnClickListener(this);
        llLicense.setOnClickListener(this);
        ivPermit.setOnClickListener(this);
        llPermit.setOnClickListener(this);
        ivMore1.setOnClickListener(this);
        llMore1.setOnClickListener(this);
        ivMore2.setOnClickListener(this);
        llMore2.setOnClickListener(this);
        btnBusinessGo.setOnClickListener(this);
        llAddress.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {

            case R.id.iv_message:
                AppManager.finishActivity(ShopApplicationActivity.class);
                break;
            case R.id.btn_business_go:
                // The loading dialog appears before validation; the validation failures below
                // dismiss it and leave the switch with break.
                promptDialog.showLoading("提交中…");
                // The counters are reset and the round is advanced before any upload starts. A
                // reply from an earlier tap then fails the round check in passPictures and cannot
                // push imageNumber2 toward this tap's total.
                imageNumber = 0;
                imageNumber2 = 0;
                uploadRound++;
                // Checks run in this order, and the first one that fails ends the submit.
                if (etMerchantName.getText().toString().length() <= 0) {
                    com.example.chiefbusiness.utils.feedback.T.showShort(getMContext(), "商户名称不能为空");
                    promptDialog.dismiss();
                    break;
                }
                if (tvMerchantAddress.getText().toString().length() <= 0) {
                    com.example.chiefbusiness.utils.feedback.T.showShort(getMContext(), "请选择地址");
                    promptDialog.dismiss();
                    break;
                }

                if (etName.getText().toString().length() <= 0) {
                    com.example.chiefbusiness.utils.feedback.T.showShort(getMContext(), "申请人不能为空");
                    promptDialog.dismiss();
                    break;
                }

                if (etTel.getText().toString().length() <= 0) {
                    com.example.chiefbusiness.utils.feedback.T.showShort(getMContext(), "电话号码不能为空");
                    promptDialog.dismiss();
                    break;
                }
                // The code must be exactly six characters, and the pattern below must match the
                // whole string. For example, "12a456" passes the length check but fails the digit
                // check.
                if (etCode.getText().toString().length() != 6) {
                    com.example.chiefbusiness.utils.feedback.T.showShort(getMContext(), "请输入验证码(6位)");
                    promptDialog.dismiss();
                    break;
                }
                if (!Pattern.compile("[0-9]*").matcher(etCode.getText().toString()).matches()) {
                    com.example.chiefbusiness.utils.feedback.T.showShort(getMContext(), "请输入正确的验证码");
                    promptDialog.dismiss();
                    break;
                }

                // The buffer starts with a comma and each selected label id adds "id,". Label ids
                // 5 and 9 give ",5,9,", so a length of 1 means nothing is selected.
                stringBuffer = new StringBuffer();
                stringBuffer.append(",");
                try {
                    int[] classType = shopApplicationClassAdapter.getChooseBox();
                    if (classType.length > 0) {
                        for (int i = 0; i < classType.length; i++) {
                            if (classType[i] == 1) {

                                stringBuffer.append(allSyslabelModel.getJsonObjectList().get(i).getId());
                                stringBuffer.append(",");
                            }
                        }
                    }
                } catch (NullPointerException e) {

                }
                if (stringBuffer.length() == 1) {
                    com.example.chiefbusiness.utils.feedback.T.showShort(getMContext(), "请选择所属分类");
                    promptDialog.dismiss();
                    break;
                }

                // An image view's visibility marks whether a slot has an image: it becomes VISIBLE
                // after a pick or when checkBusiness loads an existing path. Slots 0 to 2 are
                // required, and slots 3 and 4 are optional.
                if (ivLogo.getVisibility() == View.GONE) {
                    com.example.chiefbusiness.utils.feedback.T.showShort(getMContext(), "请上传门店LOGO");
                    promptDialog.dismiss();
                    break;
                }

                // The first pass only counts the changed slots, so imageNumber holds the full
                // total before any upload is started in the second pass.
                if (change[0] == 1) {
                    imageNumber++;
                }

                if (ivLicense.getVisibility() == View.GONE) {
                    com.example.chiefbusiness.utils.feedback.T.showShort(getMContext(), "请输入营业执照");
                    promptDialog.dismiss();
                    break;
                }

                if (change[1] == 1) {
                    imageNumber++;
                }

                if (ivPermit.getVisibility() == View.GONE) {
                    com.example.chiefbusiness.utils.feedback.T.showShort(getMContext(), "请输入食品经营许可证");
                    promptDialog.dismiss();
                    break;
                }

                if (change[2] == 1) {
                    imageNumber++;
                }
                // The optional slots are counted only while their image is shown, the same
                // condition the upload pass uses, so the count and the number of uploads agree.
                if (ivMore1.getVisibility() != View.GONE) {
                    if (change[3] == 1) {
                        imageNumber++;
                    }
                }
                if (ivMore2.getVisibility() != View.GONE) {
                    if (change[4] == 1) {
                        imageNumber++;
                    }
                }


                if (ivLogo.getVisibility() == View.GONE) {
                    com.example.chiefbusiness.utils.feedback.T.showShort(getMContext(), "请输入门店LOGO");
                    promptDialog.dismiss();
                    break;
                }

                // The second pass starts one asynchronous upload for each slot counted above. Each
                // upload's reply fills strings[slot], and the last successful reply triggers
                // editBusiness.
                if (change[0] == 1) {
                    passPictures(bitmaps[0], 0);
                }

                if (ivLicense.getVisibility() == View.GONE) {
                    com.example.chiefbusiness.utils.feedback.T.showShort(getMContext(), "请输入营业执照");
                    promptDialog.dismiss();
                    break;
                }

                if (change[1] == 1) {
                    passPictures(bitmaps[1], 1);
                }

                if (ivPermit.getVisibility() == View.GONE) {
                    com.example.chiefbusiness.utils.feedback.T.showShort(getMContext(), "请输入食品经营许可证");

                    break;
                }

                if (change[2] == 1) {
                    passPictures(bitmaps[2], 2);
                }

                if (ivMore1.getVisibility() != View.GONE) {
                    if (change[3] == 1) {
                        passPictures(bitmaps[3], 3);
                    }
                }

                if (ivMore2.getVisibility() != View.GONE) {
                    if (change[4] == 1) {
                        passPictures(bitmaps[4], 4);
                    }
                }

                // When no slot has a new image, no upload reply will ever call editBusiness, so
                // the form is sent here straight away using the paths already in strings.
                boolean noChange = true;

                for (int i = 0; i < change.length; i++) {
                    if (change[i] == 1) {
                        noChange = false;
                    }
                }

                if (noChange) {
                    editBusiness();
                }
                break;
            case R.id.tv_right_text:
                Intent intent = new Intent(getMContext(), ShopOpeningProcessActivity.class);
                // Opens the process description screen with type 3.
                intent.putExtra("type", 3);
                startActivity(intent);
                break;
            case R.id.tv_code:
                // A code is requested only for a non-empty number that Constants.checkPhoneNumber
                // accepts; the number comes from the locked phone field.
                if (TextUtils.isEmpty(etTel.getText().toString().trim())) {
                    com.example.chiefbusiness.utils.feedback.T.showShort(getMContext(), "请输入手机号！");
                    return;
                }
                if (Constants.checkPhoneNumber(etTel.getText().toString().trim())) {
                    comeCode();
                } else {
                    com.example.chiefbusiness.utils.feedback.T.showShort(getMContext(), "请输入正确手机号！");
                }
                break;
            case R.id.iv_logo:
            case R.id.ll_logo:
                // Each slot opens the same chooser popup with its own pair of request codes, and
                // onActivityResult routes the result back to the slot by those codes.
                selectedGraphs(PHOTOGRAPH_LOGO, ALBUM_LOGO);
                break;

            case R.id.iv_license:
            case R.id.ll_license:
                selectedGraphs(PHOTOGRAPH_LICENSE, ALBUM_LICENSE);
                break;
            case R.id.iv_permit:
            case R.id.ll_permit:
                selectedGraphs(PHOTOGRAPH_PERMIT, ALBUM_PERMIT);
                break;
            case R.id.iv_more1:
            case R.id.ll_more1:
                selectedGraphs(PHOTOGRAPH_MORE1, ALBUM_MORE1);
                break;
            case R.id.iv_more2:
            case R.id.ll_more2:
                selectedGraphs(PHOTOGRAPH_MORE2, ALBUM_MORE2);
                break;
            case R.id.ll_address:
                // The address result returns to onActivityResult under ADDRESS.
                startActivityForResult(new Intent(this, SearchAddressActivity.class), ADDRESS);
                break;
            default:
                break;
        }
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    /**
     * 提交成功提示
     */
    private void tips1() {
        // Shown when the existing application has status 0. Dismissing the popup finishes the
        // activity, so the form cannot be edited in that state.
        View popV = LayoutInflater.from(getMContext()).inflate(R.layout.view_application_in_review, null);
        PopupWindow popupWindow = PopWinUtils.popWin(getMContext(), popV);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AppManager.finishActivity(ShopApplicationActivity.class);
            }
        });
        PopWinUtils.popWin(getMContext(), popupWindow, etMerchantName, 0, 0, 0);

    }

    /**
     * 提交失败提示
     */
    private void tips2() {
        // Shown when the existing application has status -1. The button only closes the popup,
        // leaving the pre-filled form open for changes and resubmission.
        View popV = LayoutInflater.from(getMContext()).inflate(R.layout.view_application_review_fail, null);
        Button button = popV.findViewById(R.id.btn_know);
        PopupWindow popupWindow = PopWinUtils.popWin(getMContext(), popV);
        button.setOnClickListener(v -> popupWindow.dismiss());
        PopWinUtils.popWin(getMContext(), popupWindow, etMerchantName, 0, 0, 0);

    }

    /**
     * 图片选择
     *
     * @param requestCode
     */
    public void selectedGraphs(int requestCode, int requestCode2) {
        // The chooser's first option takes a photo and the second opens the album. Each option
        // checks permissions with its own request code; when they are missing, they are requested
        // and nothing opens on that tap, and the popup closes either way.
        View popV = LayoutInflater.from(getMContext()).inflate(R.layout.view_get_pictures, null);
        PopupWindow popupWindow = PopWinUtils.popWin(getMContext(), popV);
        TextView tvTitle = popV.findViewById(R.id.tv_title);
        TextView tvChoice1 = popV.findViewById(R.id.tv_choice1);
        TextView tvChoice2 = popV.findViewById(R.id.tv_choice2);
        TextView tvCancel = popV.findViewById(R.id.tv_cancel);

        tvTitle.setText("上传图片");
        tvCancel.setOnClickListener(v -> popupWindow.dismiss());
        tvChoice1.setOnClickListener(v -> {
            boolean permission = jurisdictions(requestCode, Status.jurisdiction);
            if (permission) {
                openCamera(requestCode);
            }
            popupWindow.dismiss();
        });
        tvChoice2.setOnClickListener(v -> {
            boolean permissions = jurisdictions(requestCode2, Status.jurisdiction);
            if (permissions) {
                openAlbum(1, requestCode2);
            }
            popupWindow.dismiss();
        });

        PopWinUtils.popWin(getMContext(), popupWindow, ivMessage, 0, 0, 0);
    }


    /**
     * 调用相机
     *
     * @param code
     */
    public void openCamera(int code) {
        // 调用相机
        Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri;
        System.out.print("---IMAGE_DIR------" + Status.IMAGE_DIR);
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(ShopApplicationActivity.this, "com.example.chiefbusiness.fileprovider",
                    new File(Status.IMAGE_DIR));
        } else {
            uri = Uri.fromFile(new File(Status.IMAGE_DIR));
        }
        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(openCameraIntent, code);
    }


    /**
     * 调用相册
     *
     * @param code
     */
    public void openAlbum(int number, int code) {
        // selectedGraphs passes 1 as number, so one image is chosen. Matisse.obtainResult in
        // returnBitmap reads the chosen Uri from the result intent.
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(number)
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.dp_120))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .theme(R.style.Matisse_Zhihu)
                .imageEngine(new GlideEngine())
                .forResult(code);

    }

    /**
     * 检测权限
     *
     * @return
     */
    public boolean jurisdictions(int requestCode, String[] permissions) {

        // Returns true only when every listed permission is already granted; otherwise it starts
        // the system request and returns false.
        if (EasyPermissions.hasPermissions(this, permissions)) {
            return true;
        } else {
            ActivityCompat.requestPermissions(this, permissions, requestCode);
            return false;
        }

    }

    public void comeCode() {
        // Sends the token, the Android id and the phone number. Only reply code 1 starts the
        // countdown on tvCode; each other known code gets its own message text, and a network
        // failure is only logged.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("token", SPUtils.getBusinessToken(getMContext()));
        paramMap.put("deviceId", AndroidIdIMEI.getAndroidId(getMContext()));
        paramMap.put("phone", etTel.getText().toString());
        NetRequest.postFormRequest(getMContext(), AppConstant.URL + "userGetInfo/addOrEditUserstoreapplySendCode.do"
                , paramMap, new NetRequest.DataCallBack() {
                    @Override
                    public void requestSuccess(String result) throws Exception {
                        System.out.println("-------------------" + result);
                        CodeModel codeModel = JSON.parseObject(result, CodeModel.class);
                        switch (codeModel.getMsg()) {
                            case 0:
                                com.example.chiefbusiness.utils.feedback.T.showShort(getMContext(), "发送失败");
                                break;
                            case 1:
                                com.example.chiefbusiness.utils.feedback.T.showShort(getMContext(), "发送成功");
                                time.start();
                                break;
                            case -1:
                                com.example.chiefbusiness.utils.feedback.T.showShort(getMContext(), "发送失败");
                                break;
                            case -2:
                                com.example.chiefbusiness.utils.feedback.T.showShort(getMContext(), "发送失败");
                                break;
                            case -3:
                                com.example.chiefbusiness.utils.feedback.T.showShort(getMContext(), "未登录或超时");
                                break;
                            case -6:
                                com.example.chiefbusiness.utils.feedback.T.showShort(getMContext(), "店员或店长身份无法申请入驻");
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void requestFailure(Request request, IOException e) {
                        L.e("商家入驻发送验证码", e.toString());
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @NonNull Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled camera or album leaves the slot unchanged.
        // Each image case stores the full bitmap for upload, shows a compressed copy, swaps the
        // placeholder for the image view and marks the slot as changed.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {

                case PHOTOGRAPH_PERMIT:
                    bitmaps[2] = returnBitmap(requestCode, resultCode, data, 0);
                    ivPermit.setImageBitmap(Base64BitmapUtils.compressMatrix(bitmaps[2]));
                    ivPermit.setVisibility(View.VISIBLE);
                    llPermit.setVisibility(View.GONE);
                    change[2] = 1;
                    break;
                case ALBUM_PERMIT:
                    bitmaps[2] = returnBitmap(requestCode, resultCode, data, 1);
                    ivPermit.setImageBitmap(Base64BitmapUtils.compressMatrix(bitmaps[2]));
                    ivPermit.setVisibility(View.VISIBLE);
                    llPermit.setVisibility(View.GONE);
                    change[2] = 1;
                    break;
                case PHOTOGRAPH_MORE1:
                    bitmaps[3] = returnBitmap(requestCode, resultCode, data, 0);
                    ivMore1.setImageBitmap(Base64BitmapUtils.compressMatrix(bitmaps[3]));
                    ivMore1.setVisibility(View.VISIBLE);
                    llMore1.setVisibility(View.GONE);
                    change[3] = 1;
                    break;
                case ALBUM_MORE1:
                    bitmaps[3] = returnBitmap(requestCode, resultCode, data, 1);
                    ivMore1.setImageBitmap(Base64BitmapUtils.compressMatrix(bitmaps[3]));
                    ivMore1.setVisibility(View.VISIBLE);
                    llMore1.setVisibility(View.GONE);
                    change[3] = 1;
                    break;
                case PHOTOGRAPH_MORE2:
                    bitmaps[4] = returnBitmap(requestCode, resultCode, data, 0);
                    ivMore2.setImageBitmap(Base64BitmapUtils.compressMatrix(bitmaps[4]));
                    ivMore2.setVisibility(View.VISIBLE);
                    llMore2.setVisibility(View.GONE);
                    change[4] = 1;
                    break;
                case ALBUM_MORE2:
                    bitmaps[4] = returnBitmap(requestCode, resultCode, data, 1);
                    ivMore2.setImageBitmap(Base64BitmapUtils.compressMatrix(bitmaps[4]));
                    ivMore2.setVisibility(View.VISIBLE);
                    llMore2.setVisibility(View.GONE);
                    change[4] = 1;
                    break;

                case PHOTOGRAPH_LICENSE:
                    bitmaps[1] = returnBitmap(requestCode, resultCode, data, 0);
                    ivLicense.setImageBitmap(Base64BitmapUtils.compressMatrix(bitmaps[1]));
                    ivLicense.setVisibility(View.VISIBLE);
                    llLicense.setVisibility(View.GONE);
                    change[1] = 1;
                    break;
                case ALBUM_LICENSE:
                    bitmaps[1] = returnBitmap(requestCode, resultCode, data, 1);
                    ivLicense.setImageBitmap(Base64BitmapUtils.compressMatrix(bitmaps[1]));
                    ivLicense.setVisibility(View.VISIBLE);
                    llLicense.setVisibility(View.GONE);
                    change[1] = 1;
                    break;
                case PHOTOGRAPH_LOGO:
                    bitmaps[0] = returnBitmap(requestCode, resultCode, data, 0);

                    ivLogo.setImageBitmap(Base64BitmapUtils.compressMatrix(bitmaps[0]));
                    ivLogo.setVisibility(View.VISIBLE);
                    llLogo.setVisibility(View.GONE);
                    change[0] = 1;
                    break;
                case ALBUM_LOGO:
                    bitmaps[0] = returnBitmap(requestCode, resultCode, data, 1);
                    ivLogo.setImageBitmap(Base64BitmapUtils.compressMatrix(bitmaps[0]));
                    ivLogo.setVisibility(View.VISIBLE);
                    llLogo.setVisibility(View.GONE);
                    change[0] = 1;
                    break;
                case ADDRESS:
                    // An empty title keeps the previous address, coordinates and region fields.
                    if (!data.getStringExtra("title").equals("")) {
                        tvMerchantAddress.setText(data.getStringExtra("title"));
                        longitude = "" + data.getStringExtra("longitude");
                        latitude = "" + data.getStringExtra("latitude");
                        poiItem12 = "" + data.getStringExtra("poiItem12");
                        poiItem5 = "" + data.getStringExtra("poiItem5");
                        poiItem2 = "" + data.getStringExtra("poiItem2");

                    }
                // The ADDRESS case has no break of its own and falls into default, which only
                // breaks.
                default:
                    break;

            }
        }
    }

    /**
     * 判断获相册还是相机的图片
     *
     * @param requestCode
     * @param resultCode
     * @param data
     * @param photograph  0 相机，1 相册
     * @return
     */
    public Bitmap returnBitmap(int requestCode, int resultCode, @Nullable Intent data, int photograph) {
        // Source 0 decodes the camera's output file through the content resolver, which accepts
        // the file scheme. Source 1 decodes every Uri Matisse returned and gives back the first.
        // An IOException, or any other source value, returns null.
        if (photograph == 0) {

            Uri uri = Uri.fromFile(new File(Status.IMAGE_DIR));

            try (InputStream cameraIn = getContentResolver().openInputStream(uri)) {
                Bitmap bitmap = BitmapFactory.decodeStream(cameraIn);
                return bitmap;
            } catch (IOException e) {
                e.printStackTrace();
            }

        } else if (photograph == 1) {
            uriList = Matisse.obtainResult(data);
            List<Bitmap> bitmaps = new ArrayList<>();
            try {
                for (int i = 0; i < uriList.size(); i++) {
                    try (InputStream in = getContentResolver().openInputStream(uriList.get(i))) {
                        bitmaps.add(BitmapFactory.decodeStream(in));
                    }
                }
                return bitmaps.get(0);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public void getAllSyslabel() {
        // Only reply code 1 continues to checkBusiness. Any other reply or a network failure stops
        // the chain, so the category adapter is never created in that session.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("token", SPUtils.getBusinessToken(getMContext()));
        NetRequest.postFormRequest(getMContext(), AppConstant.URL + "getAllSyslabel.do"
                , paramMap, new NetRequest.DataCallBack() {
                    @Override
                    public void requestSuccess(String result) throws Exception {
                        L.e(TAG, result);
                        allSyslabelModel = JSON.parseObject(result, AllSyslabelModel.class);
                        switch (allSyslabelModel.getMsg()) {
                            case 0:
                                com.example.chiefbusiness.utils.feedback.T.showShort(getMContext(), "查询店铺可选标签失败");
                                break;
                            case 1:
                                checkBusiness();
                                break;
                            case -1:
                                com.example.chiefbusiness.utils.feedback.T.showShort(getMContext(), "查询店铺可选标签失败");
                                break;
                            case -3:
                                com.example.chiefbusiness.utils.feedback.T.showShort(getMContext(), "查询店铺可选标签未登录或超时");
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void requestFailure(Request request, IOException e) {
                        L.e(TAG, e.toString());
                    }
                });
    }

    public void checkBusiness() {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("token", SPUtils.getBusinessToken(getMContext()));
        NetRequest.postFormRequest(getMContext(), AppConstant.URL + "userGetInfo/getMyUserstoreapply.do"
                , paramMap, new NetRequest.DataCallBack() {
                    @Override
                    public void requestSuccess(String result) throws Exception {
                        L.e(TAG, result);
                        MerchantEntryModel merchantEntryModel = JSON.parseObject(result, MerchantEntryModel.class);
                        // Code 0 means no application exists, and the grid is built with no
                        // preselection. Code 1 loads the existing application, and code -1 and -3
                        // leave the form empty.
                        switch (merchantEntryModel.getMsg()) {
                            case 0:
                                L.e(TAG, "空数据");
                                businessClass("");
                                break;
                            case 1:
                                L.e(TAG, "查询成功");
                                try {
                                    // Status 1 opens ResultActivity with type 10211 and finishes
                                    // this screen. Status 0 shows the in-review popup and -1 the
                                    // failure popup, and the form is still filled in below for
                                    // both. The catch covers a reply with no application object.
                                    switch (merchantEntryModel.getJsonObject().getStatus()) {
                                        case 0:
                                            tips1();
                                            break;
                                        case 1:

                                            Bundle bundle = new Bundle();
                                            bundle.putInt("type", 10211);
                                            startActivity(ResultActivity.class, bundle);
                                            AppManager.finishActivity(ShopApplicationActivity.class);
                                            break;
                                        case -1:
                                            tips2();
                                            break;
                                        default:
                                            break;
                                    }
                                } catch (NullPointerException e) {

                                }

                                etMerchantName.setText(merchantEntryModel.getJsonObject().getStoreName());
                                tvMerchantAddress.setText(merchantEntryModel.getJsonObject().getStoreAddress());
                                etName.setText(merchantEntryModel.getJsonObject().getName());

                                // The stored region values are loaded here, so a resubmit without
                                // picking a new address still sends them.
                                poiItem12=merchantEntryModel.getJsonObject().getProvince();
                                poiItem5=merchantEntryModel.getJsonObject().getCity();
                                poiItem2=merchantEntryModel.getJsonObject().getArea();
                                try {
                                    // A non-empty stored path is shown by prefixing
                                    // AppConstant.FILE, while the bare path goes into strings so
                                    // that a resubmit without a new pick sends it back unchanged.
                                    // A null path throws at equals and is caught, leaving the slot
                                    // empty; the other four image blocks follow the same pattern.
                                    if (!merchantEntryModel.getJsonObject().getStoreLogo().equals("") && merchantEntryModel.getJsonObject().getStoreLogo() != null) {
                                        ivLogo.setVisibility(View.VISIBLE);
                                        llLogo.setVisibility(View.GONE);
                                        glideUtil.displayImage(getMContext(), AppConstant.FILE + merchantEntryModel.getJsonObject().getStoreLogo(),
                                                ivLogo);
                                        strings[0] = merchantEntryModel.getJsonObject().getStoreLogo();
                                    }
                                } catch (NullPointerException e) {
                                    e.fillInStackTrace();
                                }

                                try {


                                    if (!merchantEntryModel.getJsonObject().getBusinessImgs().equals("") && merchantEntryModel.getJsonObject().getBusinessImgs() != null) {
                                        ivLicense.setVisibility(View.VISIBLE);
                                        llLicense.setVisibility(View.GONE);
                                        glideUtil.displayImage(getMContext(), AppConstant.FILE + merchantEntryModel.getJsonObject().getBusinessImgs(),
                                                ivLicense);
                                        strings[1] = merchantEntryModel.getJsonObject().getBusinessImgs();
                                    }
                                } catch (NullPointerException e) {
                                }

                                try {


                                    if (!merchantEntryModel.getJsonObject().getFoodPermitImgs().equals("") && merchantEntryModel.getJsonObject().getFoodPermitImgs() != null) {
                                        ivPermit.setVisibility(View.VISIBLE);
                                        llPermit.setVisibility(View.GONE);
                                        glideUtil.displayImage(getMContext(), AppConstant.FILE + merchantEntryModel.getJsonObject().getFoodPermitImgs(),
                                                ivPermit);
                                        strings[2] = merchantEntryModel.getJsonObject().getFoodPermitImgs();
                                    }
                                } catch (NullPointerException e) {
                                }
                                try {


                                    if (!merchantEntryModel.getJsonObject().getMoreImgs1().equals("") && merchantEntryModel.getJsonObject().getMoreImgs1() != null) {
                                        ivMore1.setVisibility(View.VISIBLE);
                                        llMore1.setVisibility(View.GONE);
                                        glideUtil.displayImage(getMContext(), AppConstant.FILE + merchantEntryModel.getJsonObject().getMoreImgs1(),
                                                ivMore1);
                                        strings[3] = merchantEntryModel.getJsonObject().getMoreImgs1();
                                    }
                                } catch (NullPointerException e) {
                                }
                                try {

                                    if (!merchantEntryModel.getJsonObject().getMoreImgs2().equals("") && merchantEntryModel.getJsonObject().getMoreImgs2() != null) {
                                        ivMore2.setVisibility(View.VISIBLE);
                                        llMore2.setVisibility(View.GONE);
                                        glideUtil.displayImage(getMContext(), AppConstant.FILE + merchantEntryModel.getJsonObject().getMoreImgs2(),
                                                ivMore2);
                                        strings[4] = merchantEntryModel.getJsonObject().getMoreImgs2();
                                    }
                                } catch (NullPointerException e) {
                                }
                                // Stays "" when the application has no label ids. stringHeadTail
                                // is called with 1 and length - 1 on the stored ids, which
                                // editBusiness sends with a leading and a trailing comma.
                                String chooseOk = "";
                                try {
                                    chooseOk = StringUtils.stringHeadTail(merchantEntryModel.getJsonObject().getLabelIds(), 1, merchantEntryModel.getJsonObject().getLabelIds().length() - 1);
                                    L.e(TAG, "model.getJsonObject().getLabelIds()：" + merchantEntryModel.getJsonObject().getLabelIds());
                                    L.e(TAG, "chooseOk：" + chooseOk);
                                } catch (NullPointerException e) {

                                }
                                businessClass(chooseOk);
                                break;
                            case -1:
                                com.example.chiefbusiness.utils.feedback.T.showShort(getMContext(), "查询查询商家入驻信息失败");
                                break;
                            case -3:
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void requestFailure(Request request, IOException e) {
                        L.e("查询商家入驻信息", e.toString());
                    }
                });
    }

    /**
     * 商家分类
     */
    public void businessClass(String chooseOk) {
        // The adapter gets the full label list and the preselection string, and each item click
        // toggles that position through chooseBoxOnClick. getChooseBox later returns one flag per
        // label, in the same order as allSyslabelModel's list.
        shopApplicationClassAdapter = new ShopApplicationClassAdapter(getMContext(), allSyslabelModel,
                chooseOk, position -> shopApplicationClassAdapter.chooseBoxOnClick(position)
        );

        // Two columns; nested scrolling is turned off so the grid moves with the surrounding page
        // instead of scrolling on its own.
        rvClass.setLayoutManager(new GridLayoutManager(getMContext(), 2));
        rvClass.setAdapter(shopApplicationClassAdapter);
        rvClass.setNestedScrollingEnabled(false);

    }

    public void editBusiness() {
        // Sends the text fields, the coordinates, each non-null image path, the labels, the device
        // id, the code and the three region fields in one form post. Reply code 1 opens
        // ResultActivity with type 1021 and finishes this screen, and the loading dialog is
        // dismissed after any reply or failure.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("token", SPUtils.getBusinessToken(getMContext()));
        paramMap.put("name", etName.getText().toString());
        paramMap.put("phone", etTel.getText().toString());
        paramMap.put("storeName", etMerchantName.getText().toString());
        paramMap.put("storeAddress", tvMerchantAddress.getText().toString());
        paramMap.put("longitude", longitude);
        paramMap.put("latitude", latitude);
        if (strings[0] != null) {
            paramMap.put("storeLogo", strings[0]);
        }
        if (strings[1] != null) {
            paramMap.put("businessImgs", strings[1]);
        }

        if (strings[2] != null) {
            paramMap.put("foodPermitImgs", strings[2]);
        }
        if (strings[3] != null) {
            paramMap.put("moreImgs1", strings[3]);
        }

        if (strings[4] != null) {
            paramMap.put("moreImgs2", strings[4]);
        }


        // Same comma format as the submit check, for example ",5,9,". An empty flag array leaves
        // out the labelIds key.
        int[] classType = shopApplicationClassAdapter.getChooseBox();
        if (classType.length > 0) {
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(",");
            for (int i = 0; i < classType.length; i++) {
                if (classType[i] == 1) {


                    stringBuffer.append(allSyslabelModel.getJsonObjectList().get(i).getId());
                    stringBuffer.append(",");

                }

            }
            paramMap.put("labelIds", stringBuffer.toString());
        }
        paramMap.put("deviceId", AndroidIdIMEI.getAndroidId(getMContext()));
        paramMap.put("code", etCode.getText().toString());
        paramMap.put("province",poiItem12);
        paramMap.put("city", poiItem5);
        paramMap.put("area", poiItem2);
        NetRequest.postFormRequest(getMContext(), AppConstant.URL + "userGetInfo/addOrEditUserstoreapply.do"
                , paramMap, new NetRequest.DataCallBack() {
                    @Override
                    public void requestSuccess(String result) {
                        CodeModel codeModel = JSON.parseObject(result, CodeModel.class);
                        switch (codeModel.getMsg()) {
                            case 0:
                                com.example.chiefbusiness.utils.feedback.T.showShort(getMContext(), "空数据");
                                com.example.chiefbusiness.utils.feedback.T.showShort(getMContext(), "上传失败");
                                break;
                            case 1:
                                Bundle bundle = new Bundle();
                                bundle.putInt("type", 1021);
                                startActivity(ResultActivity.class, bundle);
                                AppManager.finishActivity(ShopApplicationActivity.class);
                                break;
                            case -1:
                                com.example.chiefbusiness.utils.feedback.T.showShort(getMContext(), "上传失败");
                                break;
                            case -3:
                                com.example.chiefbusiness.utils.feedback.T.showShort(getMContext(), "未登录或超时");
                                break;
                            case -5:
                                com.example.chiefbusiness.utils.feedback.T.showShort(getMContext(), "未进行短信认证");
                                break;
                            case -6:
                                com.example.chiefbusiness.utils.feedback.T.showShort(getMContext(), "无操作权限（商家信息已通过）");
                                break;
                            case -7:
                                com.example.chiefbusiness.utils.feedback.T.showShort(getMContext(), "验证码错误");
                                break;
                            default:
                                break;
                        }

                        promptDialog.dismiss();
                    }

                    @Override
                    public void requestFailure(Request request, IOException e) {
                        L.e("编辑商家入驻信息", e.toString());
                        promptDialog.dismiss();
                    }
                });
    }

    public void passPictures(Bitmap bitmap, int number) {
        // Captured at call time; both callbacks compare it with the current uploadRound, so only
        // replies to the latest submit tap are used.
        final int round = uploadRound;
        Map<String, String> paramMap = new HashMap<>();
        // The full-size bitmap from onActivityResult is Base64 encoded into the img field and
        // posted to AppConstant.UURL rather than AppConstant.URL.
        paramMap.put("img", Base64BitmapUtils.bitmapToBase64(bitmap));
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "uploadImgByBase64.do"
                , paramMap, new NetRequest.DataCallBack() {
                    @Override
                    public void requestSuccess(String result) throws Exception {
                        if (round != uploadRound) {
                            return;
                        }
                        ImageModel imageModel = JSON.parseObject(result, ImageModel.class);
                        switch (imageModel.getMsg()) {
                            case 0:
                                com.example.chiefbusiness.utils.feedback.T.showShort(getMContext(), "上传失败");
                                break;
                            case 1:
                                // Replies may arrive in any order; number fixes which slot
                                // receives the path. With three changed slots, the third
                                // successful reply makes imageNumber2 equal 3 and sends the form.
                                // After a failed reply the count never matches in that round, so
                                // the form is not sent until the next tap resets the counters.
                                strings[number] = imageModel.getUrl();
                                imageNumber2++;
                                if (imageNumber2 == imageNumber) {
                                    editBusiness();
                                }
                                break;
                            case -1:
                                com.example.chiefbusiness.utils.feedback.T.showShort(getMContext(), "参数错误");
                                break;
                            default:
                                break;


                        }
                        // The dialog is dismissed on a failed upload reply; after successes it
                        // stays until editBusiness replies.
                        if (imageModel.getMsg() != 1) {
                            promptDialog.dismiss();
                        }
                    }

                    @Override
                    public void requestFailure(Request request, IOException e) {
                        L.e("上传图片", e.toString());
                        // A stale failure returns before the dismiss, so it cannot close the
                        // dialog of a newer submit.
                        if (round != uploadRound) {
                            return;
                        }
                        promptDialog.dismiss();
                    }
                });
    }


    /**
     * Tag passed to L.e by the logging calls in this class.
     */
    protected final String TAG = "ShopApplicationActivity";
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                default:
                    break;
            }
        }
    };
}
