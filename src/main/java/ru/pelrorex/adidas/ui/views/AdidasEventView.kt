/*
 * Shows one event item: title, subtitle and date, a calendar icon that hands the item to a
 * Callback, and either a registration button that opens registrationUrl in WebPageActivity or a
 * free-entrance label. Colors come from the caller as a primary and secondary pair; the tinted
 * views get the primary color directly and are then passed to AnimUtils.changeColor with both
 * colors. bind can run again on the same view for another item, so both registration branches set
 * the visibility of the button group and of the label.
 */
package ru.pelrorex.adidas.ui.views

import android.content.Context
import android.graphics.PorterDuff
import android.support.constraint.Group
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import ru.pelrorex.R
import ru.pelrorex.adidas.ui.items.AdidasEventItem
import ru.pelrorex.modules.core.ui.activities.WebPageActivity
import ru.pelrorex.modules.utils.ui.animation.AnimUtils

class AdidasEventView constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        // Event layout resource id
        View.inflate(context, 2131558883, this)
    }

    fun bind(item: AdidasEventItem, color: Int, secondaryColor: Int, callback: Callback) {
        findViewById<TextView>(R.id.title).text = item.title
        findViewById<TextView>(R.id.subtitle).text = item.subtitle
        findViewById<TextView>(R.id.date).text = item.date
        findViewById<TextView>(R.id.date).setTextColor(color)
        findViewById<ImageView>(R.id.calendar).setColorFilter(color)
        AnimUtils.changeColor(findViewById<TextView>(R.id.date), color, secondaryColor)
        AnimUtils.changeColor(findViewById<ImageView>(R.id.calendar), color, secondaryColor)

        // Only a registrable item gets a click listener on the button, and that listener opens
        // item.registrationUrl.
        if (item.registration) {
            findViewById<Group>(R.id.registrationButton).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.button).setColorFilter(color, PorterDuff.Mode.SRC_IN)
            AnimUtils.changeColor(findViewById<ImageView>(R.id.button), color, secondaryColor)
            findViewById<TextView>(R.id.freeEntrance).visibility = View.GONE
            findViewById<ImageView>(R.id.button).setOnClickListener {
                WebPageActivity.start(context, item.registrationUrl)
            }
        } else {
            // The button group is hidden here and shown again when a registrable item is bound.
            findViewById<Group>(R.id.registrationButton).visibility = View.GONE
            findViewById<TextView>(R.id.freeEntrance).visibility = View.VISIBLE
        }

        // The callback also receives the calendarPlus view, and each bind replaces the listener
        // set before.
        findViewById<ImageView>(R.id.calendar).setOnClickListener { callback.toggleCalendar(item, findViewById<ImageView>(R.id.calendarPlus)) }

        // calendarPlus is tinted only when the item reports itself as in the calendar.
        if (item.isInCalendar) {
            findViewById<ImageView>(R.id.calendarPlus).setColorFilter(color)
            AnimUtils.changeColor(findViewById<ImageView>(R.id.calendarPlus), color, secondaryColor)
        }
    }

    interface Callback {
        fun toggleCalendar(item: AdidasEventItem, calendarPlusButton: ImageView)
    }
}
