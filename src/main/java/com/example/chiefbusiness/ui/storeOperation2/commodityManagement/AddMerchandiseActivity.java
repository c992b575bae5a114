/*
 * Builds the add-or-edit form for one store item and sends it to the server. The Intent extra
 * "type" chooses the mode: 1 starts with an empty form, and 2 reads "goodsId", fetches the item,
 * and lets the handler's case 2 fill the fields, category names and gallery. On submit,
 * widgetClick validates the form and uploads a changed cover with passPictures, whose success
 * posts message 0. Case 0 uploads a changed gallery through passPictures1, and the last upload
 * calls addOrEditGoods, whose success posts message 1 to close the screen. change[], strings[0],
 * imageStrs, shopImgList and the category ids carry state between these steps.
 */
package com.example.chiefbusiness.ui.storeOperation2.commodityManagement;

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
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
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
import com.example.chiefbusiness.adapter.CommodityPropertiesListAdapter;
import com.example.chiefbusiness.adapter.CommoditySpecificationListAdapter;
import com.example.chiefbusiness.adapter.RecyclerMainAdapter;
import com.example.chiefbusiness.adapter.SelectClassificationListAdapter;
import com.example.chiefbusiness.adapter.SelectSubClassificationListAdapter;
import com.example.chiefbusiness.base.BaseActivity;
import com.example.chiefbusiness.bean.CommoditySpecificationBean;
import com.example.chiefbusiness.bean.CommoditySpecificationModel;
import com.example.chiefbusiness.bean.GoodsDetailsModel;
import com.example.chiefbusiness.bean.GoodsSpecificationsModel;
import com.example.chiefbusiness.bean.GoodsTypesDetailsModel;
import com.example.chiefbusiness.bean.GoodsTypesModel;
import com.example.chiefbusiness.bean.ImageModel;
import com.example.chiefbusiness.bean.StoreBasicMessage;
import com.example.chiefbusiness.config.AppConstant;
import com.example.chiefbusiness.config.Status;
import com.example.chiefbusiness.db.SPUtils;
import com.example.chiefbusiness.ui.account0.SigninCodeActivity;
import com.example.chiefbusiness.utils.data.BigDecimalUtils;
import com.example.chiefbusiness.utils.image.Base64BitmapUtils;
import com.example.chiefbusiness.utils.image.GlideUtil;
import com.example.chiefbusiness.utils.image.HandleUtils;
import com.example.chiefbusiness.utils.network.NetRequest;
import com.example.chiefbusiness.utils.system.AppManager;
import com.example.chiefbusiness.utils.time.TimeUitl;
import com.example.chiefbusiness.utils.feedback.L;
import com.example.chiefbusiness.utils.feedback.T;
import com.example.chiefbusiness.utils.view.PopWinUtils;
import com.example.chiefbusiness.widget.CustomDatePicker;
import com.example.chiefbusiness.interfaces.AddressInterface;
import com.google.gson.Gson;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Request;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 添加商品
 */
public class AddMerchandiseActivity extends BaseActivity {
    protected final String TAG = "AddMerchandiseActivity";

    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Sort number. Submit rejects it when it is empty after trimming, and it is sent unchanged as
     * sortNumber. The edit load writes the server's sortNumber back into it.
     */
    @BindView(R.id.et_ssort)
    EditText etSsort;
    /**
     * Shows "length/30" for the description. The TextWatcher updates it on each edit, and the edit
     * load sets it once after filling the text.
     */
    @BindView(R.id.max_num)
    TextView maxNum;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    /**
     * Item name, which submit requires to be 1 to 50 characters long after trimming.
     */
    @BindView(R.id.et_commodityName)
    EditText etCommodityName;
    /**
     * ivCoverImage and llCoverImage swap visibility: the placeholder shows until a cover exists.
     * Submit treats ivCoverImage being GONE as having no cover, and tapping either view opens the
     * cover picker.
     */
    @BindView(R.id.iv_coverImage)
    ImageView ivCoverImage;
    @BindView(R.id.ll_coverImage)
    LinearLayout llCoverImage;
    /**
     * Gallery grid in three columns, fed by recyclerMainAdapter. One of its cells is the
     * add-picture tile, so its item count is one more than the number of real images.
     */
    @BindView(R.id.rv_image)
    RecyclerView rvImage;
    /**
     * Its text doubles as state: submit compares it with the literal "请选择商品分类" to decide whether a
     * category is still missing.
     */
    @BindView(R.id.tv_commodityClassification)
    TextView tvCommodityClassification;
    @BindView(R.id.iv_commodityClassification)
    ImageView ivCommodityClassification;
    @BindView(R.id.ll_commodityClassification)
    LinearLayout llCommodityClassification;
    /**
     * Submit stops while this shows "请选择子分类". popSelectClassification writes that text when the
     * chosen category has no child types.
     */
    @BindView(R.id.tv_commoditySubClassification)
    TextView tvCommoditySubClassification;
    @BindView(R.id.ll_commoditySubClassification)
    LinearLayout llCommoditySubClassification;
    /**
     * Optional description, sent as introduce only when it is not empty after trimming.
     */
    @BindView(R.id.et_classificationDescription)
    EditText etClassificationDescription;
    @BindView(R.id.ll_commodityProperties)
    LinearLayout llCommodityProperties;
    @BindView(R.id.iv_commodityPropertiesStatus)
    ImageView ivCommodityPropertiesStatus;
    /**
     * Property rows, one name/value pair per row. Validation and save read the typed text straight
     * from each child row's et_commodityProperties1 and et_commodityProperties2, not from the
     * adapter's list.
     */
    @BindView(R.id.rv_commodityProperties)
    RecyclerView rvCommodityProperties;
    @BindView(R.id.ll_commoditySpecification)
    LinearLayout llCommoditySpecification;
    @BindView(R.id.iv_specificationStatus)
    ImageView ivSpecificationStatus;
    /**
     * Specification rows, each with name, price, stock, warning and sort fields. Validation and
     * save read these fields straight from the child views.
     */
    @BindView(R.id.rv_commoditySpecification)
    RecyclerView rvCommoditySpecification;
    @BindView(R.id.btn_addCommoditySpecification)
    Button btnAddCommoditySpecification;
    /**
     * Current price as typed. It is saved multiplied by 100, and on load the server value is
     * multiplied by 0.01, so 1250 from the server appears as 12.50.
     */
    @BindView(R.id.et_commoditiesCurrentPrice)
    EditText etCommoditiesCurrentPrice;
    /**
     * Optional, like the box fee below. It is sent as realPirce only when it is not empty, and
     * scaled by 100 in the same way as the current price.
     */
    @BindView(R.id.et_commodityOriginalPrice)
    EditText etCommodityOriginalPrice;
    @BindView(R.id.et_lunchBoxFee)
    EditText etLunchBoxFee;
    /**
     * Unit, optional, at most 10 characters after trimming.
     */
    @BindView(R.id.et_unit)
    EditText etUnit;
    /**
     * Label, optional, at most 2 characters after trimming.
     */
    @BindView(R.id.et_label)
    EditText etLabel;
    /**
     * Tapping this row flips showStatus between 0 and 1 and swaps the icon: icon_in_business marks
     * 1 and icon_rest marks 0.
     */
    @BindView(R.id.ll_upperShelf)
    LinearLayout llUpperShelf;
    @BindView(R.id.iv_upperShelf)
    ImageView ivUpperShelf;
    /**
     * The same toggle as the shelf row, applied to hotStatus.
     */
    @BindView(R.id.ll_sellWell)
    LinearLayout llSellWell;
    @BindView(R.id.iv_sellWell)
    ImageView ivSellWell;
    /**
     * Required. Submit accepts only digits or exactly "-1": "30" and "-1" pass, while "-2" and
     * "2.5" are rejected.
     */
    @BindView(R.id.et_totalInventory)
    EditText etTotalInventory;
    @BindView(R.id.et_stockEarlyWarning)
    EditText etStockEarlyWarning;

