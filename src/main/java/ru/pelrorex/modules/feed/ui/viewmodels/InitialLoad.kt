/*
 * UI event that carries the item request parameters, fixed when the event is constructed.
 */
package ru.pelrorex.modules.feed.ui.viewmodels

import ru.pelrorex.modules.core.api.sources.params.ItemParams
import ru.pelrorex.modules.core.ui.viewmodels.UIEvent

/**
 * Первоначальная загрузка списка новостей.
 */
class InitialLoad : UIEvent {
    val params: ItemParams

    constructor(params: ItemParams) {
        this.params = params
    }
}
