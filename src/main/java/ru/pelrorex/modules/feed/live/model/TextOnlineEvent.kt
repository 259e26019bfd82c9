package ru.pelrorex.modules.feed.live.model

/**
 * A change of a running text broadcast: a note added, edited or deleted, or the broadcast loaded
 * again as a whole.
 */
sealed class TextOnlineEvent {
    class Add(val note: TextOnlineNote) : TextOnlineEvent()
    class Edit(val note: TextOnlineNote) : TextOnlineEvent()
    class Delete(val noteId: String) : TextOnlineEvent()
    class Refresh(val textOnline: TextOnline) : TextOnlineEvent()
}
