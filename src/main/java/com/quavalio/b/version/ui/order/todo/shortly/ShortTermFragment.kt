/*
 * Lists the to-do orders of type SHORT for the status given in its arguments; getInstance stores
 * that status, and initData reads it back, sets the order type and wait flag, then loads the list.
 */
package com.quavalio.b.version.ui.order.todo.shortly

import android.os.Bundle

import com.quavalio.b.version.ui.order.todo.BaseTodoFragment

class ShortTermFragment : BaseTodoFragment() {
    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        orderType = "SHORT"
        // toString() on a missing argument gives the text "null", so orderStatus is never Kotlin
        // null here.
        orderStatus = arguments?.getString("orderStatus").toString()
        isWaitOrder = orderStatus == "wait_grab_order"
        getTodoList()
    }

    companion object {
        fun getInstance(orderStatus: String?): ShortTermFragment {
            val fragment = ShortTermFragment()
            val bundle = Bundle()
            bundle.putString("orderStatus",orderStatus)
            fragment.arguments = bundle
            return fragment
        }
    }
}
