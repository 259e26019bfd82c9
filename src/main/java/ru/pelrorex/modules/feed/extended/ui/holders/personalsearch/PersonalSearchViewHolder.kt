/*
 * Turns the search view's typing and submit events into one flow of QueryInfo values and hands it
 * to the callback once, at construction. bindData leaves the view alone, so that flow stays tied
 * to this holder's search view.
 */
package ru.pelrorex.modules.feed.extended.ui.holders.personalsearch

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

import ru.pelrorex.modules.core.ui.holders.BaseItemHolder
import ru.pelrorex.modules.feed.extended.ui.items.personalsearch.PersonalSearchViewItem
import ru.pelrorex.modules.feed_extended.databinding.ItemPersonalSearchViewBinding

@Suppress("USELESS_CAST")
class PersonalSearchViewHolder(
    private val binding: ItemPersonalSearchViewBinding,
    private val callback: Callback
) : BaseItemHolder<PersonalSearchViewItem>(binding.root) {
    interface Callback {
        fun subscribe(flow: Flow<QueryInfo>)
    }

    class QueryInfo(val query: String, val isFromSumbit: Boolean)

    init {
        initSearchView()
    }

    private fun initSearchView() {
        val queryChanges = binding.searchView.observeQueryChanges() as Flow<String>
        // Drops the first emitted text, then emits only after 1,000 ms with no further typing,
        // marked as not from a submit.
        val debouncedQueryText = queryChanges
            .drop(1)
            .debounce(1_000)
            .map { QueryInfo(it, false) }
        val submits = binding.searchView.observeSubmit().map { QueryInfo(it, true) }
        // Duplicates are judged by query text only: typing "cat", waiting a second and then
        // submitting "cat" delivers just the first QueryInfo, so its submit flag is lost.
        callback.subscribe(
                merge(debouncedQueryText, submits)
                    .distinctUntilChanged { old, new -> old.query == new.query }
        )
    }

    override fun bindData(item: PersonalSearchViewItem) {
        // do nothing
    }
}
