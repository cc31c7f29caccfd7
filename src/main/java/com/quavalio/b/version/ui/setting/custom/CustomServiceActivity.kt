/*
 * Customer-service screen with five entries: the guide, common problems and feedback open ARouter
 * routes, while the manager and service entries show a DialDialog that can place a call. Manager
 * details are fetched through the presenter only on the first tap and then cached in fields. The
 * isSaved flag makes later taps reuse the cached values instead of sending another request.
 * initData only adjusts the status bar, and all click handling is set up in bindListener.
 */
package com.quavalio.b.version.ui.setting.custom

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.quavalio.b.R
import com.quavalio.b.ui.dialog.DialDialog
import com.quavalio.b.ui.dialog.PromptDialog
import com.quavalio.b.util.PhoneFuncUtil
import com.quavalio.b.util.StatusBarUtil
import com.quavalio.b.version.module.ManagerModule
import com.ixrerio.baselib.mvp.view.activity.BaseMVPActivity

@Route(path = "/app/customService")
class CustomServiceActivity :BaseMVPActivity<CustomServicePresenter>(),CustomServiceContract.View{

    private var mobileNumber:String = ""
    private var managerName:String = ""
    /**
     * This flag becomes true after the first non-null ManagerModule arrives, and it is never reset
     * here.
     */
    private var isSaved = false

    override fun showFailMsg(msg: String?) {
        PromptDialog.getInstance(this,msg).show()
    }

    /**
     * A null module is ignored and leaves isSaved false, so the next tap retries. A non-null
     * module that arrives after caching changes no field and opens no second dialog.
     */
    override fun saveManagerInfo(module: ManagerModule?) {
        if(module!=null){
            if(!isSaved) {
                mobileNumber = module.mobileNumber
                managerName = module.managerName
                showDialog()
            }
            isSaved = true
        }
    }

    override fun createLayout(): Int = R.layout.activity_custom_service_

    override fun createPresenter() {
        mPresenter = CustomServicePresenter(this);
    }

    override fun initData(savedInstanceState: Bundle?) {
        //透明化状态栏
        setSystemBarTransparent()
    }

    private fun setSystemBarTransparent(){
        StatusBarUtil.setStatusBar(false,this)
        StatusBarUtil.StatusBarLightMode(this)
    }

    override fun bindListener() {
        findViewById<TextView>(R.id.tvNewGuide).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // The page URL is a relative path passed to the web-page route. greenChannel
                // bypasses ARouter interceptors, as it also does for the other routes here.
                ARouter.getInstance().build("/app/webPage").withString("pageTitle","新手引导")
                        .withString("pageUrl","/bssp-b/guide/guide.html").greenChannel().navigation();
            }
        })
        findViewById<TextView>(R.id.tvProblem).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                ARouter.getInstance().build("/app/commonProblem").greenChannel().navigation();
            }

        })
        findViewById<TextView>(R.id.tvFeedback).setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                ARouter.getInstance().build("/app/feedback").greenChannel().navigation();
            }
        })
        findViewById<TextView>(R.id.tvManager).setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                // On the first tap no dialog opens here; it appears from saveManagerInfo once the
                // response arrives.
                if(!isSaved)
                    mPresenter.doGetManagerInfo()
                else
                    showDialog()
            }
        })
        findViewById<TextView>(R.id.tvService).setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                // The shown text and the dialed number are separate literals, so changing one
                // requires changing the other.
                var dialog = DialDialog(this@CustomServiceActivity)
                dialog.setText("10000000000")
                dialog.setTitle("示例客服")
                dialog.setPostive("拨打", object :DialDialog.OnPostiveListener{
                    override fun callBack() {
                        PhoneFuncUtil.callPhone(this@CustomServiceActivity,"10000000000")
                    }

                })
                dialog.show()
            }

        })
    }

    /**
     * The name and number are read from the cached fields. The callback reads mobileNumber again
     * when the call button is pressed.
     */
    private fun showDialog(){
        var dialog = DialDialog(this)
        dialog.setText(mobileNumber)
        dialog.setTitle(managerName)
        dialog.setPostive("拨打", object :DialDialog.OnPostiveListener{
            override fun callBack() {
                PhoneFuncUtil.callPhone(this@CustomServiceActivity,mobileNumber)
            }

        })
        dialog.show()
    }
}
