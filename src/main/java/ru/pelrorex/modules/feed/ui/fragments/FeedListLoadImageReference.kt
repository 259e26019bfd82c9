/*
 * Wraps a FeedListFragment as a callback taking a Glide drawable Target, forwarding it so the
 * fragment decides how the image is loaded.
 */
package ru.pelrorex.modules.feed.ui.fragments

import android.graphics.drawable.Drawable

import com.bumptech.glide.request.target.Target

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to FeedListFragment::onLoadImage
internal class FeedListLoadImageReference(receiver : Any?) : FunctionReferenceImpl(1, receiver, FeedListFragment::class.java, "onLoadImage", "onLoadImage(Lcom/bumptech/glide/request/target/Target;)V", 0), Function1<Target<Drawable>, Unit> {
    /**
     * The receiver is cast on every call, so a receiver of the wrong type fails only when an image
     * load is requested.
     */
    override fun invoke(target: Target<Drawable>) {
      (this.receiver as FeedListFragment).onLoadImage(target)
    }
}
