package ru.pelrorex.modules.feed.ui.viewmodels

import ru.pelrorex.modules.core.ui.viewmodels.UIEvent

/**
 * Загрузка порции новостей рекомендера.
 */
object LoadMoreRecommender : UIEvent
