/*
 * Screen reached through the route "/app/fastConfirm" that shows an order's salary figures and
 * list of takers, lets the user choose between total and actual salary, and sends a fast
 * confirmation. initData sets up the list and asks the presenter for details. The presenter
 * answers through updateUI, doNextAction or showFailMsg. The isWhole field is changed only by
 * updateSalary and is read when the confirm button builds its request. After a successful confirm,
 * a RemoveOrderEvent is posted once the dialog finishes, and then the screen closes.
 */
package com.quavalio.b.version.ui.bee.comfirm

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.quavalio.b.R
import com.quavalio.b.ui.dialog.PromptDialog
import com.quavalio.b.util.StatusBarUtil
import com.quavalio.b.version.config.event.RemoveOrderEvent
import com.quavalio.b.version.module.FastConfirmModule
import com.quavalio.b.version.module.body.FastConfirmParams
import com.quavalio.b.version.ui.bee.appraise.BeeInfoAdapter
import com.ixrerio.baselib.router.RouteNavigator
import com.ixrerio.baselib.mvp.view.activity.BaseMVPActivity
import kotlinx.android.synthetic.main.activity_fast_confirm_.*
import org.simple.eventbus.EventBus

@Route(path = "/app/fastConfirm")
class FastConfirmActivity : BaseMVPActivity<FastConfirmPresenter>(),FastConfirmContract.View{
    override fun initPrepared() {
        RouteNavigator.inject(this)
    }

    override fun createLayout(): Int {
        return R.layout.activity_fast_confirm_
    }

    override fun createPresenter() {
        mPresenter = FastConfirmPresenter(this)
    }

    /**
     * These are passed on with toString(), so a missing extra is sent as the text "null" rather
     * than causing a failure.
     */
    @JvmField
    @Autowired(name = "orderId")
    var orderId:String?= null

    @JvmField
    @Autowired(name = "orderType")
    var orderType:String?= null

    @JvmField
    @Autowired(name = "orderStatus")
    var orderStatus:String?=null


    private lateinit var mAdapter: BeeInfoAdapter

    //是否全额 0 实际 1 总额
    private var isWhole: String = "1"


    override fun initData(bundle: Bundle?) {
        setSystemBarTransparent()

        mAdapter = BeeInfoAdapter()
        mAdapter.setEnableLoadMore(false)
        beeInfoRecycler.layoutManager = LinearLayoutManager(this)
        beeInfoRecycler.adapter = mAdapter
        // Shows the list of takers from the details response; load-more is off because setNewData
        // in updateUI supplies the whole list at once.
        mPresenter.queryDetails(orderId.toString(),orderType.toString())
    }

    private fun setSystemBarTransparent() {
        StatusBarUtil.setStatusBar(false, this)
        StatusBarUtil.StatusBarLightMode(this)
    }


    override fun bindListener() {
        ivTotalSalary.setOnClickListener {
            updateSalary("1")
        }
        ivActualSalary.setOnClickListener {
            updateSalary("0")
        }
        // Collapses or expands the list, with the arrow icon matching the new state.
        ivArrow.setOnClickListener {
            if (beeInfoRecycler.visibility==View.VISIBLE){
                beeInfoRecycler.visibility= View.GONE
                ivArrow.setImageResource(R.drawable.ic_downward_arrow)
            }else{
                beeInfoRecycler.visibility=View.VISIBLE
                ivArrow.setImageResource(R.drawable.ic_upware_arrow)
            }
        }

        btnFastConfirm.setOnClickListener {
            // "ALL" is fixed here, while isWhole carries the current choice of "0" or "1".
            val params=FastConfirmParams(orderId.toString(),orderType.toString(),"ALL",isWhole)
            mPresenter.fastConfirmOrder(params)
        }
    }

    /**
     * Keeps the field and both icons in step, so exactly one icon shows as checked for "0" or "1".
     */
    private fun updateSalary(isWhole:String){
        this.isWhole=isWhole
        ivTotalSalary.setImageResource(if (isWhole=="1") R.drawable.ic_publish_checked else R.drawable.ic_publish_unchecked)
        ivActualSalary.setImageResource(if (isWhole=="0") R.drawable.ic_publish_checked else R.drawable.ic_publish_unchecked)
    }

    override fun updateUI(module: FastConfirmModule?) {
        if (module!=null){
            tvActualSalary.text=module.actualSalary
            tvTotalSalary.text=module.totalSalary
            tvTitle.text="接单小海绵共 ${module.beeList.size} 人"
            // A lateness such as 15 shows the deduction prompt and the actual-salary row; 0 hides
            // both.
            if (module.beLate.toDouble() > 0){
                val content="小海绵累计迟到 ${module.beLate} 分钟，可扣除 ${module.deduction} 元,确认后预付款余额将退回余额"
                tvPrompt.text=content
                tvPrompt.visibility=View.VISIBLE
                master_confirm_actual_salary.visibility=View.VISIBLE
            }else {
                tvPrompt.visibility=View.GONE
                master_confirm_actual_salary.visibility=View.GONE
            }

            mAdapter.setNewData(module.beeList)

        }
    }

    /**
     * The event is posted inside the dialog's finish listener, so it goes out only after the user
     * closes the dialog and just before this screen finishes.
     */
    override fun doNextAction() {
        PromptDialog.getInstance(this, "确认成功")
            .setOnFinishListener{
                val event= RemoveOrderEvent(orderType.toString(),orderStatus.toString())
                EventBus.getDefault().post(event, "event_fast_confirm")
                finish()
            }
            .show()

    }

    /**
     * Used both for failures the server reports and for request errors.
     */
    override fun showFailMsg(s: String?) {
        PromptDialog.getInstance(this,s).show()
    }
}
