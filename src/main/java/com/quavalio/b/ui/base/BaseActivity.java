/*
 * Base activity that wires up shared screen behaviour in onCreate. It binds ButterKnife and
 * registers with EventBus, unregistering in onDestroy, and sets the status bar. For every class
 * whose simple name is not "SplashActivity" it inflates a touch-absorbing load-failure overlay
 * into the content container, then calls the initDatas and initViews hooks. BaseView network
 * callbacks show a prompt dialog and reveal that overlay, whose retry button calls onload.
 * Action-bar helpers find their views by id lazily and chain added buttons from right to left. On
 * MainActivity itself, back must be pressed twice within 2000 ms to send the task to the
 * background.
 */
package com.quavalio.b.ui.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.quavalio.b.MainActivity;
import com.quavalio.b.R;
import com.quavalio.b.core.BackgroundBackExecutor;
import com.quavalio.b.mvp.core.BaseView;
import com.quavalio.b.ui.dialog.LoadingDialog;
import com.quavalio.b.ui.dialog.PromptDialog;
import com.quavalio.b.util.PermissionHelper;
import com.quavalio.b.util.ScreenUtil;
import com.quavalio.b.util.SequenceUtil;
import com.quavalio.b.util.StatusBarUtil;
import com.quavalio.b.util.StringUtil;
import com.quavalio.b.util.WidgetUtil;
import com.ixrerio.baselib.router.RouteNavigator;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * Activity基类
 *
 */
public class BaseActivity extends FragmentActivity implements BaseView {
    /**
     * 是否初始化AvtionBar
     */
    private boolean isInitActionbar = false;
    /**
     * 左侧按钮
     */
    protected ImageButton btnLeft;
    /**
     * Found by id in initView and stays null if the layout has no actionbar_right view.
     */
    protected ImageView btnRight;
    /**
     * 标题文字
     */
    private TextView tvTitle;
    /**
     * 标题图片
     */
    private ImageView ivTitle;
    /**
     * actionbar布局
     */
    private RelativeLayout rlActionBar;
    /**
     * Buttons in the order they were added. The last one is the anchor that the next button is
     * placed to the left of.
     */
    protected List<View> actionbuttons = new ArrayList<View>();
    /**
     * Null for SplashActivity or when no target container is found, which is why each method that
     * touches it checks for null first.
     */
    protected View failView;
    /**
     * Also supplies the window token when hideSoftInput is called with no views, so that call
     * depends on this being set.
     */
    private ViewGroup master;
    private TextView tvFail;
    private TextView tvRequest;
    /**
     * 左侧点击事件
     */
    private OnLeftClickListner onLeftClick;
    /**
     * 双击返回，上次按返回键的时间
     */
    private long lastBackPressDate;
    /**
     * context
     */
    protected Context context;

