package ru.pelrorex.modules.feedback.ui.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

public final class FeedbackFragment_MembersInjector implements MembersInjector<FeedbackFragment> {
    /**
     * Writes the field directly, so the fragment's field must not be private; call this before the
     * fragment reads the factory.
     */
    public static void injectViewModelFactory(FeedbackFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
