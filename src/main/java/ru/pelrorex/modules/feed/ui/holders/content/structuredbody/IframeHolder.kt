/*
 * Inflates a view whose root is a VideoEnabledWebView and wraps it in an IframeViewHolderDelegate.
 * The delegate also gets the video and non-video layouts, the fullscreen callback, the lifecycle,
 * the host helper and the base URL. bind only works out an aspect ratio and forwards the item's
 * source, ratio, frameborder and allowfullscreen values to the delegate.
 */
package ru.pelrorex.modules.feed.ui.holders.content.structuredbody

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebView

import androidx.lifecycle.Lifecycle

import ru.pelrorex.modules.core.ui.util.web.MobileFunctionsJsHandler
import ru.pelrorex.modules.core.ui.util.web.VideoEnabledWebChromeClient
import ru.pelrorex.modules.core.ui.util.web.VideoEnabledWebView
import ru.pelrorex.modules.core.util.HostChangeHelper
import ru.pelrorex.modules.feed.ui.adapter.IframeViewHolderDelegate
import ru.pelrorex.modules.feed.ui.adapter.delegates.feedcontent.structuredbody.IframeAdapterDelegate
import ru.pelrorex.modules.feed.ui.items.content.structuredbody.IframeItem

class IframeHolder(
	hostChangeHelper: HostChangeHelper,
	parent: ViewGroup,
	videoLayout: ViewGroup,
	nonVideoLayout: ViewGroup,
	callback: VideoEnabledWebChromeClient.ToggledFullscreenCallback?,
	lifecycle: Lifecycle,
	baseUrl: String,
	mobileFunctionsJsHandler: MobileFunctionsJsHandler
) : StructuredBodyHolder<IframeItem>(
	LayoutInflater.from(parent.context).inflate(IframeAdapterDelegate.VIEW_TYPE, parent, false)
) {
	/**
	 * The inflated root must be a VideoEnabledWebView, or this cast throws ClassCastException when
	 * the holder is built.
	 */
	val delegate: IframeViewHolderDelegate = IframeViewHolderDelegate(
		webView = itemView as VideoEnabledWebView,
		videoLayout = videoLayout,
		nonVideoLayout = nonVideoLayout,
		fullscreenCallback = callback,
		lifecycle = lifecycle,
		hostChangeHelper = hostChangeHelper,
		baseUrl = baseUrl
	)

	/**
	 * Runs after the delegate is created, because initializers run in declaration order. The
	 * background and JS handler are set once per holder.
	 */
	init {
		(itemView as WebView).apply {
			setBackgroundColor(Color.TRANSPARENT)
			mobileFunctionsJsHandler.attach(this)
		}
	}

	override fun bind(item: IframeItem) {
		super.bind(item)
		// falls back to 16:9 when the ratio is missing or malformed
		val aspectRatio = item.aspectRatio?.toFloatOrNull() ?: (16f / 9f)
		// For example, "1.5" parses to 1.5, while "4:3" yields null and becomes about 1.78.
		delegate.bind(item.source, aspectRatio, item.frameborder, item.allowfullscreen)
	}
}
