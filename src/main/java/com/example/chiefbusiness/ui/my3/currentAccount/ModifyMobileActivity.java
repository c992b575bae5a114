/*
 * Screen for changing the mobile number. It loads the activity_modify_mobile layout and turns the
 * iv_message icon into a visible back arrow above a Chinese title. It then registers itself as the
 * click listener for that icon, the code image, the code text and the OK button. widgetClick
 * branches on the clicked view's id, and only the back icon has an action: it closes this activity
 * through AppManager.
 */
package com.example.chiefbusiness.ui.my3.currentAccount;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.chiefbusiness.R;
import com.example.chiefbusiness.base.BaseActivity;
import com.example.chiefbusiness.utils.system.AppManager;

public class ModifyMobileActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_graphicVerificationCode)
    EditText etGraphicVerificationCode;
    @BindView(R.id.et_mobileVerificationCode)
    EditText etMobileVerificationCode;
    @BindView(R.id.ivCode)
    ImageView ivCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.btn_ok)
    Button btnOk;


    @Override
    public int bindLayout() {
        return R.layout.activity_modify_mobile;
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
        ivMessage.setVisibility(View.VISIBLE);
        ivMessage.setImageResource(R.mipmap.nav_icon_fanhui);
        tvTitle.setText("修改手机号");
    }

    @Override
    public void setListener() {
        // Passing this makes the activity the listener for all four views, so their clicks share
        // one handler keyed by view id.
        ivMessage.setOnClickListener(this);
        ivCode.setOnClickListener(this);
        tvCode.setOnClickListener(this);
        btnOk.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_message) {//关闭
          AppManager.finishActivity(ModifyMobileActivity.class);
        }

    }
}
