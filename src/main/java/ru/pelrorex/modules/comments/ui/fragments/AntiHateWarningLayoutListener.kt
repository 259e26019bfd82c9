/*
 * Slides the warning layout in or out after its view has been laid out, animating translationY
 * between the layout's own height and zero, then sets its visibility when the animation ends.
 */
package ru.pelrorex.modules.comments.ui.fragments

import android.view.View

import ru.pelrorex.modules.comments.databinding.LayoutAntihateCommentWarningBinding
import ru.pelrorex.modules.utils.Interpolators

class AntiHateWarningLayoutListener(
    private val show: Boolean,
    private val binding: LayoutAntihateCommentWarningBinding,
    private val fragment: CommentInputFragment
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View,
        left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        // Unregistering first means only the first layout change after registration starts the
        // animation; later layouts leave the position alone.
        view.removeOnLayoutChangeListener(this)
        // Height is read here because it is measured by now. With show true and height 120, the
        // root moves from 120 to 0; with show false it moves from 0 to 120.
        val fromY = if (show) binding.root.height.toFloat() else 0f
        val toY = if (!show) binding.root.height.toFloat() else 0f
        binding.root.translationY = fromY
        binding.root.animate()
            .translationY(toY)
            .setDuration(
                fragment.requireContext()
                    .resources
                    .getInteger(android.R.integer.config_shortAnimTime)
                    .toLong()
            )
            .setInterpolator(Interpolators.decelerate)
            .withEndAction {
                binding.root.visibility = if (show) View.VISIBLE else View.GONE
            }
    }
}
