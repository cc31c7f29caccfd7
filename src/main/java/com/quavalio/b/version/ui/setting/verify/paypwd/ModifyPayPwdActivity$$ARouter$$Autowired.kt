package com.quavalio.b.version.ui.setting.verify.paypwd

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ModifyPayPwdActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    /**
     * Only the title extra ("titleStr") is read. The cast throws if target is not a ModifyPayPwdActivity.
     */
    override fun inject( target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ModifyPayPwdActivity

        // getStringExtra returns null when the extra is missing.
        substitute.titleStr = substitute.intent.getStringExtra("titleStr")
    }
}
