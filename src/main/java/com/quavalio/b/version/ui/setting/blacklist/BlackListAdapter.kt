/*
 * Binds each blacklist entry to a row that shows its nickname, its avatar and a delete control.
 */
package com.quavalio.b.version.ui.setting.blacklist

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quavalio.b.R
import com.quavalio.b.version.extensions.loadImgWithLoadingAndError
import com.quavalio.b.version.module.BlackListModule

class BlackListAdapter : BaseQuickAdapter<BlackListModule, BaseViewHolder>(R.layout.item_black_list, ArrayList()) {

    override fun convert(helper: BaseViewHolder?, module: BlackListModule?) {

        if(module != null){

            // When isDelete is 0, the delete icon shows and the deleted label is hidden; when it
            // is 1, the reverse. Any other value hides both. Clicks on the icon go to the
            // activity's item child listener.
            helper?.setText(R.id.tvBeeName,module.nickname)
                    ?.setGone(R.id.ivDelete,module.isDelete == 0)
                    ?.setGone(R.id.tvDeleted,module.isDelete == 1)
                    ?.addOnClickListener(R.id.ivDelete)

            // The avatar shows ic_default while it loads and if loading fails.
            helper?.itemView?.findViewById<ImageView>(R.id.ivIcon)?.loadImgWithLoadingAndError(module.beeImg,R.drawable.ic_default,R.drawable.ic_default)
        }
    }
}
