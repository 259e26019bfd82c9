/*
 * Shows a catfish ad banner and keeps it placed over a collapsing app bar. bind stores the model
 * and app link, loads the image and records an impression. Tapping the body opens the ad's URL and
 * records a click, while the close button marks the model closed and hides the view. The closed
 * flag lives on the model, so binding a closed model again keeps the view hidden. While the view
 * is attached, a coroutine collects the activity's app bar offset and moves the bottom margin, and
 * it is cancelled on detach.
 */
package ru.pelrorex.modules.ads.custom.catfish

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.pelrorex.modules.ads.databinding.ViewAdCatfishBinding
import ru.pelrorex.modules.ads.di.AdsComponent
import ru.pelrorex.modules.core.analytics.core.Analytics
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.di.InjectorProvider
import ru.pelrorex.modules.core.ui.activities.ToolbarActivity
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.core.util.LinkUtils

class CatfishAdView(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var onCloseClick: (() -> Unit)? = null
    private val binding = ViewAdCatfishBinding.inflate(LayoutInflater.from(context), this)

    private var item: CatfishStickerAdModel? = null

    /**
     * Filled by inject() in init; in layout edit mode injection is skipped, so it stays unset
     * there.
     */
    @Inject lateinit var analytics: Analytics

    private var fixScrollingJob: Job? = null
    private var appLink: AppLink? = null

    init {
        if (!isInEditMode) {
            inject()
        }

        orientation = VERTICAL

        binding.close.setOnClickListener {
            // Marking the model and not only hiding the view lets a later bind of the same model
            // keep it GONE.
            item?.closed = true
            visibility = GONE
            onCloseClick?.invoke()
        }

        setOnClickListener {
            item?.url?.let { LinkUtils.openInBrowser(context, it) }
            // Uses the app link from the latest bind, even when that bind returned early.
            item?.trackClick(analytics, appLink)
        }
    }

    fun setOnCloseClickListener(listener: (() -> Unit)?) {
        onCloseClick = listener
    }

    fun bind(ad: CatfishStickerAdModel, imageLoader: ImageLoader, appLink: AppLink?) {
        // Stored before the equality check, so binding an unchanged ad again still updates the app
        // link used for click tracking.
        this.appLink = appLink

        // Uses data-class equality on the ad, so binding an equal model skips reloading the image
        // and a second impression; closed is declared in the sealed parent and takes no part in
        // this comparison.
        if (this.item == ad) return

        this.item = ad
        visibility = if (!ad.closed) VISIBLE else GONE

        imageLoader.load(ad.image, binding.image)
        ad.trackView(analytics, appLink)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding.close.setOnClickListener {
            item?.closed = true
            visibility = GONE
            onCloseClick?.invoke()
        }
        fixScrolling()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        fixScrollingJob?.cancel()
        // The close listener is removed on detach and set again on attach, so the close button
        // keeps responding after a detach and reattach.
        binding.close.setOnClickListener(null)
    }

    // Keeps the view above the collapsing app bar while it scrolls
    private fun fixScrolling() {
        (context as? ToolbarActivity)?.let { activity ->
            this.findViewTreeLifecycleOwner()?.run {
                // Runs only when the context is itself a ToolbarActivity and a lifecycle owner is
                // found, and the layout params must be MarginLayoutParams. Example: a total scroll
                // range of 150 and an offset of -50 give a bottom margin of 100.
                fixScrollingJob = activity.appbarOffset.onEach { offset ->
                    (layoutParams as ViewGroup.MarginLayoutParams).let { params ->
                        params.bottomMargin = activity.appbarTotalScrollRange + offset
                        // Reassigning layoutParams makes the view request a new layout with the
                        // changed margin.
                        layoutParams = params
                    }
                }.launchIn(lifecycleScope)
            }
        }
    }

    /**
     * The application must implement InjectorProvider and its component must be an AdsComponent,
     * or the casts throw.
     */
    private fun inject() {
        ((context.applicationContext as InjectorProvider)
            .injector
            .component() as AdsComponent)
            .inject(this)
    }
}
