/*
 * Dagger member injector whose static methods assign the image loader, matches source, favorites
 * manager and calendar delegate directly into TeamMatchesNestedFragment's @Inject fields. The
 * fields cannot be private, and the fragment can use them only after injection has run.
 */
package ru.pelrorex.modules.match.ui.fragments;

import dagger.MembersInjector;

import ru.pelrorex.modules.core.calendar.CalendarDelegate;
import ru.pelrorex.modules.core.favorites.FavoritesManager;
import ru.pelrorex.modules.core.ui.util.ImageLoader;
import ru.pelrorex.modules.match.sources.TeamMatchesSource;

public final class TeamMatchesNestedFragment_MembersInjector implements MembersInjector<TeamMatchesNestedFragment> {
    public static void injectImageLoader(TeamMatchesNestedFragment instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectSource(TeamMatchesNestedFragment instance, TeamMatchesSource source) {
        instance.source = source;
    }

    public static void injectFavoritesManager(TeamMatchesNestedFragment instance, FavoritesManager favoritesManager) {
        instance.favoritesManager = favoritesManager;
    }

    /**
     * Each setter assigns its argument as given, with no null check.
     */
    public static void injectCalendarDelegate(TeamMatchesNestedFragment instance, CalendarDelegate calendarDelegate) {
        instance.calendarDelegate = calendarDelegate;
    }
}
