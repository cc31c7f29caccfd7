package com.quavalio.b.version.ui.main

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.support.v4.content.FileProvider
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.model.GuidePage
import com.quavalio.b.R
import com.quavalio.b.application.GlobVariable
import com.quavalio.b.ui.dialog.OperateDialog
import com.quavalio.b.ui.dialog.PromptDialog
import com.quavalio.b.util.SharedPreferencesUtil
import com.quavalio.b.util.StatusBarUtil
import com.quavalio.b.util.StringUtil
import com.quavalio.b.util.TimeUtil
import com.quavalio.b.util.ViewUtil
import com.quavalio.b.version.config.event.LogoutEvent
import com.quavalio.b.version.extensions.loadImgWithLoadingAndError
import com.quavalio.b.version.module.EmploymentModule
import com.quavalio.b.version.module.IdentifyModule
import com.quavalio.b.version.module.VersionModule
import com.jkb.slidemenu.SlideMenuLayout
import com.ixrerio.baselib.callback.DelayedCallback
import com.ixrerio.baselib.http.download.DownloadObserver
import com.ixrerio.baselib.http.download.DownloadUtils
import com.ixrerio.baselib.mvp.view.activity.BaseMVPActivity
import com.ixrerio.baselib.router.RouteNavigator
import com.ixrerio.baselib.toast.ToastUtil
import com.ixrerio.baselib.manager.AppManager
import com.ixrerio.baselib.utils.RxSchedulers
import com.ixrerio.baselib.utils.SystemUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.activity_main_.*
import org.simple.eventbus.Subscriber
import java.io.File

