/*
 * Binds each CommentModule to an item_comment row. merchantName, content and createTime go into
 * the three text views, and merchantImg is loaded into ivAvatar with ic_default shown while
 * loading and on error. The list starts empty.
 */
package com.quavalio.b.version.ui.bee.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quavalio.b.R
import com.quavalio.b.version.extensions.loadImgWithLoadingAndError
import com.quavalio.b.version.module.CommentModule

class CommentListAdapter : BaseQuickAdapter<CommentModule, BaseViewHolder>(R.layout.item_comment, ArrayList()) {

    /**
     * A null module leaves the row untouched, so a recycled row keeps its previous contents.
     */
    override fun convert(holder: BaseViewHolder?, module: CommentModule?) {
        module?.let {
            holder?.setText(R.id.tvUserName, it.merchantName)
                    ?.setText(R.id.tvComment, it.content)
                    ?.setText(R.id.tvCommentTime, it.createTime)

            holder?.itemView?.findViewById<ImageView>(R.id.ivAvatar)?.loadImgWithLoadingAndError(
                    url = it.merchantImg, loadingImg = R.drawable.ic_default, errorImg = R.drawable.ic_default)
        }
    }
}
