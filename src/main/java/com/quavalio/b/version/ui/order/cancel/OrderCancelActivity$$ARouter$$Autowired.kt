/*
 * Fills OrderCancelActivity's orderId, orderType and orderStatus from the Intent extras with the
 * same keys. The target must be an OrderCancelActivity, or the cast throws ClassCastException.
 */
package com.quavalio.b.version.ui.order.cancel

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `OrderCancelActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        val substitute = target as OrderCancelActivity
        substitute.orderId = substitute.intent.getStringExtra("orderId")
        substitute.orderType = substitute.intent.getStringExtra("orderType")

        substitute.orderStatus = substitute.intent.getStringExtra("orderStatus")
    }
}
