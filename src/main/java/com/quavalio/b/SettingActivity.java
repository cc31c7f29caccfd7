/*
 * Settings screen for a merchant account. It labels the login/logout button and the verification
 * badge from GlobVariable's login state and account status. It routes each row click either to
 * another screen or to a server call through the injected ClientPresenter, and rows that need an
 * account send a logged-out user to LoginActivity instead. Replies come back through
 * onNetworkSuccess, keyed by request path: a logout clears the stored session and restarts at
 * MainActivity, and a version check opens a dialog that downloads the new APK with a progress bar
 * and hands it to the package installer.
 */
package com.quavalio.b;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.ixrerio.baselib.manager.AppManager;
import com.quavalio.b.application.GlobVariable;
import com.quavalio.b.application.JobApplication;
import com.quavalio.b.model.OnDownloadListener;
import com.quavalio.b.mvp.component.DaggerUserComponent;
import com.quavalio.b.mvp.core.MvpView;
import com.quavalio.b.mvp.module.UserModule;
import com.quavalio.b.mvp.presenter.ClientPresenter;
import com.quavalio.b.network.request.RequestInfo;
import com.quavalio.b.network.request.ResponseInfo;
import com.quavalio.b.ui.base.BaseActivity;
import com.quavalio.b.ui.dialog.OperateDialog;
import com.quavalio.b.util.SharedPreferencesUtil;
import com.quavalio.b.version.ui.login.LoginActivity;

import java.io.File;

import javax.inject.Inject;

