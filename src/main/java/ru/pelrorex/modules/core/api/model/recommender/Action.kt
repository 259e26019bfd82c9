/*
 * Lists the recommender interaction kinds, each paired with its lowercase actionName string.
 */
package ru.pelrorex.modules.core.api.model.recommender

enum class Action(val actionName: String) {
    VIEW("view"),
    SCROLL("scroll"),
    RATE("rate"),
    COMMENT("comment"),
    SHARE("share"),
    REC_VIEW("rec_view"),
    REC_CLICK("rec_click")
}