    @Override
    public void setContentView(View view) {
        super.setContentView(view);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // The splash check compares the simple class name only, so any class named SplashActivity,
        // in any package, skips the executor.
        if (!"SplashActivity".equals(this.getClass().getSimpleName())) {
            BackgroundBackExecutor.getInstance().execute();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife and the later findViewById calls can only see views already in the window. A
        // subclass needs its layout set before this runs, or btnLeft and the action-bar fields
        // come back null.
        ButterKnife.bind(this);
        // 注册EventBus
        EventBus.getDefault().register(this);
        setSystemBarTransparent();
        // Must be assigned before the failure overlay is inflated below, since the inflater is
        // created from context.
        context = this;
        /**
         * 初始化加载失败界面环境
         */
        if (!"SplashActivity".equals(this.getClass().getSimpleName())) {
            master = getWindow().getDecorView().findViewById(android.R.id.content);
            if (master != null) {
                // The overlay is attached only when the narrowed container is a FrameLayout.
                // Otherwise failView still exists but is not in the view tree.
                master = WidgetUtil.getTargetView(master);
                if (master != null) {
                    failView = LayoutInflater.from(context).inflate(R.layout.load_fail, null);
                    tvFail = failView.findViewById(R.id.error_msg);
                    tvRequest = failView.findViewById(R.id.request_again);
                    tvRequest.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onload();
                        }
                    });
                    // 拦截失败界面的触摸事件
                    failView.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            return true;
                        }
                    });
                    if (master instanceof FrameLayout) {
                        master.addView(failView);
                    }
                }
            }
        }
        // Looked up before initDatas, so subclasses can already use btnLeft there.
        btnLeft = findViewById(R.id.actionbar_back);
        initDatas();
        initViews();
    }

    protected void initDatas() {

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    protected void request(int requestCode) {
    }

    protected void onload() {

    }

    @Override
    public void showLoading() {
        LoadingDialog.getInstance(this).setPromotText("请等待").show();
    }

    @Override
    public void hideLoading() {
        LoadingDialog.getInstance(this).dismiss();
    }

    @Override
    public void onNetworkError(String msg) {
        // onNetworkError and onNetworkFailure behave the same way: a dialog with the message, plus
        // the overlay showing the same text.
        PromptDialog.getInstance(context, msg).show();
        if (failView != null) {
            tvFail.setText(msg);
            failView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onNetworkFailure(String msg) {
        PromptDialog.getInstance(context, msg).show();
        if (failView != null) {
            tvFail.setText(msg);
            failView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onNetworkClose() {
        PromptDialog.getInstance(context, "网络无法连接，请确保您的网络可以正常使用").show();
        // Only the overlay update is posted to the UI thread. The dialog is shown on whichever
        // thread called this method.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (failView != null) {
                    tvFail.setText("网络无法连接,请确保您的网络可以正常使用~");
                    failView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void tokenTimeOut() {
        // Login navigation and closing every tracked activity happen only in the dialog's finish
        // callback, not when the dialog first appears.
        PromptDialog.getInstance(this).setPrompt("请重新登陆").setOnFinishListener(new PromptDialog.OnFinishListener() {
            @Override
            public void callBack() {
                RouteNavigator.navigate("/app/login");
                com.ixrerio.baselib.manager.AppManager.finishAll();
            }
        }).show();
    }

    @Override
    protected void onDestroy() {
        // Unregistered from AppManager before the superclass teardown, so a later finishAll no
        // longer includes this activity.
        com.ixrerio.baselib.manager.AppManager.remove(this);
        super.onDestroy();
        // 解绑
        EventBus.getDefault().unregister(this);
    }

    /**
     * 设置标题
     */
    protected void setTitle(String title) {
        // Calls initView lazily. If the layout has no actionbar_back, isInitActionbar stays false
        // and initView runs again on each call.
        if (!isInitActionbar) {
            initView();
        }
        // Needs both title views. The text title is shown and the image title hidden.
        if (tvTitle != null && ivTitle != null) {
            ivTitle.setVisibility(View.GONE);
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }
    }

    /**
     * 添加按钮
     *
     * @param id
     * @param listener
     */
    protected void addActionButton(int id, View.OnClickListener listener) {
        if (!isInitActionbar) {
            initView();
        }
        ImageButton button = new ImageButton(context);
        // A generated id is needed so that the next button's LEFT_OF rule can refer to this one.
        // For example, the first button sits at the right edge, the second to its left, and the
        // third to the left of the second.
        button.setId(SequenceUtil.getID());
        button.setImageResource(id);
        button.setBackgroundColor(context.getResources().getColor(R.color.trans));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);// 垂直居中
        if (actionbuttons.size() == 0) {
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);// 居右
        } else {
            params.addRule(RelativeLayout.LEFT_OF, actionbuttons.get(actionbuttons.size() - 1).getId());
        }
        actionbuttons.add(button);
        // rlActionBar comes from initView and is null if the layout has no actionbar view, in
        // which case addView throws.
        rlActionBar.addView(button, params);
        button.setOnClickListener(listener);
    }

    /**
     * 添加文字按钮
     */
    protected void addActionButton(String text, View.OnClickListener listener) {
        if (!isInitActionbar) {
            initView();
        }
        TextView button = new TextView(context);
        button.setId(SequenceUtil.getID());
        button.setText(text);
        button.setTextColor(getResources().getColor(R.color.light_black));
        button.setBackgroundColor(context.getResources().getColor(R.color.trans));
        // 10 is converted to pixels by ScreenUtil.getPixel. Right padding is 0, so the text sits
        // against its right neighbour.
        int pd = ScreenUtil.getPixel(10, context);
        button.setPadding(pd, pd, 0, pd);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);// 垂直居中
        if (actionbuttons.size() == 0) {
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);// 居右
        } else {
            params.addRule(RelativeLayout.LEFT_OF, actionbuttons.get(actionbuttons.size() - 1).getId());
        }
        actionbuttons.add(button);
        rlActionBar.addView(button, params);
        button.setOnClickListener(listener);
        // The title and bar are looked up again after adding the button. Unlike initView, this
        // wires no left or right click handlers.
        tvTitle = findViewById(R.id.actionbar_title);
        rlActionBar = findViewById(R.id.actionbar);
        // 初始化完成
        if (btnLeft != null) {
            isInitActionbar = true;
        }
    }

    /**
     * 初始化ActionBar
     */
    private void initView() {
        // The onLeftButtonInit and onRightButtonInit hooks fire on every run, so a subclass hook
        // may run more than once while isInitActionbar stays false.
        btnLeft = findViewById(R.id.actionbar_back);
        if (btnLeft != null) {
            onLeftButtonInit(btnLeft);
            btnLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onLeftButtonClick((ImageView) v);
                }
            });
        }

        btnRight = findViewById(R.id.actionbar_right);
        if (btnRight != null) {
            onRightButtonInit(btnRight);
            btnRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRightButtonClick((ImageView) v);
                }
            });
        }

        tvTitle = findViewById(R.id.actionbar_title);
        ivTitle = findViewById(R.id.actionbar_sys_title);
        rlActionBar = findViewById(R.id.actionbar);
        // 初始化完成
        if (btnLeft != null) {
            isInitActionbar = true;
        }
    }

    @Override
    public void onBackPressed() {
        // This is an exact class comparison, so subclasses of MainActivity take the default back
        // behaviour.
        if (MainActivity.class == getClass()) {
            // 判断两次点退出的时间
            if (lastBackPressDate == 0) {
                // For example, a first press at 0 ms shows the toast. A second press at 1500 ms
                // sends the task back. A press at 2500 ms instead shows the toast again and
                // restarts the window from that time.
                lastBackPressDate = System.currentTimeMillis();
                Toast.makeText(this, "在按一次退出海绵", Toast.LENGTH_LONG).show();
            } else {
                long now = System.currentTimeMillis();
                if (now - lastBackPressDate > 2000) {
                    Toast.makeText(this, "在按一次退出海绵", Toast.LENGTH_LONG).show();
                    lastBackPressDate = now;
                } else {
                    // The activity is kept and the task goes to the background. lastBackPressDate
                    // is not reset, so after the app returns, a press within 2000 ms of the last
                    // recorded time exits at once.
                    this.moveTaskToBack(true);
                }
            }
        } else {
            super.onBackPressed();
        }
    }

    protected void startActivity(Class<?> activitiy) {
        // The null argument picks the Class and Bundle overload, which adds no extras.
        startActivity(activitiy, null);
    }

    protected void startActivity(Class<?> activitiy, String key, String msg) {
        Intent intent = new Intent(context, activitiy);
        intent.putExtra(key, msg);
        startActivity(intent);
    }

    protected void startActivityForResult(Class<?> activitiy, int requestCode) {
        Intent intent = new Intent(context, activitiy);
        startActivityForResult(intent, requestCode);
    }

    protected void startActivity(Class<?> activitiy, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, activitiy);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    protected void startActivity(String action) {
        // The null argument picks the String and Bundle overload, so the intent carries only the
        // action.
        startActivity(action, null);
    }

    protected void startActivity(String action, Bundle bundle) {
        Intent intent = new Intent();
        intent.setAction(action);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    protected void setSystemBarTransparent() {
        // 设置状态栏
        if ("SplashActivity".equals(this.getClass().getSimpleName())) {
            // 启动页全屏
            StatusBarUtil.setStatusBar(true, this);
        } else {
            StatusBarUtil.setStatusBar(false, this);
        }
        StatusBarUtil.StatusBarLightMode(this);
    }

    public void setActionBarLeftGone() {
        // Requires the layout to have actionbar_back. Otherwise btnLeft is null and this throws,
        // as does setLeftGone.
        btnLeft.setVisibility(View.GONE);
    }

    protected void onRightButtonInit(ImageView view) {

    }

    protected void setOnRightButtonClick() {
        return;
    }

    protected void onRightButtonClick(ImageView view) {
    }


    /**
     * 左侧距点击回调事件
     */
    protected void onLeftButtonClick(ImageView button) {
        // Without a listener set through setOnLeftButtonClick, the left button finishes this
        // activity.
        if (onLeftClick != null) {
            onLeftClick.callback();
        } else {
            finish();
        }
    }

    protected void setOnLeftButtonClick(OnLeftClickListner listner) {
        onLeftClick = listner;
    }

    /**
     * 设置相关图标
     *
     * @param res
     */
    protected void setLeftIcon(int res) {
        btnLeft.setImageResource(res);
    }

    /**
     * 点击事件接口
     */
    public interface OnLeftClickListner {
        void callback();
    }

    protected void onLeftButtonInit(ImageView view) {
        view.setVisibility(View.VISIBLE);
    }

    /**
     * 初始化视图
     */
    protected void initViews() {
        initView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result is passed on to PermissionHelper so its pending permission requests can be
        // completed.
        PermissionHelper.getInstance(context).onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 显示软键盘
     *
     * @param v
     */
    protected void showSoftInput(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // v is given focus and the keyboard is shown for it, whatever its current state.
        v.requestFocus();
        imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * 隐藏软键盘
     */
    protected void hideSoftInput(View... v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Only the first view's token is used. With no views, the failure container's token is
        // used instead.
        imm.hideSoftInputFromWindow((v == null || v.length == 0 ? master.getWindowToken() : v[0].getWindowToken()), 0);
    }

    /**
     * EditText空验证是否正确
     *
     * @param texts
     * @return true 不为null
     */
    protected boolean textEmptyVerity(String[] texts) {
        // Returns false at the first blank entry. An empty array returns true.
        for (String text : texts) {
            if (StringUtil.isBlank(text)) {
                return false;
            }
        }
        return true;
    }

    protected void submit() {

    }

    /**
     * 验证表单
     */
    protected void validateForm() {
        // Shows the loading dialog. validateFail dismisses it, and shows a prompt only if the
        // message is not blank.
        LoadingDialog.getInstance(context).show();
    }

    /**
     * 验证失败
     *
     * @param msg
     */
    protected void validateFail(String msg) {
        LoadingDialog.getInstance(context).dismiss();
        if (StringUtil.isNotBlank(msg)) {
            PromptDialog.getInstance(context, msg).show();
        }
    }

    /**
     * 隐藏加载失败界面
     */
    protected void hideFailView() {
        if (failView != null) {
            failView.setVisibility(View.GONE);
        }
    }

    /**
     * 显示加载失败界面
     */
    protected void showFailView() {
        if (failView != null) {
            failView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏左侧按钮
     */
    protected void setLeftGone() {
        btnLeft.setVisibility(View.GONE);
    }

    @Override
    public Context getContext() {
        // Returns the activity itself as the BaseView context.
        return this;
    }
}
