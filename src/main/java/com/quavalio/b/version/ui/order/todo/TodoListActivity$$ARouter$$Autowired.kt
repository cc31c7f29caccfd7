package com.quavalio.b.version.ui.order.todo

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `TodoListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast fails for a null target or another type.
        val substitute = target as TodoListActivity

        // The intent key is the snake-case "order_status", unlike the field name, so senders must
        // use this key.
        substitute.orderStatus = substitute.intent.getStringExtra("order_status")
    }
}
