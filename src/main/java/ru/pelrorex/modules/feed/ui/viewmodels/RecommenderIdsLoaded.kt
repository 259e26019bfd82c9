package ru.pelrorex.modules.feed.ui.viewmodels

import ru.pelrorex.modules.core.ui.viewmodels.UIEvent

/**
 * Получен ответ от рекомендера, идентификаторы новостей отобраны.
 */
object RecommenderIdsLoaded : UIEvent
