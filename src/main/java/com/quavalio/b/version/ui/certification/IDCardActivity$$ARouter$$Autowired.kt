/*
 * Fills the type field of an IDCardActivity from the "type" string extra of its launching intent
 * when the router injects it; the target must be an IDCardActivity or the cast throws.
 */
package com.quavalio.b.version.ui.certification

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `IDCardActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as IDCardActivity
        substitute.type = substitute.intent.getStringExtra("type")
    }
}
