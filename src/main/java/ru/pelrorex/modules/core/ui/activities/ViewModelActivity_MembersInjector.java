/*
 * Gives a ViewModelActivity its ViewModelProvider.Factory. injectMembers takes a value from the
 * stored provider on each call and passes it to injectModelFactory, which writes the activity's
 * modelFactory field directly, so that field cannot be private.
 */
package ru.pelrorex.modules.core.ui.activities;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViewModelActivity_MembersInjector implements MembersInjector<ViewModelActivity> {
    public ViewModelActivity_MembersInjector(Provider<ViewModelProvider.Factory> modelFactoryProvider) {
        this.modelFactoryProvider = modelFactoryProvider;
    }

    @Override
    public void injectMembers(ViewModelActivity instance) {
        injectModelFactory(instance, this.modelFactoryProvider.get());
    }

    public static void injectModelFactory(ViewModelActivity instance, ViewModelProvider.Factory modelFactory) {
        instance.modelFactory = modelFactory;
    }

    /**
     * Assigned by the constructor; injectMembers asks it again on every call.
     */
    private Provider<ViewModelProvider.Factory> modelFactoryProvider;
}
