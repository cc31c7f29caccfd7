/*
 * Extension functions that load a URL into an ImageView through Glide. Each one starts its request
 * with get, may apply a new RequestOptions, and finishes with into(this).
 */
package com.quavalio.b.version.extensions

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions

//Glide 扩展函数
fun ImageView.load(url: String?){
    get(url).into(this)
}

/**
 * override makes Glide decode at width by height pixels instead of at the view's measured size.
 */
fun ImageView.load(url: String?, width: Int, height: Int){
    get(url).apply(getRequestOptions().override(width, height)).into(this)
}

/**
 * Centre-crops the image. Shows loadingImg while loading, errorImg on failure, then cross-fades
 * to the result.
 */
fun ImageView.loadImgWithLoadingAndError(url: String?, loadingImg: Int, errorImg: Int){
    get(url).apply(getRequestOptions().centerCrop().placeholder(loadingImg).error(errorImg)).transition(DrawableTransitionOptions.withCrossFade()).into(this)
}

private fun getRequestOptions() = RequestOptions()

/**
 * Glide.with(context) ties the request to the lifecycle of that context.
 */
fun ImageView.get(url: String?): RequestBuilder<Drawable> = Glide.with(this.context).load(url)
