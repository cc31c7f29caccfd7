/*
 * Copies the orderId, orderType and orderStatus intent extras into the same-named fields of an
 * OrderDetailsActivity when inject runs. The target must be a non-null OrderDetailsActivity,
 * because the cast and the !! throw otherwise.
 */
package com.quavalio.b.version.ui.order.details

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `OrderDetailsActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        val substitute = target as OrderDetailsActivity?

        substitute!!.orderId = substitute.intent.getStringExtra("orderId")

        substitute.orderType = substitute.intent.getStringExtra("orderType")

        substitute.orderStatus = substitute.intent.getStringExtra("orderStatus")

    }


}
