/*
 * Serves as the base for team tab fragments: it reads the team tag id, category id and team info
 * from the host activity through the Callback interface. The callback is set in onAttach and
 * cleared in onDetach, so those getters work only while the fragment is attached. onCreateView
 * gives a default layout with a recycler list backed by the subclass's adapter.
 */
package ru.pelrorex.modules.match.legacy.ui.fragments.team;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.api.model.team.TeamInfo;
import ru.pelrorex.modules.match.legacy.ui.fragments.base.TabFragmentBase;
import ru.pelrorex.modules.match.legacy.util.InfoObservable;
import ru.pelrorex.modules.utils.ui.Views;

public abstract class TeamFragmentBase extends TabFragmentBase {
    private Callback callback;
    private LinearLayoutManager layoutManager;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement Callback, or this cast throws ClassCastException.
        callback = (Callback) getActivity();
        // The category id is read through the callback assigned just above, so the order of these
        // two lines matters.
        setProgressStyle(getCategoryId());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callback = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_recyclerview, container, false);
        RecyclerView list = Views.find(root, R.id.list);
        layoutManager = new LinearLayoutManager(list.getContext());
        // getAdapter is called during view creation, so a subclass must create its adapter before
        // this point, for example in onCreate.
        setupRecyclerView(list, layoutManager, getAdapter());
        return root;
    }

    protected abstract RecyclerView.Adapter getAdapter();

    protected long getTeamTagId() {
        return callback.getTagId();
    }

    protected long getCategoryId() {
        return callback.getCategoryId();
    }

    protected InfoObservable<TeamInfo> getTeamInfo() {
        return callback.getTeamInfoObservable();
    }

    /**
     * Implemented by the host activity to supply the team being shown to every tab fragment.
     */
    public interface Callback {
        long getTagId();
        long getCategoryId();
        InfoObservable<TeamInfo> getTeamInfoObservable();
    }
}
