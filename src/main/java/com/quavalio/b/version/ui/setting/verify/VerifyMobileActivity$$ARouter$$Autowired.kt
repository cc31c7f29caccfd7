package com.quavalio.b.version.ui.setting.verify

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `VerifyMobileActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    /**
     * Each @Autowired field takes the String extra named by its key; a missing extra gives null.
     */
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as VerifyMobileActivity

        substitute.mode = substitute.intent.getStringExtra("mode")
    }
}
