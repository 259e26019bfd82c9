/*
 * A preference row that can show a badge label. The setters only store the badge's visibility and
 * text. Each bind looks up the badge views, gives the label the medium typeface and applies the
 * stored values, so a change appears on the next bind or after refresh. Calling refresh before the
 * first bind reads lateinit views that are still unset and throws.
 */
package ru.pelrorex.modules.core.ui.preferences

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.utils.Typefaces

public class BadgePreference : Preference {
    /**
     * The badge state is kept here because the views exist only after onBindViewHolder.
     */
    private var badgeVisible = false
    private var badgeText: String? = null
    private lateinit var badge: TextView
    private lateinit var badgeContainer: View

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
        super(context, attrs, defStyleAttr, defStyleRes)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) :
        super(context, attrs, defStyleAttr)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        badgeContainer = holder.findViewById(R.id.badge_container)
        badge = holder.findViewById(R.id.badge) as TextView
        badge.typeface = Typefaces.getMedium()
        // Reapplies the stored state to the views just found, so the row matches the preference's
        // values on every bind.
        refresh()
    }

    public fun setBadgeVisible(visible: Boolean) {
        badgeVisible = visible
    }

    public fun setBadgeText(@StringRes textResId: Int) {
        // The string is resolved immediately through the preference's context and stored as plain
        // text.
        badgeText = context.getString(textResId)
    }

    public fun refresh() {
        badgeContainer.visibility =
            if (badgeVisible) View.VISIBLE else View.GONE
        badge.text = badgeText
    }
}
