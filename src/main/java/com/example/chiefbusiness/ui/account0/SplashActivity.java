/*
 * Entry screen shown before sign-in. It asks for the runtime permissions in Status.jurisdiction,
 * clears the saved address and makes sure a shared location model exists. When a session token is
 * stored, it forwards straight to OriginActivity. Otherwise it waits for the user to pick sign-in
 * (OriginActivity) or shop registration (RegisterActivity), and either choice closes this screen
 * through AppManager.
 */
package com.example.chiefbusiness.ui.account0;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.example.chiefbusiness.R;
import com.example.chiefbusiness.base.BaseActivity;
import com.example.chiefbusiness.config.Status;
import com.example.chiefbusiness.db.SPUtils;
import com.example.chiefbusiness.ui.origin.OriginActivity;
import com.example.chiefbusiness.utils.location.LocationModel;
import com.example.chiefbusiness.utils.location.MyLocation;
import com.example.chiefbusiness.utils.system.AppManager;
import com.example.chiefbusiness.utils.feedback.L;

import pub.devrel.easypermissions.EasyPermissions;

public class SplashActivity extends BaseActivity {
    /**
     * Request code for the permission request made in initView, so that a permission result can be
     * matched to this request.
     */
    public static final int START_APP=10001;
    protected final String TAG = "SplashActivity";
    @BindView(R.id.tv_logon)
    TextView tvLogon;
    @BindView(R.id.tv_registeredShop)
    TextView tvRegisteredShop;
    private LocationModel locationModel;

    @Override
    public int bindLayout() {
        return R.layout.activity_splash;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void setListener() {
        tvLogon.setOnClickListener(this);
        tvRegisteredShop.setOnClickListener(this);
    }

    @SuppressLint("CheckResult")
    @Override
    public void initView(View view) {
        jurisdictions(START_APP, Status.jurisdiction);
        SPUtils.setAddress("", getMContext());
        // MyLocation keeps the model in a static field. When that field is still null,
        // constructing MyLocation with this activity is relied on to fill it, so the field is read
        // again afterwards.
        locationModel=MyLocation.locationModel;
        if(locationModel==null){
            new MyLocation(this);
            locationModel=MyLocation.locationModel;
        }
        // A stored token counts as a session only when it is neither empty nor the literal
        // "token". After OriginActivity starts, this screen is finished so that Back does not
        // return here.
        if (!SPUtils.getToken(getMContext()).equals("token")&&!SPUtils.getToken(getMContext()).equals("")) {
                L.e(TAG,"已登录11111111111111111");
                startActivity(OriginActivity.class);
                finish();
            L.e(TAG,"已登录2222222222222");
        }
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.tv_logon://登录
                startActivity(new Intent(getMContext(), OriginActivity.class));
                // Closes this screen through AppManager after starting the next one, as the
                // registration branch below also does.
                AppManager.finishActivity(SplashActivity.class);
                break;
            case R.id.tv_registeredShop://注册小店
                startActivity(new Intent(getMContext(),RegisterActivity.class));
                AppManager.finishActivity(SplashActivity.class);
                break;
        }
    }

    /**
     * 检查权限，未授予时按请求码申请
     * @param type
     * @param perms
     */
    public boolean jurisdictions(int type, String[] perms) {
        // Returns true without prompting when every permission in perms is already held. Otherwise
        // it raises one system prompt for the whole array under the given request code and returns
        // false. The user's answer arrives later through the activity's permission callback.
        if (EasyPermissions.hasPermissions(this, perms)) {
            //有权限,
            return true;
        } else {
            //没有权限，申请
            ActivityCompat.requestPermissions(this, perms, type);
        }
        return false;
    }
}
