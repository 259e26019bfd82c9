/*
 * Top sheet that shows a list of items in a RecyclerView with an inset divider. Subclasses supply
 * only the adapter delegate that renders each item. onViewCreated builds the adapter, and the
 * adapter property stays null until the first view is created.
 */
package ru.pelrorex.modules.core.ui.fragments

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.databinding.FragmentTopSheetSwitcherBinding
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.CommonDiffItemCallback
import ru.pelrorex.modules.core.ui.view.assist.SimpleListDividerDecorator
import ru.pelrorex.modules.core.util.extensions.dpToPx

abstract class BaseSwitcherTopSheetFragment : BaseTopSheetFragment(R.layout.fragment_top_sheet_switcher) {

    // Bound to the top sheet content view rather than the fragment root
    val binding by viewBinding { _: BaseSwitcherTopSheetFragment -> FragmentTopSheetSwitcherBinding.bind(content) }

    abstract val itemAdapterDelegate: AdapterDelegate<List<Item>>

    protected var adapter: AsyncListDifferDelegationAdapter<Item>? = null
        private set

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding
        super.onViewCreated(view, savedInstanceState)

        // A new adapter is built each time the view is created, so it never outlives a destroyed
        // RecyclerView. Items are compared by CommonDiffItemCallback, and the diffs are computed
        // off the main thread.
        adapter = AsyncListDifferDelegationAdapter(
            CommonDiffItemCallback,
            itemAdapterDelegate
        )
        binding.recyclerView.adapter = adapter

        SimpleListDividerDecorator(requireContext(), true).also {
            // The divider starts 60 dp from the left, converted to pixels for the current display
            // density.
            it.setLeftOffset(60.dpToPx(requireContext()))
            binding.recyclerView.addItemDecoration(it)
        }
    }
}
