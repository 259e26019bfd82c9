/*
 * Gives a SwitchCompat custom track and thumb drawables, both sized from a 20dp height, and a
 * state list animator loaded from resources. Two animatable properties pass values into the
 * drawables: checkedProgress goes to both, and emojiBrightness goes only to the track. Touch
 * handling keeps the parent from intercepting while a gesture is under way.
 */
package ru.pelrorex.modules.feed.extended.birthdayspecial.ui.view

import android.animation.AnimatorInflater
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.annotation.Keep
import androidx.appcompat.widget.SwitchCompat
import ru.pelrorex.modules.core.util.extensions.dpToPx
import ru.pelrorex.modules.feed_extended.R

class BirthdaySwitch @JvmOverloads constructor(context: Context, set: AttributeSet? = null) : SwitchCompat(context, set) {

    private val _height = 20.dpToPx(context)

    private val _trackDrawable = BirthdaySwitchTrackDrawable(context, _height)
    private val _thumbDrawable = BirthdaySwitchThumbDrawable(context, _height)

    init {
        trackDrawable = _trackDrawable
        thumbDrawable = _thumbDrawable

        stateListAnimator = AnimatorInflater.loadStateListAnimator(
            context,
            R.drawable.birthday_switch_state_list_animator
        )
    }

    // Kept so the properties stay reachable by name for animation
    @get:Keep @set:Keep
    var emojiBrightness: Float
        get() = _trackDrawable.emojiBrightness
        set(value) {
            _trackDrawable.emojiBrightness = value
        }

    @get:Keep @set:Keep
    var checkedProgress: Float
        get() = _trackDrawable.checkedProgress
        set(value) {
            // Both drawables get the same value so thumb and track colours stay in step; the
            // getter reads the track's copy.
            _thumbDrawable.checkedProgress = value
            _trackDrawable.checkedProgress = value
        }

    @SuppressLint("MissingSuperCall")
    override fun jumpDrawablesToCurrentState() {
        // жестяной хак
        if (!isLaidOut) {
            // Before layout this acts like the base class; once laid out the call is skipped, so
            // drawables are not snapped to the current state.
            super.jumpDrawablesToCurrentState()
        }
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when(ev.action) {
            // From DOWN until UP or CANCEL the parent may not take the gesture, so a drag inside a
            // scrolling container stays with the switch.
            MotionEvent.ACTION_DOWN -> parent.requestDisallowInterceptTouchEvent(true)
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> parent.requestDisallowInterceptTouchEvent(false)
        }
        return super.onTouchEvent(ev)
    }
}
