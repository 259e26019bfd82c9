/*
 * Shows one bonus item's details in a bottom sheet that opens fully expanded. newInstance stores
 * the item in the arguments, and the view reads it back from there to fill the bonus button,
 * rating, bonus text, description and logo. Star colors are resolved in onAttach and dependencies
 * are injected in onCreate, so both are ready before onViewCreated uses them. Logo load targets
 * are collected and released in onDestroyView, and analytics events are sent on the bonus click
 * and on every dismissal.
 */
package ru.pelrorex.modules.bookmaker.bonus.ui.views.bottomsheet

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.load.resource.drawable.GlideDrawable
import com.bumptech.glide.request.target.Target
import com.google.android.material.R as MaterialR
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject
import ru.pelrorex.modules.bookmaker.bonus.R
import ru.pelrorex.modules.bookmaker.bonus.databinding.FragmentBookmakerBottomSheetBinding
import ru.pelrorex.modules.bookmaker.bonus.di.components.BookmakerBonusComponent
import ru.pelrorex.modules.bookmaker.bonus.ui.items.BookmakerBonusItem
import ru.pelrorex.modules.core.analytics.Analytics
import ru.pelrorex.modules.core.di.InjectorProvider
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.utils.AndroidUtils

class BookmakerBottomSheetDialog : BottomSheetDialogFragment() {
    private val binding: FragmentBookmakerBottomSheetBinding by viewBinding(FragmentBookmakerBottomSheetBinding::bind)
    /**
     * Targets returned by logo loads, passed together to imageLoader.clear when the view is
     * destroyed.
     */
    private val glideTargets: MutableList<Target<GlideDrawable>> = ArrayList()

    /**
     * Stays zero until onAttach loads it from color resources, so setRatingColor must only run
     * after attach.
     */
    private var defaultStarFillColor: Int = 0
    private var defaultStarEmptyColor: Int = 0

    @Inject internal lateinit var imageLoader: ImageLoader
    @Inject internal lateinit var analytics: Analytics

    /**
     * Read afresh from the arguments on each access; it throws if the fragment was created without
     * newInstance or the key differs.
     */
    private val bookmakerBonusItem: BookmakerBonusItem
        get() = checkNotNull(requireArguments().getParcelable<BookmakerBonusItem>("arg_bookmaker_bonus_info")) { "bookmakerBonusItem must not be null!" }

    /**
     * The Material bottom sheet container inside the dialog; requireDialog throws if the dialog
     * does not exist yet.
     */
    private val bottomSheetInternal: View
        get() = requireDialog().findViewById(MaterialR.id.design_bottom_sheet)

    private val bottomSheetBehavior: BottomSheetBehavior<View>
        get() = BottomSheetBehavior.from(bottomSheetInternal)

    override fun getTheme(): Int {
        return R.style.RoundedBottomSheetDialogTheme
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        defaultStarFillColor = ContextCompat.getColor(requireContext(), R.color.star_fill_color)
        defaultStarEmptyColor = ContextCompat.getColor(requireContext(), R.color.star_blank_color)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(androidx.fragment.app.DialogFragment.STYLE_NORMAL, theme)
        // The cast chain throws if the application is not an InjectorProvider or its component is
        // not a BookmakerBonusComponent.
        inject()
    }

    private fun inject() {
        ((lifecycleActivity?.application as InjectorProvider).getInjector().component() as BookmakerBonusComponent).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The listener is set before the view is returned so that, once shown, the sheet skips its
        // collapsed peek state.
        requireDialog().setOnShowListener { bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED }
        return inflater.inflate(R.layout.fragment_bookmaker_bottom_sheet, container, false)
    }

    @SuppressLint("DefaultLocale")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.bonusButton.bind(bookmakerBonusItem, View.GONE)
        binding.closeButton.text = getString(R.string.close).capitalize()
        // sportsRating is converted to Float because the rating view takes a float value.
        binding.bookmakerRating.rating = bookmakerBonusItem.sportsRating.toFloat()
        binding.bonusCount.text = bookmakerBonusItem.bonus
        binding.description.text = bookmakerBonusItem.descriptionFull

        setRatingColor(defaultStarFillColor, defaultStarEmptyColor)

        glideTargets.add(imageLoader.load(bookmakerBonusItem.bigLogo, binding.bookmakerLogo))

        binding.bonusButton.setOnClickListener {
            // The click is tracked before the browser is opened, using the item name as the label.
            trackEvent("bonus_info/get", bookmakerBonusItem.name)
            AndroidUtils.openUrlInBrowser(context, bookmakerBonusItem.url)
        }

        // Hiding the sheet through its behavior makes the bottom sheet dialog close, which then
        // reaches onDismiss and its close event.
        binding.closeButton.setOnClickListener { bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN }
    }

    private fun setRatingColor(fillColor: Int, emptyColor: Int) {
        // The layers follow the RatingBar order of background, secondary progress and progress.
        // Layers 1 and 2 get the fill color and layer 0 the empty color. SRC_ATOP tints only the
        // pixels each star drawable already paints.
        val drawable = binding.bookmakerRating.progressDrawable as LayerDrawable

        drawable.getDrawable(2).setColorFilter(fillColor, PorterDuff.Mode.SRC_ATOP)
        drawable.getDrawable(1).setColorFilter(fillColor, PorterDuff.Mode.SRC_ATOP)
        drawable.getDrawable(0).setColorFilter(emptyColor, PorterDuff.Mode.SRC_ATOP)
    }

    override fun onDestroyView() {
        imageLoader.clear(glideTargets)
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs for every dismissal, whether by the close button, a swipe or an outside tap.
        trackEvent("bonus_info/close", bookmakerBonusItem.name)
    }

    private fun trackEvent(action: String, name: String) {
        analytics.track(action, name, "bonuses")
    }

    companion object {

        /**
         * This is the only place that sets the argument key that bookmakerBonusItem reads.
         */
        fun newInstance(item: BookmakerBonusItem): BookmakerBottomSheetDialog {
            val args = Bundle()
            args.putParcelable("arg_bookmaker_bonus_info", item)
            val dialog = BookmakerBottomSheetDialog()
            dialog.arguments = args
            return dialog
        }
    }
}
