package ru.pelrorex.modules.core.ui.view.parallax

/**
 * A list row whose image moves with the scroll of a [ParallaxRecyclerView].
 */
interface ParallaxHolder {
    fun animateImage()
}
