/*
 * Joins an array of goal strings into one display text. Separator bars between goals are tinted,
 * and a line break falls before the fourth goal.
 */
package ru.pelrorex.domain.format;

import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import javax.inject.Inject;

import ru.pelrorex.util.CollectionUtils;

public class GoalsByPeriodFormatter extends BaseFormatter {

    @Inject
    public GoalsByPeriodFormatter(final Resources res) {
        super(res);
    }

    /**
     * Returns null for an empty array, as judged by CollectionUtils.isEmpty. A single goal comes
     * back as the plain string with no spans. Only two or more goals build a
     * SpannableStringBuilder.
     */
    public CharSequence format(final String[] goals) {
        final CharSequence text;
        if (CollectionUtils.isEmpty(goals)) {
            text = null;
        } else if (goals.length == 1) {
            text = goals[0];
        } else {
            final int color = res.getColor(2131623958);
            final SpannableStringBuilder ssb = new SpannableStringBuilder();
            for (int i = 0; i < goals.length; i++) {
                if (i > 0) {
                    // Index 3 gets a newline instead of a separator, so goals 0–2 share the first
                    // line and goals 3 onward follow. Bars resume after index 3, so the later
                    // goals stay on that second line.
                    if (i == 3) {
                        ssb.append('\n');
                    } else {
                        ssb.append("  |  ");
                        // colour only the separator bar
                        final int start = ssb.length() - 3;
                        ssb.setSpan(new ForegroundColorSpan(color), start, start + 1, 0);
                    }
                }
                ssb.append(goals[i]);
            }
            text = ssb;
        }
        return text;
    }
}
