/*
 * Provides a shared category-picker screen whose subclasses supply the rows, the selection mode
 * and the save action. Once the view exists, it builds a delegate adapter for header, title,
 * category, divider and progress rows, attaches it to the list and wires the done button. The
 * category delegate reads the current rows through getList. Any selection repaints every row.
 */
package ru.pelrorex.modules.settings.ui.fragments

import android.os.Bundle
import android.view.View

import by.kirich1409.viewbindingdelegate.viewBinding

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

import ru.pelrorex.modules.core.ui.adapters.delegates.DividerAdapterDelegate
import ru.pelrorex.modules.core.ui.feed.delegates.ProgressAdapterDelegate
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.settings.R
import ru.pelrorex.modules.core.databinding.FragmentChooseCategoriesBinding
import ru.pelrorex.modules.settings.ui.adapters.delegates.categories.ChooseCategoryHeaderAdapterDelegate
import ru.pelrorex.modules.settings.ui.adapters.delegates.categories.ChooseCategoryItemAdapterDelegate
import ru.pelrorex.modules.settings.ui.adapters.delegates.categories.ChooseCategoryTitleAdapterDelegate

abstract class BaseChooseCategoriesFragment : BaseFragment(R.layout.fragment_choose_categories) {

    abstract val items: List<Item>
    abstract val multipleSelection: Boolean

    abstract fun onSaveClick()

    private val binding: FragmentChooseCategoriesBinding by viewBinding(FragmentChooseCategoriesBinding::bind)
    protected var adapter: ListDelegationAdapter<List<Item>>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        super.onViewCreated(view, savedInstanceState)
        adapter = ListDelegationAdapter(
            ChooseCategoryHeaderAdapterDelegate(),
            ChooseCategoryTitleAdapterDelegate(),
            ChooseCategoryItemAdapterDelegate(multipleSelection = multipleSelection,
                getList = { items }, onItemSelected = { _, _ ->
                    adapter?.apply {
                        // The Unit payload asks for a partial rebind of every row, not a full one;
                        // with 10 rows it covers positions 0 through 9.
                        notifyItemRangeChanged(0, itemCount, Unit)
                    }
                }),
            DividerAdapterDelegate(),
            ProgressAdapterDelegate()
        )
        list.adapter = adapter
        doneButton.setOnClickListener {
            // Clicks are turned off before onSaveClick so that a second tap can't save twice; this
            // class never turns them back on.
            doneButton.isClickable = false
            onSaveClick()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter lives only between view creation and destruction.
        adapter = null
    }

}
