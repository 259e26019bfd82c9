/*
 * Shows one blog post item: an upper-cased title, a subtitle and an image whose loading is left to
 * the Callback. It also shows a button and label tinted with the primary color and handed to
 * AnimUtils.changeColor with the secondary one. Tapping the label calls Callback.openPost with the
 * item id.
 */
package ru.pelrorex.adidas.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import java.util.Locale

import ru.pelrorex.R
import ru.pelrorex.adidas.ui.items.AdidasPostItem
import ru.pelrorex.modules.utils.ui.Drawables
import ru.pelrorex.modules.utils.ui.animation.AnimUtils

class AdidasPostView constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        // Post layout resource id
        View.inflate(context, 2131558881, this)
    }

    fun bind(item: AdidasPostItem, color: Int, secondaryColor: Int, callback: Callback) {
        // Uppercasing uses the device's default locale, so the result can differ between locales,
        // for example for the letter i in Turkish.
        findViewById<TextView>(R.id.title).text = item.title.uppercase(Locale.getDefault())
        findViewById<TextView>(R.id.subtitle).text = item.subtitle

        callback.loadImage(item.imageUrl, findViewById<ImageView>(R.id.image))

        findViewById<ImageView>(R.id.button).setColorFilter(color)
        findViewById<TextView>(R.id.buttonText).setTextColor(color)
        AnimUtils.changeColor(findViewById<ImageView>(R.id.button), color, secondaryColor)
        AnimUtils.changeColor(findViewById<TextView>(R.id.buttonText), color, secondaryColor)
        // The label's background is rebuilt from secondaryColor on every bind.
        findViewById<TextView>(R.id.buttonText).background = Drawables.getSelectableDrawableFor(secondaryColor)

        findViewById<TextView>(R.id.buttonText).setOnClickListener {
            callback.openPost(item.id)
        }
    }

    interface Callback {
        fun loadImage(url: String, view: ImageView)
        fun openPost(id: Long)
    }
}
