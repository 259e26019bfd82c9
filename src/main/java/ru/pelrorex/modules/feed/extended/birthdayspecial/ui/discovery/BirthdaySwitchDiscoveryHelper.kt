/*
 * Shows a spotlight hint over a birthday switch inside a fragment. The overrides fill the hint's
 * text, arrow and button, report whether the injected discovery still needs showing, and mark it
 * completed when the hint ends. Before handing off to the base launch, it waits for the app bar
 * and drawer offsets to settle. It then measures the switch's thumb band as the target and cuts it
 * out with a pill-shaped shape.
 */
package ru.pelrorex.modules.feed.extended.birthdayspecial.ui.discovery

import android.animation.TimeInterpolator
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.text.Html
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.Fragment
import com.takusemba.spotlight.shape.Circle
import com.takusemba.spotlight.shape.Shape
import javax.inject.Inject
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import ru.pelrorex.modules.core.birthdayspecial.config.BirthdaySwitchDiscovery
import ru.pelrorex.modules.core.di.InjectorProvider
import ru.pelrorex.modules.core.ui.activities.MainActivity
import ru.pelrorex.modules.core.ui.activities.ToolbarActivity
import ru.pelrorex.modules.core.ui.util.discovery.AbsDiscoveryHelper
import ru.pelrorex.modules.core.ui.util.discovery.DiscoveryContentLayout
import ru.pelrorex.modules.core.ui.util.discovery.DiscoveryContentLayout.ArrowDirection
import ru.pelrorex.modules.core.ui.util.discovery.DiscoveryOverlayLayout
import ru.pelrorex.modules.core.ui.util.discovery.SimpleDiscoveryHelper
import ru.pelrorex.modules.core.util.extensions.dpToPx
import ru.pelrorex.modules.core.util.extensions.dpToPxF
import ru.pelrorex.modules.core.util.extensions.getCenterPointInWindow
import ru.pelrorex.modules.core.util.extensions.getWindowRect
import ru.pelrorex.modules.feed.extended.birthdayspecial.ui.view.BirthdaySwitch
import ru.pelrorex.modules.feed.extended.di.components.ExtendedFeedComponent
import ru.pelrorex.modules.feed_extended.R
import ru.pelrorex.modules.feed_extended.databinding.LayoutBirthdaySwitchDiscoveryContentBinding
import ru.pelrorex.modules.utils.AndroidUtils
import ru.pelrorex.modules.utils.extensions.viewLifecycleScope

