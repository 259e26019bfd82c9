package ru.pelrorex.modules.feed.ui.viewmodels

import ru.pelrorex.modules.core.ui.viewmodels.UIEvent

/**
 * Произошла ошибка при загрузке списка новостей.
 */
object ErrorOccured : UIEvent
