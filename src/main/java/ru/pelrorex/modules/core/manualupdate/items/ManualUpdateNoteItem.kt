package ru.pelrorex.modules.core.manualupdate.items

import ru.pelrorex.modules.core.ui.items.Item

/**
 * One line of an update's release notes.
 */
class ManualUpdateNoteItem(val title: String) : Item()
