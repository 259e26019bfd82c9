/*
 * Renders a fixed, non-interactive list of sample comments as a text-size preview. On view
 * creation it wires the list to an adapter whose callbacks do nothing, and hides refresh, progress
 * and empty views. It then reads a bundled JSON asset on the IO dispatcher, parses it with Gson
 * into comments, and turns them into items through the builder. Finally it hands the items to the
 * adapter. `updateTextSize` simply rebinds every row so the new size shows.
 */
package ru.pelrorex.modules.settings.ui.fragments.textsize

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.pelrorex.modules.comments.ui.adapters.CommentsAdapter
import ru.pelrorex.modules.comments.ui.builders.CommentItemBuilder
import ru.pelrorex.modules.comments.ui.items.CommentItem
import ru.pelrorex.modules.comments.api.model.Comment
import ru.pelrorex.modules.core.databinding.FragmentListBinding
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.settings.R
import ru.pelrorex.modules.settings.di.SettingsComponent
import ru.pelrorex.modules.utils.extensions.viewLifecycleScope

class FontSizeCommentsPreviewFragment : FontSizeBasePreviewFragment(R.layout.fragment_list) {

    @Inject lateinit var gson: Gson
    @Inject lateinit var commentItemBuilder: CommentItemBuilder

    private val binding by viewBinding(FragmentListBinding::bind)

    /**
     * Null until `onViewCreated`, so `updateTextSize` calls made before then do nothing.
     */
    private var adapter: CommentsAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?): Unit = with(binding) {
        super.onViewCreated(view, savedInstanceState)

        // Preview only: all comment interactions are no-ops
        adapter = CommentsAdapter(this@FontSizeCommentsPreviewFragment, {}, {}, null, {}, {_, _ -> }, {}, {}, {})
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        swipeRefresh.isEnabled = false
        progress.isVisible = false
        zeroData.isVisible = false

        // Tied to the view lifecycle, so loading is cancelled if the view is destroyed before the
        // asset is parsed.
        viewLifecycleScope.launch {
            adapter?.setItems(buildItems())
            adapter?.notifyDataSetChanged()
        }
    }

    override fun updateTextSize() {
        adapter?.notifyDataSetChanged()
    }

    /**
     * Injects with this subclass type so `gson` and `commentItemBuilder` are filled as well as the
     * inherited `uiPrefs`.
     */
    override fun inject(injector: Injector) {
        (injector.component() as SettingsComponent).inject(this)
    }

    private suspend fun buildItems(): List<Item> = withContext(Dispatchers.IO) {
        val json = requireContext().assets.open("font_size_comments_preview_content.json")
            .bufferedReader()
            .use {
                it.readText()
            }

        // The anonymous subclass keeps the generic `List<Comment>` type that erasure would
        // otherwise drop, so Gson can build typed elements.
        val typeToken = object : TypeToken<List<Comment>>() {}
        val items = gson.fromJson<List<Comment>>(
            json, typeToken.type
        )

        commentItemBuilder.buildCommentsList(items)
    }
}
