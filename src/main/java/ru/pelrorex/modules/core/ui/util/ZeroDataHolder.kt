/*
 * Drives an empty-state block inside a given container: it finds an image, a title, a message and
 * an action view once at construction, then lets callers fill each one and toggle the whole
 * container. Resource-id setters always make their view visible, while nullable-string setters
 * hide it for null or empty text. Container visibility is separate from each child's, so hide and
 * show keep the children as they were set.
 */
package ru.pelrorex.modules.core.ui.util

import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import ru.pelrorex.modules.core.R

class ZeroDataHolder(
        private val container: ViewGroup
) {
    /**
     * Each lookup uses !!, so construction throws if the container lacks any of these four ids.
     */
    private val image: ImageView = container.findViewById(R.id.image)!!
    private val title: TextView = container.findViewById(R.id.title)!!
    private val message: TextView = container.findViewById(R.id.message)!!
    private val action: TextView = container.findViewById(R.id.action)!!

    fun setImage(@DrawableRes res: Int) {
        image.setImageResource(res)
        image.visibility = VISIBLE
    }

    fun setTitle(@StringRes res: Int) {
        title.setText(res)
        title.visibility = VISIBLE
    }

    fun setTitle(title: String?) {
        this.title.text = title
        this.title.visibility = if (title.isNullOrEmpty()) GONE else VISIBLE
    }

    fun setMessage(@StringRes res: Int) {
        message.setText(res)
        message.visibility = VISIBLE
    }

    fun setMessage(message: String?) {
        this.message.text = message
        this.message.visibility = if (message.isNullOrEmpty()) GONE else VISIBLE
    }

    fun setAction(@StringRes res: Int) {
        action.setText(res)
        action.visibility = VISIBLE
    }

    /**
     * Unlike the title and message string setters, this keeps the action visible even for an empty
     * string.
     */
    fun setAction(action: String) {
        this.action.text = action
        this.action.visibility = VISIBLE
    }

    fun clearAction() {
        action.text = null
        action.setOnClickListener(null)
        action.visibility = GONE
    }

    fun setActionCallback(callback: () -> Unit) {
        action.setOnClickListener { callback() }
    }

    fun setVisible(visible: Boolean) {
        if (visible) {
            show()
        } else {
            hide()
        }
    }

    fun show() {
        container.visibility = VISIBLE
    }

    fun hide() {
        container.visibility = GONE
    }
}
