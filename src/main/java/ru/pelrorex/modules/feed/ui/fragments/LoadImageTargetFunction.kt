/*
 * Forwards a Glide drawable target to the fragment's onLoadImage; its behavior matches
 * LoadImageFunction exactly.
 */
package ru.pelrorex.modules.feed.ui.fragments

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.Target

internal class LoadImageTargetFunction(private val fragment: FeedContentFragment) : Function1<Target<Drawable>, Unit> {
   override operator fun invoke(target: Target<Drawable>) {
      fragment.onLoadImage(target)
   }
}
