/*
 * Sets the pay password through a six-digit entry, typed twice on the custom number keyboard. Each
 * key appends to inputText and fills the matching dot. At six digits the first pass stores the
 * value in payPwd, and the second pass compares against it. A match posts the MD5 of the entry to
 * the server, and the success dialog then records the flag in GlobVariable and shared preferences
 * and closes the screen; a mismatch shows a prompt. toNext moves currentStep between 1 and 2,
 * clears the input and the dots, and reruns initViews to set the prompt text.
 */
package com.quavalio.b;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.quavalio.b.application.GlobVariable;
import com.quavalio.b.mvp.component.DaggerUserComponent;
import com.quavalio.b.mvp.core.MvpView;
import com.quavalio.b.mvp.module.UserModule;
import com.quavalio.b.mvp.presenter.ClientPresenter;
import com.quavalio.b.network.request.RequestInfo;
import com.quavalio.b.network.request.ResponseInfo;
import com.quavalio.b.ui.base.BaseActivity;
import com.quavalio.b.ui.dialog.PromptDialog;
import com.quavalio.b.ui.widget.XNumberKeyboardView;
import com.quavalio.b.util.SharedPreferencesUtil;
import com.quavalio.b.util.StringUtil;

import javax.inject.Inject;

public class PayPwdEditActivity extends BaseActivity implements XNumberKeyboardView.IOnKeyboardListener, MvpView {

    @Inject
    ClientPresenter   clientPresenter;
    @BindView(R.id.circle1)
    ImageView         circle1;
    @BindView(R.id.circle2)
    ImageView         circle2;
    @BindView(R.id.circle3)
    ImageView         circle3;
    @BindView(R.id.circle4)
    ImageView         circle4;
    @BindView(R.id.circle5)
    ImageView         circle5;
    @BindView(R.id.circle6)
    ImageView         circle6;
    @BindView(R.id.view_keyboard)
    XNumberKeyboardView viewKeyboard;
    @BindView(R.id.title)
    TextView          title;
    @BindView(R.id.forget_pwd)
    TextView          forgetPwd;

    private String    inputText   = "";// 已输入值
    private String    payPwd      = "";// 密码
    /**
     * Only 1 or 2: step 1 is the first entry and step 2 is the confirmation.
     */
    private int       currentStep = 1;// 第几次输入

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pay_pwd_edit);
        DaggerUserComponent.builder().userModule(new UserModule(this)).build().inject(this);
        super.onCreate(savedInstanceState);
        // A titleStr extra replaces the default title when it is not blank.
        String titleStr = getIntent().getStringExtra("titleStr");
        if (StringUtil.isNotBlank(titleStr)) {
            setTitle(titleStr);
        } else {
            setTitle("重置密码");
        }
    }

    @Override
    protected void initDatas() {
        super.initDatas();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // initViews runs again from toNext, so the listener is set again on each step and the
        // prompt text follows currentStep.
        viewKeyboard.setIOnKeyboardListener(this);
        switch (currentStep) {
            case 1:
                title.setText("请输入支付密码");
                break;
            case 2:
                title.setText("请再次输入支付密码");
                break;
        }
    }

    @Override
    public void onInsertKeyEvent(String text) {
        inputText += text;
        setCircles();
        // toNext empties inputText as soon as it reaches six, so the length never goes past six.
        if (inputText.length() == 6) {
            if (currentStep == 1) {
                payPwd = inputText;
                toNext();
            } else if (currentStep == 2) {
                if (inputText.equals(payPwd)) {
                    // 第二次输入成功
                    request(1);
                    toNext();
                } else {
                    // 第二次输入失败，显示对话框，错误提示。再次回到第一步
                    PromptDialog.getInstance(context, "两次输入密码不一致,请重新输入").show();
                    // Because currentStep is 2 here, toNext wraps it back to 1 and the user starts
                    // over from the first entry.
                    toNext();
                }
            }
        }
    }

    @Override
    public void onDeleteKeyEvent() {

    }

    // 设置点
    private void setCircles() {
        // -------------------------------------------------------输入状态
        if (inputText.length() == 6) {
            // Only the dot for the current length is filled, since earlier keys already filled the
            // earlier dots; for example, the third key gives length 3 and fills circle3.
            circle6.setImageResource(R.drawable.shape_circle_black);
        }

        if (inputText.length() == 5) {
            circle5.setImageResource(R.drawable.shape_circle_black);
        }

        if (inputText.length() == 4) {
            circle4.setImageResource(R.drawable.shape_circle_black);
        }

        if (inputText.length() == 3) {
            circle3.setImageResource(R.drawable.shape_circle_black);
        }

        if (inputText.length() == 2) {
            circle2.setImageResource(R.drawable.shape_circle_black);
        }

        if (inputText.length() == 1) {
            circle1.setImageResource(R.drawable.shape_circle_black);
        }
    }

    // 点重置
    private void clear() {
        // All six dots go back to the hollow drawable before the next entry starts.
        circle6.setImageResource(R.drawable.shape_circle_black_white);
        circle5.setImageResource(R.drawable.shape_circle_black_white);
        circle4.setImageResource(R.drawable.shape_circle_black_white);
        circle3.setImageResource(R.drawable.shape_circle_black_white);
        circle2.setImageResource(R.drawable.shape_circle_black_white);
        circle1.setImageResource(R.drawable.shape_circle_black_white);
    }

    // 重置状态，到下一步
    private void toNext() {
        currentStep++;
        // Step 2 plus one gives 3, which wraps to 1.
        if (currentStep == 3) {
            currentStep = 1;
        }
        inputText = "";
        clear();
        initViews();
    }

    @Override
    protected void request(int tag) {
        super.request(tag);
        // 上传支付密码
        RequestInfo requestInfo = new RequestInfo();
        JSONObject jsonObject = new JSONObject();
        // Both fields get the same MD5 of inputText, which at this point equals the confirmed
        // payPwd.
        jsonObject.put("password", StringUtil.md5(inputText));
        jsonObject.put("confirmPassword", StringUtil.md5(inputText));
        requestInfo.setReqBody(jsonObject);
        clientPresenter.post("/api/paypassword/changePayPassword", requestInfo);
    }

    @Override
    public void onNetworkSuccess(ResponseInfo responseInfo) {
        // The server's message is shown whatever it says, and the flag is saved and the screen
        // closed only when the dialog finishes.
        PromptDialog.getInstance(context, responseInfo.getMessage()).setOnFinishListener(new PromptDialog.OnFinishListener() {
            @Override
            public void callBack() {
                GlobVariable.ALREADY_PAY_PWD = "1";
                SharedPreferencesUtil.getInstance().putString("already_pay_pwd", "1");
                finish();
            }
        }).show();
    }
}
