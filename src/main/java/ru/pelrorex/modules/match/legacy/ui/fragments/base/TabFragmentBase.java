/*
 * Base for list tabs that start their data request once per fragment instance, when the view is
 * first created, with progress shown until a subclass reports the result. viewCreated tracks
 * whether a view exists now. requestExecuted outlives onDestroyView, so a recreated view does not
 * repeat the request. A retry from the error or zero placeholder goes through reload to
 * executeRequest(false). setupRecyclerView wires a list with overscroll handling and an optional
 * divider.
 */
package ru.pelrorex.modules.match.legacy.ui.fragments.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ru.pelrorex.modules.core.applinks.core.AppLink;
import ru.pelrorex.modules.core.ui.view.assist.SimpleListDividerDecorator;
import ru.pelrorex.modules.core.ui.view.listeners.OverscrollOnScrollListener;

public abstract class TabFragmentBase extends ZeroDataFragment {

    // fields
    protected boolean viewCreated;

    private boolean requestExecuted;


    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        if (!requestExecuted) {
            showProgress();
            // Passes true only when the fragment is being restored from saved state.
            executeRequest(savedInstanceState != null);
            requestExecuted = true;
        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
    }

    @Override
    protected void reload() {
        // Ignored while the fragment is not attached to an activity.
        if (isAdded()) {
            executeRequest(false);
        }
    }

    protected abstract void executeRequest(boolean isExternalDataSet);

    /**
     * Subclasses may return null, which setupRecyclerView treats as no divider.
     */
    protected RecyclerView.ItemDecoration getItemDecoration(Context context) {
        return new SimpleListDividerDecorator(context, false);
    }

    protected void setupRecyclerView(@NonNull RecyclerView recyclerView, LinearLayoutManager layoutManager, @NonNull RecyclerView.Adapter adapter) {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new OverscrollOnScrollListener(layoutManager).setApplyAdditionalEventOnDargging(true));

        RecyclerView.ItemDecoration decoration = getItemDecoration(recyclerView.getContext());
        if (decoration != null) {
            recyclerView.addItemDecoration(decoration);
        }

        recyclerView.setAdapter(adapter);
    }

    /**
     * Uses the default vertical LinearLayoutManager.
     */
    protected void setupRecyclerView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.Adapter adapter) {
        setupRecyclerView(recyclerView, new LinearLayoutManager(recyclerView.getContext()), adapter);
    }


    public abstract int getTitleResId();

    public abstract AppLink getAppLink();
}
