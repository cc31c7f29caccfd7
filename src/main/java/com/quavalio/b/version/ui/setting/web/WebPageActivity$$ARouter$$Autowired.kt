/*
 * Copies the pageTitle and pageUrl extras from a WebPageActivity's launch intent into the matching
 * fields of that activity.
 */
package com.quavalio.b.version.ui.setting.web

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * WebPageActivity 的路由参数注入
 */
class `WebPageActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(o: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any other object makes this cast throw ClassCastException before a field is set.
        val webPageActivity = o as WebPageActivity
        webPageActivity.pageTitle = webPageActivity.intent.getStringExtra("pageTitle")
        webPageActivity.pageUrl = webPageActivity.intent.getStringExtra("pageUrl")
    }

}
