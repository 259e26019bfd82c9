/*
 * Dagger module for the olympics feature. It adds the medals and schedule sidebar runner factories
 * to a string-keyed map of ISidebarRunnerFactory, builds OlympicsApi from the injected Retrofit,
 * and binds OlympicsDetailsModifier and CalendarManager to the base types other code asks for.
 */
package ru.pelrorex.modules.olympics.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

import retrofit2.Retrofit;

import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory;
import ru.pelrorex.modules.match.ui.activities.TagDetailsModifier;
import ru.pelrorex.modules.olympics.api.OlympicsApi;
import ru.pelrorex.modules.olympics.runners.sidebar.OlympicsMedalsSidebarRunnerFactory;
import ru.pelrorex.modules.olympics.runners.sidebar.OlympicsScheduleSidebarRunnerFactory;
import ru.pelrorex.modules.olympics.ui.OlympicsDetailsModifier;
import ru.pelrorex.modules.olympics.util.CalendarManager;
import ru.pelrorex.modules.olympics.util.CalendarManagerBase;

@Module
public abstract class OlympicsModule {

    /**
     * Both methods return ISidebarRunnerFactory; the sidebar map tells them apart by the item's
     * "runner" key.
     */
    @Provides
    @IntoMap
    @StringKey("olympics_medals")
    public static ISidebarRunnerFactory provideOlympicsMedalsSidebarRunnerFactory() {
        return new OlympicsMedalsSidebarRunnerFactory();
    }

    @Provides
    @IntoMap
    @StringKey("olympics_schedule")
    public static ISidebarRunnerFactory provideOlympicsScheduleSidebarRunnerFactory() {
        return new OlympicsScheduleSidebarRunnerFactory();
    }

    /**
     * Retrofit generates the OlympicsApi implementation from that interface's annotations. The
     * method has no scope annotation, so each injection site calls create again.
     */
    @Provides
    public static OlympicsApi provideOlympicsApi(Retrofit retrofit) {
        return retrofit.create(OlympicsApi.class);
    }

    /**
     * Any request for TagDetailsModifier receives an OlympicsDetailsModifier. Dagger builds that
     * object itself, through a factory such as OlympicsDetailsModifier_Factory, so this abstract
     * method never runs.
     */
    @Binds
    public abstract TagDetailsModifier bindOlympicsDetailsModifier(OlympicsDetailsModifier olympicsDetailsModifier);

    /**
     * Code that depends on CalendarManagerBase receives CalendarManager, without knowing the
     * concrete class.
     */
    @Binds
    public abstract CalendarManagerBase bindCalendarManager(CalendarManager calendarManager);
}
