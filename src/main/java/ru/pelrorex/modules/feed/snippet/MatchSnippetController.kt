package ru.pelrorex.modules.feed.snippet

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.feed.live.ui.adapter.util.TextOnlineNoteExtras
import ru.pelrorex.modules.feed.snippet.api.MatchSnippetApi
import ru.pelrorex.modules.feed.snippet.ui.builders.MatchSnippetBuilder
import ru.pelrorex.modules.feed.snippet.ui.items.MatchSnippetMoreLessItem
import ru.pelrorex.modules.feed.snippet.ui.items.MatchSnippetRequestItem
import timber.log.Timber

/**
 * Fills the match snippets of an opened document: each MatchSnippetRequestItem of the list is
 * replaced by the snippet's items once match_snippet.json is loaded, and the "show all" row
 * opens and closes the snippet's events and line-ups.
 */
class MatchSnippetController @AssistedInject constructor(
    @Assisted private val parentScope: CoroutineScope,
    @Assisted private val getList: () -> List<Item>,
    @Assisted private val setList: (List<Item>) -> Unit,
    private val api: MatchSnippetApi,
    private val builder: MatchSnippetBuilder
) {

    @AssistedFactory
    interface Factory {
        fun create(
            parentScope: CoroutineScope,
            getList: () -> List<Item>,
            setList: (List<Item>) -> Unit
        ): MatchSnippetController
    }

    private val logExceptionHandler = CoroutineExceptionHandler { _, t -> Timber.e(t) }

    /**
     * A snippet that fails to load leaves its placeholder, which shows nothing. A standalone
     * snippet (not inside a text broadcast note) ends with a divider.
     */
    fun loadMatchSnippet(requestItem: MatchSnippetRequestItem, standalone: Boolean) {
        val matchId = requestItem.matchId
        if (matchId <= 0) return

        parentScope.launch(logExceptionHandler) {
            val snippet = api.getMatchSnippet(matchId)
            val snippetItems = builder.buildItems(matchId, snippet, standalone)
            // The list is read after the load, so changes made meanwhile are kept.
            val list = getList().toMutableList()
            val index = list.indexOfFirst { it is MatchSnippetRequestItem && it.matchId == matchId }
            if (index < 0) return@launch
            TextOnlineNoteExtras.copyExtras(list[index], snippetItems)
            list.removeAt(index)
            list.addAll(index, snippetItems)
            setList(list)
        }
    }

    /**
     * "Show all" puts the snippet's hidden items after the row; "collapse" takes them out again.
     */
    fun onMatchSnippetMoreLessClick(item: MatchSnippetMoreLessItem) {
        val list = getList().toMutableList()
        val index = list.indexOfFirst { it is MatchSnippetMoreLessItem && it.matchId == item.matchId }
        if (index < 0) return
        val current = list[index] as MatchSnippetMoreLessItem
        if (current.more) {
            TextOnlineNoteExtras.copyExtras(current, current.items)
            list[index] = current.copy(more = false)
            list.addAll(index + 1, current.items)
        } else {
            list.removeAll { listed -> current.items.any { it === listed } }
            list[index] = current.copy(more = true)
        }
        setList(list)
    }
}
