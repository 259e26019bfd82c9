/*
 * Previews the user's text-size preference on a feed list built from bundled sample data. Injected
 * fields must be set through inject before onViewCreated, because initAdapter reads imageLoader.
 * Once the view exists, a coroutine reads a JSON asset on the IO dispatcher, parses it with Gson
 * and turns the result into items with FeedItemBuilder. Those items are shown through a delegation
 * adapter for news, articles and blog posts. A text-size change only rebinds every row, so the
 * delegates pick up the current sizes when they bind.
 */
package ru.pelrorex.modules.settings.ui.fragments.textsize

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.pelrorex.modules.core.databinding.FragmentListBinding
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.feed.ui.adapter.delegates.ArticlesAdapterDelegate
import ru.pelrorex.modules.feed.ui.adapter.delegates.BlogpostsAdapterDelegate
import ru.pelrorex.modules.feed.ui.adapter.delegates.feedcontent.NewsAdapterDelegate
import ru.pelrorex.modules.feed.api.model.Feed
import ru.pelrorex.modules.feed.ui.builders.FeedItemBuilder
import ru.pelrorex.modules.feed.ui.items.FeedItem
import ru.pelrorex.modules.settings.R
import ru.pelrorex.modules.settings.di.SettingsComponent
import ru.pelrorex.modules.utils.extensions.viewLifecycleScope

class FontSizeFeedListPreviewFragment : FontSizeBasePreviewFragment(R.layout.fragment_list) {

    private val binding by viewBinding(FragmentListBinding::bind)
    /**
     * Null until onViewCreated, so an updateTextSize call before then does nothing.
     */
    private var adapter: ListDelegationAdapter<List<Item>>? = null

    @Inject
    internal lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var feedItemBuilder: FeedItemBuilder

    @Inject
    lateinit var gson: Gson

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = initAdapter()
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = adapter
        // Refresh, the loading spinner and the empty state are switched off because the preview
        // content is fixed.
        binding.swipeRefresh.isEnabled = false
        binding.progress.isVisible = false
        binding.zeroData.isVisible = false
        // The coroutine is tied to the view lifecycle, so it is cancelled if the view goes away
        // before loading ends. Items are assigned back on the main thread after the IO work.
        viewLifecycleScope.launch {
            adapter?.items = buildItems()
            adapter?.notifyDataSetChanged()
        }
    }

    private fun initAdapter(): ListDelegationAdapter<List<Item>> {
        // Preview items ignore clicks
        val delegatesManager = AdapterDelegatesManager<List<Item>>()
            .addDelegate(NewsAdapterDelegate.VIEW_TYPE, NewsAdapterDelegate { })
            .addDelegate(
                ArticlesAdapterDelegate.VIEW_TYPE,
                ArticlesAdapterDelegate(uiPrefs, imageLoader, { })
            )
            .addDelegate(
                BlogpostsAdapterDelegate.VIEW_TYPE,
                BlogpostsAdapterDelegate(imageLoader, { }, true)
            )
        return ListDelegationAdapter(delegatesManager)
    }

    /**
     * A full rebind makes each visible row redraw with the current preferred sizes.
     */
    override fun updateTextSize() {
        adapter?.notifyDataSetChanged()
    }

    private suspend fun buildItems(): List<Item> = withContext(Dispatchers.IO) {
        val list = requireContext().assets.open("font_size_titles_preview_content.json").bufferedReader()
            .use { it.readText() }
        // An anonymous TypeToken subclass keeps the generic List<Feed> type, which Gson needs to
        // build Feed objects rather than untyped maps.
        val typeToken = object : TypeToken<List<Feed>>() {}
        val items = gson.fromJson<List<Feed>>(list, typeToken.type)
        // Gson returns null for empty input, so an empty asset makes this throw.
        feedItemBuilder.build(items!!)
    }

    override fun inject(injector: Injector) {
        injector.component<SettingsComponent>().inject(this)
    }
}