@Route(path = "/app/main")
class MainActivity_ : BaseMVPActivity<MainPresenter>(), MainContract.View {
    /**
     * Stays true for the 2000 ms after the first back press; a second press inside that window
     * closes the app.
     */
    private var isBackKeyPressed = false
    /**
     * Set true only when a publish tap has to wait for a fresh status query, so that
     * identifyInfoQueried opens the publish screen instead of the guide overlay.
     */
    private var isClickPublish = false
    /**
     * False for queries started by resume or refresh and true for those started by the date
     * picker; the value is passed straight through to queryEmployment.
     */
    private var isDateSelected = false
    /**
     * Holds the five to-do views in the same order as orderStatusArray, so index i in one matches
     * index i in the other.
     */
    private lateinit var todoArray: Array<TextView>
    /**
     * Year and month are kept as strings built from Ints, so the label has no zero padding: year
     * 2024 with month 3 reads "2024-3". They must stay numeric because the date picker parses them
     * back with parseInt.
     */
    private var selectedYear = ""
    private var selectedMonth = ""
    /**
     * The order status codes are sent as "order_status" to the to-do list. Adding a to-do view
     * needs a matching code at the same index, or the click on the extra view goes out of range.
     */
    private val orderStatusArray by lazy {
        arrayListOf("wait_pay", "wait_grab_order", "processing", "be_confirmed", "comment")
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun createLayout(): Int {
        return R.layout.activity_main_
    }

    override fun createPresenter() {
        mPresenter = MainPresenter(this)
    }

    /**
     * Allows only pull-to-refresh and not load-more. It fills the to-do array, starts the
     * statistics month at the current year and month, and sends the installed version code to the
     * presenter, which answers in readVersionInfo.
     */
    @SuppressLint("SetTextI18n")
    override fun initData(savedInstanceState: Bundle?) {
        //沉浸式和透明状态栏
        setSystemBarTransparent()
        // 禁用加载更多
        refreshLayout.setEnableLoadMore(false)
        // 启动下拉刷新
        refreshLayout.setEnableRefresh(true)
        // 订单模块 ---------------------------------------------------------------------------------
        val unpay = findViewById<TextView>(R.id.unpay)
        val unstart = findViewById<TextView>(R.id.unstart)
        val starting = findViewById<TextView>(R.id.starting)
        val unconfirm = findViewById<TextView>(R.id.unconfirm)
        val unappraise = findViewById<TextView>(R.id.unappraise)
        todoArray = arrayOf(unpay, unstart, starting, unconfirm, unappraise)
        // 统计月份-----------------------------------------------------------------------------------
        selectedYear = TimeUtil.getCurrentYear().toString()
        selectedMonth = TimeUtil.getCurrentMonth().toString()
        val month = findViewById<TextView>(R.id.month)
        month.text = "$selectedYear-$selectedMonth"
        // 功能按钮模块----------------------------------------------------------------------------------
        btn_left.setImageResource(R.drawable.ic_home_person_center)
        // 获取版本信息并显示----------------------------------------------------------------------------
        val versionCode = SystemUtils.getVersionCode(this)
        // The version check runs once per creation, unlike the status and statistics queries,
        // which run in onResume.
        mPresenter.doCheckVersion(versionCode)
    }

    @SuppressLint("SetTextI18n")
    override fun onResume() {
        super.onResume()
        // onResume runs on every return to this screen, so login, authentication or profile
        // changes made on other screens show up here.
        if (GlobVariable.isLogin()) {
            // 实名认证
            val isAuth = SharedPreferencesUtil.getInstance().getString("isAuthentic")
            // Only the stored string "1" counts as authenticated; any other value keeps the
            // clickable ivAuth prompt visible.
            if ("1" == isAuth) {
                // 已认证
                ivAuth.visibility = View.GONE
                ivIdCardAuth.setImageResource(R.mipmap.ic_id_card_certificationed)
            } else {
                // 未认证
                ivAuth.visibility = View.VISIBLE
                ivIdCardAuth.setImageResource(R.mipmap.ic_id_card_certification)
            }
            // 头像和姓名
            val userName =
                    if (StringUtil.isBlank(SharedPreferencesUtil.getInstance().getString("name")))
                        "未认证"
                    else SharedPreferencesUtil.getInstance().getString("name")
            // A blank stored name is shown as "未认证" (not authenticated) instead of an empty label.
            slide_name.text = userName
            month.text = "$selectedYear-$selectedMonth"
            slide_icon.loadImgWithLoadingAndError(SharedPreferencesUtil.getInstance().getString("facade_path"),
                    R.drawable.ic_default, R.drawable.ic_default)
            // 查询概综数据
            isDateSelected = false
            isClickPublish = false
            mPresenter.findPreDepositAmple(isClickPublish)
            mPresenter.queryEmployment(selectedYear, selectedMonth, isDateSelected)
        } else {
            // When logged out, every statistic and the month label show "-", and the side menu
            // shows "未登录" (not logged in) with the default avatar.
            ivIdCardAuth.setImageResource(R.mipmap.ic_id_card_certification)
            statistics_employment_count.text = "-"
            statistics_employment_times.text = "-"
            statistics_pay_count.text = "-"
            statistics_order_count.text = "-"
            month.text = "-"
            slide_name.text = "未登录"
            slide_icon.setImageResource(R.drawable.ic_default)
        }
    }

    /**
     * Makes the status bar transparent and switches it to light mode, which gives dark status bar
     * text.
     */
    private fun setSystemBarTransparent() {
        StatusBarUtil.setStatusBar(false, this)
        // 设置状态栏字体颜色
        StatusBarUtil.StatusBarLightMode(this)
    }

    override fun bindListener() {
        // 启用下拉刷新被触发
        refreshLayout.setOnRefreshListener(object : OnRefreshListener {

            // Sends the same two queries as onResume. Both employmentQueried and
            // identifyInfoQueried call finishRefresh, so the spinner stops when the first answer
            // arrives.
            override fun onRefresh(it: RefreshLayout) {
                // 查询概综数据
                isDateSelected = false
                isClickPublish = false
                mPresenter.findPreDepositAmple(isClickPublish)
                mPresenter.queryEmployment(selectedYear, selectedMonth, isDateSelected)
            }
        })
        // 左边按钮点击已登录侧边菜单栏显示和隐藏
        btn_left.setOnClickListener {
            // Logged-in users toggle the left menu; logged-out users are sent to login.
            if (GlobVariable.isLogin()) {
                mainSlideMenu.toggleLeftSlide()
            } else {
                RouteNavigator.navigate("/app/login")
            }
        }
        // 去实名认证
        ivAuth.setOnClickListener {
            // Passes type "0" and uses greenChannel, which skips ARouter interceptors for this
            // navigation.
            ARouter.getInstance().build("/app/idCardCertification")
                    .withString("type", "0")
                    .greenChannel().navigation()
        }
        // 侧边菜单栏滑动监听
        mainSlideMenu.addOnSlideChangedListener(object : com.jkb.slidemenu.OnSlideChangedListener {
            override fun onSlideChanged(slideMenuLayout: SlideMenuLayout?, slideToLeft: Boolean, slideToRight: Boolean) {
                // Passes false while the left menu is slid open and true otherwise.
                ViewUtil.subViewControl(master, !slideToLeft)
                // Logged-out users can still swipe the menu open, so the menu is closed again and
                // login is opened.
                if (slideToLeft && !GlobVariable.isLogin()) {
                    mainSlideMenu.closeLeftSlide()
                    RouteNavigator.navigate("/app/login")
                }
            }
        })
        // 右边消息点击
        btn_right.setOnClickListener {
            RouteNavigator.navigate("/app/message")
        }
        // 待办状态点击
        for (index in todoArray.indices) {
            todoArray[index].setOnClickListener {
                // The lambda captures this loop's index, so each view looks up its own status code
                // when clicked.
                val orderStatus = orderStatusArray[index]
                RouteNavigator.navigate("/app/todoList", "order_status", orderStatus)
            }
        }
        // 发布职位点击
        publish.setOnClickListener {
            if (GlobVariable.isLogin()) {
                // Opens publish at once only when the cached account_status is "2" and
                // is_deposit_ample is "1". Otherwise it re-queries with isClickPublish set, and
                // identifyInfoQueried stores the fresh values and then opens publish.
                if ("2" == SharedPreferencesUtil.getInstance().getString("account_status") && "1" == SharedPreferencesUtil.getInstance().getString("is_deposit_ample")) {
                    RouteNavigator.navigate("/app/publish")
                } else {
                    isClickPublish = true
                    mPresenter.findPreDepositAmple(isClickPublish)
                }
            } else {
                RouteNavigator.navigate("/app/login")
            }
        }
        // 我的钱包
        slide_wallet.setOnClickListener {
            RouteNavigator.navigate("/app/wallet")
        }
        // 订单管理
        slide_order.setOnClickListener {
            RouteNavigator.navigate("/app/wholeOrder")
        }
        // 联系客服
        slide_customer_service.setOnClickListener {
            RouteNavigator.navigate("/app/customService")
        }
        // 设置
        slide_setting.setOnClickListener {
            RouteNavigator.navigate("/app/setting")
        }
        // 日期选择
        month.setOnClickListener {
            if (GlobVariable.isLogin()) {
                // The current selection seeds the picker; the presenter answers through
                // onDateSelected.
                mPresenter.showDatePicker(this@MainActivity_, Integer.parseInt(selectedYear), Integer.parseInt(selectedMonth))
            } else {
                RouteNavigator.navigate("/app/login")
            }
        }
        // 广告图片
        banner.setOnClickListener {
            ARouter.getInstance().build("/app/webPage")
                    .withString("pageTitle", "新手引导")
                    .withString("pageUrl", "/bssp-b/guide/guide.html")
                    .greenChannel().navigation()
        }
    }

    /**
     * isUpdate "1" means no dialog. For any other value the update dialog is shown: with "2" the
     * cancel button dismisses it, with "3" cancel exits the app, and with any other value cancel
     * runs neither branch. A null module shows nothing.
     */
    override fun readVersionInfo(module: VersionModule?) {
        // 服务端返回需要更新时，弹框提示版本升级
        if (module != null) {
            val isUpdate = module.isUpdate
            val url = module.url
            val promptInfo = module.prompt
            // 准备弹框
            val operateDialog = OperateDialog.getInstance()
            if (isUpdate == "1") {
                return
            }
            operateDialog.setNegative("取消", object : OperateDialog.OnNevigationListener {
                override fun callBack() {
                    when (isUpdate) {
                        "2" -> operateDialog.dismiss()
                        "3" -> AppManager.exitApp(this@MainActivity_)
                    }
                }
            }).setPostive("版本升级", object : OperateDialog.OnPostiveListener {
                override fun callBack() {
                    // The dialog cannot be cancelled and runs from 0 to 100. Float progress is
                    // truncated, so 42.7 shows as 42.
                    val progressDialog = ProgressDialog(this@MainActivity_)
                    progressDialog.setTitle("版本升级")
                    progressDialog.progress = 0
                    progressDialog.max = 100
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
                    progressDialog.setCancelable(false)
                    progressDialog.setCanceledOnTouchOutside(false)
                    progressDialog.show()
                    // The observer takes the target directory and file name for the downloaded
                    // package.
                    DownloadUtils.download(url).subscribe(object : DownloadObserver("/haimian", "haimianApk") {

                        override fun getDisposable(d: Disposable) {

                        }

                        override fun onDownloading(progress: Float) {
                            progressDialog.progress = progress.toInt()
                        }

                        override fun onDownloadSuccess(file: File?) {
                            progressDialog.cancel()
                            file?.run {
                                try {
                                    val intent = Intent(Intent.ACTION_VIEW)
                                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        val contentUri = FileProvider.getUriForFile(this@MainActivity_,"${packageName}.fileprovider",
                                                file)
                                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                        intent.setDataAndType(contentUri, "application/vnd.android.package-archive")
                                    }else{
                                        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive")
                                    }
                                    startActivity(intent)
                                } catch (ex: Exception) {
                                    ex.printStackTrace()
                                }
                            }
                        }

                        // Closes the progress dialog before showing the error, so the screen does
                        // not stay blocked.
                        override fun onDownloadError(errorInfo: String?) {
                            progressDialog.cancel()
                            showFailMsg(errorInfo)

                        }
                    })
                }
            }).setText(promptInfo).setTitle("版本更新").show()
        }
    }

