/*
 * Shows the to-do orders of one status in two swipeable tabs, each tab a fragment for one order
 * type. The status comes in through the route's order_status extra, sets the title text and is
 * passed unchanged to both fragments as an argument. Tapping a tab sets the pager's current page,
 * and the pager's scroll and selection callbacks are forwarded to the tab layout, so either
 * control keeps the other in step.
 */
package com.quavalio.b.version.ui.order.todo

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.quavalio.b.R
import com.quavalio.b.util.StatusBarUtil
import com.quavalio.b.version.module.OrderStatus
import com.quavalio.b.version.ui.order.todo.shortly.ShortTermFragment
import com.quavalio.b.version.ui.order.todo.timely.TimelyFragment
import com.ixrerio.baselib.router.RouteNavigator
import com.ixrerio.baselib.mvp.view.activity.BaseActivity
import com.ixrerio.baselib.widget.tab.adapter.TabFragmentAdapter
import com.ixrerio.baselib.widget.tab.listener.OnTabSelectedListener

import kotlinx.android.synthetic.main.activity_todo_list.*

@Route(path = "/app/todoList")
class TodoListActivity : BaseActivity() {
    // Filled by route injection in initPrepared; if the extra is absent it stays null, and that
    // null is handed on to both fragments.
    @Autowired(name = "order_status")
    @JvmField
    var orderStatus: String? = null

    // Tab titles by position: index 0 labels the TimelyFragment page and index 1 the
    // ShortTermFragment page, so this array and the fragments array must keep the same order.
    private val titleArray = arrayOf("即时单", "短期单")

    override fun initPrepared() {
        RouteNavigator.inject(this)
    }

    override fun initData(bundle: Bundle?) {
        setSystemBarTransparent()
        titleBar.setCenterText(OrderStatus.getStatusText(orderStatus) + "订单")
        tabLayout.setTitles(titleArray).setOnTabSelectedListener(object : OnTabSelectedListener() {
            override fun onTabSelected(position: Int) {
                viewPager.currentItem = position
            }
        }).build()

        val fragments = arrayOf<Fragment>(TimelyFragment.getInstance(orderStatus), ShortTermFragment.getInstance(orderStatus))
        viewPager.adapter = TabFragmentAdapter(supportFragmentManager, this@TodoListActivity).apply {
            this.setFragments(fragments)
        }
        // keep the tab indicator in step with the pager
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                tabLayout.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                tabLayout.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                tabLayout.onPageSelected(position)
            }

        })
    }

    override fun bindListener() {
    }

    override fun createLayout(): Int = R.layout.activity_todo_list

    private fun setSystemBarTransparent() {
        StatusBarUtil.setStatusBar(false, this)
        StatusBarUtil.StatusBarLightMode(this)
    }

}
