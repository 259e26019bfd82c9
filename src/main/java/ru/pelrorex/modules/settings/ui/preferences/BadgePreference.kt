/*
 * A settings preference that can show a text badge on its row. The setters only store the
 * visibility and the text. onBindViewHolder looks up the badge views, applies the medium typeface
 * and then calls refresh, which copies the stored state onto those views. Calling refresh before
 * the first bind fails, because the lateinit view fields are still unset.
 */
package ru.pelrorex.modules.settings.ui.preferences

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.utils.Typefaces

class BadgePreference : Preference {

    private lateinit var badgeContainer: View
    private lateinit var badge: TextView

    private var badgeVisible: Boolean = false
    private var badgeText: String? = null

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int)
            : super(context, attrs, defStyleAttr, defStyleRes)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)

        badgeContainer = holder.findViewById(R.id.badge_container)
        badge = (holder.findViewById(R.id.badge) as TextView).apply {
            typeface = Typefaces.getMedium()
        }

        refresh()
    }

    /**
     * Calls to this setter or to setBadgeText after binding take effect only when refresh runs
     * again or the row is rebound.
     */
    fun setBadgeVisible(badgeVisible: Boolean) {
        this.badgeVisible = badgeVisible
    }

    fun setBadgeText(@StringRes textResId: Int) {
        // The string is resolved now from the preference's context, not at bind time.
        badgeText = context.getString(textResId)
    }

    fun refresh() {
        badgeContainer.setVisibility(if (badgeVisible) View.VISIBLE else View.GONE)
        badge.setText(badgeText)
    }
}
