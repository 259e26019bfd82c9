/*
 * Wraps a focus listener so that a view's existing listener runs first and an extra lambda runs
 * after it.
 */
package ru.pelrorex.modules.core.util

import android.view.View
import android.view.View.OnFocusChangeListener

class OnFocusChangeListenerWrapper : View.OnFocusChangeListener {

    private val delegate: OnFocusChangeListener?
    private val _onFocusChange: (view: View, hasFocus: Boolean) -> Unit

    constructor(delegate: OnFocusChangeListener?, _onFocusChange: (view: View, hasFocus: Boolean) -> Unit) {
        this.delegate = delegate
        this._onFocusChange = _onFocusChange
    }

    /**
     * Captures the listener the view has at construction time, so setting this wrapper on the same
     * view keeps that earlier listener working.
     */
    constructor(view: View, onFocusChange: (view: View, hasFocus: Boolean) -> Unit) {
        delegate = view.onFocusChangeListener
        _onFocusChange = onFocusChange
    }

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        delegate?.onFocusChange(view, hasFocus)
        _onFocusChange(view, hasFocus)
    }
}
