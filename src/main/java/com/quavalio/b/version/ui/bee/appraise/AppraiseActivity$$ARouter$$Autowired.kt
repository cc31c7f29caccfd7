/*
 * Copies five String extras of the launching intent into AppraiseActivity's fields of the same
 * names, so the screen knows which order it rates and how.
 */
package com.quavalio.b.version.ui.bee.appraise

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AppraiseActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    /**
     * Each @Autowired field takes the String extra named by its key; a missing extra gives null.
     */
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast fails for a null target or any type other than AppraiseActivity.
        val substitute = target as AppraiseActivity

        substitute.orderId = substitute.intent.getStringExtra("orderId")
        // The keys match the names AppraiseActivity sends on to /app/reward, except appraiseType,
        // which goes there as rewardType.
        substitute.orderType = substitute.intent.getStringExtra("orderType")
        substitute.orderStatus = substitute.intent.getStringExtra("orderStatus")
        substitute.appraiseType = substitute.intent.getStringExtra("appraiseType")
        substitute.beeInfo = substitute.intent.getStringExtra("beeInfo")
    }
}
