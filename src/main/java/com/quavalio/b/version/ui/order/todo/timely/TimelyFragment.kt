/*
 * Lists the to-do orders of type TIMELY; it mirrors the short-term fragment and differs only in
 * the order type it sets before loading.
 */
package com.quavalio.b.version.ui.order.todo.timely

import android.os.Bundle

import com.quavalio.b.version.ui.order.todo.BaseTodoFragment

class TimelyFragment : BaseTodoFragment() {
    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        orderType = "TIMELY"
        orderStatus = arguments?.getString("orderStatus").toString()
        // Only the status wait_grab_order sets the wait flag; any other status, including a
        // missing one, leaves it false.
        isWaitOrder = orderStatus == "wait_grab_order"
        getTodoList()
    }

    companion object {
        fun getInstance(orderStatus: String?): TimelyFragment {
            val fragment = TimelyFragment()
            val bundle = Bundle()
            bundle.putString("orderStatus",orderStatus)
            fragment.arguments = bundle
            return fragment
        }
    }
}