    /*可否售卖*/
    @BindView(R.id.tv_startTime)
    TextView tvStartTime;
    /**
     * Both time labels hold HH:mm. When saleTimeType is 1, submit compares them with the literals
     * "开始时间" and "结束时间" to find a time that was never picked.
     */
    @BindView(R.id.tv_endTime)
    TextView tvEndTime;
    @BindView(R.id.btn_releaseCommodities)
    Button btnReleaseCommodities;
    /**
     * Shown when the specific-period option is chosen and hidden for unlimited sale.
     */
    @BindView(R.id.rl_selectTime)
    RelativeLayout rlSelectTime;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.view1)
    View view1;
    /*不限售卖*/
    @BindView(R.id.iv_unlimited)
    ImageView ivUnlimited;
    /**
     * ivUnlimited and ivSpecifyPeriod work as a two-way choice for saleTimeType: the chosen one
     * gets icon_in_business and the other gets icon_rest.
     */
    @BindView(R.id.iv_specifyPeriod)
    ImageView ivSpecifyPeriod;


    /**
     * Latest description length, written only by the TextWatcher.
     */
    private int current_length = 0;
    /**
     * Loading dialog opened at the start of submit. Each failed check dismisses it, and so does
     * each end of the upload and save chain, whether it succeeds or fails.
     */
    private PromptDialog promptDialog;
    /**
     * Only slot 0 is used. It holds the full-size cover bitmap from the camera or album, which
     * passPictures uploads when change[0] is 1.
     */
    private Bitmap[] bitmaps = new Bitmap[5];
    /**
     * strings[0] holds the cover path sent as imgs: either the server path from the edit load or
     * the URL returned by a cover upload. The array has length 1, so passPictures is called with
     * position 0.
     */
    private String[] strings = new String[1];
    private GlideUtil glideUtil;
    /**
     * Only indices 0 and 1 are read. A value of 1 means the cover (0) or the gallery (1) changed
     * and must be uploaded before the save.
     */
    private int[] change = new int[5];   //记录是否改变了图片 0 1 分别对应 商品封面 商品图片

    /**
     * 图片请求码
     */
    public static final int PHOTOGRAPH_LOGO = 2051;
    /**
     * Request codes for the four picker flows. The same value goes to startActivityForResult or
     * Matisse and to requestPermissions, and onActivityResult switches on it to decide where the
     * image belongs.
     */
    public static final int ALBUM_LOGO = 2052;
    public static final int PHOTOGRAPH_MORE_COMMODITY = 2053;
    public static final int ALBUM_MORE_COMMODITY = 2054;
    /**
     * Uris from the last Matisse pick, written by both onActivityResult and returnBitmap.
     */
    private List<Uri> uriList;  //存放图片的路径
    /**
     * Created on the main thread while the activity is constructed, so its messages run on the UI
     * thread. The codes are: 0 start save, 1 close, 2 item details JSON, 3 downloaded gallery
     * bitmaps, and 4 to 6 category names.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Case 0 is reached from submit directly when the cover is unchanged, or from
                // passPictures after the new cover URL has been stored in strings[0].
                case 0:  //添加商品
                    /*判断商品图片是否改变*/
                    if (change[1] == 1) {
                        L.e(TAG, "4444444444444444444444444444444444");
                        // The grid's last item is always the add tile, so size() > 1 means at
                        // least one real image. Only indices 0 to size()-2 are uploaded; for
                        // example, size 4 uploads 3 bitmaps. passPictures1 starts the save itself
                        // once each of the size()-1 slots of imageStrs holds a URL.
                        if (recyclerMainAdapter.list.size() > 1) {  //先上传图片
                            for (int i = 0; i < recyclerMainAdapter.list.size() - 1; i++) {
                                imageStrs.add(null);
                            }
                            for (int i = 0; i < recyclerMainAdapter.list.size() - 1; i++) {
                                if (i != recyclerMainAdapter.list.size() - 1) {
                                    passPictures1(recyclerMainAdapter.list.get(i), i);
                                }
                            }
                        } else {  //没有图片直接上传其他信息
                            addOrEditGoods();
                            L.e(TAG, "6666666666666666666666666666");
                        }
                    } else {  //直接添加其他信息
                        // The gallery is untouched, so addOrEditGoods resends shopImgList: the
                        // paths loaded in edit mode, or an empty string when adding.
                        addOrEditGoods();
                        L.e(TAG, "55555555555555555555555555555");
                    }

                    break;
                // Posted by addOrEditGoods after the server confirms the save.
                case 1:  //返回上一层界面
                    AppManager.finishActivity(AddMerchandiseActivity.class);
                    break;
                // Item details from getGoodsDetailsInfo. msg -3 clears the stored token and opens
                // the sign-in screen, 0 and -1 only show a toast, and 1 fills the form.
                case 2:  //查询商品详情
                    GoodsDetailsModel goodsDetailsModel = JSON.parseObject(msg.obj.toString(), GoodsDetailsModel.class);
                    int msg2 = goodsDetailsModel.getMsg();
                    switch (msg2) {
                        case -3:
                            SPUtils.setToken("", getMContext());
                            startActivity(new Intent(getMContext(), SigninCodeActivity.class));
                            T.showShort(getMContext(), "查询商品详情未登录或超时");
                            break;
                        case 0:
                            T.showShort(getMContext(), "查询商品详情空数据");
                            break;
                        case 1:
                            L.e(TAG, "id：" + goodsDetailsModel.getJsonObject().getId());
                            /*商品详情*/
                            //商品名字
                            etCommodityName.setText(goodsDetailsModel.getJsonObject().getName());
                            //商品描述
                            etClassificationDescription.setText(goodsDetailsModel.getJsonObject().getIntroduce());
                            maxNum.setText(etClassificationDescription.getText().toString().length() + "/30");

                            //商品封面图片
                            try {
                                // getImgs().equals("") runs before the null check, so a null path
                                // throws. The NullPointerException catch absorbs it, and the cover
                                // keeps its placeholder.
                                if (!goodsDetailsModel.getJsonObject().getImgs().equals("") && goodsDetailsModel.getJsonObject().getImgs() != null) {
                                    ivCoverImage.setVisibility(View.VISIBLE);
                                    llCoverImage.setVisibility(View.GONE);

                                    // The server returns a relative path. AppConstant.FILE is
                                    // added only for display, while strings[0] keeps the relative
                                    // form so an unchanged cover is resent as it was loaded.
                                    glideUtil.displayImage(getMContext(), AppConstant.FILE + goodsDetailsModel.getJsonObject().getImgs(), ivCoverImage);
                                    strings[0] = goodsDetailsModel.getJsonObject().getImgs();
                                }
                            } catch (NullPointerException e) {
                                e.fillInStackTrace();
                            }

                            //商品其他图片
                            try {
                                // This local array shadows the cover field strings. Each
                                // comma-separated path is kept raw in shopImgList for resending
                                // and turned into a full URL here for download. For "a.jpg,b.jpg",
                                // shopImgList gets both raw names and the array gets
                                // AppConstant.FILE plus each one. A null list throws here, and the
                                // empty catch leaves the gallery with only the add tile.
                                final String[] strings = goodsDetailsModel.getJsonObject().getShufflingImgs().split(",");
                                for (int i = 0; i < strings.length; i++) {
                                    //添加商城图片路径到集合里面方便编辑时上传新图片，把旧图片也传给平台
                                    L.e(TAG, strings[i]);
                                    shopImgList.add(strings[i]);
                                    strings[i] = AppConstant.FILE + strings[i];
                                }

                                L.e(TAG, new Gson().toJson(myUriList));
                                // Images are fetched on a worker thread because Android rejects
                                // HttpURLConnection traffic on the main thread. bitmaps2 keeps the
                                // order of shopImgList and is handed back as message 3. An
                                // IOException on any image drops the whole batch, and no message
                                // is sent.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        InputStream is=null;
                                        try {
                                            List<Bitmap> bitmaps2 = new ArrayList<>();
                                            for (int i = 0; i < strings.length; i++) {
                                                URL url = new URL(strings[i]);
                                                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                                                try {
                                                    conn.setDoInput(true);
                                                    conn.connect();
                                                    is = conn.getInputStream();
                                                    bitmaps2.add(BitmapFactory.decodeStream(is));
                                                    is.close();
                                                } finally {
                                                    conn.disconnect();
                                                }
                                            }

                                            Message message = new Message();
                                            message.obj = bitmaps2;
                                            message.what = 3;
                                            handler.sendMessage(message);
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }

                                    }
                                }).start();
                            } catch (NullPointerException e) {
                            }

                            /*分类*/
                            //判断是否有子分类  返回的分类ID   0:无子分类  ！=0 :有子分类
                            if (Integer.valueOf(goodsDetailsModel.getJsonObject().getTopId()) == 0) {
                                getGoodsTypeDetails(goodsDetailsModel.getJsonObject().getTypeId(), 1);

                                tvCommoditySubClassification.setText("");
                                havaSubClassification = 0;
                                classificationId = goodsDetailsModel.getJsonObject().getTypeId();
                            } else {
                                havaSubClassification = 1;
                                getGoodsTypeDetails(goodsDetailsModel.getJsonObject().getTypeId(), 2);
                                getGoodsTypeDetails(Integer.valueOf(goodsDetailsModel.getJsonObject().getTopId()), 3);
                                subClassificationId = goodsDetailsModel.getJsonObject().getTypeId();
                            }
                            //商品现价
                            etCommoditiesCurrentPrice.setText(BigDecimalUtils.multiply(Integer.valueOf(goodsDetailsModel.getJsonObject().getPirce()), "0.01"));

                            //商品原价
                            etCommodityOriginalPrice.setText(BigDecimalUtils.multiply(Integer.valueOf(goodsDetailsModel.getJsonObject().getRealPirce()),"0.01"));

                            //包装费
                            etLunchBoxFee.setText(BigDecimalUtils.multiply(Integer.valueOf(goodsDetailsModel.getJsonObject().getPackagePrice()), "0.01"));

                            //单位
                            etUnit.setText(goodsDetailsModel.getJsonObject().getUnits());

                            //标签
                            etLabel.setText(goodsDetailsModel.getJsonObject().getLabels());

                            /*商品属性*/
                            try {
                                // propertys is a JSON object mapping names to values. Each pair
                                // becomes its own one-entry map, so the adapter shows one row per
                                // pair. HashMap iteration decides the row order, which can differ
                                // from the JSON order. A null string makes fromJson return null,
                                // the keySet call then throws into the empty catch, and no rows
                                // are shown.
                                HashMap<String, String> map = new HashMap();
                                Gson gson = new Gson();
                                map = gson.fromJson(goodsDetailsModel.getJsonObject().getPropertys(), map.getClass());
                                Iterator iter = map.keySet().iterator();
                                while (iter.hasNext()) {
                                    String key = (String) iter.next();
                                    String value = map.get(key);
                                    System.out.println(key + " " + value);
                                    L.e(TAG, "key：" + key + "value：" + value);

                                    Map<String, String> propertiesMap = new HashMap<String, String>();
                                    propertiesMap.put(key, value);
                                    commodityPropertiesList.add(propertiesMap);
                                }
                                setCommodityPropertiesAdapter(commodityPropertiesList);
                            } catch (NullPointerException e) {
                            }

                            /*商品规格*/
                            //判断是否有规格 规格为数组，传null 则规格为空
                            try {
                                // sizes is a JSON array of specification objects. Each element is
                                // parsed into a CommoditySpecificationBean and appended to
                                // commoditySpecificationBeans, then the adapter is rebuilt over
                                // that list. If parseArray yields null, size() throws into the
                                // empty catch and no rows are added.
                                JSONArray jsonArray2 = JSONArray.parseArray(goodsDetailsModel.getJsonObject().getSizes());
                                if (jsonArray2.size() > 0) {
                                    llCommoditySpecification.setVisibility(View.VISIBLE);
                                }
                                for (int i = 0; i < jsonArray2.size(); i++) {
                                    CommoditySpecificationBean commoditySpecificationBean = JSONObject.parseObject(jsonArray2.getJSONObject(i).toString(), CommoditySpecificationBean.class);
                                    commoditySpecificationBeans.add(commoditySpecificationBean);
                                }
                                setCommoditySpecificationAdapter(commoditySpecificationBeans);
                            } catch (NullPointerException e) {
                            }

                            /*上架状态*/
                            if (goodsDetailsModel.getJsonObject().getShowStatus() == 0) {
                                showStatus = 0;
                                ivUpperShelf.setImageResource(R.mipmap.icon_rest);
                            } else if (goodsDetailsModel.getJsonObject().getShowStatus() == 1) {
                                showStatus = 1;
                                ivUpperShelf.setImageResource(R.mipmap.icon_in_business);
                            }

                            /*热卖状态*/
                            if (goodsDetailsModel.getJsonObject().getHotStatus() == 0) {
                                hotStatus = 0;
                                ivSellWell.setImageResource(R.mipmap.icon_rest);
                            } else if (goodsDetailsModel.getJsonObject().getHotStatus() == 1) {
                                hotStatus = 1;
                                ivSellWell.setImageResource(R.mipmap.icon_in_business);
                            }

                            /*库存*/
                            //总库存
                            etTotalInventory.setText("" + goodsDetailsModel.getJsonObject().getInventory());

                            //库存预警
                            etStockEarlyWarning.setText("" + goodsDetailsModel.getJsonObject().getInventoryWarning());

                            //排序
                            etSsort.setText("" + goodsDetailsModel.getJsonObject().getSortNumber());

                            /*可售时间段*/
                            if(goodsDetailsModel.getJsonObject().getSaleTimeType()==0){
                                ivUnlimited.setImageResource(R.mipmap.icon_in_business);
                                ivSpecifyPeriod.setImageResource(R.mipmap.icon_rest);
                                rlSelectTime.setVisibility(View.GONE);
                                view.setVisibility(View.GONE);
                                saleTimeType=0;
                            }else {
                                ivUnlimited.setImageResource(R.mipmap.icon_rest);
                                ivSpecifyPeriod.setImageResource(R.mipmap.icon_in_business);
                                rlSelectTime.setVisibility(View.VISIBLE);
                                view.setVisibility(View.VISIBLE);
                                saleTimeType=1;

                                tvStartTime.setText(goodsDetailsModel.getGoodssaletime().get(0).getStartTime().split(" ")[1].split(":")[0]+":"+goodsDetailsModel.getGoodssaletime().get(0).getStartTime().split(" ")[1].split(":")[1]);
                                tvEndTime.setText(goodsDetailsModel.getGoodssaletime().get(0).getEndTime().split(" ")[1].split(":")[0]+":"+goodsDetailsModel.getGoodssaletime().get(0).getEndTime().split(" ")[1].split(":")[1]);
                            }

                            break;
                        case -1:
                            T.showShort(getMContext(), "查询商品详情参数错误");
                            break;
                    }
                    break;
                // Bitmaps from the download thread are appended to the grid through loadMore.
                // change[1] is not touched, so an unedited gallery is resent from shopImgList.
                case 3:
                    List<Bitmap> bitmaps1 = new ArrayList<>();
                    bitmaps1 = (List<Bitmap>) msg.obj;
                    recyclerMainAdapter.loadMore(bitmaps1);

                    break;
                // Cases 4 to 6 come from getGoodsTypeDetails. Cases 4 and 6 both write the main
                // category label, and case 5 writes the subcategory label.
                case 4:  //查询商品分类详情  一分类情况
                    GoodsTypesDetailsModel goodsTypesDetailsModel = JSON.parseObject(msg.obj.toString(), GoodsTypesDetailsModel.class);
                    tvCommodityClassification.setText(goodsTypesDetailsModel.getJsonObject().getName());
                    break;
                case 5:  //查询商品分类详情   二分类情况
                    GoodsTypesDetailsModel goodsTypesDetailsModel2 = JSON.parseObject(msg.obj.toString(), GoodsTypesDetailsModel.class);
                    tvCommoditySubClassification.setText(goodsTypesDetailsModel2.getJsonObject().getName());
                    break;
                case 6:  //查询商品分类详情  二分类情况  父类
                    GoodsTypesDetailsModel goodsTypesDetailsModel3 = JSON.parseObject(msg.obj.toString(), GoodsTypesDetailsModel.class);
                    tvCommodityClassification.setText(goodsTypesDetailsModel3.getJsonObject().getName());
                    break;
                default:
                    break;
            }
        }
    };

    /*多图上传*/
    private RecyclerMainAdapter recyclerMainAdapter;
    /**
     * Backing list handed to RecyclerMainAdapter, seeded with the add-picture tile in
     * RecyclerAdapter.
     */
    private List<Bitmap> images;
    private List<Uri> myUriList = new ArrayList<>();
    private int imageNumber = 0;
    private int imageNumber2 = 0;
    /**
     * URLs of uploaded gallery images, kept in grid order. The list is cleared at each submit,
     * padded with nulls in case 0 and filled by passPictures1.
     */
    private List<String> imageStrs;

    /*商品规格*/
    private boolean commoditySpecification = false;

    /*上架状态、热销状态*/
    private int showStatus = 0;
    /**
     * showStatus and hotStatus are 0 or 1. Their rows toggle them, and they are sent unchanged.
     */
    private int hotStatus = 0;
    /*商品分类*/
    private List<GoodsTypesModel.JsonObjectListBean> ListData = new ArrayList<>();
    /**
     * Category tree from the last getGoodsTypesInfo reply. popSelectSubClassification lists the
     * children at classificationPosition from it.
     */
    private GoodsTypesModel goodsTypesModel = null;

    /* 选择商品分类*/
    private SelectClassificationListAdapter selectClassificationListAdapter;
    /**
     * haveSelectGoodsType becomes 1 after the first confirmed category pick, nothing sets it back,
     * and it gates the subcategory popup. The select flags are 1 after a pick and -1 before, and
     * the positions index the category list and its children. havaSubClassification picks the id
     * to send: 0 sends classificationId and 1 sends subClassificationId.
     */
    private int haveSelectGoodsType = 0;
    private int selectClassification = -1;
    private int classificationPosition = -1;
    private int selectSubClassification = -1;
    private int subClassificationPosition = -1;
    private int havaSubClassification = 0;
    /*选择商品子分类*/
    private SelectSubClassificationListAdapter selectSubClassificationListAdapter;

    /**
     * -1 until a child category is chosen or loaded. It is sent as typeId when
     * havaSubClassification is 1.
     */
    private int subClassificationId = -1;
    private List<GoodsSpecificationsModel> goodsSpecificationsModels = new ArrayList<>();

    /**
     * Item id from the Intent in edit mode, or -1 when the extra is absent. It is sent as id only
     * when intentType is 2.
     */
    private int goodsId = -1;
    private int intentType = -1;
    /**
     * Raw gallery paths from the edit load, resent as shufflingImgs when the gallery is unchanged.
     */
    private List<String> shopImgList=new ArrayList<>();
    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_add_merchandise;
    }

    /**
     * Top-level category id, set by the category popup or the edit load. It is sent as typeId when
     * havaSubClassification is 0.
     */
    private int classificationId = -1; //商品分类

    @Override
    public void initView(View view) {
        // The picker and the gallery grid are built before the edit fetch starts, so message 3
        // finds recyclerMainAdapter ready. promptDialog and imageStrs are set before any click can
        // submit.
        ivMessage.setVisibility(View.VISIBLE);
        ivMessage.setImageResource(R.mipmap.nav_icon_fanhui);
        glideUtil = new GlideUtil();

        images = new ArrayList<>();

        birthdayRange();
        //多图片
        RecyclerAdapter();

        // 1 means add and 2 means edit. Any other value sets no title and loads nothing.
        intentType = getIntent().getIntExtra("type", -1);
        if (intentType == 1) {//添加商品
            tvTitle.setText("添加商品");
            btnReleaseCommodities.setText("发布商品");
        } else if (intentType == 2) {//编辑商品
            tvTitle.setText("编辑商品");
            goodsId = getIntent().getIntExtra("goodsId", -1);

            btnReleaseCommodities.setText("修改");
            getGoodsDetailsInfo(goodsId);
        }

        promptDialog = this.getPromptDialog();
        imageStrs = new ArrayList<>();
        //商品描述 监听文字长度
        etClassificationDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Reads the EditText itself rather than charSequence; both hold the same text when
                // this callback runs.
                current_length = etClassificationDescription.getText().length();
                maxNum.setText(current_length + "/30");
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        //添加默认商品规格
        setCommoditySpecificationAdapter(commoditySpecificationBeans);
    }

    /**
     * time holds the current time as "yyyy-MM-dd HH:mm" and seeds the picker each time it opens.
     * times keeps the last picked HH:mm.
     */
    private String date;
    private String time;
    private String times;
    private int pageMax;
    /**
     * 自定义时间选择器
     */
    private CustomDatePicker timePicker;

    /**
     * The picker reports "yyyy-MM-dd HH:mm", and only the part after the space is used. type tells
     * which label to fill: 1 writes the start time straight away. Any other value checks the pick
     * against the current start label with TimeUitl.getTimeCompareSize3 and writes the end time
     * only when that returns 3. Otherwise it shows a toast and keeps the old end time.
     */
    private void birthdayRange() {
        // 时间选择器 ,精确到分
        time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
        date = time.split(" ")[0];

        timePicker = new CustomDatePicker(this, "请选择时间", new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String s) {
                times = s.split(" ")[1];
                if (type == 1) {
                    tvStartTime.setText(s.split(" ")[1]);
                } else {
                    if (TimeUitl.getTimeCompareSize3(tvStartTime.getText().toString(), times) != 3) {
                        T.showLong(getMContext(), "结束时间必须大于开始时间");
                        return;
                    } else {
                        tvEndTime.setText(s.split(" ")[1]);
                    }
                }

            }

        }, "2007-01-01 00:00", "2027-12-31 23:59");
        timePicker.showYearMonthDay(false);
        // 允许循环滚动
        timePicker.setIsLoop(true);
    }

    @Override
    public void doBusiness(Context mContext) {

    }


    /**
     * Set to 1 or 2 just before timePicker.show, so the picker's callback knows which label it is
     * filling.
     */
    private int type = -1;

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.iv_message:
                AppManager.finishActivity(AddMerchandiseActivity.class);
                break;
            // Both the cover image and its placeholder open the same picker with the cover request
            // codes.
            case R.id.iv_coverImage://商家logo
            case R.id.ll_coverImage:
                selectedGraphs(PHOTOGRAPH_LOGO, ALBUM_LOGO);
                break;
            // The category list is fetched again on every tap. The popup opens only from a msg 1
            // reply.
            case R.id.ll_commodityClassification://选择商品分类
                ListData.clear();
                getGoodsTypesInfo();
                break;
            // Needs a confirmed category, because the popup lists the children of goodsTypesModel
            // at classificationPosition.
            case R.id.ll_commoditySubClassification://子分类
                if (haveSelectGoodsType == 0) {
                    T.showShort(getMContext(), "请先选择商品分类");
                } else {
                    popSelectSubClassification(goodsTypesModel, classificationPosition);
                }
                break;
            // Before a row is added, the typed text of each row present as a child view is copied
            // into commodityPropertiesList, since the adapter is rebuilt from that list. A row
            // with both fields empty is kept as an ("", "") pair, then one more blank pair is
            // appended. With two filled rows, the list ends with three entries, the last one
            // blank.
            case R.id.iv_commodityPropertiesStatus://添加商品属性
                L.e(TAG, "点击添加");
                commodityPropertiesList.clear();
                for (int i = 0; i < rvCommodityProperties.getChildCount(); i++) {
                    LinearLayout linearLayout = (LinearLayout) rvCommodityProperties.getChildAt(i);
                    EditText et_commodityProperties1 = linearLayout.findViewById(R.id.et_commodityProperties1);
                    EditText et_commodityProperties2 = linearLayout.findViewById(R.id.et_commodityProperties2);

                    Map<String, String> map = new HashMap<>();
                    if (et_commodityProperties1.getText().toString().trim().equals("") && et_commodityProperties2.getText().toString().trim().equals("")) {
                        map.put("", "");
                    } else {
                        map.put(et_commodityProperties1.getText().toString().trim(), et_commodityProperties2.getText().toString().trim());
                    }
                    commodityPropertiesList.add(map);
                }
                Map<String, String> map = new HashMap<>();
                map.put("", "");
                L.e(TAG, "map：" + new Gson().toJson(map));
                commodityPropertiesList.add(map);
                setCommodityPropertiesAdapter(commodityPropertiesList);
                L.e(TAG, "commodityPropertiesList：" + new Gson().toJson(commodityPropertiesList));
                break;
            case R.id.iv_specificationStatus://添加商品规格
                //开始之前先要把原先的信息赋值了重新传递过去
                commoditySpecificationBeans.clear();
                for (int i = 0; i < rvCommoditySpecification.getChildCount(); i++) {
                    LinearLayout linearLayout = (LinearLayout) rvCommoditySpecification.getChildAt(i);
                    EditText et_specificationsName = linearLayout.findViewById(R.id.et_specificationsName);
                    EditText et_price = linearLayout.findViewById(R.id.et_price);
                    EditText et_stock = linearLayout.findViewById(R.id.et_stock);
                    EditText et_stockEarlyWarning = linearLayout.findViewById(R.id.et_stockEarlyWarning);
                    EditText et_sort = linearLayout.findViewById(R.id.et_sort);

                    CommoditySpecificationBean commoditySpecificationBean = new CommoditySpecificationBean();
                    commoditySpecificationBean.setName(et_specificationsName.getText().toString().trim());
                    if (!et_price.getText().toString().trim().equals("")) {
                        commoditySpecificationBean.setPrice(BigDecimalUtils.multiply(et_price.getText().toString().trim(), "100"));
                    } else {
                        commoditySpecificationBean.setPrice("");
                    }
                    commoditySpecificationBean.setInventory(et_stock.getText().toString().trim());
                    commoditySpecificationBean.setInventoryWarning(et_stockEarlyWarning.getText().toString().trim());
                    commoditySpecificationBean.setSortNumber(et_sort.getText().toString().trim());
                    commoditySpecificationBeans.add(commoditySpecificationBean);
                }
                CommoditySpecificationBean commoditySpecificationBean = new CommoditySpecificationBean();
                commoditySpecificationBean.setName("");
                commoditySpecificationBean.setPrice("");
                commoditySpecificationBean.setInventory("");
                commoditySpecificationBean.setInventoryWarning("");
                commoditySpecificationBean.setSortNumber("");
                commoditySpecificationBeans.add(commoditySpecificationBean);

                L.e(TAG, new Gson().toJson(commoditySpecificationBeans));
                setCommoditySpecificationAdapter(commoditySpecificationBeans);

                break;
            case R.id.ll_upperShelf://上架状态
                if (showStatus == 1) {
                    ivUpperShelf.setImageResource(R.mipmap.icon_rest);
                    showStatus = 0;
                } else {
                    ivUpperShelf.setImageResource(R.mipmap.icon_in_business);
                    showStatus = 1;
                }
                break;
            case R.id.ll_sellWell://热卖状态
                if (hotStatus == 1) {
                    ivSellWell.setImageResource(R.mipmap.icon_rest);
                    hotStatus = 0;
                } else {
                    ivSellWell.setImageResource(R.mipmap.icon_in_business);
                    hotStatus = 1;
                }
                break;
            case R.id.btn_releaseCommodities://发布商品/修改
                // Each failed check below shows a toast, dismisses the dialog and stops. The
                // checks run in this order: name, category, subcategory, current price, unit,
                // label, total stock, property rows, specification rows, specification stock,
                // total stock format, sort, sale period, cover, gallery.
                promptDialog.showLoading("提交中…");
                // Empties the slots from an earlier submit; case 0 builds fresh ones for this run.
                imageStrs.clear();
                L.e(TAG, "selectClassification：" + selectClassification + "selectSubClassification：" + selectSubClassification);

                if (etCommodityName.getText().toString().trim().length() > 50 || etCommodityName.getText().toString().trim().length() <= 0) {
                    T.showShort(getMContext(), "商品名称为1-50个字符");
                    promptDialog.dismiss();
                    return;
                } else if (tvCommodityClassification.getText().toString().trim().equals("请选择商品分类")) {
                    T.showShort(getMContext(), "请选择商品分类");
                    promptDialog.dismiss();
                    return;
                } else if (tvCommoditySubClassification.getText().toString().trim().equals("请选择子分类")) {
                    T.showShort(getMContext(), "该分类无子分类，请先添加子分类");
                    promptDialog.dismiss();
                    return;
                } else if (etCommoditiesCurrentPrice.getText().toString().trim().length() <= 0) {
                    T.showShort(getMContext(), "请输入商品现价");
                    promptDialog.dismiss();
                    return;
                } else if (etUnit.getText().toString().trim().length() > 10) {
                    T.showShort(getMContext(), "单位不能超过10个字符");
                    promptDialog.dismiss();
                    return;
                } else if (etLabel.getText().toString().trim().length() > 2) {
                    T.showShort(getMContext(), "标签不超过两个字");
                    promptDialog.dismiss();
                    return;
                } else if (etTotalInventory.getText().toString().trim().length() <= 0) {
                    T.showShort(getMContext(), "请输入总库存");
                    promptDialog.dismiss();
                    return;
                }


                // A row with either field empty stops the submit. A blank row added by the add
                // icon also blocks until it is filled. commodityPropertiesSign carries the result
                // out of the loop.
                commodityPropertiesSign = 0;
                for (int i = 0; i < rvCommodityProperties.getChildCount(); i++) {
                    LinearLayout linearLayout = (LinearLayout) rvCommodityProperties.getChildAt(i);
                    EditText et_commodityProperties1 = linearLayout.findViewById(R.id.et_commodityProperties1);
                    EditText et_commodityProperties2 = linearLayout.findViewById(R.id.et_commodityProperties2);
                    if (commodityPropertiesSign == 1) {
                        break;
                    }
                    if (et_commodityProperties1.getText().toString().trim().equals("") || et_commodityProperties2.getText().toString().trim().equals("")) {
                        T.showShort(getMContext(), "商品属性请填写完整");
                        commodityPropertiesSign = 1;
                        promptDialog.dismiss();
                        break;
                    }
                }
                if (commodityPropertiesSign == 1) {
                    return;
                }


                // All five fields must be filled in each specification row.
                commoditySpecificationSign = 0;
                for (int i = 0; i < rvCommoditySpecification.getChildCount(); i++) {
                    LinearLayout linearLayout = (LinearLayout) rvCommoditySpecification.getChildAt(i);
                    EditText et_specificationsName = linearLayout.findViewById(R.id.et_specificationsName);
                    EditText et_price = linearLayout.findViewById(R.id.et_price);
                    EditText et_stock = linearLayout.findViewById(R.id.et_stock);
                    EditText et_stockEarlyWarning = linearLayout.findViewById(R.id.et_stockEarlyWarning);
                    EditText et_sort = linearLayout.findViewById(R.id.et_sort);
                    if (commoditySpecificationSign == 1) {
                        break;
                    }
                    if (et_specificationsName.getText().toString().trim().equals("") || et_price.getText().toString().trim().equals("") || et_stock.getText().toString().trim().equals("") || et_stockEarlyWarning.getText().toString().trim().equals("") || et_sort.getText().toString().trim().equals("")) {
                        T.showShort(getMContext(), "商品规格请填写完整");
                        commoditySpecificationSign = 1;
                        promptDialog.dismiss();
                        break;
                    }
                }
                if (commoditySpecificationSign == 1) {
                    return;
                }


                // Specification stock must match "[0-9]*" or be exactly "-1". The pattern alone
                // also accepts an empty string, but empty fields were already rejected by the
                // previous loop.
                stockFlag = 0;
                for (int i = 0; i < rvCommoditySpecification.getChildCount(); i++) {
                    LinearLayout linearLayout = (LinearLayout) rvCommoditySpecification.getChildAt(i);
                    EditText et_specificationsName = linearLayout.findViewById(R.id.et_specificationsName);
                    EditText et_price = linearLayout.findViewById(R.id.et_price);
                    EditText et_stock = linearLayout.findViewById(R.id.et_stock);
                    EditText et_stockEarlyWarning = linearLayout.findViewById(R.id.et_stockEarlyWarning);
                    EditText et_sort = linearLayout.findViewById(R.id.et_sort);
                    if (stockFlag == 1) {
                        break;
                    }
                    Pattern pattern = Pattern.compile("[0-9]*");
                    if (pattern.matcher(et_stock.getText().toString().trim()).matches() == false&&!et_stock.getText().toString().trim().equals("-1")) {
                        T.showShort(getMContext(), "库存只能为数字或-1");
                        stockFlag = 1;
                        promptDialog.dismiss();
                        break;
                    }
                }
                if (stockFlag == 1) {
                    return;
                }
                Pattern pattern = Pattern.compile("[0-9]*");
                // Same rule for total stock; an empty value was rejected by the required check
                // earlier.
                if (pattern.matcher(etTotalInventory.getText().toString().trim()).matches() == false&&!etTotalInventory.getText().toString().trim().equals("-1")) {
                    T.showShort(getMContext(), "总库存只能为数字或-1");
                    promptDialog.dismiss();
                    return;
                }
                if (etSsort.getText().toString().trim().length() <= 0) {
                    T.showShort(getMContext(), "请输入排序");
                    promptDialog.dismiss();
                    return;
                }
                // For a specific period both labels must have been picked, which is judged by
                // their placeholder text.
                if(saleTimeType==1){
                    if(tvStartTime.getText().toString().equals("开始时间")||tvEndTime.getText().toString().equals("结束时间")){
                        T.showShort(getMContext(), "请选择可售时间段的开始时间或者结束时间");
                        promptDialog.dismiss();
                        return;
                    }
                }

                // A cover is required; without one the submit ends here.
                if (ivCoverImage.getVisibility() == View.GONE) {
                    T.showShort(getMContext(), "请输入门店LOGO");
                    promptDialog.dismiss();
                } else {//上传信息

                    if (change[0] == 1) {//封面图片有更改
                        imageNumber++;
                    }

                    //判断图片是否空
                    L.e(TAG, "recyclerMainAdapter.list.size()：" + recyclerMainAdapter.list.size());
                    // One item or fewer means only the add tile is present, so at least one real
                    // image is needed.
                    if (recyclerMainAdapter.list.size() <= 1) {
                        T.showShort(getMContext(), "请选择商品图片");
                        promptDialog.dismiss();
                    } else {

                                L.e(TAG, "11111111111111111111111111111111111111111111");
                                if (ivCoverImage.getVisibility() == View.GONE) {
                                    T.showShort(getMContext(), "请输入门店LOGO");
                                    L.e(TAG, "--------------------11111111111111111111111111111111111111111111");
                                    promptDialog.dismiss();
                                    return;
                                }

                                // The cover goes first: passPictures stores the new URL and then
                                // posts message 0. With an unchanged cover, message 0 is posted at
                                // once, so both routes reach the gallery step through the handler.
                                if (change[0] == 1) {//封面有更改先上传，成功后上传商品信息
                                    passPictures(bitmaps[0], 0);
                                    L.e(TAG, "passPicturespassPicturespassPicturespassPicturespassPicturespassPictures");
                                } else {
                                    //添加商品
                                    Message message = new Message();
                                    message.what = 0;
                                    handler.sendMessage(message);
                                    L.e(TAG, "2222222222222222222222222222222222222222222");
                                }
                    }
                }
                break;

            // Unlimited sale hides the time row, and addOrEditGoods then sends saleTimeType 0
            // without times.
            case R.id.iv_unlimited://不限售卖
                saleTimeType=0;
                ivUnlimited.setImageResource(R.mipmap.icon_in_business);
                ivSpecifyPeriod.setImageResource(R.mipmap.icon_rest);
                rlSelectTime.setVisibility(View.GONE);
                view1.setVisibility(View.GONE);
                break;
            case R.id.iv_specifyPeriod://可售时段
                saleTimeType=1;
                ivUnlimited.setImageResource(R.mipmap.icon_rest);
                ivSpecifyPeriod.setImageResource(R.mipmap.icon_in_business);
                rlSelectTime.setVisibility(View.VISIBLE);
                view1.setVisibility(View.VISIBLE);
                break;
            // Both labels open the shared picker seeded with the current time.
            case R.id.tv_startTime:
                type = 1;
                timePicker.show(time);
                break;
            case R.id.tv_endTime:
                type = 2;
                timePicker.show(time);
                break;
        }
    }

    @Override
    public void setListener() {
        ivMessage.setOnClickListener(this);
        ivCoverImage.setOnClickListener(this);
        llCoverImage.setOnClickListener(this);
        llCommodityClassification.setOnClickListener(this);
        llCommoditySubClassification.setOnClickListener(this);
        ivCommodityPropertiesStatus.setOnClickListener(this);
        ivSpecificationStatus.setOnClickListener(this);
        btnAddCommoditySpecification.setOnClickListener(this);
        llUpperShelf.setOnClickListener(this);
        llSellWell.setOnClickListener(this);
        btnReleaseCommodities.setOnClickListener(this);
        ivUnlimited.setOnClickListener(this);
        ivSpecifyPeriod.setOnClickListener(this);
        tvStartTime.setOnClickListener(this);
        tvEndTime.setOnClickListener(this);
    }

    /*---------------------------------------商品属性--------------------------------------*/

    private CommodityPropertiesListAdapter commodityPropertiesListAdapter;
    /**
     * One map per property row, each holding a single name/value pair.
     */
    private List<Map<String, String>> commodityPropertiesList = new ArrayList<>();
    /**
     * Set to 1 in addOrEditGoods when a row has both fields filled; nothing sets it back to 0.
     */
    private int commodityPropertiesFlag = 0;
    private int saleTimeType=0;//0不限售卖 1可售时间段


    /*
     *   商品属性
     */
    public void setCommodityPropertiesAdapter(List<Map<String, String>> commodityPropertiesList) {
        // Builds a new adapter from the given list on each call. Callers copy the typed text into
        // the list first, so edits survive the rebuild.
        commodityPropertiesListAdapter = new CommodityPropertiesListAdapter(getMContext(), commodityPropertiesList);
        rvCommodityProperties.setLayoutManager(new GridLayoutManager(getMContext(), 1));
        rvCommodityProperties.setAdapter(commodityPropertiesListAdapter);
        rvCommodityProperties.setNestedScrollingEnabled(false);
    }

    /*---------------------------------------商品规格--------------------------------------*/

    private CommoditySpecificationListAdapter commoditySpecificationListAdapter;
    private List<CommoditySpecificationModel> commoditySpecificationList = new ArrayList<>();
    /**
     * Backing data of the specification adapter, filled by the edit load and by the add-icon
     * snapshot.
     */
    private List<CommoditySpecificationBean> commoditySpecificationBeans = new ArrayList<>();

    /*
       商品规格
    */
    public void setCommoditySpecificationAdapter(List<CommoditySpecificationBean> commoditySpecificationList) {
        // The row callback handed to the adapter does nothing here.
        commoditySpecificationListAdapter = new CommoditySpecificationListAdapter(getMContext(), commoditySpecificationList, new AddressInterface() {
            @Override
            public void EditAddress(int position) {
            }
        });
        rvCommoditySpecification.setLayoutManager(new GridLayoutManager(getMContext(), 1));
        rvCommoditySpecification.setAdapter(commoditySpecificationListAdapter);
        rvCommoditySpecification.setNestedScrollingEnabled(false);
    }

    /*---------------------------------------发布商品--------------------------------------*/

    private int commodityPropertiesSign = 0;
    /**
     * Submit's loop flags. Each is reset to 0 before its check and set to 1 when a row fails, so
     * the code after the loop returns.
     */
    private int commoditySpecificationSign = 0;
    private int stockFlag = 0;
    /**
     * Builds the form from the current view state; property and specification rows are read from
     * the RecyclerView children. Most keys are put unconditionally, and the optional ones only
     * when their field is non-empty after trimming. The map is posted to addOrEditGoods.do, any
     * reply or failure dismisses the dialog, and msg 1 posts message 1 to close the screen.
     */
    public void addOrEditGoods() {
        L.e(TAG, "addOrEditGoods()addOrEditGoods()addOrEditGoods()1111111111111111111111111111");
        Map<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getToken(getMContext()));

        //编辑商品id
        if (intentType == 2) {
            map.put("id", goodsId + "");
        }


        //商品名字
        map.put("name", etCommodityName.getText().toString().trim());
        // Holds either the uploaded cover URL or the loaded cover path. When it is null, the imgs
        // key is left out.
        if (strings[0] != null) {
            map.put("imgs", strings[0]);
            L.e(TAG, "strings[0] != null"+strings[0]);
        }

        //判断商品图片是否更改
        if (change[1] == 1) {
            StringBuffer stringBuffer = new StringBuffer();
            if (imageStrs.size() > 0) {
                stringBuffer.append(imageStrs.get(0));
            }
            if (imageStrs.size() > 1) {
                for (int i = 1; i < imageStrs.size(); i++) {
                    stringBuffer.append(",");
                    stringBuffer.append(imageStrs.get(i));
                }
            }
            map.put("shufflingImgs", stringBuffer.toString());
            L.e(TAG, "change[1] == 1");
        } else {
            // An unchanged gallery resends the loaded raw paths in the same way. When adding,
            // shopImgList is empty and "" is sent.
            StringBuffer stringBuffer = new StringBuffer();
            if (shopImgList.size() > 0) {
                stringBuffer.append(shopImgList.get(0));
            }
            if (shopImgList.size() > 1) {
                for (int i = 1; i < shopImgList.size(); i++) {
                    stringBuffer.append(",");
                    stringBuffer.append(shopImgList.get(i));
                }
            }
            map.put("shufflingImgs", stringBuffer.toString());
        }


        //分类
        //添加商品时需要判断是选中大分类还是选中小分类
        if (havaSubClassification == 0) {//0:无子分类  1:小分类
            map.put("typeId", classificationId + "");
        } else if (havaSubClassification == 1) {
            map.put("typeId", subClassificationId + "");
        }

        //商品现价
        map.put("pirce", BigDecimalUtils.multiply(etCommoditiesCurrentPrice.getText().toString().trim(), "100"));

        //上架状态
        map.put("showStatus", showStatus + "");

        //热卖状态
        map.put("hotStatus", hotStatus + "");

        //总库存
        map.put("inventory", etTotalInventory.getText().toString().trim());

        //排序
        map.put("sortNumber", etSsort.getText().toString().trim());

        L.e(TAG, "addOrEditGoods()addOrEditGoods()addOrEditGoods()2222222222222222222222222222");
        //商品描述  选修
        if (!etClassificationDescription.getText().toString().trim().equals("")) {
            map.put("introduce", etClassificationDescription.getText().toString().trim());
        }

        //商品原价  选修
        if (!etCommodityOriginalPrice.getText().toString().trim().equals("")) {
            map.put("realPirce", BigDecimalUtils.multiply(etCommodityOriginalPrice.getText().toString().trim(), "100"));
        }

        //包装费  选修
        if (!etLunchBoxFee.getText().toString().trim().equals("")) {
            map.put("packagePrice", BigDecimalUtils.multiply(etLunchBoxFee.getText().toString().trim(), "100"));
        }

        //单位  选修
        if (!etUnit.getText().toString().trim().equals("")) {
            map.put("units", etUnit.getText().toString().trim());
        }

        //标签  选修
        if (!etLabel.getText().toString().trim().equals("")) {
            map.put("labels", etLabel.getText().toString().trim());
        }

        //库存预警  选修
        if (!etStockEarlyWarning.getText().toString().trim().equals("")) {
            map.put("inventoryWarning", etStockEarlyWarning.getText().toString().trim());
        }
        //saleTimeType  可售时间类型  0：不限  1：可售时间段
        map.put("saleTimeType",saleTimeType+"");
        if(saleTimeType==1){
            // The labels hold HH:mm. The start gets ":00" and the end gets ":59", so 09:00 to
            // 21:30 is sent as 09:00:00 and 21:30:59, which covers the whole last minute.
            map.put("startTime", tvStartTime.getText().toString()+":00");
            map.put("endTime", tvEndTime.getText().toString()+":59");
        }

        L.e(TAG, "addOrEditGoods()addOrEditGoods()addOrEditGoods()333333333333333333333333333");
        /*商品属性*/
        Map<String, String> pro = new HashMap<>();
        for (int v = 0; v < rvCommodityProperties.getChildCount(); v++) {
            LinearLayout linearLayout = (LinearLayout) rvCommodityProperties.getChildAt(v);
            EditText et_commodityProperties1 = linearLayout.findViewById(R.id.et_commodityProperties1);
            EditText et_commodityProperties2 = linearLayout.findViewById(R.id.et_commodityProperties2);
            if (!et_commodityProperties1.getText().toString().trim().equals("") && !et_commodityProperties2.getText().toString().trim().equals("")) {
                commodityPropertiesFlag = 1;
                pro.put(et_commodityProperties1.getText().toString().trim(), et_commodityProperties2.getText().toString().trim());
            }
            if (commodityPropertiesFlag == 0) {
                map.put("propertys", "");
            } else if (commodityPropertiesFlag == 1) {
                map.put("propertys", new Gson().toJson(pro));
            }
        }
        /*商品规格*/
        boolean flag = false;
        // A row with any field filled is sent, with its price multiplied by 100. sizes is "" when
        // no row qualifies. This local list shadows the commoditySpecificationList field.
        List<CommoditySpecificationBean> commoditySpecificationList = new ArrayList<>();
        for (int v = 0; v < rvCommoditySpecification.getChildCount(); v++) {
            LinearLayout linearLayout = (LinearLayout) rvCommoditySpecification.getChildAt(v);
            EditText et_specificationsName = linearLayout.findViewById(R.id.et_specificationsName);
            EditText et_price = linearLayout.findViewById(R.id.et_price);
            EditText et_stock = linearLayout.findViewById(R.id.et_stock);
            EditText et_stockEarlyWarning = linearLayout.findViewById(R.id.et_stockEarlyWarning);
            EditText et_sort = linearLayout.findViewById(R.id.et_sort);
            if (!et_specificationsName.getText().toString().trim().equals("") || !et_price.getText().toString().trim().equals("") || !et_stock.getText().toString().trim().equals("") || !et_stockEarlyWarning.getText().toString().trim().equals("") || !et_sort.getText().toString().trim().equals("")) {
                CommoditySpecificationBean commoditySpecificationBean = new CommoditySpecificationBean();
                commoditySpecificationBean.setName(et_specificationsName.getText().toString().trim());
                commoditySpecificationBean.setPrice(BigDecimalUtils.multiply(et_price.getText().toString().trim(), "100"));
                commoditySpecificationBean.setInventory(et_stock.getText().toString().trim());
                commoditySpecificationBean.setInventoryWarning(et_stockEarlyWarning.getText().toString().trim());
                commoditySpecificationBean.setSortNumber(et_sort.getText().toString().trim());
                flag = true;

                commoditySpecificationList.add(commoditySpecificationBean);
            }
        }
        if (flag) {
            map.put("sizes", new Gson().toJson(commoditySpecificationList));
        } else {
            map.put("sizes", "");
        }
        L.e(TAG, "addOrEditGoods()addOrEditGoods()addOrEditGoods()444444444444444444444444");
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/addOrEditGoods.do", map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                System.out.println("---------result--------" + result);
                L.e(TAG, result);
                // Here msg -3 only shows a toast, while the detail load also clears the token.
                StoreBasicMessage storeBasicMessage = JSON.parseObject(result, StoreBasicMessage.class);
                int msg = storeBasicMessage.getMsg();
                switch (msg) {
                    case -3:
                        T.showShort(getMContext(), "未登录或超时");
                        break;
                    case 0:
                        T.showShort(getMContext(), "空数据");
                        break;
                    case 1:
                        if (intentType == 1) {
                            T.showShort(getMContext(), "新增商品成功");
                        } else if (intentType == 2) {
                            T.showShort(getMContext(), "编辑商品成功");
                        }
                        // The screen closes only after a msg 1 reply.
                        Message message = new Message();
                        message.what = 1;
                        handler.sendMessage(message);
                        break;
                    case -1:
                        T.showShort(getMContext(), "参数错误");
                        break;
                }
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
     * 上传商品封面图片
     */
    public void passPictures(Bitmap b, int position) {
        // Sends the bitmap as Base64 in the img field to uploadImgByBase64.do. On msg 1 the
        // returned URL goes into strings[position], and message 0 continues the save. On -1, 0 or
        // a network failure the dialog closes and the chain stops; change[0] stays 1, so the next
        // submit uploads the cover again.
        Map<String, String> map = new HashMap<String, String>();
        map.put("img", Base64BitmapUtils.bitmapToBase64(b));
        L.e(TAG, "passPictures:map：" + map);
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "uploadImgByBase64.do", map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                ImageModel im = JSON.parseObject(result, ImageModel.class);
                int msg = im.getMsg();
                switch (msg) {
                    case -1:
                        T.showShort(getMContext(), "商品封面上传参数错误");
                        promptDialog.dismiss();
                        break;
                    case 0:
                        T.showShort(getMContext(), "商品封面上传上传失败");
                        promptDialog.dismiss();
                        break;
                    case 1:
                        strings[position] = im.getUrl();
                        imageNumber2++;
                        L.e(TAG, "商品封面图片路径" + strings[position]);
                        L.e(TAG, "商品封面上传成功商品封面上传成功商品封面上传成功商品封面上传成功商品封面上传成功");

                        Message message = new Message();
                        message.what = 0;
                        handler.sendMessage(message);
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
     * 上传商品其他图片
     */
    public void passPictures1(Bitmap b, int position) {
        // Each successful reply stores its URL in imageStrs at position, keeping the grid order.
        // The save starts only when every slot, one per real image, holds a URL. A failed or
        // rejected upload only closes the dialog, so a slot stays empty and the save does not
        // start for that submit.
        Map<String, String> map = new HashMap<String, String>();
        map.put("img", Base64BitmapUtils.bitmapToBase64(b));
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "uploadImgByBase64.do", map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                ImageModel im = JSON.parseObject(result, ImageModel.class);
                int msg = im.getMsg();
                switch (msg) {
                    case -1:
                        T.showShort(getMContext(), "商品图片上传参数错误");
                        promptDialog.dismiss();
                        break;
                    case 0:
                        T.showShort(getMContext(), "商品图片上传失败");
                        promptDialog.dismiss();
                        break;
                    case 1:
                        imageStrs.set(position, im.getUrl());
                        L.e(TAG, "商品图片路径" + im.getUrl());
                        L.e(TAG, "33333333333333333333333333333333333333333333");
                        L.e(TAG, "recyclerMainAdapter.list.size()-1：" + (recyclerMainAdapter.list.size() - 1) + "，imageStrs.size()：" + imageStrs.size());
                        // With four grid items there are three slots. The save starts on the reply
                        // that fills the last empty slot, in whatever order the uploads finish.
                        if (recyclerMainAdapter.list.size() - 1 == imageStrs.size() && !imageStrs.contains(null)) {
                            L.e(TAG, "商品图片上传成功");
                            addOrEditGoods();
                        }
                        break;
                }

            }

            @Override
            public void requestFailure(Request request, IOException e) {
                L.e("上传图片", e.toString());
                promptDialog.dismiss();
            }
        });
    }

    /**
     * 多图片
     */
    public void RecyclerAdapter() {
        // The add-picture drawable is turned into a bitmap and put into images as the add cell.
        // onAddClick opens the picker only for the last position. The second callback sets
        // change[1] on any item click, so the next save uploads every gallery image again instead
        // of resending shopImgList.
        images.add(HandleUtils.drawable2Bitmap(getResources().getDrawable(R.mipmap.icon_add_picture)));
        recyclerMainAdapter = new RecyclerMainAdapter(this, images, new RecyclerMainAdapter.OnkItemClickListener() {
            @Override
            public void onAddClick(int position) {
                if (position == recyclerMainAdapter.list.size() - 1) {
                    showdialog();
                }
            }
        }, new RecyclerMainAdapter.OnkItemClickListener1() {
            @Override
            public void onItemClick(int position) {
                change[1] = 1;
            }
        });
        rvImage.setLayoutManager(new GridLayoutManager(this, 3));
        rvImage.setAdapter(recyclerMainAdapter);
        rvImage.setNestedScrollingEnabled(false);
    }

    /**
     * 上传多照片
     */
    public void showdialog() {
        // The camera adds one photo with no count check. The album allows 7 minus the current item
        // count: with the tile and three images (4 items) up to three more can be picked, and at 7
        // items a toast refuses.
        View view = LayoutInflater.from(getMContext()).inflate(R.layout.view_get_pictures, null);
        PopupWindow popupWindow = PopWinUtils.popWin(getMContext(), view);
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_choice1 = view.findViewById(R.id.tv_choice1);
        TextView tv_choice2 = view.findViewById(R.id.tv_choice2);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_title.setText("上传图片");
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        tv_choice1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When permission is missing, jurisdictions requests it and nothing opens on this
                // tap.
                if (jurisdictions(PHOTOGRAPH_MORE_COMMODITY, Status.jurisdiction)) {
                    openCamera(PHOTOGRAPH_MORE_COMMODITY);
                }
                popupWindow.dismiss();
            }
        });
        tv_choice2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (jurisdictions(ALBUM_MORE_COMMODITY, Status.jurisdiction)) {
                    if (7 - recyclerMainAdapter.list.size() <= 0) {
                        T.showShort(getMContext(), "图片数量已达上限");
                    } else {
                        openAlbum(7 - recyclerMainAdapter.list.size(), ALBUM_MORE_COMMODITY);
                    }
                }
                popupWindow.dismiss();
            }
        });
        PopWinUtils.popWin(getMContext(), popupWindow, rvImage, 0, 0, 0);
    }

    /**
     * 显示图片
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @NonNull Intent data) {
        // Only RESULT_OK results are handled, so a cancelled pick changes nothing. Cover results
        // replace bitmaps[0] and set change[0]; gallery results append bitmaps and set change[1].
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PHOTOGRAPH_LOGO://商家Logo
                    bitmaps[0] = returnBitmap(requestCode, resultCode, data, 0);
                    // The compressMatrix result is only displayed; bitmaps[0] as decoded is what
                    // passPictures uploads.
                    ivCoverImage.setImageBitmap(Base64BitmapUtils.compressMatrix(bitmaps[0]));
                    ivCoverImage.setVisibility(View.VISIBLE);
                    llCoverImage.setVisibility(View.GONE);
                    change[0] = 1;
                    break;
                case ALBUM_LOGO:
                    bitmaps[0] = returnBitmap(requestCode, resultCode, data, 1);
                    ivCoverImage.setImageBitmap(Base64BitmapUtils.compressMatrix(bitmaps[0]));
                    ivCoverImage.setVisibility(View.VISIBLE);
                    llCoverImage.setVisibility(View.GONE);
                    change[0] = 1;
                    break;
                case PHOTOGRAPH_MORE_COMMODITY://商品图片
                    // openCamera passed the file at Status.IMAGE_DIR as EXTRA_OUTPUT, so the photo
                    // is read back from that file rather than from the Intent.
                    Uri uri = Uri.fromFile(new File(Status.IMAGE_DIR));
                    change[1] = 1;
                    L.e(TAG, "" + uri);
                    try {
                        InputStream is = getContentResolver().openInputStream(uri);
                        Bitmap bitmap1 = BitmapFactory.decodeStream(is);
                        is.close();
                        List<Bitmap> bitmaps = new ArrayList<>();
                        bitmaps.add(bitmap1);
                        recyclerMainAdapter.loadMore(bitmaps);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                case ALBUM_MORE_COMMODITY:
                    // Each picked image is decoded in pick order and appended in one loadMore
                    // call. An IOException on any Uri skips the whole batch.
                    uriList = Matisse.obtainResult(data);
                    change[1] = 1;
                    for (int i = 0; i < uriList.size(); i++) {
                        L.e(TAG, "" + String.valueOf(uriList.get(i)));
                    }
                    InputStream inputStream = null;
                    try {
                        List<Bitmap> bitmaps = new ArrayList<>();
                        for (int i = 0; i < uriList.size(); i++) {
                            inputStream = getContentResolver().openInputStream(uriList.get(i));
                            bitmaps.add(BitmapFactory.decodeStream(inputStream));
                            inputStream.close();
                        }
                        recyclerMainAdapter.loadMore(bitmaps);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 图片返回值转换成Bitmap
     *
     * @param requestCode
     * @param resultCode
     * @param data
     * @param type        0：拍照，1：相册
     * @return
     */
    public Bitmap returnBitmap(int requestCode, int resultCode, @Nullable Intent data, int type) {
        // Type 0 reads the camera file at Status.IMAGE_DIR. Type 1 decodes every Matisse Uri and
        // returns the first, which fits openAlbum(1, ...) in selectedGraphs. An IOException
        // returns null.
        if (type == 0) {
            Uri uri = Uri.fromFile(new File(Status.IMAGE_DIR));
            try {
                InputStream is = getContentResolver().openInputStream(uri);
                Bitmap bitmap1 = BitmapFactory.decodeStream(is);
                is.close();
                return bitmap1;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        } else if (type == 1) {
            uriList = Matisse.obtainResult(data);
            InputStream inputStream = null;
            try {
                List<Bitmap> bitmaps = new ArrayList<>();
                for (int i = 0; i < uriList.size(); i++) {
                    inputStream = getContentResolver().openInputStream(uriList.get(i));
                    bitmaps.add(BitmapFactory.decodeStream(inputStream));
                    inputStream.close();
                }
                return bitmaps.get(0);
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        } else {
            return null;
        }

    }

    /**
     * 选择图片
     */
    public void selectedGraphs(int CAMERA, int ALBUM) {
        // The same popup as showdialog, but the album is limited to one image and the popup is
        // anchored to ivMessage.
        View view = LayoutInflater.from(getMContext()).inflate(R.layout.view_get_pictures, null);
        PopupWindow popupWindow = PopWinUtils.popWin(getMContext(), view);
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_choice1 = view.findViewById(R.id.tv_choice1);
        TextView tv_choice2 = view.findViewById(R.id.tv_choice2);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_title.setText("上传图片");
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        tv_choice1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (jurisdictions(CAMERA, Status.jurisdiction)) {
                    openCamera(CAMERA);
                }
                popupWindow.dismiss();
            }
        });
        tv_choice2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (jurisdictions(ALBUM, Status.jurisdiction)) {
                    openAlbum(1, ALBUM);
                }
                popupWindow.dismiss();
            }
        });
        PopWinUtils.popWin(getMContext(), popupWindow, ivMessage, 0, 0, 0);
    }

    /**
     * 申请权限
     */
    public boolean jurisdictions(int CAMERA, String[] perms) {
        // The parameter named CAMERA is the request code. When the permissions are missing they
        // are requested and false is returned, so callers skip opening the picker this time.
        if (EasyPermissions.hasPermissions(this, perms)) {//检查是否获取该权限
            return true;
        }
        ActivityCompat.requestPermissions(this, perms, CAMERA);
        return false;
    }

    /**
     * 拍照
     */
    public void openCamera(int CAMERA) {
        Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE); // 启动系统相机
        System.out.print("---IMAGE_DIR------" + Status.IMAGE_DIR);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {  //如果在Android7.0以上,使用FileProvider获取Uri
            intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "com.example.chiefbusiness.fileprovider", new File(Status.IMAGE_DIR)));
        } else {
            intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Status.IMAGE_DIR)));
        }
        startActivityForResult(intentCamera, CAMERA);
    }

    /**
     * 打开相册
     */
    public void openAlbum(int number, int ALBUM) {
        // number caps the selection. The results come back to onActivityResult under the ALBUM
        // code and are read with Matisse.obtainResult.
        Matisse.from(this)
                .choose(MimeType.ofImage())  //只显示图片
                .countable(true)//有序选择图片
                .maxSelectable(number)//最大选择数量
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.dp_120))//图片显示尺寸
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)  //屏幕方向
                .thumbnailScale(0.85f)//缩略图的比例
                .theme(R.style.Matisse_Zhihu)
                .imageEngine(new GlideEngine())  //Glide加载方式
                .forResult(ALBUM);
    }

    /**
     * Asks for page 1 with a page size of 1000000, so the whole category tree arrives in one
     * reply; showStatus 1 is sent as a filter. A network failure is only logged.
     */
    public void getGoodsTypesInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getToken(getMContext()));
        map.put("pageIndex", "1");
        map.put("pageNum", "1000000");
        map.put("showStatus", "1");
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/getGoodstypes.do", map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                System.out.println("-------------------" + result);
                L.e(TAG, result);
                goodsTypesModel = null;
                goodsTypesModel = JSON.parseObject(result, GoodsTypesModel.class);
                int msg = goodsTypesModel.getMsg();
                switch (msg) {
                    case -3:
                        SPUtils.setToken("", getMContext());
                        startActivity(new Intent(getMContext(), SigninCodeActivity.class));
                        T.showShort(getMContext(), "查询商品分类未登录或超时");
                        break;
                    case 0:
                        T.showShort(getMContext(), "商品分类为空");
                        break;
                    case -1:
                        T.showShort(getMContext(), "查询商品分类参数错误");
                        break;
                    case 1:
                        popSelectClassification(goodsTypesModel);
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
     * 选择商品分类
     */
    public void popSelectClassification(GoodsTypesModel goodsTypesModel) {
        // On OK, havaSubClassification is reset to 0 and the adapter's getChooseBox array is
        // scanned; if several entries are marked 1, the last one wins. The chosen category's first
        // child becomes the default subcategory and sets havaSubClassification to 1. With no
        // children, the IndexOutOfBoundsException writes the placeholder text, which blocks
        // submit. A NullPointerException in the block is swallowed and the popup stays open.
        View view = LayoutInflater.from(context).inflate(R.layout.view_select_delivery, null);
        PopupWindow popupWindow = PopWinUtils.popWin(context, view);
        TextView tv_search = view.findViewById(R.id.tv_search);
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_cancle = view.findViewById(R.id.tv_cancle);
        RecyclerView rv_selectDelivery = view.findViewById(R.id.rv_selectDelivery);
        Button btn_ok = view.findViewById(R.id.btn_ok);

        tv_search.setVisibility(View.GONE);
        tv_title.setText("选择商品分类");
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        selectClassificationListAdapter = new SelectClassificationListAdapter(context, goodsTypesModel.getJsonObjectList(), new AddressInterface() {
            @Override
            public void EditAddress(int position) {

            }
        });
        rv_selectDelivery.setLayoutManager(new GridLayoutManager(context, 1));
        rv_selectDelivery.setAdapter(selectClassificationListAdapter);
        rv_selectDelivery.setNestedScrollingEnabled(false);

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectClassification = -1;
                classificationPosition = -1;
                havaSubClassification = 0;
                try {
                    int[] state_codes = selectClassificationListAdapter.getChooseBox();
                    for (int w = 0; w < state_codes.length; w++) {
                        if (state_codes[w] == 1) {
                            selectClassification = 1;
                            classificationPosition = w;
                            classificationId = goodsTypesModel.getJsonObjectList().get(classificationPosition).getId();
                            haveSelectGoodsType = 1;
                        }
                        L.e("AddMerchandiseActivityAddMerchandiseActivityAddMerchandiseActivity", haveSelectGoodsType + "");
                    }
                    if (selectClassification == 1) {
                        L.e(TAG, "classificationId：" + goodsTypesModel.getJsonObjectList().get(classificationPosition).getId() + "classificationPosition：" + classificationPosition + "classificationName：" + goodsTypesModel.getJsonObjectList().get(classificationPosition).getName());
                        tvCommodityClassification.setText(goodsTypesModel.getJsonObjectList().get(classificationPosition).getName());
                        try {
                            tvCommoditySubClassification.setText(goodsTypesModel.getJsonObjectList().get(classificationPosition).getChildGoodsTypes().get(0).getName());
                            subClassificationId = -1;
                            subClassificationId = goodsTypesModel.getJsonObjectList().get(classificationPosition).getChildGoodsTypes().get(0).getId();
                            havaSubClassification = 1;
                            L.e(TAG, "subClassificationId：" + goodsTypesModel.getJsonObjectList().get(classificationPosition).getChildGoodsTypes().get(0).getId() + "subClassificationPosition：" + classificationPosition + "subClassificationName：" + goodsTypesModel.getJsonObjectList().get(classificationPosition).getChildGoodsTypes().get(0).getName());
                        } catch (IndexOutOfBoundsException e) {
                            subClassificationId = -1;
                            tvCommoditySubClassification.setText("请选择子分类");
                        }
                        L.e(TAG, "subClassificationId：" + subClassificationId);
                        popupWindow.dismiss();
                    } else if (selectClassification == -1) {
                        T.showShort(context, "请选择大分类");
                    }
                } catch (NullPointerException e) {
                }
                L.e(TAG, "havaSubClassification：" + havaSubClassification);
                L.e(TAG, "classificationId：" + classificationId + "subClassificationId：" + subClassificationId);
            }
        });

        PopWinUtils.popWin(context, popupWindow, llCommodityClassification, 0, 0, 0);
    }

    /**
     * 选择商品子分类
     */
    public void popSelectSubClassification(GoodsTypesModel goodsTypesModel, int index) {
        // index is the parent's position in goodsTypesModel, and the adapter receives the whole
        // list together with that index. On OK the last marked child wins and its id becomes
        // subClassificationId. havaSubClassification keeps the value the category popup set.
        View view = LayoutInflater.from(context).inflate(R.layout.view_select_delivery, null);
        PopupWindow popupWindow = PopWinUtils.popWin(context, view);
        TextView tv_search = view.findViewById(R.id.tv_search);
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_cancle = view.findViewById(R.id.tv_cancle);
        RecyclerView rv_selectDelivery = view.findViewById(R.id.rv_selectDelivery);
        Button btn_ok = view.findViewById(R.id.btn_ok);

        tv_search.setVisibility(View.GONE);
        tv_title.setText("选择子分类");
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        selectSubClassificationListAdapter = new SelectSubClassificationListAdapter(context, goodsTypesModel.getJsonObjectList(), index, new AddressInterface() {
            @Override
            public void EditAddress(int position) {

            }
        });
        rv_selectDelivery.setLayoutManager(new GridLayoutManager(context, 1));
        rv_selectDelivery.setAdapter(selectSubClassificationListAdapter);
        rv_selectDelivery.setNestedScrollingEnabled(false);

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectSubClassification = -1;
                subClassificationPosition = -1;
                try {
                    int[] state_codes = selectSubClassificationListAdapter.getChooseBox();
                    for (int w = 0; w < state_codes.length; w++) {
                        if (state_codes[w] == 1) {
                            selectSubClassification = 1;
                            subClassificationPosition = w;
                        }
                    }
                    if (selectSubClassification == 1) {
                        L.e(TAG, "id：" + goodsTypesModel.getJsonObjectList().get(index).getChildGoodsTypes().get(subClassificationPosition).getId() + "position：" + subClassificationPosition + "name：" + goodsTypesModel.getJsonObjectList().get(index).getChildGoodsTypes().get(subClassificationPosition).getName());
                        tvCommoditySubClassification.setText(goodsTypesModel.getJsonObjectList().get(index).getChildGoodsTypes().get(subClassificationPosition).getName());
                        subClassificationId = -1;
                        subClassificationId = goodsTypesModel.getJsonObjectList().get(index).getChildGoodsTypes().get(subClassificationPosition).getId();
                        L.e(TAG, "subClassificationId：" + subClassificationId);
                        popupWindow.dismiss();
                    } else if (selectSubClassification == -1) {
                        T.showShort(context, "请选择小分类");
                    }
                } catch (NullPointerException e1) {
                }
            }
        });

        PopWinUtils.popWin(context, popupWindow, llCommodityClassification, 0, 0, 0);
    }

    /**
     * 查询商品详情
     */
    public void getGoodsDetailsInfo(int goodsId) {
        // Passes the raw JSON to the handler as message 2, so the form is filled on the UI thread.
        // A network failure is only logged and the form stays empty.
        Map<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getToken(getMContext()));
        map.put("id", goodsId + "");
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/getGoodsById.do", map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                System.out.println("-------------------" + result);
                L.e(TAG, result);
                Message message = new Message();
                message.obj = result;
                message.what = 2;
                handler.sendMessage(message);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                L.e(TAG, e.toString());
            }
        });
    }

    /**
     * 查询商品分类详情
     */
    public void getGoodsTypeDetails(int goodsId, int type) {
        // goodsId here is a category id. type selects the message: 1 gives 4, 2 gives 5 and 3
        // gives 6, and other values send nothing. Each reply writes a single label, so the order
        // in which the replies arrive does not change the result.
        Map<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getToken(getMContext()));
        map.put("id", goodsId + "");
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/getGoodstypesById.do", map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                System.out.println("-------------------" + result);
                L.e(TAG, result);
                Message message = new Message();
                if (type == 1) {//一分类
                    message.obj = result;
                    message.what = 4;
                    handler.sendMessage(message);
                } else if (type == 2) {
                    message.obj = result;
                    message.what = 5;
                    handler.sendMessage(message);
                } else if (type == 3) {
                    message.obj = result;
                    message.what = 6;
                    handler.sendMessage(message);
                }

            }

            @Override
            public void requestFailure(Request request, IOException e) {
                L.e(TAG, e.toString());
            }
        });
    }

}
