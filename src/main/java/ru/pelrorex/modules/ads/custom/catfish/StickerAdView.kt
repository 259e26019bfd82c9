/*
 * Shows a sticker ad that hides itself when it is unbound or closed and follows a collapsing app
 * bar. bind accepts a nullable item: null or a closed item makes the view GONE, and otherwise it
 * loads the image and records an impression. Tapping the body opens the ad's URL and records a
 * click, while the close button marks the item closed and notifies the listener. A coroutine
 * started on attach moves the bottom margin with the app bar offset and is cancelled on detach.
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
import ru.pelrorex.modules.ads.R
import ru.pelrorex.modules.ads.databinding.ViewAdStickerBinding
import ru.pelrorex.modules.ads.di.AdsComponent
import ru.pelrorex.modules.core.analytics.core.Analytics
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.di.InjectorProvider
import ru.pelrorex.modules.core.ui.activities.ToolbarActivity
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.core.util.LinkUtils

class StickerAdView(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var onCloseClick: (() -> Unit)? = null
    private val binding = ViewAdStickerBinding.inflate(LayoutInflater.from(context), this)

    private var item: CatfishStickerAdModel.StickerItem? = null

    @Inject lateinit var analytics: Analytics

    private var fixScrollingJob: Job? = null
    private var appLink: AppLink? = null

    init {
        if (!isInEditMode) {
            inject()
        }

        orientation = VERTICAL
        // The default_margin dimension pads all four sides equally.
        val padding = context.resources.getDimensionPixelSize(R.dimen.default_margin)
        setPadding(padding, padding, padding, padding)

        binding.close.setOnClickListener {
            // Stored on the item, so bind keeps the view hidden when the same item comes back.
            item?.closed = true
            visibility = GONE
            onCloseClick?.invoke()
        }

        setOnClickListener {
            item?.url?.let { LinkUtils.openInBrowser(context, it) }
            item?.trackClick(analytics, appLink)
        }
    }

    fun setOnCloseClickListener(listener: (() -> Unit)?) {
        onCloseClick = listener
    }

    fun bind(item: CatfishStickerAdModel.StickerItem?, imageLoader: ImageLoader, appLink: AppLink?) {
        // Saved before the early return, so click tracking uses the newest app link even when the
        // item is unchanged.
        this.appLink = appLink

        // Two nulls or two equal items stop here, which avoids a reload and a duplicate
        // impression. Binding null after an item clears it and hides the view.
        if (this.item == item) return

        this.item = item
        visibility = if (item != null && !item.closed) VISIBLE else GONE

        item?.let {
            imageLoader.load(it.image, binding.image)
            it.trackView(analytics, appLink)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        fixScrolling()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Stops the offset collector, so a later attach does not leave two collectors writing the
        // margin.
        fixScrollingJob?.cancel()
    }

    // Keeps the view above the collapsing app bar while it scrolls
    private fun fixScrolling() {
        (context as? ToolbarActivity)?.let { activity ->
            this.findViewTreeLifecycleOwner()?.run {
                // Does nothing unless the context is a ToolbarActivity and a view-tree lifecycle
                // owner exists, and the params must be MarginLayoutParams. With a scroll range of
                // 120 and an offset of -120, the bottom margin becomes 0.
                fixScrollingJob = activity.appbarOffset.onEach { offset ->
                    (layoutParams as ViewGroup.MarginLayoutParams).let { params ->
                        params.bottomMargin = activity.appbarTotalScrollRange + offset
                        layoutParams = params
                    }
                }.launchIn(lifecycleScope)
            }
        }
    }

    /**
     * The application must implement InjectorProvider with an AdsComponent. Injection is skipped
     * in edit mode, which leaves analytics unset.
     */
    private fun inject() {
        ((context.applicationContext as InjectorProvider)
            .injector
            .component() as AdsComponent)
            .inject(this)
    }
}
