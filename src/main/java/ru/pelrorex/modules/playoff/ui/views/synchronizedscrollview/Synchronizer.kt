package ru.pelrorex.modules.playoff.ui.views.synchronizedscrollview

/**
 * Keeps the vertical scroll of the registered views (the bracket columns) together: a scroll
 * reported by one view is pushed to every other registered view. A view registered later is
 * moved to the last reported position.
 */
object Synchronizer {

    interface Synchronizable {
        fun onUpdate(y: Int)
    }

    private val views = mutableListOf<Synchronizable>()
    private var lastY = 0
    private var updating = false

    fun register(view: Synchronizable) {
        if (view !in views) {
            views += view
            view.onUpdate(lastY)
        }
    }

    fun unregister(view: Synchronizable) {
        views -= view
    }

    /**
     * Scroll changes caused by the push itself come back here and are ignored.
     */
    fun update(source: Synchronizable, y: Int) {
        if (updating) return
        lastY = y
        updating = true
        try {
            views.filter { it !== source }.forEach { it.onUpdate(y) }
        } finally {
            updating = false
        }
    }
}
