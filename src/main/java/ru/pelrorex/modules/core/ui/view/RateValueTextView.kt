/*
 * Shows a rate's rateAfter value as styled text and, when tapped, opens a popup with the separate
 * plus and minus counts. Setting rate rebuilds the text each time, and useRedForBad is read only
 * then, so it must be set before rate to take effect.
 */
package ru.pelrorex.modules.core.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import kotlin.properties.Delegates
import ru.pelrorex.modules.comments.ui.views.RatingCloudBackground
import ru.pelrorex.modules.comments.ui.views.RatingCloudView
import ru.pelrorex.modules.comments.ui.views.RatingPopupWindow
import ru.pelrorex.modules.core.api.model.Rate
import ru.pelrorex.modules.core.rate.RateHelper
import ru.pelrorex.modules.core.ui.view.text.RichTextView

class RateValueTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : RichTextView(context, attrs, defStyleAttr) {

    var useRedForBad: Boolean = false

    /**
     * Assigning null clears the text.
     */
    var rate: Rate? by Delegates.observable(null as Rate?) { _, _, rate ->
        text = rate?.let { RateHelper.createSpannableRate(context, it.rateAfter, false, useRedForBad) }
    }

    init {
        setOnClickListener {
            // Taps before any rate is set do nothing.
            val model = rate ?: return@setOnClickListener

            val ratingView = RatingCloudView(context).apply {
                // For example, ratePlus 5 and rateMinus 3 show as "+5" and "-3".
                setRating("+${model.ratePlus}", "-${model.rateMinus}")
                background = RatingCloudBackground(this, context.resources)
            }
            RatingPopupWindow(context).apply {
                contentView = ratingView
                width = ViewGroup.LayoutParams.WRAP_CONTENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                // The popup opens anchored below this view.
                showAsDropDown(this@RateValueTextView)
            }
        }
    }
}