    /**
     * Stops the refresh spinner even when the module is null.
     */
    override fun identifyInfoQueried(module: IdentifyModule?) {
        refreshLayout.finishRefresh()
        if (module != null) {
            val isAmple = module.isAmple
            val accountStatus = module.checkStatus

            // These cached values drive the publish button's direct-navigation check.
            SharedPreferencesUtil.getInstance().putString("account_status", accountStatus)
            SharedPreferencesUtil.getInstance().putString("is_deposit_ample", isAmple)
            // After a publish tap, opens publish and clears the flag so that later routine answers
            // go back to the guide check.
            if (isClickPublish) {
                RouteNavigator.navigate("/app/publish")
                isClickPublish = false
            } else {
                showAppGuidePage(accountStatus)
            }
        }
    }

    private fun showAppGuidePage(status: String?) {
        if (GlobVariable.isLogin() && "2" == status && "" == SharedPreferencesUtil.getInstance().getString("is_first_login")) {
            val drawerLayout = findViewById<View>(R.id.mainSlideMenu)
            val ll_order = findViewById<LinearLayout>(R.id.ll_order)
            // The guide is anchored on the slide menu and has three transparent pages,
            // highlighting the menu button, the publish button and the order area in that order.
            NewbieGuide.with(this)//传入activity
                    .setLabel("guide1")//设置引导层标示
                    .anchor(drawerLayout)//锚点view，作为引导层定位的参考
                    .addGuidePage(//添加页
                            GuidePage.newInstance()//创建GuidePage对象
                                    .addHighLight(btn_left)//添加需要高亮的view
                                    .setBackgroundColor(0)//背景透明
                                    .setLayoutRes(R.layout.view_guide_one)//自定义提示布局，传入layout的resId
                    )
                    .addGuidePage(
                            GuidePage.newInstance()
                                    .addHighLight(publish)
                                    .setBackgroundColor(0)
                                    .setLayoutRes(R.layout.view_guide_two)
                    )
                    .addGuidePage(
                            GuidePage.newInstance()
                                    .addHighLight(ll_order)
                                    .setBackgroundColor(0)
                                    .setLayoutRes(R.layout.view_guide_three)
                    )
                    .show()
            SharedPreferencesUtil.getInstance().putString("is_first_login", "1")
        }
    }

