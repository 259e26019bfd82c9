/*
 * Keeps one live text feed's section of a shared item list in step with its loaded notes, reading
 * and replacing the whole list through the getList and setList callbacks. The section is bounded
 * by a filters item and an end item, which initialize puts in place of the request item.
 * initialize must therefore run first, or the other list operations fail their index checks.
 * Loaded notes sit in an id-keyed map next to a time range for the loaded pages, and add, edit,
 * delete and refresh events use both to decide membership and report the change as an EventResult.
 * Visible-range updates track the newest note time scrolled past and insert or drop a new-notes
 * separator from it.
 */
package ru.pelrorex.modules.feed.live.ui

import kotlin.math.max
import kotlin.reflect.KClass
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.feed.live.model.TextOnlineNote
import ru.pelrorex.modules.feed.live.model.TextOnlineOrder
import ru.pelrorex.modules.feed.live.ui.adapter.util.getTextOnlineNoteExtras
import ru.pelrorex.modules.feed.live.ui.items.TextOnlineEndItem
import ru.pelrorex.modules.feed.live.ui.items.TextOnlineErrorItem
import ru.pelrorex.modules.feed.live.ui.items.TextOnlineFiltersItem
import ru.pelrorex.modules.feed.live.ui.items.TextOnlineLoadingItem
import ru.pelrorex.modules.feed.live.ui.items.TextOnlineNewNotesSeparatorItem
import ru.pelrorex.modules.feed.live.ui.items.TextOnlinePagingItem
import ru.pelrorex.modules.feed.ui.items.content.structuredbody.TextOnlineRequestItem

