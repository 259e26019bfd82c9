/*
 * An immutable pair of background and text colors for a section, with two factories that read
 * fixed color resources: one for header sections and one for total sections.
 */
package ru.pelrorex.ui.views.assist;

import android.content.res.Resources;

import ru.pelrorex.R;

public class SectionStyle {

    public final int bgColor;
    public final int textColor;

    public static SectionStyle buildHeaderSectionStyle(Resources res) {
        return new SectionStyle(res.getColor(R.color.gray050), res.getColor(R.color.gray700));
    }

    public static SectionStyle buildTotalSectionStyle(Resources res) {
        return new SectionStyle(res.getColor(R.color.gray070), res.getColor(R.color.gray600));
    }

    public SectionStyle(int bgColor, int textColor) {
        this.bgColor = bgColor;
        this.textColor = textColor;
    }
}
