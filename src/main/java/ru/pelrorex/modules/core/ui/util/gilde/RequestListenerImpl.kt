/*
 * Base Glide request listener whose callbacks both return false, so Glide still handles failures
 * and loaded resources itself. Subclasses override only the callback they need.
 */
package ru.pelrorex.modules.core.ui.util.gilde

import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

open class RequestListenerImpl<T, R> : RequestListener<T, R> {

    override fun onException(e: Exception?, model: T?, target: Target<R>?, isFirstResource: Boolean): Boolean = false

    override fun onResourceReady(
        resource: R?,
        model: T?,
        target: Target<R>?,
        isFromMemoryCache: Boolean,
        isFirstResource: Boolean
    ): Boolean = false

}
