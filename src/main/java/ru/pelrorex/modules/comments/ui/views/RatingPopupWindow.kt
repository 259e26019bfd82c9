/*
 * A transparent, non-focusable popup that shows a RatingCloudView beside an anchor view and closes
 * on any touch outside it. showAsDropDown first shows the popup, then measures the content and
 * moves it with update(). It centres the popup on the anchor, keeps it at least offset pixels from
 * the screen edges, and places it below the anchor when it fits there. The content view must be a
 * RatingCloudView whose background is a RatingCloudBackground, or the casts throw.
 */
package ru.pelrorex.modules.comments.ui.views

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.utils.ResourcesUtils

class RatingPopupWindow(context: Context) : PopupWindow() {
    
    private var screenWidth = 0
    private var screenHeight = 0
    private var offset = 0
    private var arrowHeight = 0

    init {
        initScreenSize(context)
        val res = context.resources
        offset = ResourcesUtils.dpToPx(res, 8f)
        arrowHeight = res.getDimensionPixelOffset(R.dimen.arrow_height)
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isFocusable = false
        isTouchable = true
        isOutsideTouchable = true
        // Outside events arrive only because isOutsideTouchable is set; the interceptor consumes
        // them after dismissing.
        setTouchInterceptor { v, event ->
            if (event.action == MotionEvent.ACTION_OUTSIDE) {
                dismiss()
                return@setTouchInterceptor true
            }
            false
        }
    }

    /**
     * Screen size is read once, at construction.
     */
    private fun initScreenSize(context: Context) {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val size = Rect()
        display.getRectSize(size)
        screenWidth = size.width()
        screenHeight = size.height()
    }

    override fun showAsDropDown(anchor: View) {
        super.showAsDropDown(anchor)
        val anchorWidth = anchor.width
        val anchorHeight = anchor.height
        val anchorLocation = IntArray(2)
        anchor.getLocationOnScreen(anchorLocation)
        val view = contentView as RatingCloudView
        view.measure(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val width = view.measuredWidth
        val height = view.measuredHeight

        // compute popup top left corner
        val anchorCenterX = anchorLocation[0] + anchorWidth / 2
        var left = anchorCenterX - width / 2
        val rightSpace = screenWidth - (anchorCenterX + width / 2)
        // Near an edge the popup is pinned to the side without room; e.g. with a 1080 px screen,
        // 354 px width and 24 px offset, a centre at 100 gives left -77, pinned to 24, and a
        // centre at 1000 leaves -97 on the right, so left = 1080 - 24 - 354 = 702.
        if (left < offset || rightSpace < offset) {
            left = if (left >= offset) {
                screenWidth - offset - width
            } else {
                offset
            }
        }
        val pointerWidth = ResourcesUtils.dpToPx(anchor.context, 4f)
        var top: Int
        val popupTop = anchorLocation[1]
        // Space left below the anchor after the popup and a margin; zero or more means the popup
        // fits below.
        val freeY = screenHeight - (popupTop + anchorHeight + height + offset)
        if (freeY >= 0) {
            top = anchorLocation[1] + anchorHeight
            // Moves the cloud content toward the side facing away from the anchor: down when below
            // it, up when above it.
            view.setOffset(arrowHeight - pointerWidth)
        } else {
            top = anchorLocation[1] - height
            view.setOffset(-arrowHeight + pointerWidth)
        }
        val backgroundDrawable = view.background as RatingCloudBackground
        // Tells the background whether the popup is below the anchor, and the anchor centre's x
        // measured from the popup's left edge.
        backgroundDrawable.setArrowPosition(top > anchorLocation[1], anchorCenterX - left)
        // A width and height of -1 keep the current size; the final true forces the move.
        update(left, top, -1, -1, true)
    }

}