public class SettingActivity extends BaseActivity implements MvpView {
    @BindView(R.id.pay_pwd)
    TextView payPwd;
    @BindView(R.id.change_tel)
    TextView changeTel;
    @BindView(R.id.alipay)
    TextView alipay;
    @BindView(R.id.blacklist)
    TextView blacklist;
    @BindView(R.id.shop_auth)
    RelativeLayout shopAuth;
    @BindView(R.id.codices)
    TextView codices;
    @BindView(R.id.update)
    TextView update;
    @BindView(R.id.logout)
    Button logout;
    @BindView(R.id.icon_auth)
    ImageView iconAuth;
    /**
     * Set by the Dagger injection in onCreate, where UserModule is given this activity as its
     * MvpView; every server call on this screen goes through it.
     */
    @Inject
    ClientPresenter clientPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and Dagger injects before super.onCreate, so the view tree and
        // clientPresenter both exist by the time the base class's onCreate runs.
        setContentView(R.layout.activity_setting);
        DaggerUserComponent.builder().userModule(new UserModule(this)).build().inject(this);
        super.onCreate(savedInstanceState);
        setTitle("设置");
    }

    @Override
    protected void initDatas() {
        super.initDatas();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The button label depends only on login state; after a successful logout,
        // onNetworkSuccess switches it back to the login label without waiting for this method.
        if (!GlobVariable.isLogin()) {
            logout.setText("登录");
        } else {
            logout.setText("安全退出");
        }
        if (GlobVariable.isLogin()) {
            // The badge is chosen from the status code 0 to 4, as noted per case. A String switch
            // throws NullPointerException if ACCOUNT_STATUS is null, and any other code leaves the
            // badge's image and visibility as they were.
            switch (GlobVariable.ACCOUNT_STATUS) {
                case "0":
                    //未认证
                    iconAuth.setVisibility(View.GONE);
                    break;
                case "1":
                    //待审核
                    iconAuth.setImageResource(R.drawable.icon_audit_in_progress);
                    iconAuth.setVisibility(View.VISIBLE);
                    break;
                case "2":
                    //审核通过
                    iconAuth.setImageResource(R.drawable.icon_already_auth);
                    iconAuth.setVisibility(View.VISIBLE);
                    break;
                case "3":
                    //审核驳回
                    iconAuth.setImageResource(R.drawable.icon_auth_fail);
                    iconAuth.setVisibility(View.VISIBLE);
                    break;
                case "4":
                    //停用
                    iconAuth.setImageResource(R.drawable.icon_already_auth);
                    iconAuth.setVisibility(View.VISIBLE);
                    break;
            }
        } else {
            iconAuth.setVisibility(View.GONE);
        }
    }

    @Override
    public void onNetworkSuccess(ResponseInfo response) {
        JSONObject jsonObject = response.getData();
        String url = response.getUrl();
        // Dispatches on the response's URL, which must equal the path string that onViewClicked
        // posted to; replies for any other path are ignored.
        switch (url) {
            case "/api/merchant/logout":
                // The session is cleared both in GlobVariable and in SharedPreferences under the
                // same four keys, so neither the running process nor the stored values keep the
                // old token, facade path, name or mobile.
                GlobVariable.ACCSEE_TOKEN = "";
                GlobVariable.FACADE_PATH = "";
                GlobVariable.NAME = "";
                GlobVariable.MOBILE = "";
                SharedPreferencesUtil.getInstance().putString("access_token", "");
                SharedPreferencesUtil.getInstance().putString("facade_path", "");
                SharedPreferencesUtil.getInstance().putString("name", "");
                SharedPreferencesUtil.getInstance().putString("mobile", "");
                logout.setText("登录");
                JobApplication.getDaoInstant().getMessageDao().deleteAll();
                // IS_CHANGE_LOGIN_STATUS is set before MainActivity is started, so it is already
                // true when that activity runs; AppManager.finishAll is called only after the
                // start.
                GlobVariable.IS_CHANGE_LOGIN_STATUS = true;
                startActivity(MainActivity.class);
                AppManager.finishAll();
                break;
            case "/api/merchant/newVersionUpdate":
                // isUpdate decides what the cancel button does: "2" only dismisses the dialog, "3"
                // exits the app, and any other value leaves the button doing nothing. url is the
                // address the upgrade button downloads from.
                String isUpdate = jsonObject.getString("isUpdate");
                String updateUrl = jsonObject.getString("url");
                final OperateDialog operateDialog = OperateDialog.getInstance();
                String prompt = jsonObject.getString("prompt");
                operateDialog.setNegative("取消", new OperateDialog.OnNevigationListener() {
                    @Override
                    public void callBack() {
                        if ("2".equals(isUpdate)) {
                            operateDialog.dismiss();
                        } else if ("3".equals(isUpdate)) {
                            AppManager.exitApp(context);
                        }
                    }
                }).setPostive("版本升级", new OperateDialog.OnPostiveListener() {
                    @Override
                    public void callBack() {
                        // Horizontal bar from 0 to 100; onDownloading passes its value straight to
                        // setProgress, so the download is expected to report a percentage.
                        final ProgressDialog progressDialog = new ProgressDialog(context);
                        progressDialog.setTitle("版本更新");
                        progressDialog.setProgress(0);
                        progressDialog.setMax(100);
                        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                        progressDialog.show();
                        clientPresenter.download(updateUrl, new OnDownloadListener() {
                            @Override
                            public void onDownloadSuccess(File file) {
                                progressDialog.cancel();
                                Intent intent = new Intent();
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setAction(Intent.ACTION_VIEW);
                                // The APK is exposed as a content URI from the FileProvider whose
                                // authority is the package name plus ".fileprovider".
                                // FLAG_GRANT_READ_URI_PERMISSION lets the installer read it, and
                                // the APK MIME type makes ACTION_VIEW open the package installer.
                                Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                intent.setDataAndType(uri, "application/vnd.android.package-archive");
                                startActivity(intent);
                            }

                            @Override
                            public void onDownloading(int process) {
                                progressDialog.setProgress(process);
                            }

                            @Override
                            public void onDownloadFailed() {
                                // A failed download only closes the progress bar; the user can tap
                                // the update row to check again.
                                progressDialog.cancel();
                            }
                        });
                    }
                }).setText(prompt).setTitle("版本更新").show();
                break;
        }
    }

    @OnClick({R.id.pay_pwd, R.id.change_tel, R.id.alipay, R.id.blacklist, R.id.shop_auth,R.id.codices,R.id.update, R.id.logout})
    public void onViewClicked(View view) {
        RequestInfo requestInfo = new RequestInfo();
        JSONObject jsonObject = new JSONObject();
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.pay_pwd:
                //支付密码
                if (GlobVariable.isLogin()) {
                    // Pay password and phone change share ChangeTelValidateActivity and are told
                    // apart by the "mode" extra: "2" for the pay password, "1" for the phone
                    // number.
                    startActivity(ChangeTelValidateActivity.class, "mode", "2");
                } else {
                   startActivity(LoginActivity.class);
                }
                break;
            case R.id.change_tel:
                //更换手机
                if (GlobVariable.isLogin()) {
                    startActivity(ChangeTelValidateActivity.class, "mode", "1");
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.alipay:
                //支付宝账号
                if (GlobVariable.isLogin()) {
                    startActivity(AlipayAccountActivity.class);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.blacklist:
                //黑名单
                if (GlobVariable.isLogin()) {
                    startActivity(BlackListActivity.class);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.shop_auth:
                //实名认证
                if (GlobVariable.isLogin()) {
                    // Verification can only be started or resumed when the account is unverified
                    // (0) or rejected (3); for any other status a logged-in tap does nothing.
                    if ("0".equals(GlobVariable.ACCOUNT_STATUS) || "3".equals(GlobVariable.ACCOUNT_STATUS)) {
                        // NODE_STATUS picks the step to resume: FIRST and COMPLETE both open the
                        // info form, SECOND opens the licence step and THIRD the contact step. An
                        // unmatched value does nothing, and a null one throws
                        // NullPointerException.
                        switch (GlobVariable.NODE_STATUS) {
                            case "FIRST":
                                //初始申请
                                startActivity(AuthencationInfoActivity.class);
                                break;
                            case "SECOND":
                                //填写第一个节点资料
                              startActivity(AuthencationLicenceActivity.class);
                                break;
                            case "THIRD":
                                //填写第二个节点资料
                                startActivity(AuthencationLinkmanActivity.class);
                                break;
                            case "COMPLETE":
                                //填写第三个节点资料
                               startActivity(AuthencationInfoActivity.class);
                                break;
                        }
                    }
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.codices:
                //法规
                startActivity(CodicesProtocolActivity.class);
                break;
            case R.id.update:
                //检查更新
                jsonObject.put("versionCode", GlobVariable.VERSION_CODE);
                requestInfo.setReqBody(jsonObject);
                clientPresenter.postData("/api/merchant/newVersionUpdate", requestInfo);
                break;
            case R.id.logout:
                //退出
                if (GlobVariable.isLogin()) {
                    // Logout posts an empty JSON body. Local session data is cleared only in
                    // onNetworkSuccess, so nothing is removed on this device until that success
                    // reply arrives.
                    requestInfo.setReqBody(jsonObject);
                    clientPresenter.post("/api/merchant/logout", requestInfo);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
        }
    }

}
