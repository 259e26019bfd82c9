/*
 * Base RecyclerView holder for native ad rows: it looks up the shared ad views once at
 * construction and leaves filling them to subclasses.
 */
package ru.pelrorex.modules.ads.framework.nativead

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import ru.pelrorex.modules.ads.R

abstract class NativeAdHolder<Item : NativeAdItem>(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Each non-null lookup here must exist in the layout; a missing id makes construction fail
     * with a NullPointerException from Kotlin's platform-type check.
     */
    protected val headline: TextView = itemView.findViewById(R.id.native_title)
    protected val body: TextView = itemView.findViewById(R.id.nativeText)
    protected val icon: ImageView = itemView.findViewById(R.id.nativeIcon)
    protected val mediaContainer: ViewGroup = itemView.findViewById(R.id.media_container)
    protected val callToAction: TextView = itemView.findViewById(R.id.nativeCta)
    protected val advertiser: TextView = itemView.findViewById(R.id.sponsored)
    protected val warning: TextView = itemView.findViewById(R.id.warning)
    /**
     * These three views may be absent from a layout and then stay null.
     */
    protected val feedback: ImageView? = itemView.findViewById(R.id.feedback)
    protected val price: TextView? = itemView.findViewById(R.id.price)
    protected val favIcon: ImageView? = itemView.findViewById(R.id.favicon)
    protected val nativeAgeRestriction: TextView = itemView.findViewById(R.id.nativeAgeRestriction)
    protected val nativeAge: TextView = itemView.findViewById(R.id.nativeAge)
    protected val age: TextView = itemView.findViewById(R.id.age)
    protected val divider: View = itemView.findViewById(R.id.divider)

    /**
     * Divider visibility is set here for every item before the subclass binds its own data.
     */
    fun bind(item: Item) {
        divider.isVisible = item.divider
        bindData(item)
    }

    abstract fun bindData(item: Item)
}
