/*
 * Lets a store user view and replace the store sign image, then save it to the server. When the
 * view is set up, getStoreBasicMessage posts the saved token. A successful reply passes through
 * the handler, which shows the first sign image and keeps the full sign string in strings[0].
 * Tapping the image or the placeholder opens a camera/album popup, and onActivityResult decodes
 * the chosen picture into bitmaps[0] and sets change[0] to 1. On submit, a changed picture is
 * first uploaded as Base64 by passPictures, whose success stores the returned URL and then calls
 * editBusiness; an unchanged picture goes straight to editBusiness.
 */
package com.example.chiefbusiness.ui.my3.StoreManagement;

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
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.example.chiefbusiness.R;
import com.example.chiefbusiness.base.BaseFragment;
import com.example.chiefbusiness.bean.CodeModel;
import com.example.chiefbusiness.bean.ImageModel;
import com.example.chiefbusiness.bean.StoreBasicMessage;
import com.example.chiefbusiness.config.AppConstant;
import com.example.chiefbusiness.config.Status;
import com.example.chiefbusiness.db.SPUtils;
import com.example.chiefbusiness.utils.image.Base64BitmapUtils;
import com.example.chiefbusiness.utils.image.GlideUtil;
import com.example.chiefbusiness.utils.network.NetRequest;
import com.example.chiefbusiness.utils.feedback.L;
import com.example.chiefbusiness.utils.view.PopWinUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Request;

import pub.devrel.easypermissions.EasyPermissions;

public class ShopSignFragment extends BaseFragment {
    protected final String TAG = "ShopSignFragment";
    /**
     * Only slot 0 is used. onActivityResult fills it with the full decoded picture, and submit
     * uploads it.
     */
    private Bitmap[] bitmaps = new Bitmap[1];
    /**
     * URIs from the last album pick; returnBitmap uses only the first one.
     */
    private List<Uri> uriList;
    //photograph相机相册接口及图片格式type
    public static final int PHOTOGRAPH_SHOPSIGN = 2011;//相机
    public static final int ALBUM_SHOPSIGN = 2012;//相册
    private PromptDialog promptDialog;
    /**
     * change[0] becomes 1 once a picture has been picked. Nothing in this class sets it back to 0,
     * so every later submit uploads bitmaps[0] again.
     */
    private int[] change = new int[1];
    /**
     * strings[0] is the value sent as signImgs: either the server's full comma-separated string
     * from the load, or the URL returned by the latest upload.
     */
    private String[] strings = new String[1];
    private StoreBasicMessage storeBasicMessage;
    //图片bind
    @BindView(R.id.iv_shopSign)
    ImageView ivShopSign;//门店招牌
    @BindView(R.id.ll_shopSign)
    LinearLayout llShopSign;//门店招牌

    @BindView(R.id.btn_submission)
    Button btnSubmission;//提交

    private GlideUtil glideUtil;
    /**
     * imageNumber counts the uploads started by the current submit, and imageNumber2 counts their
     * successful replies; editBusiness runs when the two become equal.
     */
    private int imageNumber = 0;
    private int imageNumber2 = 0;

    /**
     * The loaded signImgs split on commas; only index 0 is ever displayed.
     */
    private String[] shopSigns;

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.iv_shopSign:
            case R.id.ll_shopSign:
                //选择上传图片
                selectedGraphs(PHOTOGRAPH_SHOPSIGN, ALBUM_SHOPSIGN);
                break;
            case R.id.btn_submission:
                promptDialog.showLoading("提交中…");
                // Both counters restart at zero so that upload replies are compared only against
                // this submit's count.
                imageNumber = 0;
                imageNumber2 = 0;

                // ivShopSign is set VISIBLE only by the handler and by onActivityResult, so GONE
                // here means no sign has been loaded or picked.
                if (ivShopSign.getVisibility() == View.GONE) {
                    com.example.chiefbusiness.utils.feedback.T.showShort(getMContext(), "请输入门店招牌");
                    promptDialog.dismiss();
                    return;
                }

                // The count is raised before the upload starts. For example, with one new picture
                // imageNumber is 1, the success reply makes imageNumber2 1, and editBusiness(2)
                // then runs.
                if (change[0] == 1) {
                    imageNumber++;
                }
                if (ivShopSign.getVisibility() != View.GONE) {
                    //提交图片
                    if (change[0] == 1) {
                        passPictures(bitmaps[0], 0);
                    }
                } else {
                    com.example.chiefbusiness.utils.feedback.T.showShort(getMContext(), "请输入门店LOGO");
                    promptDialog.dismiss();
                    return;
                }