internal class TextOnlineUiListHelper(
    private val onlineId: String,
    private val getList: () -> List<Item>,
    private val setList: (List<Item>) -> Unit,
    private val buildNoteItems: (TextOnlineNote) -> List<Item>,
) {

    /**
     * Newest time among loaded notes, pinned ones included, or 0 when none are loaded; it is
     * recomputed from the map on each read.
     */
    val latestNoteTime: Long
        get() = currentNotes.values.maxOfOrNull { it.time } ?: 0L

    /**
     * Rebuilt by setFilters when the order changes; in both orders pinned notes sort first.
     */
    private var notesComparator = createNotesComparator(TextOnlineOrder.NEW)
    private val currentNotes = hashMapOf<String, TextOnlineNote>()
    /**
     * Times of notes that count as loaded; add and edit events reject unpinned notes outside it.
     * It starts empty, so no unpinned note is accepted before a page has been set.
     */
    private var currentTimeRange = LongRange.EMPTY
    private var completelyVisibleRange = IntRange.EMPTY
    /**
     * Notes that are unpinned and newer than this count as new for the separator.
     */
    private var latestViewedNoteTime = 0L
    /**
     * Set once the separator has been inside a visible range, so updateVisibleRange can remove it
     * after it has been seen and then scrolled away.
     */
    private var newNotesSeparatorSeen = false
    private var newNotesSeparatorAdded = false
    private var order = TextOnlineOrder.NEW
    private var onlyImportant = false

    /**
     * Throws IllegalStateException when no request item with this onlineId exists.
     */
    fun initialize() {
        val list = getList().toMutableList()
        val requestIndex = findRequestIndex(list)
        list.removeAt(requestIndex)
        list.add(requestIndex, TextOnlineFiltersItem(onlineId, order, onlyImportant))
        list.add(requestIndex + 1, TextOnlineEndItem(onlineId))
        setList(list)
    }

    /**
     * Only stores the values and leaves the list untouched; the filters item shows them once
     * showInitialLoading or initialize re-creates it.
     */
    fun setFilters(order: TextOnlineOrder, onlyImportant: Boolean) {
        if (this.order != order) {
            notesComparator = createNotesComparator(order)
        }
        this.order = order
        this.onlyImportant = onlyImportant
    }

    fun showInitialLoading() {
        val list = getList().toMutableList()
        val index = replaceAllContentAndGetIndex(list, TextOnlineLoadingItem(onlineId))
        // The returned index is the filters item, which is replaced so it carries the current
        // order and onlyImportant.
        list[index] = TextOnlineFiltersItem(onlineId, order, onlyImportant)
        setList(list)
    }

    fun showMoreLoading() {
        val list = getList().toMutableList()
        // Leaves the list unchanged when the section has no paging item, though setList still gets
        // the copy.
        replacePagingItem(list, TextOnlinePagingItem(onlineId, TextOnlinePagingItem.State.LOADING))
        setList(list)
    }

    fun showLoadMoreButton() {
        val list = getList().toMutableList()
        replacePagingItem(list, TextOnlinePagingItem(onlineId, TextOnlinePagingItem.State.MORE))
        setList(list)
    }

    fun showError(message: String) {
        val list = getList().toMutableList()
        replaceAllContentAndGetIndex(list, TextOnlineErrorItem(onlineId, message))
        setList(list)
    }

    fun setNotes(notes: List<TextOnlineNote>, hasMore: Boolean) {
        currentNotes.clear()
        notes.forEach { currentNotes[it.id] = it }
        updateCurrentTimeRange(notes, hasMore)
        // The first page counts as already seen, so no separator appears until a newer note
        // arrives.
        latestViewedNoteTime = latestNoteTime

        val page = buildPage(notes, hasMore)
        val list = getList().toMutableList()
        replaceAllContentAndGetIndex(list, page)
        setList(list)
    }

    fun appendNotes(notes: List<TextOnlineNote>, hasMore: Boolean) {
        notes.forEach { currentNotes[it.id] = it }
        updateCurrentTimeRange(notes, hasMore)
        // In OLD order appended pages hold newer notes, so they are marked seen to keep a paged-in
        // page from raising the separator.
        if (order == TextOnlineOrder.OLD) {
            latestViewedNoteTime = latestNoteTime
        }

        val page = buildPage(notes, hasMore)
        val list = getList().toMutableList()
        // The new page, ending in its own paging item when hasMore, takes the old paging item's
        // place.
        replacePagingItem(list, page)
        setList(list)
    }

    /**
     * Keeps only pinned notes or notes inside the current time range, so a refresh never widens
     * what paging loaded. For example, in NEW order with range 1000..Long.MAX_VALUE an unpinned
     * note at 900 is dropped, while a pinned one at 900 is kept.
     */
    fun applyRefreshEvent(notes: List<TextOnlineNote>, hasMore: Boolean): EventResult {
        val loadedNotes = notes
            .filter { it.time in currentTimeRange || it.pinned }
        val loadedIds = loadedNotes.map { it.id }.toHashSet()
        val newNotes = loadedNotes
            .filter { !currentNotes.contains(it.id) }
        val deletedNotes = currentNotes.values.asSequence()
            .filter { it.id !in loadedIds }
            .map { it.id }
            .toHashSet()

        val eventResult = EventResult(newNotes, deletedNotes)

        currentNotes.clear()
        loadedNotes.forEach { currentNotes[it.id] = it }
        // Any separator went out with the old content, so both flags restart.
        newNotesSeparatorSeen = false
        newNotesSeparatorAdded = false

        val page = buildPage(loadedNotes, hasMore)
        val list = getList().toMutableList()
        replaceAllContentAndGetIndex(list, page)
        fixSeparator(list)
        setList(list)

        return eventResult
    }

    fun applyAddEvent(note: TextOnlineNote): EventResult {
        var eventResult = EventResult.EMPTY
        // A duplicate id returns EMPTY and leaves the list as it is.
        if (currentNotes.contains(note.id)) return eventResult

        val list = getList().toMutableList()
        // addNote refuses notes that fail the important filter or, unless pinned, fall outside the
        // time range; such notes are not stored and EMPTY is returned.
        if (addNote(list, note)) {
            currentNotes[note.id] = note
            eventResult = EventResult(listOf(note))
        }
        setList(list)
        return eventResult
    }

    fun applyDeleteEvent(noteId: String): EventResult {
        var eventResult = EventResult.EMPTY
        if (!currentNotes.contains(noteId)) return eventResult
        val deletedNote = currentNotes.getValue(noteId)

        val list = getList().toMutableList()
        deleteNote(list, noteId)
        currentNotes.remove(noteId)
        eventResult = EventResult(deletedNotes = hashSetOf(deletedNote.id))
        fixSeparator(list)
        setList(list)
        return eventResult
    }

    fun applyEditEvent(note: TextOnlineNote): EventResult {
        // Deleting and re-adding places the note by its new time and pinned flag and re-runs the
        // filters, so an edit can move a note into or out of the section.
        val containsBefore = currentNotes.contains(note.id)
        val list = getList().toMutableList()
        deleteNote(list, note.id)
        currentNotes.remove(note.id)
        if (addNote(list, note)) {
            currentNotes[note.id] = note
        }
        fixSeparator(list)
        setList(list)

        return when {
            // Only a change in membership is reported; a note that stays loaded with new content
            // yields EMPTY.
            containsBefore == currentNotes.contains(note.id) -> EventResult.EMPTY
            containsBefore -> EventResult(deletedNotes = hashSetOf(note.id))
            else -> EventResult(listOf(note))
        }
    }

    /**
     * Raises latestViewedNoteTime to the newest note among the visible positions, counting items
     * without note extras as 0 and skipping positions past the list end.
     */
    fun updateVisibleRange(visibleRange: IntRange, completelyVisibleRange: IntRange) {
        this.completelyVisibleRange = completelyVisibleRange

        val list = getList()
        var separatorVisible = false
        for (i in visibleRange) {
            val item = list.getOrNull(i) ?: continue
            val newTime = item.getTextOnlineNoteExtras()?.note?.time ?: 0L
            latestViewedNoteTime = max(newTime, latestViewedNoteTime)
            if (item is TextOnlineNewNotesSeparatorItem) {
                separatorVisible = true
            }
        }
        newNotesSeparatorSeen = newNotesSeparatorSeen || separatorVisible

        // The separator has been seen and scrolled out of view: drop it
        if (newNotesSeparatorAdded && newNotesSeparatorSeen && !separatorVisible) {
            val updatedList = getList().toMutableList()
            removeNewNotesSeparator(updatedList)
            newNotesSeparatorSeen = false
            newNotesSeparatorAdded = false
            setList(updatedList)
        }

        // If only pinned notes are newer, no position qualifies and all notes are marked seen, so
        // this branch stops firing.
        if (!newNotesSeparatorAdded && latestViewedNoteTime < latestNoteTime) {
            val updatedList = getList().toMutableList()
            newNotesSeparatorAdded = insertNewNotesSeparator(updatedList)
            if (!newNotesSeparatorAdded) {
                latestViewedNoteTime = latestNoteTime
            }
            setList(updatedList)
        }
    }

    fun isNoteVisible(note: TextOnlineNote): Boolean {
        return isNoteInRange(note.id, completelyVisibleRange)
    }

    /**
     * A note rendered as several items matches if any one of them falls in the range.
     */
    fun isNoteInRange(noteId: String, range: IntRange): Boolean {
        val list = getList()
        return range.any { list.getOrNull(it)?.getTextOnlineNoteExtras()?.id == noteId }
    }

    /**
     * Returns the first item of a loaded note, the paging item's index in OLD order while loading,
     * and -1 otherwise.
     */
    fun findFreshNoteScrollIndex(noteId: String, isTextOnlineLoading: Boolean): Int {
        if (currentNotes.containsKey(noteId)) {
            return findNoteStartIndex(getList(), noteId)
        }

        if (order == TextOnlineOrder.OLD && isTextOnlineLoading) {
            return findPagingItemIndex(getList())
        }

        return -1
    }

    /**
     * Holds the notes a call added to the loaded set and the ids of those it removed.
     */
    class EventResult(
        val addedNotes: List<TextOnlineNote> = emptyList(),
        val deletedNotes: Set<String> = emptySet(),
    ) {

        companion object {
            val EMPTY = EventResult()
        }
    }

    /**
     * Resets tracking state only; order, filter and comparator stay, and the list is not touched.
     */
    fun clear() {
        newNotesSeparatorAdded = false
        newNotesSeparatorSeen = false
        completelyVisibleRange = IntRange.EMPTY
        currentTimeRange = LongRange.EMPTY
        latestViewedNoteTime = 0L
        currentNotes.clear()
    }

    private fun buildPage(list: List<TextOnlineNote>, hasMore: Boolean): List<Item> {
        val items = list.flatMap(buildNoteItems)
        // The MORE paging item goes last so replacePagingItem can later swap it for the next page.
        return if (hasMore) items + TextOnlinePagingItem(onlineId, TextOnlinePagingItem.State.MORE) else items
    }

    // Time span covered by the loaded pages; open-ended when there is nothing more to load
    private fun updateCurrentTimeRange(list: List<TextOnlineNote>, hasMore: Boolean) {
        currentTimeRange = when (order) {
            // In NEW order with hasMore and the oldest note at 1000, this gives
            // 1000..Long.MAX_VALUE; in OLD order with the newest note at 1000 it gives 0..1000. An
            // empty page gives the open range in both orders.
            TextOnlineOrder.NEW -> LongRange(if (hasMore) list.lastOrNull()?.time ?: 0L else 0L, Long.MAX_VALUE)
            TextOnlineOrder.OLD -> LongRange(0L, if (hasMore) list.lastOrNull()?.time ?: Long.MAX_VALUE else Long.MAX_VALUE)
        }
    }

    private fun isNoteMatchingFilters(note: TextOnlineNote) = !onlyImportant || note.important

    private fun createNotesComparator(order: TextOnlineOrder): Comparator<TextOnlineNote> =
        when (order) {
            TextOnlineOrder.NEW -> compareByDescending<TextOnlineNote> { it.pinned }.thenByDescending { it.time }
            TextOnlineOrder.OLD -> compareByDescending<TextOnlineNote> { it.pinned }.thenBy { it.time }
        }

    private fun findRequestIndex(list: List<Item>): Int {
        return list.indexOfFirst { it is TextOnlineRequestItem && it.onlineId == onlineId }
            .also { requireIndex(it, TextOnlineRequestItem::class) }
    }

    private fun replacePagingItem(list: MutableList<Item>, item: Item) {
        replacePagingItem(list, listOf(item))
    }

    private fun replacePagingItem(list: MutableList<Item>, items: List<Item>) {
        val pagingIndex = findPagingItemIndex(list)
        if (pagingIndex >= 0) {
            list.removeAt(pagingIndex)
            list.addAll(pagingIndex, items)
        }
    }

    /**
     * A note occupies a contiguous run of items sharing its id, and the whole run is removed;
     * returns false when the note is absent.
     */
    private fun deleteNote(list: MutableList<Item>, noteId: String): Boolean {
        val range = findNoteRange(list, noteId)
        if (!range.isEmpty()) {
            list.subList(range.first, range.last + 1).clear()
            return true
        }
        return false
    }

    private fun addNote(list: MutableList<Item>, note: TextOnlineNote): Boolean {
        // Pinned notes bypass the time range but not the important filter.
        if (!isNoteMatchingFilters(note) || !note.pinned && note.time !in currentTimeRange) return false
        val index = findIndexForNewNote(list, note)
        list.addAll(index, buildNoteItems(note))
        return true
    }

    private fun findNoteRange(list: List<Item>, noteId: String): IntRange {
        var startIndex = list.indexOfFirst { it.getTextOnlineNoteExtras()?.id == noteId }
        if (startIndex < 0) return IntRange.EMPTY

        var endIndex = startIndex + 1
        while (endIndex < list.size && list[endIndex].getTextOnlineNoteExtras()?.id == noteId) endIndex++

        return startIndex until endIndex
    }

    private fun findEndIndex(list: List<Item>): Int {
        return list.indexOfFirst { it is TextOnlineEndItem && it.onlineId == onlineId }
            .also { requireIndex(it, TextOnlineEndItem::class) }
    }

    private fun findFiltersIndex(list: List<Item>): Int {
        return list.indexOfFirst { it is TextOnlineFiltersItem && it.onlineId == onlineId }
            .also { requireIndex(it, TextOnlineFiltersItem::class) }
    }

    /**
     * Returns -1 when no unpinned note is newer than latestViewedNoteTime. With [filters, n300,
     * n200, n100, end] in NEW order and a seen time of 150, this is just past n200's last item, so
     * the separator sits above n100; in OLD order it goes right before the first new note.
     */
    private fun findIndexForNewItemsSeparator(list: List<Item>): Int {
        fun Item.isNewNote(): Boolean {
            return getTextOnlineNoteExtras()?.note?.let { !it.pinned && it.time > latestViewedNoteTime } ?: false
        }

        return when (order) {
            TextOnlineOrder.NEW -> list.indexOfLast { it.isNewNote() }.let { if (it >= 0) it + 1 else it }
            TextOnlineOrder.OLD -> list.indexOfFirst { it.isNewNote() }
        }
    }

    /**
     * In NEW order with [filters, n300, n200, end], a note at 250 lands right after n300's items.
     * The filters item always matches, so an empty section inserts right after it. In OLD order
     * the note goes before the first note that sorts after it, or before the end item.
     */
    private fun findIndexForNewNote(list: List<Item>, note: TextOnlineNote): Int {
        return when (order) {
            TextOnlineOrder.NEW ->
                list.indexOfLast { it is TextOnlineFiltersItem || it.getTextOnlineNoteExtras()?.note?.let { notesComparator.compare(it, note) < 0 } ?: false }
                    .let { if (it >= 0) it + 1 else it }

            TextOnlineOrder.OLD ->
                list.indexOfFirst { it is TextOnlineEndItem || it.getTextOnlineNoteExtras()?.note?.let { notesComparator.compare(it, note) > 0 } ?: false }
        }
    }

    private fun findNoteStartIndex(list: List<Item>, noteId: String): Int {
        return list.indexOfFirst { it.getTextOnlineNoteExtras()?.id == noteId }
    }

    private fun findPagingItemIndex(list: List<Item>): Int {
        return list.indexOfFirst { it is TextOnlinePagingItem && it.onlineId == onlineId }
    }

    private fun removeNewNotesSeparator(list: MutableList<Item>) {
        val separatorIndex = list.indexOfFirst { it is TextOnlineNewNotesSeparatorItem && it.onlineId == onlineId }
        if (separatorIndex >= 0) list.removeAt(separatorIndex)
    }

    private fun replaceAllContentAndGetIndex(list: MutableList<Item>, item: Item): Int {
        return replaceAllContentAndGetIndex(list, listOf(item))
    }

    /**
     * Clears everything strictly between the filters and end items and inserts items after
     * filters; returns the filters index.
     */
    private fun replaceAllContentAndGetIndex(list: MutableList<Item>, items: List<Item>): Int {
        val range = findTextOnlineRange(list)
        list.subList(range.first + 1, range.last).clear()
        list.addAll(range.first + 1, items)
        return range.first
    }

    private fun findTextOnlineRange(list: List<Item>): IntRange {
        val filtersIndex = findFiltersIndex(list)
        // The end item is searched only after the filters item, and the sublist index is shifted
        // back to a full-list position.
        val endIndex = filtersIndex + 1 + findEndIndex(list.subList(filtersIndex + 1, list.size))
        return IntRange(filtersIndex, endIndex)
    }

    /**
     * Once the newest notes are removed, the seen time can exceed every remaining note. It is
     * clamped so a later note with a time between the two still counts as new, and the separator
     * is dropped.
     */
    private fun fixSeparator(list: MutableList<Item>) {
        val latestNoteTime = latestNoteTime
        if (latestViewedNoteTime > latestNoteTime) {
            if (newNotesSeparatorAdded) {
                removeNewNotesSeparator(list)
                newNotesSeparatorAdded = false
            }
            latestViewedNoteTime = latestNoteTime
        }
    }

    /**
     * Returns whether a separator was inserted; on false the list is left unchanged.
     */
    private fun insertNewNotesSeparator(list: MutableList<Item>): Boolean {
        val index = findIndexForNewItemsSeparator(list)
        return if (index >= 0) {
            list.add(index, TextOnlineNewNotesSeparatorItem(onlineId, order))
            true
        } else {
            false
        }
    }

    /**
     * Throws IllegalStateException naming the class of the missing item.
     */
    private fun requireIndex(index: Int, kClass: KClass<*>) {
        check(index >= 0) { "${kClass.simpleName} not found" }
    }
}
