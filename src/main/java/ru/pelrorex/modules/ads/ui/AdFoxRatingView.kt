/*
 * A horizontal row that implements the Yandex native ad Rating interface, so the SDK can read and
 * set a rating. The value is kept in a field and shown as text with one decimal.
 */
package ru.pelrorex.modules.ads.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.yandex.mobile.ads.nativeads.Rating
import ru.pelrorex.modules.ads.databinding.ViewRatingAdfoxBinding

class AdFoxRatingView(
        context: Context,
        attrs: AttributeSet?,
) : LinearLayout(context, attrs), Rating {

    private val binding = ViewRatingAdfoxBinding.inflate(LayoutInflater.from(context), this)

    private var rating: Float = 0f

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // Makes the text show the formatted zero before the SDK supplies any value.
        setRating(0f)
    }

    override fun getRating(): Float = rating

    override fun setRating(rating: Float) {
        this.rating = rating
        // format uses the default locale, so 4.5 may show as "4,5" under a Russian locale.
        binding.valueTextView.text = "%.1f".format(rating)
    }

}