                // editBusiness is called directly only when no slot is marked as changed.
                // Otherwise the upload callback calls it after the new URL is stored in strings.
                boolean editBusiness = true;
                for (int i = 0; i < change.length; i++) {
                    if (change[i] == 1) {
                        editBusiness = false;
                    }
                }

                if (editBusiness) {
                    editBusiness(1);
                }
                // The dialog closes as soon as the requests are queued; passPictures also closes
                // it when its reply arrives.
                promptDialog.dismiss();
                break;
        }
    }

    @Override
    public void initView(View rootView) {
        glideUtil = new GlideUtil();
        promptDialog = getPromptDialog();

        // Loading starts as soon as the views exist, and the result reaches the views through the
        // handler.
        getStoreBasicMessage();
    }

    @Override
    public void setListener() {
        ivShopSign.setOnClickListener(this);
        llShopSign.setOnClickListener(this);
        btnSubmission.setOnClickListener(this);

    }

    @Override
    public void fetchData() {

    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_shop_sign;
    }

    /**
     * Handler() uses the Looper of the thread that constructs the fragment. A Message with what 0
     * carries the parsed store info here so that view changes run on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 0:
                    // It is also kept in the field so that editBusiness can read openStatus later.
                    storeBasicMessage = (StoreBasicMessage) msg.obj;
                    try {
                        L.e(TAG, "LOGOLOGOLOGOLOGOLOGOLOGO" + storeBasicMessage.getJsonObject().getLogo());
                        // A NullPointerException from a missing jsonObject or signImgs is caught
                        // below, and the views stay as they were.
                        if (!storeBasicMessage.getJsonObject().getSignImgs().equals("") && storeBasicMessage.getJsonObject().getSignImgs() != null) {
                            // For example, "a.png,b.png" gives two entries; only a.png is
                            // displayed, prefixed with AppConstant.FILE, while strings[0] keeps
                            // the whole "a.png,b.png".
                            shopSigns = storeBasicMessage.getJsonObject().getSignImgs().split(",");
                            L.e(TAG, shopSigns[0]);
                            L.e(TAG, Arrays.toString(shopSigns));
                            ivShopSign.setVisibility(View.VISIBLE);
                            llShopSign.setVisibility(View.GONE);
                            glideUtil.displayImage(getMContext(), AppConstant.FILE + shopSigns[0], ivShopSign);
                            strings[0] = storeBasicMessage.getJsonObject().getSignImgs();
                        }
                    } catch (NullPointerException e) {
                        e.fillInStackTrace();
                    }
                    break;
            }
        }
    };

    /**
     * 获取门店基本信息
     */
    public void getStoreBasicMessage() {
        Map<String, String> stringMap = new HashMap<>();
        // Only the saved token is sent.
        stringMap.put("token", SPUtils.getToken(getMContext()));
        NetRequest.postFormRequest(getMContext(),
                AppConstant.UURL + "storeSysUserGetInfo/getStoreByStoreId.do", stringMap,
                new NetRequest.DataCallBack() {
                    @Override
                    public void requestSuccess(String result) throws Exception {
                        System.out.println("---------result--------" + result);
                        L.e(TAG, result);
                        // This local variable shadows the field; the field is set only when the
                        // handler receives the message.
                        StoreBasicMessage storeBasicMessage = JSON.parseObject(result, StoreBasicMessage.class);
                        // Code 1 forwards the result to the handler, 0 is ignored, -1 and -3 show
                        // a toast, and any other code does nothing.
                        switch (storeBasicMessage.getMsg()) {
                            case 1:
                                //成功
                                Message msg = new Message();
                                msg.obj = storeBasicMessage;
                                msg.what = 0;
                                handler.sendMessage(msg);
                                break;
                            case 0:
                                break;
                            case -1:
                                //参数错误
                                com.example.chiefbusiness.utils.feedback.T.showShort(getMContext(), "参数错误");
                                break;
                            case -3:
                                //未登录或超时
                                com.example.chiefbusiness.utils.feedback.T.showShort(getMContext(), "未登录或超时");

                                break;
                        }
                    }

                    @Override
                    public void requestFailure(Request request, IOException e) {
                        // 请求失败
                        L.e(TAG, e.toString());
                    }
                });
    }

    /**
     * 提交门店信息
     */
    public void editBusiness(int status) {
        L.e(TAG, "setBusinessStatus" + status);
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("token", SPUtils.getToken(getMContext()));
        // storeBasicMessage is set only in the handler's case 0; until store info has loaded,
        // openStatus is left out of the request. The status argument is only logged.
        if (storeBasicMessage != null) {
            stringMap.put("openStatus", storeBasicMessage.getJsonObject().getOpenStatus() + "");
        }
        // signImgs is left out when nothing has been loaded or uploaded. Otherwise it carries the
        // loaded string or the newly uploaded URL.
        if (strings[0] != null) {
            stringMap.put("signImgs", strings[0]);
            L.e(TAG, "strings[0]strings[0]strings[0]strings[0]" + strings[0]);
        }

        NetRequest.postFormRequest(getMContext(),
                AppConstant.UURL + "storeSysUserGetInfo/editStore.do",
                stringMap,
                new NetRequest.DataCallBack() {
                    @Override
                    public void requestSuccess(String result) throws Exception {
                        CodeModel codeModel = JSON.parseObject(result, CodeModel.class);
                        System.out.println("---------------newsNumber-------->>>>>>>>" + result);
                        // Each result code only shows a toast; no field is changed, so change[0]
                        // and strings keep their values.
                        switch (codeModel.getMsg()) {
                            case 1://成功
                                com.example.chiefbusiness.utils.feedback.T.showShort(getMContext(), "设置基本信息成功");
                                break;
                            case 0://空参数
                                com.example.chiefbusiness.utils.feedback.T.showShort(getMContext(), "空数据");
                                break;
                            case -1://参数错误
                                com.example.chiefbusiness.utils.feedback.T.showShort(getMContext(), "参数错误");
                                break;
                            case -3://未登录或登录超时
                                com.example.chiefbusiness.utils.feedback.T.showShort(getMContext(), "未登录或超时");
                                break;
                        }
                    }

                    @Override
                    public void requestFailure(Request request, IOException e) {
                        // 请求失败
                        L.e(TAG, e.toString());
                    }
                });
    }

    /**
     * pictures   图片
     */
    public void passPictures(Bitmap bitmap, int position) {
        Map<String, String> stringMap = new HashMap<>();
        // The whole bitmap is encoded as Base64 text and sent in the form field "img".
        stringMap.put("img", Base64BitmapUtils.bitmapToBase64(bitmap));
        L.e(TAG, "passPictures()");
        NetRequest.postFormRequest(getMContext(), AppConstant.URL + "uploadImgByBase64.do", stringMap, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                ImageModel imageModel = JSON.parseObject(result, ImageModel.class);
                switch (imageModel.getMsg()) {
                    case 1://请求成功
                        // position selects the slot in strings, so it has to be 0 while the arrays
                        // have one element.
                        strings[position] = imageModel.getUrl();
                        imageNumber2++;
                        // Failure codes never increase imageNumber2, so editBusiness is not called
                        // after a failed upload.
                        if (imageNumber2 == imageNumber) {
                            editBusiness(2);
                        }
                        break;
                    case -1://参数错误
                        com.example.chiefbusiness.utils.feedback.T.showShort(getMContext(), "参数错误");
                        break;
                    case 0://空参数
                        com.example.chiefbusiness.utils.feedback.T.showShort(getMContext(), "上传失败");
                        break;
                }
                // The dialog is closed whatever code the reply carries.
                promptDialog.dismiss();
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                L.e("上传图片", e.toString());
                promptDialog.dismiss();
            }
        });
    }

    /**
     * 选择图片
     */
    public void selectedGraphs(int photographRequestCode, int albumRequestCode) {
        //第三方权限框架
        //1.拍照
        //photographRequestCode
        //2.相册
        //albumRequestCode
        //拍照、相册选取底部弹窗
        View conentView = LayoutInflater.from(getMContext()).inflate(R.layout.view_get_pictures, null);
        // This popWin overload builds the popup from the inflated layout; the six-argument
        // overload below shows it anchored on ivShopSign.
        PopupWindow popWindow = PopWinUtils.popWin(getMContext(), conentView);

        TextView tvTitle = (TextView) conentView.findViewById(R.id.tv_title);
        TextView tvChoice1 = (TextView) conentView.findViewById(R.id.tv_choice1);
        TextView tvChoice2 = (TextView) conentView.findViewById(R.id.tv_choice2);
        TextView tvCancel = (TextView) conentView.findViewById(R.id.tv_cancel);

        tvTitle.setText("上传图片");

        //取消
        tvCancel.setOnClickListener(v -> {
            popWindow.dismiss();
        });

        //相机
        tvChoice1.setOnClickListener(v -> {
            // When permission is missing, jurisdictions requests it and returns false, so the
            // camera does not open. The popup closes either way, and the user has to tap again
            // after granting.
            if (jurisdictions(photographRequestCode, Status.jurisdiction)) {
                openCamera(photographRequestCode);
            }
            popWindow.dismiss();
        });

        //相册
        tvChoice2.setOnClickListener(v -> {
            if (jurisdictions(albumRequestCode, Status.jurisdiction)) {
                openAlbum(1, albumRequestCode);
            }
            popWindow.dismiss();
        });

        //选择底部弹窗
        PopWinUtils.popWin(getMContext(), popWindow, ivShopSign, 0, 0, 0);
    }

    /**
     * 打开相机
     */
    public void openCamera(int photographRequestCode) {
        // The camera writes the full-size photo to the file at Status.IMAGE_DIR, and returnBitmap
        // reads the same path back.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri = null;
        System.out.print("---IMAGE_DIR------" + Status.IMAGE_DIR);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(getMContext(), "com.example.chiefbusiness.fileprovider", new File(Status.IMAGE_DIR)); //这里的authority 跟在manifest里写的一样！
        } else {
            uri = Uri.fromFile(new File(Status.IMAGE_DIR)); //生成图片路径
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The result arrives in onActivityResult under photographRequestCode.
        startActivityForResult(intent, photographRequestCode);
    }


    /**
     * 打开相册
     */
    public void openAlbum(int number, int albumRequestCode) {

        //多选处理
        Matisse.from(this)
                .choose(MimeType.ofImage())//只显示图片
                .countable(true)//true:选中图片显示数字;false:选中图片显示对号
                .maxSelectable(number)//最大选择数,为1就是单选
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.dp_120))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .theme(R.style.Matisse_Zhihu)
                .imageEngine(new GlideEngine())
                .forResult(albumRequestCode);
    }

    /**
     * 申请权限
     *
     * @param perms
     */
    public boolean jurisdictions(int requestCode, String[] perms) {
        //判断是否同意权限
        if (!EasyPermissions.hasPermissions(getActivity(), perms)) {
            ActivityCompat.requestPermissions(getActivity(), perms, requestCode);
            return false;
        } else {
            return true;
        }
    }

    /**
     * 操作返回
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @NonNull Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        L.e(TAG, "requestCode：" + requestCode + "requestCode：" + requestCode + "data：" + data);
        // A cancelled capture or pick leaves the earlier picture and change[0] as they were.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PHOTOGRAPH_SHOPSIGN:
                    //相机
                    bitmaps[0] = returnBitmap(requestCode, resultCode, data, 0);
                    // Only the displayed copy is compressed; the full bitmaps[0] is what gets
                    // uploaded.
                    ivShopSign.setImageBitmap(Base64BitmapUtils.compressMatrix(bitmaps[0]));
                    ivShopSign.setVisibility(View.VISIBLE);
                    llShopSign.setVisibility(View.GONE);
                    // This marks the slot for upload on the next submit.
                    change[0] = 1;
                    break;
                case ALBUM_SHOPSIGN:
                    //相册
                    bitmaps[0] = returnBitmap(requestCode, resultCode, data, 1);
                    ivShopSign.setImageBitmap(Base64BitmapUtils.compressMatrix(bitmaps[0]));
                    ivShopSign.setVisibility(View.VISIBLE);
                    llShopSign.setVisibility(View.GONE);
                    change[0] = 1;
                    break;
            }
        }
    }

    /**
     * 转化图片
     */
    public Bitmap returnBitmap(int requestCode, int resultCode, @Nullable Intent data, int no) {
        // no picks the source: 0 reads the camera file, 1 reads the Matisse result. requestCode
        // and resultCode are not used, and null is returned on an IOException or for any other no.
        if (no == 0) {
            //照相转化图片
            Uri mImageFile = Uri.fromFile(new File(Status.IMAGE_DIR));
            try (InputStream imageStream = getMContext().getContentResolver().openInputStream(mImageFile)) {
                return BitmapFactory.decodeStream(imageStream);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (no == 1) {
            //相册转化图片
            uriList = Matisse.obtainResult(data);
            try {
                List<Bitmap> bitmaps = new ArrayList<Bitmap>();
                // Every picked URI is decoded, but only the first bitmap is returned; with
                // maxSelectable 1 the list holds one entry.
                for (int i = 0; i < uriList.size(); i++) {
                    try (InputStream inputStream = getMContext().getContentResolver().openInputStream(uriList.get(i))) {
                        Bitmap image = BitmapFactory.decodeStream(inputStream);
                        bitmaps.add(image);
                    }
                }
                return bitmaps.get(0);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
