/*
 * Shows one bookmaker bonus item in a bottom sheet that opens fully expanded. The item is handed
 * in through newInstance, and onCreate injects analytics and the image loader before any view
 * work. onViewCreated then fills the rating, bonus text, description and logo from that item and
 * tints the stars. The bonus button records a click event and opens the item's URL in a browser,
 * while the close button hides the sheet. Closing records a close event in onDismiss, and both
 * events carry the item and the bonuses applink.
 */
package ru.pelrorex.modules.bookmaker.bonus.ui.fragments

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import by.kirich1409.viewbindingdelegate.viewBinding

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import javax.inject.Inject

import ru.pelrorex.modules.bookmaker.bonus.analytics.BookmakerBonusEvents
import ru.pelrorex.modules.bookmaker.bonus.applinks.BookmakerBonusApplinks
import ru.pelrorex.modules.bookmaker.bonus.di.components.BookmakerBonusComponent
import ru.pelrorex.modules.bookmaker.bonus.ui.items.BookmakerBonusItem
import ru.pelrorex.modules.bookmaker_bonus.R
import ru.pelrorex.modules.bookmaker_bonus.databinding.FragmentBookmakerBottomSheetBinding
import ru.pelrorex.modules.core.analytics.core.Analytics
import ru.pelrorex.modules.core.di.InjectorProvider
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.core.util.extensions.argument
import ru.pelrorex.modules.utils.AndroidUtils

class BookmakerBottomSheetDialog : BottomSheetDialogFragment() {

    private val binding by viewBinding(FragmentBookmakerBottomSheetBinding::bind)
    /**
     * Looked up in the dialog on every access, so it is only usable after the dialog exists;
     * requireDialog throws before then.
     */
    private val bottomSheetInternal: View
        get() = requireDialog().findViewById(com.google.android.material.R.id.design_bottom_sheet)

    /**
     * Fetched again from the sheet view on each read rather than cached.
     */
    private val bottomSheetBehavior: BottomSheetBehavior<View>
        get() = BottomSheetBehavior.from(bottomSheetInternal)

    @Inject internal lateinit var analytics: Analytics
    @Inject internal lateinit var imageLoader: ImageLoader

    private val appLink = BookmakerBonusApplinks.bonuses

    private var bookmakerBonusItem: BookmakerBonusItem by argument()

    override fun getTheme() = R.style.RoundedBottomSheetDialogTheme

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the rounded theme that getTheme returns.
        setStyle(STYLE_NORMAL, theme)
        // Must come before onViewCreated, which reads the lateinit analytics and imageLoader
        // fields.
        inject()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Setting the state when the dialog is shown means the sheet view and its behavior are
        // already in place.
        requireDialog().setOnShowListener {
            // Force bottom sheet to open expanded by default
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return inflater.inflate(R.layout.fragment_bookmaker_bottom_sheet, container, false)
    }

    @SuppressLint("DefaultLocale")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        super.onViewCreated(view, savedInstanceState)

        bonusButton.bind(bookmakerBonusItem, View.GONE)
        // Only the first character changes, so "close" becomes "Close".
        closeButton.text = getString(R.string.close).replaceFirstChar { it.titlecase() }

        // The rating bar needs a Float, so sportsRating is converted before it is assigned.
        bookmakerRating.rating = bookmakerBonusItem.sportsRating.toFloat()
        bonusCount.text = bookmakerBonusItem.bonus
        description.text = bookmakerBonusItem.descriptionFull

        setRatingColor(
            starFillColor = ContextCompat.getColor(requireContext(), R.color.star_fill_color),
            starBlankColor = ContextCompat.getColor(requireContext(), R.color.star_blank_color)
        )

        imageLoader.load(bookmakerBonusItem.bigLogo, bookmakerLogo)

        bonusButton.setOnClickListener {
            analytics.track(BookmakerBonusEvents.ClickGetBonusInfo(bookmakerBonusItem), appLink)
            AndroidUtils.openUrlInBrowser(context, bookmakerBonusItem.url)
        }
        closeButton.setOnClickListener { bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN }
    }

    /**
     * Layer 0 holds the empty stars and gets the blank color, while layers 1 and 2 get the fill
     * color. The cast throws if the progress drawable is not a LayerDrawable.
     */
    private fun setRatingColor(starFillColor: Int, starBlankColor: Int) = with(binding) {
        (bookmakerRating.progressDrawable as LayerDrawable).run {
            getDrawable(2).setColorFilter(starFillColor, PorterDuff.Mode.SRC_ATOP)
            getDrawable(1).setColorFilter(starFillColor, PorterDuff.Mode.SRC_ATOP)
            getDrawable(0).setColorFilter(starBlankColor, PorterDuff.Mode.SRC_ATOP) // Empty stars color
        }
    }

    /**
     * Runs on every dismissal, so the close button, a back press and an outside tap all record the
     * same close event.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        analytics.track(BookmakerBonusEvents.CloseBonusInfo(bookmakerBonusItem), appLink)
    }

    /**
     * The casts are unchecked, so if the application or component has an unexpected type, onCreate
     * fails with a cast exception.
     */
    private fun inject() {
        ((activity?.application as InjectorProvider).injector.component() as BookmakerBonusComponent).inject(this)
    }

    companion object {
        const val TAG = "BookmakerBottomSheetDialog"

        /**
         * The single place in this class where the item argument is set, so other code should
         * build the dialog through this method.
         */
        fun newInstance(item: BookmakerBonusItem) = BookmakerBottomSheetDialog().apply {
            this.bookmakerBonusItem = item
        }
    }
}
