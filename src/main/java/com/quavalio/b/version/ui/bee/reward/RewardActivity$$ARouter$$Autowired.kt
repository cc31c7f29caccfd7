/*
 * Copies four String extras of the launching intent into RewardActivity's fields.
 */
package com.quavalio.b.version.ui.bee.reward

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `RewardActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as RewardActivity
        substitute.orderId = substitute.intent.getStringExtra("orderId")
        substitute.orderType = substitute.intent.getStringExtra("orderType")
        // The extra carries AppraiseActivity's appraiseType, which its reward button sends under
        // this key.
        substitute.rewardType = substitute.intent.getStringExtra("rewardType")
        // The key "beeInfo" feeds the field beeInfoJson; the key, not the field name, must match
        // the sender.
        substitute.beeInfoJson = substitute.intent.getStringExtra("beeInfo")
    }
}