class BirthdaySwitchDiscoveryHelper(
    private val fragment: Fragment,
    private val switch: BirthdaySwitch
) : SimpleDiscoveryHelper(fragment) {

    @Inject
    lateinit var discovery: BirthdaySwitchDiscovery

    /**
     * Injection runs in the constructor, so discovery is set before any override reads it. This
     * cast assumes the application implements InjectorProvider.
     */
    init {
        (fragment.requireActivity().application as InjectorProvider).injector.component<ExtendedFeedComponent>().inject(this)
    }

    override fun setupContentLayout(layout: DiscoveryContentLayout) {
        val context = layout.context
        val binding = LayoutBirthdaySwitchDiscoveryContentBinding.inflate(LayoutInflater.from(context))
        // The trailing line break sits inside the bold span, and a second one follows it. Together
        // they leave a blank line between the title and the description. Html.fromHtml lets the
        // title resource carry markup.
        binding.text.text = buildSpannedString {
            bold {
                append(Html.fromHtml(context.getString(R.string.birthday_discovery_title)))
                appendLine()
            }
            appendLine()
            append(context.getString(R.string.birthday_discovery_description))
        }
        layout.setContent(binding.root)
        // The arrow is tilted 30 degrees and moved 50dp to the left.
        layout.binding.arrow.run {
            rotation = 30f
            translationX = -50.dpToPxF(context)
        }
        // Cloning the root keeps its existing constraints. Only the two top margins change, and
        // only in portrait.
        if (AndroidUtils.isPortrait(context)) {
            val root = layout.binding.root
            ConstraintSet().run {
                clone(root)
                setMargin(R.id.content_container, ConstraintSet.TOP, 16.dpToPx(context))
                setMargin(R.id.arrow, ConstraintSet.TOP, 24.dpToPx(context))
                applyTo(root)
            }
        }
    }

    override fun setupOverlayLayout(overlay: DiscoveryOverlayLayout) {
        overlay.setButtonText(R.string.birthday_discovery_button)
    }

    override fun isNeedToShow(): Boolean {
        return discovery.isNeedToShow
    }

    override fun getTargetData(onTargetReady: (AbsDiscoveryHelper.TargetData) -> Unit) {
        // doOnPreDraw defers the measurement until the switch has a laid-out window position. The
        // invalidate call asks for a draw, so a pre-draw pass follows.
        switch.doOnPreDraw { onTargetReady(getTargetData()) }
        switch.invalidate()
    }

    override fun onEnded() {
        discovery.notifyCompleted()
    }

    @Suppress("DEPRECATION")
    override fun launch(onStart: (() -> Unit)?, onEnd: (() -> Unit)?) {
        val toolbarActivity = fragment.requireActivity() as? ToolbarActivity
        // The coroutine is bound to the view lifecycle, so super.launch never runs if the view is
        // destroyed first. Each firstOrNull suspends until its offset reaches zero. When the
        // activity is not of the cast type, the safe calls skip that wait.
        fragment.viewLifecycleScope.launch {
            // Wait until the app bar and the drawer are back at zero offset
            toolbarActivity?.appbarOffset?.filter { it == 0 }?.firstOrNull()
            (toolbarActivity as? MainActivity)?.drawerSlideOffset?.filter { it == 0f }?.firstOrNull()

            super.launch(onStart, onEnd)
        }
    }

    override fun backgroundColor(): Int {
        return ContextCompat.getColor(fragment.requireContext(), R.color.discovery_overlay_background_2)
    }

    /**
     * Example: a window rect 48px high with a 20px thumb is inset by (48 - 20) / 2 = 14 on the top
     * and bottom, giving a 20px band. Both sides are inset by paddingLeft. coerceAtLeast stops a
     * negative inset when the thumb is taller than the view.
     */
    private fun getTargetData(): AbsDiscoveryHelper.TargetData {
        val windowRect = Rect()
        switch.getWindowRect(windowRect)

        val rect = Rect(windowRect)
        rect.inset(
            switch.paddingLeft,
            ((rect.height() - switch.thumbDrawable.intrinsicHeight) / 2).coerceAtLeast(0)
        )
        return AbsDiscoveryHelper.TargetData(
            targetRotationCenter = switch.getCenterPointInWindow(),
            targetRect = rect,
            targetShape = SwitchShape(rect),
            arrowDirection = ArrowDirection.TOP
        )
    }

    /**
     * The shape borrows Circle's default duration and interpolator, so its animation timing
     * matches the library's circle.
     */
    private class SwitchShape(
        private val rect: Rect,
        override val duration: Long = Circle.DEFAULT_DURATION,
        override val interpolator: TimeInterpolator = Circle.DEFAULT_INTERPOLATOR,
    ) : Shape {

        /**
         * Reused on every draw, so no object is allocated per frame.
         */
        private val rectF = RectF()

        override fun draw(canvas: Canvas, point: PointF, value: Float, paint: Paint) {
            rectF.set(rect)

            // Here value is the animation progress. At 1 the full rect is drawn; with a width of
            // 100 and a value of 0.8, each side is inset by 20, leaving 60.
            rectF.inset(rectF.width() * (1f - value), rectF.height() * (1f - value))

            // A 999 radius exceeds half the band's height, so the ends round into a pill.
            canvas.drawRoundRect(rectF, 999f, 999f, paint)
        }
    }
}
