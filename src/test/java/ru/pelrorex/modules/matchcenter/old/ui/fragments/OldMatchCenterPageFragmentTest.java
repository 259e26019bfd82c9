/*
 * Checks that hockey days, opened by a match-center link that carries 209L, are served by
 * OldMatchCenterPageFragment. One test opens yesterday and polls the page text for the hockey
 * tournament, both teams, the match-of-the-day label and one odd. The other waits for the start to
 * cache five Fact rows in SQLite, then opens today. It checks that the page shows the no-content
 * phrase together with one of the facts read from the backend's store.
 */
package ru.pelrorex.modules.matchcenter.old.ui.fragments;

import static org.junit.Assert.assertTrue;
import static ru.pelrorex.modules.matchcenter.ui.fragments.MatchCenterRun.page;
import static ru.pelrorex.modules.matchcenter.ui.fragments.MatchCenterRun.pageFor;

import android.app.Activity;

import java.time.LocalDate;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import ru.pelrorex.AppRun;
import ru.pelrorex.R;
import ru.pelrorex.backend.Backend;
import ru.pelrorex.backend.Json;
import ru.pelrorex.modules.core.ui.activities.MainActivity;
import ru.pelrorex.modules.matchcenter.applinks.MatchCenterApplinks;
import ru.pelrorex.modules.matchcenter.ui.fragments.MatchCenterFragment;
import ru.pelrorex.modules.matchcenter.ui.fragments.MatchCenterRun;
import ru.pelrorex.modules.storage.model.match.Fact;

/** Hockey is not in the new match center: its day opens on the old page (REST), with the match of the day. */
@RunWith(RobolectricTestRunner.class)
public class OldMatchCenterPageFragmentTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void aHockeyDayShowsItsTournamentsMatchesAndTheMatchOfTheDay() {
        AppRun.launch();
        AppRun.follow(MainActivity.class);
        LocalDate yesterday = LocalDate.now().minusDays(1);
        // openAppLink returns the activity the link ends on, and the code casts it to MainActivity
        // to reach its match center.
        Activity shown = AppRun.openAppLink(MatchCenterApplinks.INSTANCE.MatchCenter(yesterday, 209L).getUri().toString());
        MatchCenterFragment center = MatchCenterRun.shown((MainActivity) shown);
        // The page must be the old page and also be resumed before its text is read.
        assertTrue(AppRun.until(() -> pageFor(center, yesterday) instanceof OldMatchCenterPageFragment
                && pageFor(center, yesterday).isResumed()));
        // the data's hockey match of that day: СКА – Авангард in the Континентальная лига, also the match of
        // the day, with its odds (2.6 / 4.1 / 2.45)
        AppRun.until(() -> page(center, yesterday).contains("Континентальная лига")
                && page(center, yesterday).contains(shown.getString(R.string.match_of_day)));
        // The wait above is not asserted. If it times out, the asserts below still fail and show
        // the page text they saw as their message.
        String page = page(center, yesterday);
        assertTrue(page, page.contains("Континентальная лига") && page.contains("Авангард") && page.contains("СКА"));
        assertTrue(page, page.contains(shown.getString(R.string.match_of_day)) && page.contains("2.45"));
    }

    @Test
    public void aHockeyDayWithoutMatchesShowsAFactOfTheStart() {
        AppRun.launch();
        AppRun.follow(MainActivity.class);
        // the start caches the facts (stubs/backend/data/facts.json) that a page without data shows
        assertTrue(AppRun.until(() -> SQLite.selectCountOf().from(Fact.class).count() == 5));
        LocalDate today = LocalDate.now();
        // Today has no hockey match in the data, so this page has nothing to list.
        Activity shown = AppRun.openAppLink(MatchCenterApplinks.INSTANCE.MatchCenter(today, 209L).getUri().toString());
        MatchCenterFragment center = MatchCenterRun.shown((MainActivity) shown);
        // All facts' content is read from the backend store, so anyMatch accepts whichever of them
        // the page shows.
        List<String> facts = Backend.start().store.collection("facts").stream().map(f -> Json.str(f, "content")).toList();
        // The null checks on the page and its view come first, because while polling the page may
        // not exist yet or may have no view.
        boolean factShown = AppRun.until(() -> pageFor(center, today) != null && pageFor(center, today).getView() != null
                && facts.stream().anyMatch(AppRun.text(pageFor(center, today).getView())::contains));
        // The same null checks turn a page that never got a view into the message "no page".
        String page = pageFor(center, today) == null || pageFor(center, today).getView() == null ? "no page" : AppRun.text(pageFor(center, today).getView());
        assertTrue(page, factShown && page.contains(shown.getString(R.string.no_content_phrase)));
    }
}
