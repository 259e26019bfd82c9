/*
 * Renders a raw HTML fragment inside a WebView row. adapterDelegateViewBinding inflates
 * ItemWebviewBinding, then runs the setup block once per created holder and the bind block on
 * every bind. On bind, FeedHtmlHelper wraps item.html with the current image, text-size and ad
 * settings, and the result is loaded into the WebView.
 */
package ru.pelrorex.modules.feed.ui.adapter.delegates.feedcontent.structuredbody

import android.content.Context
import android.webkit.WebChromeClient
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.pelrorex.modules.core.ads.ShowAdHolder
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.web.FeedHtmlHelper
import ru.pelrorex.modules.core.ui.util.web.SportsWebViewClient
import ru.pelrorex.modules.core.user.TextFamily
import ru.pelrorex.modules.core.user.UIPreferences
import ru.pelrorex.modules.feed.databinding.ItemWebviewBinding
import ru.pelrorex.modules.feed.ui.items.content.structuredbody.HtmlSourceItem

fun HtmlSourceAdapterDelegate(
        context: Context,
        appConfig: ApplicationConfig,
        uiPrefs: UIPreferences,
        showAdHolder: ShowAdHolder
): AdapterDelegate<List<Item>> = adapterDelegateViewBinding<HtmlSourceItem, Item, ItemWebviewBinding>(
        { layoutInflater, viewGroup ->
            ItemWebviewBinding.inflate(layoutInflater, viewGroup, false)
        }
) {
    // The clients are installed once per holder, so every later load into this WebView reuses
    // them.
    binding.root.apply {
        webViewClient = SportsWebViewClient(context)
        webChromeClient = WebChromeClient()
    }

    bind {
        val feedHtml = FeedHtmlHelper.createFeedContentHtml(
                itemView.context,
                item.html,
                uiPrefs.showImages(),
                uiPrefs.getTextSize(TextFamily.BODY),
                showAdHolder.get()
        )

        // With apiBaseUrl as the base, relative links and resources in the page resolve against
        // it. Preferences are read at bind time, so a change shows only after the next bind.
        binding.root.loadDataWithBaseURL(
                appConfig.apiBaseUrl,
                feedHtml,
                "text/html",
                "UTF-8",
                null
        )
    }
}
