/*
 * Runs the profile discovery step over the comments list. ListDiscoveryHelper supplies view
 * holders: getTargetRect marks the avatar plus nickname of a tier-ONE comment, and getTargetInfo
 * builds a spotlight pivoting on the avatar center. That spotlight draws a circle over the avatar
 * and a rounded rectangle over the nickname. The step shows a start-aligned text with a next
 * button and reports completion through notifyCommentsListDiscoveryCompleted. profileDiscovery is
 * injected in init.
 */
package ru.pelrorex.modules.comments.ui.util.discovery

import android.animation.TimeInterpolator
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.view.Gravity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.takusemba.spotlight.shape.Circle
import com.takusemba.spotlight.shape.RoundedRectangle
import com.takusemba.spotlight.shape.Shape
import javax.inject.Inject
import ru.pelrorex.modules.comments.R
import ru.pelrorex.modules.comments.di.components.CommentsComponent
import ru.pelrorex.modules.comments.ui.adapters.CommentAdapterDelegate
import ru.pelrorex.modules.core.api.model.CommentTier
import ru.pelrorex.modules.core.di.InjectorProvider
import ru.pelrorex.modules.core.ui.util.discovery.DiscoveryContentLayout
import ru.pelrorex.modules.core.ui.util.discovery.DiscoveryOverlayLayout
import ru.pelrorex.modules.core.ui.util.discovery.ListDiscoveryHelper
import ru.pelrorex.modules.core.ui.util.discovery.SimpleDiscoveryOverlayContent
import ru.pelrorex.modules.core.util.extensions.centerPointInWindow
import ru.pelrorex.modules.core.util.extensions.dpToPxF
import ru.pelrorex.modules.core.util.extensions.getScreenRect

class CommentsProfileDiscoveryHelper(fragment: Fragment, recyclerView: RecyclerView) : ListDiscoveryHelper(fragment, recyclerView) {
    @Inject
    lateinit var profileDiscovery: ProfileDiscovery

    private val activity = fragment.requireActivity()
    /**
     * Reused buffer for the nickname bounds, so getTargetRect allocates nothing per call.
     */
    private val tmpRect = Rect()

    init {
        (activity.application as InjectorProvider).injector.component<CommentsComponent>().inject(this)
    }

    override fun isNeedToShow(): Boolean =
            profileDiscovery.isNeedToShowInComments()

    override fun setupOverlayLayout(overlay: DiscoveryOverlayLayout) {
        overlay.setButtonText(R.string.discovery_next_button)
    }

    override fun setupContentLayout(layout: DiscoveryContentLayout) {
        val context = layout.context
        val view = SimpleDiscoveryOverlayContent(context).also {
            it.setText(R.string.profile_discovery_comments_text)
            it.gravity = Gravity.START
        }

        layout.setContent(view)
    }

    /**
     * Leaves rect unchanged for holders that are not comment holders and for comments whose tier
     * is not ONE.
     */
    override fun getTargetRect(holder: RecyclerView.ViewHolder, rect: Rect) {
        if (holder !is CommentAdapterDelegate.CommentViewHolder) return

        if (holder.item.tier != CommentTier.ONE)
            return

        holder.binding.avatar.getScreenRect(rect)
        holder.binding.nickname.getScreenRect(tmpRect)
        // The union is the smallest rect covering both views. For example, avatar (0,0,40,40) and
        // nickname (48,10,120,30) give (0,0,120,40).
        rect.union(tmpRect)
    }

    override fun getTargetInfo(holder: RecyclerView.ViewHolder): Pair<PointF, Shape> {
        // Throws ClassCastException for any holder that is not a CommentViewHolder.
        holder as CommentAdapterDelegate.CommentViewHolder

        val avatarRotationPivot = holder.binding.avatar.centerPointInWindow
        val nicknameRotationPivot = holder.binding.nickname.centerPointInWindow

        // The nickname center relative to the avatar center lets draw place the nickname from the
        // single point the spotlight passes. For example, avatar (50,100) and nickname (130,95)
        // give an offset of (80,-5).
        val nicknameOffset = PointF(
                nicknameRotationPivot.x - avatarRotationPivot.x,
                nicknameRotationPivot.y - avatarRotationPivot.y)

        // The avatar center is the returned pivot, and half the avatar's height becomes the circle
        // radius.
        return avatarRotationPivot to CommentHeaderShape(
                avatarRadius = holder.binding.avatar.height.toFloat() / 2,
                nicknameOffset = nicknameOffset,
                nickNameWidth = holder.binding.nickname.width.toFloat(),
                nicknameHeight = holder.binding.nickname.height.toFloat())
    }

    override fun onEnded() {
        profileDiscovery.notifyCommentsListDiscoveryCompleted()
    }

    /**
     * Declared inner so it can read activity for the dp conversions.
     */
    private inner class CommentHeaderShape(
            avatarRadius: Float,
            private val nicknameOffset: PointF,
            nickNameWidth: Float,
            nicknameHeight: Float,
            override val duration: Long = Circle.DEFAULT_DURATION,
            override val interpolator: TimeInterpolator = Circle.DEFAULT_INTERPOLATOR
    ) : Shape {
        /**
         * Reused on every draw call instead of allocating a point per frame.
         */
        private val nicknamePoint = PointF()

        private val avatarShape = Circle(radius = avatarRadius)

        /**
         * The nickname highlight is 4dp wider than the nickname view and has 4dp corner radii.
         */
        private val nicknameShape = RoundedRectangle(
                height = nicknameHeight,
                width = nickNameWidth + 4.dpToPxF(activity),
                radius = 4.dpToPxF(activity)
        )

        /**
         * Both shapes receive the same value, so they animate in step. The nickname is drawn at
         * the spotlight point shifted by nicknameOffset.
         */
        override fun draw(canvas: Canvas, point: PointF, value: Float, paint: Paint) {
            nicknamePoint.set(point.x + nicknameOffset.x, point.y + nicknameOffset.y)
            avatarShape.draw(canvas, point, value, paint)
            nicknameShape.draw(canvas, nicknamePoint, value, paint)
        }
    }
}
