/*
 * Shows a restaurant contact form, checks three required fields and posts the entered data through
 * the injected presenter. A submit click goes to onViewClicked, then validateForm, then
 * request(1), then clientPresenter.post. The reply arrives in onNetworkSuccess, which stores
 * status flags, shows a toast and opens the main screen. Picking a role in the choice dialog puts
 * the label in postion's text and the matching id in its tag, and request reads that tag. The "跳过"
 * action button opens the main screen without sending anything.
 */
package com.quavalio.b;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.quavalio.b.mvp.component.DaggerUserComponent;
import com.quavalio.b.mvp.core.MvpView;
import com.quavalio.b.mvp.module.UserModule;
import com.quavalio.b.mvp.presenter.ClientPresenter;
import com.quavalio.b.network.request.RequestInfo;
import com.quavalio.b.network.request.ResponseInfo;
import com.quavalio.b.ui.base.BasePhotoActivity;
import com.quavalio.b.ui.dialog.SingleChooseDialog;
import com.quavalio.b.util.SharedPreferencesUtil;
import com.quavalio.b.util.StringUtil;
import com.quavalio.b.version.ui.main.MainActivity_;

import java.util.Arrays;

import javax.inject.Inject;

/**
 * 联系人认证
 */
@Route(path = "/app/authenticationLinkman")
public class AuthencationLinkmanActivity extends BasePhotoActivity implements MvpView {

    /**
     * Set by the DaggerUserComponent injection in onCreate, so it must be filled before request
     * can post.
     */
    @Inject
    ClientPresenter clientPresenter;

    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.linkman)
    EditText linkman;
    @BindView(R.id.tel)
    TextView tel;
    @BindView(R.id.postion)
    TextView postion;
    @BindView(R.id.leading_name)
    EditText leadingName;
    @BindView(R.id.leading_idcard)
    EditText leadingIdcard;
    @BindView(R.id.error_msg)
    TextView errorMsg;
    @BindView(R.id.market_tel)
    EditText marketTel;
    @BindView(R.id.shop_protocol)
    TextView shopProtocol;

    /**
     * Matches the role labels in onViewClicked by index: label i gets mPostionIds[i], so the
     * second label, "经理" at index 1, is sent as "2".
     */
    private String[] mPostionIds = new String[]{"1", "2", "3"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and views are bound before super.onCreate, so the bound fields are
        // already non-null while the base class's onCreate runs.
        setContentView(R.layout.activity_authencation_linkman);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

        // Passes this activity to UserModule; after inject returns, clientPresenter is set.
        DaggerUserComponent.builder()
                .userModule(new UserModule(this))
                .build()
                .inject(this);

        setTitle("餐厅认证");
        // Leaves the form without submitting, and finish removes this screen from the back stack.
        addActionButton("跳过", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(MainActivity_.class);
                finish();
            }
        });
        setLeftGone();
    }


    @Override
    protected void initViews() {
        super.initViews();
        // The error label shows only when the stored "shop_auth_fail_three" string is not blank; a
        // blank or absent value hides it.
        String fail_info = SharedPreferencesUtil.getInstance().getString("shop_auth_fail_three");
        if (StringUtil.isNotBlank(fail_info)) {
            errorMsg.setVisibility(View.VISIBLE);
        } else {
            errorMsg.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initDatas() {
        super.initDatas();
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected void validateForm() {
        super.validateForm();

        // The checks run in order (name, then phone, then role) and stop at the first blank field,
        // so only one message is reported. An empty errorMsg means all three passed.
        String errorMsg = "";
        if (StringUtil.isBlank(linkman.getText().toString())) {
            errorMsg = "联系人分能为空";
        } else if (StringUtil.isBlank(tel.getText().toString())) {
            errorMsg = "联系人电话不能为空";
        } else if (StringUtil.isBlank(postion.getText().toString())) {
            errorMsg = "联系人餐厅身份不能为空";
        }

        if (!StringUtil.isBlank(errorMsg)) {
            validateFail(errorMsg);
        } else {
            request(1);
        }
    }

    @Override
    public void onNetworkSuccess(ResponseInfo res) {
        // Only the updateContactInfo reply is handled; replies for any other URL fall to default
        // and are ignored.
        String url = res.getUrl();
        switch (url) {
            case "/api/merchantinfo/updateContactInfo":
                // Records the finished step and account status before leaving for the main screen.
                SharedPreferencesUtil.getInstance().putString("node_status", "COMPLETE");
                SharedPreferencesUtil.getInstance().putString("account_status", "1");
                Toast.makeText(context, "认证完成，请等待平台审核", Toast.LENGTH_SHORT).show();
                startActivity(MainActivity_.class);
                finish();
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.submit, R.id.postion, R.id.shop_protocol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submit:
                validateForm();
                break;
            case R.id.postion:
                // The order of these labels must stay in step with mPostionIds, because the chosen
                // index selects the id.
                final String[] postionArr = new String[]{"老板", "经理", "店员"};
                // Preselects the label that matches the current text. An empty text on the first
                // open matches nothing and falls back to index 0.
                SingleChooseDialog.getInstance(context, Arrays.asList(postionArr), getCheckedId(postionArr, postion.getText().toString()))
                        .setOnPositiveClick(new SingleChooseDialog.OnPostiveListener() {
                            @Override
                            public void callBack(String data) {
                                postion.setText(data);
                                // The tag holds the role id that request sends as identityId.
                                postion.setTag(mPostionIds[getCheckedId(postionArr, data)]);
                            }
                        }).setTitle("请选择餐厅身份")
                        .show();

                break;

            case R.id.shop_protocol:
                // Opens the service agreement in the web page route; greenChannel makes ARouter
                // skip its interceptors for this navigation.
                ARouter.getInstance().build("/app/webPage")
                        .withString("pageTitle", "商家服务协议")
                        .withString("pageUrl", "bssp-b/protocols/service_protocol.html").greenChannel().navigation();
                break;
        }
    }


    /**
     * Returns the index of the last element equal to check, or 0 when none matches. A match on the
     * first element and no match give the same result. Example: for the three role labels and
     * "店员", the loop sets checkId to 2.
     */
    public int getCheckedId(String[] postionArr, String check) {
        int checkId = 0;
        for (int i = 0; i < postionArr.length; i++) {
            if (postionArr[i].equals(check)) {
                checkId = i;
            }
        }
        return checkId;
    }

    /**
     * shop_protocol is also bound to onViewClicked(View); its listener calls that method first and
     * then this empty one.
     */
    @OnClick(R.id.shop_protocol)
    public void onViewClicked() {

    }

    @Override
    protected void request(int i) {
        super.request(i);
        RequestInfo reqInfo = RequestInfo.getInstance();
        JSONObject reqBody = new JSONObject();

        switch (i) {

            case 1:
                // Builds the JSON body from the current field texts; identityId comes from the tag
                // the role dialog set, not from the visible label.
                reqBody.put("mobileNumber", tel.getText().toString());
                reqBody.put("contactName", linkman.getText().toString());
                reqBody.put("identityId", postion.getTag().toString());
                reqBody.put("principalName", leadingName.getText().toString());
                reqBody.put("market_tel", marketTel.getText().toString());
                reqInfo.setReqBody(reqBody);
                clientPresenter.post("/api/merchantinfo/updateContactInfo", reqInfo);

                break;
            default:
                break;
        }
    }

}
