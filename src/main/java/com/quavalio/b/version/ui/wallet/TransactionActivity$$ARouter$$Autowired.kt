/*
 * Fills in the transType route extra on a TransactionActivity. inject casts its target and copies
 * the intent's "transType" string extra into the field, which stays null when the extra is absent.
 */
package com.quavalio.b.version.ui.wallet

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter locates this injector by its class name
class `TransactionActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // A target of any other type throws ClassCastException.
    val substitute = target as TransactionActivity
    substitute.transType = substitute.intent.getStringExtra("transType")
  }
}
