/*
 * Declares the injection entry points for the legacy match screens: activities, match and
 * statistics fragments, a bottom sheet dialog and a chat activity each pass themselves to their
 * matching inject method to get their injected members set.
 */
package ru.pelrorex.modules.match.legacy.di.components;

import ru.pelrorex.modules.match.legacy.ui.activities.MatchActivity;
import ru.pelrorex.modules.match.legacy.ui.activities.MvpActivityBase;
import ru.pelrorex.modules.match.legacy.ui.activities.PickMvpActivity;
import ru.pelrorex.modules.match.legacy.ui.fragments.base.ZeroDataFragment;
import ru.pelrorex.modules.match.legacy.ui.fragments.match.BaseMatchFragment;
import ru.pelrorex.modules.match.legacy.ui.fragments.match.MatchSetUpFragment;
import ru.pelrorex.modules.match.legacy.ui.fragments.match.MatchStatsFragment;
import ru.pelrorex.modules.match.legacy.ui.fragments.match.MatchTournamentFragment;
import ru.pelrorex.modules.match.legacy.ui.fragments.match.MatchVideosFragment;
import ru.pelrorex.modules.match.legacy.ui.fragments.statistics.StatisticsFragment;
import ru.pelrorex.modules.match.legacy.ui.fragments.statistics.StatisticsPageFragment;
import ru.pelrorex.modules.match.ui.activities.ChatActivity;
import ru.pelrorex.modules.match.ui.bottomsheet.MatchOnlineBottomSheetDialog;
import ru.pelrorex.modules.match.ui.fragments.matchonline.MatchOnlineFragment;

/**
 * Overloads are chosen by the argument's static type at compile time, so a screen passed through a
 * reference of another listed type gets that type's injection, not its own.
 */
public interface LegacyMatchComponent {
    void inject(MvpActivityBase activity);

    void inject(PickMvpActivity activity);

    void inject(MatchActivity activity);

    void inject(StatisticsPageFragment fragment);

    void inject(StatisticsFragment fragment);

    void inject(BaseMatchFragment fragment);

    void inject(MatchSetUpFragment fragment);

    void inject(MatchStatsFragment fragment);

    void inject(MatchTournamentFragment fragment);

    void inject(MatchVideosFragment fragment);

    void inject(ZeroDataFragment fragment);

    /**
     * The dialog, the match-online fragment and the chat activity come from the non-legacy ui
     * package, yet they are injected through this legacy component.
     */
    void inject(MatchOnlineBottomSheetDialog dialog);

    void inject(MatchOnlineFragment fragment);

    void inject(ChatActivity activity);

}
