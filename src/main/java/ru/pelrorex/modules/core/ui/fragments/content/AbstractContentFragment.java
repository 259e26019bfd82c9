/*
 * Base class for fragments that show one content item from a data source, identified by a string
 * key plus parcelable ItemParams. A subclass factory calls setParams to store both values in the
 * arguments. onCreate reads them back and closes the host activity if either one is missing.
 * onAttach and onDetach bracket the link to the host AbstractContentActivity, whose page
 * selections decide when this fragment becomes current.
 */
package ru.pelrorex.modules.core.ui.fragments.content;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import ru.pelrorex.modules.core.api.sources.params.ItemParams;
import ru.pelrorex.modules.core.ui.activities.content.AbstractContentActivity;
import ru.pelrorex.modules.core.ui.fragments.BaseFragment;
import ru.pelrorex.modules.core.ui.items.Item;

import rx.subjects.BehaviorSubject;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public abstract class AbstractContentFragment extends BaseFragment {
    private static final String ARG_DATA_SOURCE_KEY = "arg_data_source_key";
    private static final String ARG_DATA_SOURCE_PARAMS = "arg_data_source_params";
    protected String dataSourceKey;
    protected ItemParams params;

    private AbstractContentActivity activity;
    /**
     * A BehaviorSubject replays its latest item to new subscribers, so an item emitted before
     * attach is still seen when onAttach subscribes.
     */
    protected final BehaviorSubject<Item> contentItemLoadingSubject = BehaviorSubject.create();
    /**
     * Holds the item subscription and every nested page-selection subscription. It is cleared on
     * detach so that none of them outlives the activity reference.
     */
    private final CompositeSubscription attachSubscriptions = new CompositeSubscription();

    protected static void setParams(Fragment fragment, String dataSourceKey, ItemParams params) {
        Bundle args = new Bundle();
        args.putString(ARG_DATA_SOURCE_KEY, dataSourceKey);
        args.putParcelable(ARG_DATA_SOURCE_PARAMS, params);
        fragment.setArguments(args);
    }

    public AbstractContentFragment() {
    }

    public abstract String getScreenName();

    public abstract void refreshFragmentState();

    public abstract ArrayList<String> getTagsItems();

    public AbstractContentFragment(int contentView) {
        super(contentView);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps dataSourceKey and params across configuration changes.
        setRetainInstance(true);
        dataSourceKey = getArguments().getString(ARG_DATA_SOURCE_KEY);
        params = getArguments().getParcelable(ARG_DATA_SOURCE_PARAMS);

        if (dataSourceKey == null) {
            Timber.e("null data source key is passed, finishing.");
            finishDueWrongParams();
            // Returning early stops the params check below from logging a second error for the
            // same failure.
            return;
        }

        if (params == null) {
            Timber.e("null data source params instance is passed, finishing.");
            finishDueWrongParams();
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException unless the host extends AbstractContentActivity.
        activity = (AbstractContentActivity) context;

        // When an item has loaded, becomes the current fragment whenever the activity selects a
        // page with the same id; both subscriptions end on detach.
        attachSubscriptions.add(contentItemLoadingSubject
            .subscribe(item -> attachSubscriptions.add(activity.pageSelectionSubject
                .filter(params -> item != null && item.getId() == params.getId())
                    .subscribe(params -> activity.setCurrentFragment(item, this)))));
    }

    private void finishDueWrongParams() {
        // When the fragment is not attached to an activity, nothing is removed or finished.
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().getSupportFragmentManager().beginTransaction()
                .remove(this)
                .commit();
            getLifecycleActivity().finish();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // clear() unsubscribes everything added but leaves the composite usable, so a later
        // onAttach can add new subscriptions.
        attachSubscriptions.clear();
        activity = null;
    }
}
