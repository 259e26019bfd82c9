/*
 * Immutable pair of background and text colours for table section rows, resolved from colour
 * resources by two factories: one for header sections and one for total sections.
 */
package ru.pelrorex.modules.match.legacy.ui.view.assist;

import android.content.Context;
import androidx.core.content.ContextCompat;

import ru.pelrorex.modules.match.R;

public class SectionStyle {

    public final int bgColor;
    public final int textColor;

    public static SectionStyle buildHeaderSectionStyle(Context context) {
        final int bg = ContextCompat.getColor(context, R.color.table_section_header);
        final int text = ContextCompat.getColor(context, R.color.text_secondary_sv);
        return new SectionStyle(bg, text);
    }

    public static SectionStyle buildTotalSectionStyle(Context context) {
        final int bg = ContextCompat.getColor(context, R.color.table_section_total);
        final int text = ContextCompat.getColor(context, R.color.text_primary_sv);
        return new SectionStyle(bg, text);
    }

    /**
     * Private, so instances come only from the two factories and always use matching resource
     * colours.
     */
    private SectionStyle(int bgColor, int textColor) {
        this.bgColor = bgColor;
        this.textColor = textColor;
    }
}
