/*
 * Fetches bookmaker data for one match along with a tournaments list, and turns the first data
 * entry into a WinlineDataItem holding three labelled odds lines and a tournament-availability
 * flag. Callers set matchId and tournamentId through withParams before run, because run and
 * isTournamentAvailable read those fields. run makes both API calls, then createItem reads label
 * strings from the injected Context and builds the styled text. The task's result type also fixes
 * the Event type that buildEvent returns.
 */
package ru.pelrorex.modules.match.legacy.tasks.match;

import android.content.Context;

import javax.inject.Inject;

import ru.pelrorex.modules.core.config.app.ILocaleHolder;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.api.model.winline.WinlineData;
import ru.pelrorex.modules.match.api.model.winline.WinlineTournamentsData;
import ru.pelrorex.modules.match.legacy.api.services.MatchApi;
import ru.pelrorex.modules.match.legacy.ui.items.match.WinlineDataItem;
import ru.pelrorex.modules.utils.CollectionUtils;
import ru.pelrorex.modules.utils.text.TextUtils;

public class WinlineTask extends TaskBase<WinlineDataItem> {
    private Context ctx;
    private MatchApi api;
    private ILocaleHolder localeHolder;

    /**
     * Both ids stay 0 until withParams is called, and each call overwrites them, so one instance
     * holds a single parameter set at a time.
     */
    private long matchId;
    private long tournamentId;

    @Inject
    public WinlineTask(Context context, MatchApi api, ILocaleHolder localeHolder) {
        this.ctx = context;
        this.api = api;
        this.localeHolder = localeHolder;
    }

    /**
     * Returns this so the call can be chained straight into scheduling or running the task.
     */
    public WinlineTask withParams(long matchId, long tournamentId) {
        this.matchId = matchId;
        this.tournamentId = tournamentId;
        return this;
    }

    @Override
    public WinlineDataItem run(TaskContext taskContext) throws Exception {
        WinlineData[] data = api.getWinlineData(matchId, 3, localeHolder.getCountryCode());
        // Both requests are made before the emptiness check, so the tournaments call happens even
        // when run ends up returning null.
        WinlineTournamentsData tournamentsData = api.getWinlineTournaments();
        // When the data array is reported empty, the result is null; otherwise only data[0] is
        // used and the rest of the array is ignored.
        return !tornamentSeemsToBeAvailable(data)
                ? null
                : createItem(ctx, data[0], isTournamentAvailable(tournamentsData));
    }

    private boolean tornamentSeemsToBeAvailable(WinlineData[] arr) {
        return CollectionUtils.notEmpty(arr);
    }

    private WinlineDataItem createItem(Context context, WinlineData winlineData, boolean isTournamentAvailable) {
        String matchUrl = winlineData.getBookmaker().getMatchUrl();
        String drawText = context.getString(R.string.winline_draw);
        String firstTeamText = context.getString(R.string.winline_1st_team);
        String secondTeamText = context.getString(R.string.winline_2st_team);

        // The project's TextUtils import takes the simple name, so Android's TextUtils is written
        // in full here; concat keeps the spans of the medium-styled odds after the plain label.
        CharSequence draw = android.text.TextUtils.concat(
                drawText,
                TextUtils.buildMediumSpannable(winlineData.getOdds().getDraw())
        );

        CharSequence firstTeam = android.text.TextUtils.concat(
                firstTeamText,
                TextUtils.buildMediumSpannable(winlineData.getOdds().getFirstTeamWin())
        );

        CharSequence secondTeam = android.text.TextUtils.concat(
                secondTeamText,
                TextUtils.buildMediumSpannable(winlineData.getOdds().getSecondTeamWin())
        );

        return new WinlineDataItem(matchUrl, isTournamentAvailable, draw, firstTeam, secondTeam);
    }

    private boolean isTournamentAvailable(WinlineTournamentsData data) {
        // A null tournaments response counts as not available instead of throwing; otherwise the
        // flag is whether the stored tournamentId is in that data.
        return data != null && data.containsId(tournamentId);
    }

    @Override
    protected BaseEvent<WinlineDataItem> buildEvent() {
        return new Event();
    }

    public static class Event extends BaseEvent<WinlineDataItem> {

    }
}
