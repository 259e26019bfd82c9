/*
 * Shared base for tournament tab fragments: it takes the hosting activity as a Callback on attach,
 * exposes its tournament, tag, category and season data to subclasses, and inflates a list layout
 * wired to the subclass adapter.
 */
package ru.pelrorex.ui.fragments.tournament;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.preference.R;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.pelrorex.api.model.BaseSeason;
import ru.pelrorex.ui.fragments.base.TabFragmentBase;
import ru.pelrorex.ui.util.Views;

public abstract class TournamentFragmentBase extends TabFragmentBase {

    protected abstract RecyclerView.Adapter getAdapter();
    private Callback callback;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host activity must implement Callback, or this cast throws ClassCastException.
        callback = (Callback) getActivity();
    }

    public abstract int getTabId();

    @Override
    public void onDetach() {
        super.onDetach();

        callback = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(2130903164, container, false);

        // getAdapter is called here, so subclasses must create their adapter before the view is
        // built, for example in onCreate.
        setupRecyclerView((RecyclerView) Views.find(v, R.id.list), getAdapter());

        return v;
    }

    protected long getTournamentId() {
        // Valid only between onAttach and onDetach; outside that window callback is null and these
        // getters throw NullPointerException.
        return callback.getTournamentId();
    }

    protected long getTagId() {
        return callback.getTagId();
    }

    protected long getCategoryId() {
        return callback.getCategoryId();
    }

    protected BaseSeason[] getSeasons() {
        return callback.getSeasons();
    }

    public interface Callback {

        long getTournamentId();
        long getTagId();
        long getCategoryId();
        BaseSeason[] getSeasons();
    }
}
