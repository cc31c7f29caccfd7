/*
 * Shows a list of image URLs as an item_photo_wall grid or list. Each URL is loaded into ivPhoto
 * with ic_default as both the loading and the error image.
 */
package com.quavalio.b.version.ui.bee.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quavalio.b.R
import com.quavalio.b.version.extensions.loadImgWithLoadingAndError

class PhotoWallAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_photo_wall, ArrayList()) {

    /**
     * A null URL skips loading, leaving whatever image the recycled row held.
     */
    override fun convert(holder: BaseViewHolder?, url: String?) {
        url?.let {
            holder?.itemView?.findViewById<ImageView>(R.id.ivPhoto)
                    ?.loadImgWithLoadingAndError(url = it, loadingImg = R.drawable.ic_default, errorImg = R.drawable.ic_default)
        }
    }
}
