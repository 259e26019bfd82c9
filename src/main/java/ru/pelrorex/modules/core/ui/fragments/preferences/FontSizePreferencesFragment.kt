/*
 * Lets the user pick a text size with a radio group and previews it on sample time, title and
 * content text. The chosen size is kept in uiPrefs.newTextSize, which is both written and read
 * here. Checking a button pushes a TextSize into it, and while the fragment is started each
 * emission animates the preview toward the new size. onViewCreated applies the stored size at once
 * without animation.
 */
package ru.pelrorex.modules.core.ui.fragments.preferences

import android.animation.ValueAnimator
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBindingFragment
import javax.inject.Inject
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.databinding.FragmentFontSizePreferenceBinding
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.di.components.CoreComponent
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.core.user.TextSize
import ru.pelrorex.modules.core.user.UIPreferences
import ru.pelrorex.modules.core.util.extensions.spToPxF
import ru.pelrorex.modules.utils.text.TextUtils
import rx.subscriptions.CompositeSubscription

class FontSizePreferencesFragment : BaseFragment(R.layout.fragment_font_size_preference) {

    @Inject
    internal lateinit var uiPrefs: UIPreferences

    private val binding by viewBindingFragment<FragmentFontSizePreferenceBinding>()
    /**
     * Holds the newTextSize subscription. onStop calls clear rather than unsubscribe, so the same
     * container can accept a new subscription on the next onStart.
     */
    private val subscription = CompositeSubscription()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            super.onViewCreated(view, savedInstanceState)
            content.text = TextUtils.fromHtml(getString(R.string.app_info))
            // The buttons are wired before changeSize runs, so the listener is already in place
            // when check selects the stored size.
            initChangeSizeButtons()
            changeSize()
        }
    }

    override fun onStart() {
        super.onStart()

        subscription.add(uiPrefs.newTextSize
            .subscribe { animateSizeChange() }
        )
    }

    override fun onStop() {
        super.onStop()
        subscription.clear()
    }

    private fun initChangeSizeButtons() {
        with(binding) {
            buttons.setOnCheckedChangeListener { _, checkedId ->
                uiPrefs.newTextSize.onNext(when (checkedId) {
                    R.id.extraSmall -> TextSize.EXTRA_SMALL
                    R.id.small -> TextSize.SMALL
                    R.id.large -> TextSize.LARGE
                    R.id.extraLarge -> TextSize.EXTRA_LARGE
                    else -> TextSize.NORMAL
                })
            }

            // This can fire the listener above and re-emit the stored size. No animation follows,
            // because the subscription is only added in onStart.
            buttons.check(when (uiPrefs.newTextSize.value) {
                TextSize.EXTRA_SMALL -> R.id.extraSmall
                TextSize.SMALL -> R.id.small
                TextSize.LARGE -> R.id.large
                TextSize.EXTRA_LARGE -> R.id.extraLarge
                else -> R.id.normal
            })
        }
    }

    private fun changeSize() {
        with(binding) {
            // The time text shares the content size. Values are in sp, so they are applied with
            // COMPLEX_UNIT_SP.
            time.setTextSize(TypedValue.COMPLEX_UNIT_SP, uiPrefs.newTextSize.value.content.toFloat())
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, uiPrefs.newTextSize.value.title.toFloat())
            content.setTextSize(TypedValue.COMPLEX_UNIT_SP, uiPrefs.newTextSize.value.content.toFloat())
        }
    }

    /**
     * textSize returns pixels, so each target is converted from sp with spToPxF and applied with
     * COMPLEX_UNIT_PX. For example, at density 2, going from 16sp to 18sp animates content from
     * 32px to 36px over 300 ms.
     */
    private fun animateSizeChange() {
        with(binding) {
            val timeAnimator = ValueAnimator.ofFloat(
                content.textSize,
                uiPrefs.newTextSize.value.content.spToPxF(requireContext())
            )
            timeAnimator.addUpdateListener { animation ->
                content.setTextSize(TypedValue.COMPLEX_UNIT_PX, (animation.animatedValue as Float))
                // time follows the content animator, matching changeSize.
                time.setTextSize(TypedValue.COMPLEX_UNIT_PX, animation.animatedValue as Float)
            }
            timeAnimator.duration = 300

            val titleAnimator = ValueAnimator.ofFloat(
                title.textSize,
                uiPrefs.newTextSize.value.title.spToPxF(requireContext())
            )
            titleAnimator.addUpdateListener { animation ->
                title.setTextSize(TypedValue.COMPLEX_UNIT_PX, (animation.animatedValue as Float))
            }
            titleAnimator.duration = 300

            // Both animators run for the same 300 ms and start together, so title and body reach
            // their new sizes at the same time.
            timeAnimator.start()
            titleAnimator.start()
        }
    }

    /**
     * A component of any other type than CoreComponent throws ClassCastException here.
     */
    override fun inject(injector: Injector) {
        (injector.component() as CoreComponent).inject(this)
    }

    companion object {
        fun newInstance() = FontSizePreferencesFragment()
    }
}
