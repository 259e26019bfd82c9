/*
 * Hosts a subclass layout inside a shared top sheet layout with a background scrim. On enter, the
 * content slides down from the top while the scrim fades in. On exit, runExitTransition hides the
 * scrim and moves the content up above the top edge, then calls the caller's callback. Back
 * presses and taps on the scrim both go to the abstract onClose. The transitionRunning flag, set
 * by the transition listener, prevents a second exit from starting while an animation is running.
 */
package ru.pelrorex.modules.core.ui.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.Slide
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.databinding.FragmentTopSheetBinding

/**
 * layoutResId is the subclass content, while the constructor argument to BaseFragment is the
 * shared sheet frame.
 */
abstract class BaseTopSheetFragment(@LayoutRes private val layoutResId: Int) :
    BaseFragment(R.layout.fragment_top_sheet) {

    private val binding by viewBinding(FragmentTopSheetBinding::bind)

    private var _content: View? = null
    /**
     * Throws outside the span from onCreateView to onDestroyView.
     */
    val content get() = _content!!

    var transitionRunning = false
        private set

    @SuppressLint("RestrictedApi")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return (super.onCreateView(inflater, container, savedInstanceState) as ViewGroup).also {
            // The content is inflated without attaching so its layout params come from
            // content_container; the non-null assertion throws if the sheet layout lacks that id.
            _content = inflater.inflate(layoutResId, it, false).also { content ->
                it.findViewById<ViewGroup>(R.id.content_container)!!.addView(content)
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        enterTransition = createEnterExitTransition(true)
        // Exit is animated manually by runExitTransition, so no fragment exit transition is set.
        exitTransition = null

        // Tied to the view lifecycle, so the callback is removed when the view is destroyed and
        // cannot call onClose on a dead view.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onClose()
                }
            }
        )

        binding.backgroundScrim.setOnClickListener { onClose() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the destroyed view hierarchy is not retained by the fragment.
        _content = null
    }

    protected abstract fun onClose()

    fun runExitTransition(doOnEnd: () -> Unit): Boolean {
        // Returning false tells the caller that doOnEnd will not run for this request.
        if (transitionRunning) {
            return false
        }

        // beginDelayedTransition records the current layout, so the scrim and margin changes below
        // animate instead of applying at once.
        TransitionManager.beginDelayedTransition(
            binding.root,
            createEnterExitTransition(false, doOnEnd)
        )
        binding.backgroundScrim.isVisible = false
        (binding.contentContainer.layoutParams as ViewGroup.MarginLayoutParams).run {
            // A margin equal to minus the height puts the sheet fully above the top: a 400 px
            // container gets topMargin -400, and ChangeBounds moves it up by 400.
            topMargin = -binding.contentContainer.height
            // Assigning the params again requests a layout pass, which the delayed transition
            // needs to see the new bounds.
            binding.contentContainer.layoutParams = this
        }

        return true
    }

    private fun createEnterExitTransition(
        enter: Boolean,
        doOnEnd: (() -> Unit)? = null
    ): Transition {
        val binding = binding
        val duration = resources.getInteger(R.integer.default_fragment_transition_duration).toLong()

        return TransitionSet().apply {
            addTransition(
                Fade()
                    .apply {
                        this.duration = duration
                        addTarget(binding.backgroundScrim)
                    }
            )
            addTransition(
                if (enter) {
                    Slide(Gravity.TOP)
                } else {
                    // Exit uses ChangeBounds because the exit is a layout change, the negative
                    // margin, rather than a visibility change.
                    ChangeBounds()
                }.apply {
                    this.duration = duration
                    addTarget(binding.contentContainer)
                }
            )
            addListener(object : TransitionListenerAdapter() {
                override fun onTransitionStart(transition: Transition) {
                    super.onTransitionStart(transition)
                    transitionRunning = true
                }

                // doOnEnd is null for the enter transition, so only the exit callback runs here.
                override fun onTransitionEnd(transition: Transition) {
                    transitionRunning = false
                    doOnEnd?.invoke()
                }
            })
        }
    }

}
