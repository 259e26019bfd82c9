/*
 * Joins per-period goal strings into one text separated by a gray bar, breaking the line before
 * the fourth entry. Returns null when there are no entries, and the lone string unchanged when
 * there is one.
 */
package ru.pelrorex.modules.match.legacy.util.format;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import javax.inject.Inject;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.legacy.utils.CollectionUtils;

public class GoalsByPeriodFormatter extends BaseFormatter {
    @Inject
    public GoalsByPeriodFormatter(Context ctx) {
        super(ctx);
    }

    public CharSequence format(String[] goals) {
        if (CollectionUtils.isEmpty(goals)) {
            return null;
        }
        if (goals.length == 1) {
            return goals[0];
        }
        int gray = ContextCompat.getColor(ctx, R.color.black07);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (int i = 0; i < goals.length; ++i) {
            if (i > 0) {
                // Only index 3 gets a newline instead of a separator; indices 4 and up get
                // separators again. Example: "1:0","0:0","1:1","0:1" give "1:0  |  0:0  |  1:1",
                // then a new line with "0:1".
                if (i == 3) {
                    builder.append('\n');
                } else {
                    builder.append("  |  ");
                    // The separator is five characters long, so length minus 3 points at the bar,
                    // and only that character is colored.
                    int pos = builder.length() - 3;
                    builder.setSpan(new ForegroundColorSpan(gray), pos, pos + 1, 0);
                }
            }
            builder.append(goals[i]);
        }

        return builder;
    }
}
