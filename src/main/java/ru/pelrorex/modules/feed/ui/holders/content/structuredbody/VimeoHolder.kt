/*
 * Renders an embedded Vimeo video inside a list row. It fills an HTML iframe template and loads
 * the result into the row's web view. Two string resources supply the page template and the link
 * template. Each bind formats the item id into the link, then places the link, border flag,
 * fullscreen attribute and an aspect ratio percentage into the page.
 */
package ru.pelrorex.modules.feed.ui.holders.content.structuredbody

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebChromeClient
import java.util.Locale
import ru.pelrorex.modules.core.ui.util.web.VideoEnabledWebView
import ru.pelrorex.modules.feed.R
import ru.pelrorex.modules.feed.ui.adapter.delegates.feedcontent.structuredbody.VimeoAdapterDelegate
import ru.pelrorex.modules.feed.ui.items.content.structuredbody.VimeoItem

class VimeoHolder(parent: ViewGroup) : StructuredBodyHolder<VimeoItem>(
    LayoutInflater.from(parent.context).inflate(VimeoAdapterDelegate.VIEW_TYPE, parent, false)
) {

    @SuppressLint("SetJavaScriptEnabled")
    override fun bind(item: VimeoItem) {
        super.bind(item)

        val frameborder = if (item.frameborder) "1" else "0"
        val allowfullscreen = if (item.allowfullscreen) "allowfullscreen" else ""

        // Height is given as a percentage of width, to two decimals: 360 by 640 gives 56.25. If
        // either side is zero or negative, the fixed 56.30 is used.
        val ratio = if (item.width > 0 && item.height > 0) {
            // aspect ratio in percents
            String.format(Locale.US, ASPECT_RATIO_FORMAT, item.height.toFloat() / item.width * 100f)
        } else
            DEFAULT_ASPECT_RATIO
        val href = String.format(Locale.US, hrefTemplate, item.id)
        // Arguments are positional and must match the template's placeholders: link, border,
        // fullscreen attribute, then the ratio with a percent sign appended.
        val data = String.format(Locale.US, htmlTemplate, href, frameborder, allowfullscreen, "$ratio%")
        // The inflated layout must be a VideoEnabledWebView, or this cast throws.
        with(itemView as VideoEnabledWebView) {
            webChromeClient = WebChromeClient()
            settings.useWideViewPort = true
            loadDataWithBaseURL("https://www.newsfeed.example", data, "text/html", "utf-8", null)
        }
    }

    companion object {
        private const val ASPECT_RATIO_FORMAT = "%.2f"
        private const val DEFAULT_ASPECT_RATIO = "56.30"
    }

    /**
     * Both templates are read once per holder at construction, before any bind.
     */
    private val htmlTemplate: String = itemView.context.getString(R.string.iframe_html_template)
    private val hrefTemplate: String = itemView.context.getString(R.string.vimeo_href_template)

}
