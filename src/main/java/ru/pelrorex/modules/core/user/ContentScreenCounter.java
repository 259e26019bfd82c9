package ru.pelrorex.modules.core.user;

import javax.inject.Inject;
import javax.inject.Singleton;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Counts the content screens (articles, posts, match pages...) the user opened since the app came
 * to the foreground; ads and the app review popup follow the count.
 */
@Singleton
public class ContentScreenCounter {

    private final MutableStateFlow<Integer> count = StateFlowKt.MutableStateFlow(0);

    @Inject
    public ContentScreenCounter() {
    }

    public int getCount() {
        return count.getValue();
    }

    public StateFlow<Integer> getCountFlow() {
        return count;
    }

    public void incrementScreenCounter() {
        count.setValue(count.getValue() + 1);
    }

    public void resetCounter() {
        count.setValue(0);
    }
}
