/*
 * UI event that carries the item parameters for the reload, set once in the constructor.
 */
package ru.pelrorex.modules.feed.ui.viewmodels

import ru.pelrorex.modules.core.api.sources.params.ItemParams
import ru.pelrorex.modules.core.ui.viewmodels.UIEvent

/**
 * Обновление списка новостей.
 */
class Refresh : UIEvent {
    val params: ItemParams

    constructor(params: ItemParams) {
        this.params = params
    }
}
