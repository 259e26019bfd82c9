/*
 * Formats the referee line of a match: a label chosen by the number of referees, followed by the
 * names, passed through buildSpannable.
 */
package ru.pelrorex.modules.match.legacy.util.format;

import android.content.Context;

import javax.inject.Inject;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.api.model.MatchOnlineDTO;
import ru.pelrorex.modules.legacy.utils.CollectionUtils;
import ru.pelrorex.modules.utils.text.TextUtils;

public class RefereeFormatter extends BaseFormatter {

    @Inject
    public RefereeFormatter(Context ctx) {
        super(ctx);
    }

    public CharSequence format(MatchOnlineDTO onlineDTO) {
        String[] referees = onlineDTO.getReferees();
        if (CollectionUtils.isEmpty(referees)) {
            return null;
        }

        int refereeRes;
        String value;
        // Several names are joined with ", " as given, untrimmed, under the plural label. A single
        // name is trimmed, and a blank one yields null rather than a label with nothing after it.
        if (referees.length > 1) {
            refereeRes = R.string.match_online_referees;
            value = TextUtils.join(", ", referees);
        } else {
            value = referees[0].trim();
            if (value.isEmpty()) {
                return null;
            }
            refereeRes = R.string.match_online_referee;
        }

        String name = ctx.getString(refereeRes);
        return buildSpannable(name, value);
    }
}