    /**
     * Updates the stored selection and the label, then queries employment only; the deposit status
     * is not re-queried for a date change.
     */
    @SuppressLint("SetTextI18n")
    override fun onDateSelected(year: String?, month: String?) {
        selectedYear = year.toString()
        selectedMonth = month.toString()
        this.month.text = "$selectedYear-$selectedMonth"
        isDateSelected = true
        mPresenter.queryEmployment(selectedYear, selectedMonth, isDateSelected)
    }

    /**
     * Fills the four statistics from the module's strings; a null module leaves the previous
     * values in place.
     */
    override fun employmentQueried(module: EmploymentModule?) {
        refreshLayout.finishRefresh()
        if (module != null) {
            statistics_employment_count.text = module.employmentNumber
            statistics_employment_times.text = module.employmentDuration
            statistics_pay_count.text = module.expendSum
            statistics_order_count.text = module.billNumber
        }
    }

    /**
     * Shows every presenter error, and download errors, in a prompt dialog.
     */
    override fun showFailMsg(msg: String?) {
        PromptDialog.getInstance(this, msg).show()
    }

    /**
     * The first press shows a toast and opens a 2000 ms window. A second press within it finishes
     * the activity and ends the process with System.exit(0).
     */
    override fun onBackPressed() {
        if (!isBackKeyPressed) {
            ToastUtil.showMessage(this, "再按一次退出海绵")
            isBackKeyPressed = true
            RxSchedulers.delay(2000, object : DelayedCallback {
                override fun delayed() {
                    isBackKeyPressed = false
                }
            })
        } else {
            finish()
            System.exit(0)
        }
    }

    /**
     * Called for events tagged "event_logout". It toggles the left menu, so an open menu closes.
     */
    @Subscriber(tag = "event_logout")
    fun refreshUIStatus(event: LogoutEvent) {
        mainSlideMenu.toggleLeftSlide()
    }
}
