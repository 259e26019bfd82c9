/*
 * A TextView that, after its first layout, cuts text longer than maxLines down to the visible
 * lines and ends it with "... " plus a clickable action label. Tapping the label puts back the
 * full text, lifts the line limit and hands the view and its collapsed height to AnimUtils.expand.
 * It calls onExpand when that animation ends. collapse() runs the reverse animation, restores the
 * saved limit and truncates again. The collapsed flag and collapsedHeight are shared by the click
 * handler and collapse(), so collapse() does nothing until an expansion has happened.
 */
package ru.pelrorex.modules.comments.ui.views

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.util.AttributeSet
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import ru.pelrorex.modules.comments.R
import ru.pelrorex.modules.comments.ui.util.ReadMoreSpan
import ru.pelrorex.modules.utils.callbacks.ACallback
import ru.pelrorex.modules.utils.text.StringUtils
import ru.pelrorex.modules.utils.ui.animation.AnimUtils
import ru.pelrorex.modules.utils.ui.text.LinkTouchMovementMethod

class ExpandableTextView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    private var collapsedHeight = 0
    private var expandedHeight = 0
    /**
     * Called once the expand animation finishes; when null, nothing is notified.
     */
    var onExpand: ACallback? = null
    /**
     * Line limit saved at truncation time, so collapse() can restore it after expansion sets
     * maxLines to Int.MAX_VALUE.
     */
    private var maxL = 3
    private var collapsed = true
    @ColorInt
    private val pressedColor: Int
    @ColorInt
    private val unpressedColor: Int
    private val actionText: String

    init {
        context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextView).apply {
            pressedColor = getColor(R.styleable.ExpandableTextView_pressed_color,
                    ContextCompat.getColor(context, R.color.text_link_press))
            unpressedColor = getColor(R.styleable.ExpandableTextView_unpressed_color,
                    ContextCompat.getColor(context, R.color.text_link))
            actionText = getString(R.styleable.ExpandableTextView_action_name)
                    ?: context.resources.getString(R.string.read_more)
            recycle()
        }
        makeExpandableText()
    }

    private fun makeExpandableText() {
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed first so the truncation runs once per registration; the setText calls
                // below trigger further layout passes that would otherwise re-enter this method.
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                maxL = maxLines
                // Truncate the last visible line and append the clickable action text
                if (lineCount > maxLines) {
                    val lineEndIndex = layout.getLineEnd(maxLines - 1)
                    val fullText = text
                    // Drops about the label's length from the end of the last visible line to make
                    // room for it; e.g. a line ending at index 120 with a 9-character label keeps
                    // characters 0 to 111.
                    var newText = fullText.subSequence(0, lineEndIndex - actionText.length + 1).toString()
                    StringUtils.cutAllNonLetterSymbolsFromTail(newText)
                    newText = "$newText... $actionText"
                    setText(newText)
                    setClickableSpan(newText, fullText.toString())
                }
            }
        })
    }

    private fun setClickableSpan(newText: String, fullText: String) {
        val text = SpannableString(newText)
        val span = ReadMoreSpan(unpressedColor, pressedColor)
        // The span covers only the trailing label, which is the last actionText.length characters
        // of the built string.
        text.setSpan(span, newText.length - actionText.length, newText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // TextView passes touches to clickable spans only through a movement method.
        movementMethod = LinkTouchMovementMethod.getInstance()
        span.clickCallback = ACallback {
            setText(fullText, TextView.BufferType.SPANNABLE)
            // Measured with the full text but the old line limit, so measuredHeight here is the
            // collapsed height; raising maxLines first would lose it.
            measure()
            collapsedHeight = measuredHeight
            maxLines = Int.MAX_VALUE
            measure()
            expandedHeight = measuredHeight
            collapsed = false
            val animListener = object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}

                override fun onAnimationEnd(animation: Animation) {
                    onExpand?.handle()
                }

                override fun onAnimationRepeat(animation: Animation) {}
            }
            AnimUtils.expand(this, collapsedHeight) { it.withListener(animListener) }
        }
        setText(text)
    }

    /**
     * Keeps the current width and leaves height unbounded, so measuredHeight reports the height
     * the text needs under the current maxLines.
     */
    private fun measure() {
        measure(
                MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    fun collapse() {
        // Ignores calls while already collapsed, including before any expansion, when
        // collapsedHeight is still 0.
        if (collapsed) {
            return
        }
        collapsed = true
        AnimUtils.collapse(this, collapsedHeight, object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}

            override fun onAnimationEnd(animation: Animation) {
                // Restores the saved limit and registers the layout listener again, which
                // truncates the full text on the next layout.
                maxLines = maxL
                makeExpandableText()
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
    }
}
