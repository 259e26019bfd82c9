/*
 * Produces a CalendarDelegate from an Android Context, a CalendarManager and a PermissionsHelper,
 * then completes it with a MembersInjector. When get runs, the providers are read in that order
 * and the delegate is constructed. Only then are its injectable members filled, so the constructor
 * cannot rely on anything the injector sets.
 */
package ru.pelrorex.modules.core.calendar;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.pelrorex.modules.core.util.permissions.PermissionsHelper;

public final class CalendarDelegate_Factory implements Factory<CalendarDelegate> {
    private final MembersInjector<CalendarDelegate> calendarDelegateMembersInjector;
    private final Provider<Context> ctxProvider;
    private final Provider<CalendarManager> managerProvider;
    private final Provider<PermissionsHelper> permissionsHelperProvider;

    public CalendarDelegate_Factory(MembersInjector<CalendarDelegate> calendarDelegateMembersInjector, Provider<Context> ctxProvider, Provider<CalendarManager> managerProvider, Provider<PermissionsHelper> permissionsHelperProvider) {
        this.calendarDelegateMembersInjector = calendarDelegateMembersInjector;
        this.ctxProvider = ctxProvider;
        this.managerProvider = managerProvider;
        this.permissionsHelperProvider = permissionsHelperProvider;
    }

    @Override
    public CalendarDelegate get() {
        // Each call creates and injects a separate CalendarDelegate. The returned reference is the
        // one passed through injectMembers, with its members already set.
        return MembersInjectors.injectMembers(this.calendarDelegateMembersInjector, new CalendarDelegate(this.ctxProvider.get(), this.managerProvider.get(), this.permissionsHelperProvider.get()));
    }

    public static Factory<CalendarDelegate> create(MembersInjector<CalendarDelegate> calendarDelegateMembersInjector, Provider<Context> ctxProvider, Provider<CalendarManager> managerProvider, Provider<PermissionsHelper> permissionsHelperProvider) {
        return new CalendarDelegate_Factory(calendarDelegateMembersInjector, ctxProvider, managerProvider, permissionsHelperProvider);
    }
}
