/*
 * Forwards each Glide drawable target it receives, unchanged, to the fragment's onLoadImage for
 * the fragment to fill.
 */
package ru.pelrorex.modules.feed.extended.ui.fragments

import android.graphics.drawable.Drawable

import com.bumptech.glide.request.target.Target

internal class LoadImageListener(
    private val tagFeedFragment: TagFeedFragment
) : Function1<Target<Drawable>, Unit> {

    override fun invoke(target: Target<Drawable>) {
        tagFeedFragment.onLoadImage(target)
    }
}
