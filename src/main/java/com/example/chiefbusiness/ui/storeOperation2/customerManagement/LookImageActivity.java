/*
 * Shows one image full screen. The caller passes a type and, for type 1, a relative image path;
 * the path is appended to AppConstant.FILE and loaded into ivImage through GlideUtil. initParms
 * must run before initView, because initView loads the image only when the stored type is 1, and
 * any other type leaves the view empty. The back icon closes the screen, and the right-hand text
 * view is hidden.
 */
package com.example.chiefbusiness.ui.storeOperation2.customerManagement;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.chiefbusiness.R;
import com.example.chiefbusiness.base.BaseActivity;
import com.example.chiefbusiness.config.AppConstant;
import com.example.chiefbusiness.utils.image.GlideUtil;
import com.example.chiefbusiness.utils.system.AppManager;

public class LookImageActivity extends BaseActivity {
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    /**
     * Read from the bundle; Bundle.getInt yields 0 when the key is absent, so a caller that omits
     * it gets no image.
     */
    private int type;
    private String imageUrl;
    private GlideUtil glideUtil;

    @Override
    public void widgetClick(View view) {
        switch (view.getId()){
            case R.id.iv_message:
                AppManager.finishActivity(LookImageActivity.class);
                break;
        }
    }

    @Override
    public void setListener() {
        ivMessage.setOnClickListener(this);
    }

    @Override
    public void initParms(Bundle parms) {
        type = parms.getInt("type");
        if (type==1){
            imageUrl = parms.getString("imageUrl");
        }
    }

    @Override
    public void initView(View view) {
        tvRightText.setVisibility(View.GONE);
        if (type==1){
            glideUtil=new GlideUtil();
            glideUtil.displayImage(getMContext(),AppConstant.FILE + imageUrl, ivImage);
            ivImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_look_image;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void doBusiness(Context mContext) {

    }
}
