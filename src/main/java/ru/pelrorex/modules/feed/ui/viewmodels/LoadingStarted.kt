package ru.pelrorex.modules.feed.ui.viewmodels

import ru.pelrorex.modules.core.ui.viewmodels.UIEvent

/**
 * Началась загрузка списка новостей.
 */
object LoadingStarted : UIEvent
