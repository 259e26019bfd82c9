/*
 * Fills a native ad row from a NativeAdItem: it sets the divider, copies the ad's headline, body,
 * icon, call to action and advertiser into the views, toggles the warning and age labels, then
 * registers the views with the root NativeAdView and attaches the ad. bind casts itemView to
 * NativeAdView, so every layout given to this holder must have that root. When the item or its ad
 * is null, the row is hidden and shrunk to zero size. A later bind with an ad restores full width
 * and wrapped height.
 */
package ru.pelrorex.modules.core.ads.nativeads

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.ads.util.AdsUtils

class NativeAdHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Views are looked up once at construction, so every layout inflated for this holder must
     * contain each of these ids; the big and small delegates both build this holder.
     */
    private val headline: TextView = itemView.findViewById(R.id.native_title)
    private val body: TextView = itemView.findViewById(R.id.nativeText)
    private val icon: ImageView = itemView.findViewById(R.id.nativeIcon)
    private val media: MediaView = itemView.findViewById(R.id.native_media)
    private val callToAction: TextView = itemView.findViewById(R.id.nativeCta)
    private val advertiser: TextView = itemView.findViewById(R.id.sponsored)
    private val warning: TextView = itemView.findViewById(R.id.warning)
    private val nativeAgeRestriction: TextView = itemView.findViewById(R.id.nativeAgeRestriction)
    private val nativeAge: TextView = itemView.findViewById(R.id.nativeAge)
    private val age: TextView = itemView.findViewById(R.id.age)
    private val divider: View = itemView.findViewById(R.id.divider)

    fun bind(item: NativeAdItem?) {
        // A null item leaves the divider as the previous bind set it.
        item?.let{
            if (it.hasDivider()) {
                divider.visibility = View.VISIBLE
            } else {
                // INVISIBLE rather than GONE, so the divider keeps its space and the row height
                // does not change.
                divider.visibility = View.INVISIBLE
            }
        }

        with(itemView as NativeAdView) {
            item?.nativeAd?.let { nativeAd ->
                headline.text = nativeAd.headline
                headline.visibility = View.VISIBLE
                body.text = nativeAd.body
                body.visibility = View.VISIBLE

                // Cleared first so a recycled holder never keeps the previous ad's icon when the
                // new ad has none.
                icon.setImageDrawable(null)
                if (nativeAd.icon != null) {
                    icon.setImageDrawable(nativeAd.icon!!.drawable)
                    icon.visibility = View.VISIBLE
                } else {
                    icon.visibility = View.GONE
                }

                if (!nativeAd.callToAction.isNullOrBlank()) {
                    callToAction.text = nativeAd.callToAction
                    callToAction.visibility = View.VISIBLE
                } else {
                    // INVISIBLE keeps the button's space in the layout even when the ad has no
                    // call to action text.
                    callToAction.visibility = View.INVISIBLE
                }

                if (!nativeAd.advertiser.isNullOrBlank()) {
                    advertiser.text = nativeAd.advertiser
                    advertiser.visibility = View.VISIBLE
                } else {
                    advertiser.visibility = View.GONE
                }

                // For ads from Yandex mediation the ad's extras "warning" and "age" decide which
                // labels are visible; the extras only drive visibility here.
                if (AdsUtils.isYandexMediation(nativeAd)) {
                    val warningText = nativeAd.extras.getString("warning")
                    warning.visibility = if (warningText.isNullOrBlank()) View.GONE else View.VISIBLE

                    val ageText = nativeAd.extras.getString("age")
                    if (!ageText.isNullOrBlank()) {
                        nativeAgeRestriction.visibility = View.GONE
                        nativeAge.visibility = View.VISIBLE
                        age.visibility = View.VISIBLE
                    } else {
                        nativeAgeRestriction.visibility = View.VISIBLE
                        nativeAge.visibility = View.GONE
                        age.visibility = View.GONE
                    }
                } else {
                    warning.visibility = View.GONE
                    nativeAgeRestriction.visibility = View.VISIBLE
                    nativeAge.visibility = View.GONE
                    age.visibility = View.GONE
                }

                // Every ImageView the media view adds as a child is scaled with FIT_CENTER;
                // setting the listener again on each bind replaces the old one, so only one is
                // active.
                media.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
                    override fun onChildViewAdded(parent: View, child: View) {
                        if (child is ImageView) {
                            child.scaleType = ImageView.ScaleType.FIT_CENTER
                        }
                    }

                    override fun onChildViewRemoved(parent: View, child: View) {}
                })

                //Registering views with the native ad view is a VERY important step you should
                //not forget. It is NECESSARY in order for the SDK to tie views defined in
                //your layout file with their corresponding native ad properties (e.g. headline,
                //images, call to actions, etc.)
                run {
                    headlineView = headline
                    bodyView = body
                    iconView = icon
                    mediaView = media
                    callToActionView = callToAction
                    advertiserView = advertiser

                    // Called after the asset views are assigned, so they are in place when the ad
                    // is attached.
                    setNativeAd(nativeAd)

                    visibility = View.VISIBLE
                    // Restores the size in case an earlier bind without an ad collapsed this row
                    // to 0 by 0.
                    val params = layoutParams
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    layoutParams = params
                }
            } ?: kotlin.run {
                // With no ad the row is hidden and given plain 0 by 0 layout params, so it takes
                // no space in the list.
                visibility = View.INVISIBLE
                layoutParams = ViewGroup.LayoutParams(0, 0)
            }
        }
    }
}
