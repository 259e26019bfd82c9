/*
 * Formats a match's referee list as one coloured "title value" line through buildSpannable, or
 * returns null. The title string depends on whether there is one referee or several.
 */
package ru.pelrorex.domain.format;

import android.content.res.Resources;
import android.text.Spannable;

import javax.inject.Inject;

import ru.pelrorex.api.model.match.MatchOnlineDTO;
import ru.pelrorex.util.CollectionUtils;
import ru.pelrorex.util.text.TextUtils;

public class RefereeFormatter extends BaseFormatter {

    @Inject
    public RefereeFormatter(final Resources resources) {
        super(resources);
    }

    public CharSequence format(final MatchOnlineDTO matchDto) {
        Spannable result = null;
        final String[] refs = matchDto.getReferees();
        if (!CollectionUtils.isEmpty(refs)) {
            final int titleId;
            final String value;
            // Several referees get the second title and are joined as given, e.g. {"A", "B"}
            // becomes "A, B". No trimming is done on this path.
            if (refs.length > 1) {
                titleId = 2131165781;
                value = TextUtils.join(", ", (Object[]) refs);
            } else {
                titleId = 2131165780;
                // A lone referee is trimmed first. If only whitespace remains, null is returned
                // with no title lookup.
                value = refs[0].trim();
                if (value.isEmpty()) {
                    return result;
                }
            }
            final String title = res.getString(titleId);
            result = buildSpannable(title, value);
        }
        return result;
    }
}
