/*
 * Hosts a tab that lists player data in a RecyclerView, taking the tag id, category id and player
 * info from the host activity through Callback. The callback is held only between onAttach and
 * onDetach, so getTagId and getPlayerInfo work only while attached; subclasses supply the adapter
 * and the tab id.
 */
package ru.pelrorex.ui.fragments.player;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.preference.R;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.pelrorex.api.model.player.PlayerInfo;
import ru.pelrorex.core.Observable;
import ru.pelrorex.ui.fragments.base.TabFragmentBase;
import ru.pelrorex.ui.graphics.ItemAdapterDecoration;
import ru.pelrorex.ui.util.Views;

public abstract class PlayerFragmentBase extends TabFragmentBase {
	private Callback callback;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Throws ClassCastException if the host activity does not implement Callback.
		callback = (Callback) getActivity();
		setProgressStyle(callback.getCategoryId());
	}

	@Override
	public void onDetach() {
		super.onDetach();
		callback = null;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(2130903164, container, false);
		// getAdapter is called here, so a subclass must have created its adapter before the view
		// is inflated.
		setupRecyclerView(Views.find(view, R.id.list), getAdapter());
		return view;
	}

	protected long getTagId() {
		return callback.getTagId();
	}

	protected Observable<PlayerInfo> getPlayerInfo() {
		return callback.getPlayerInfo();
	}

	@Override
	protected RecyclerView.ItemDecoration getItemDecoration(Context context) {
		return new ItemAdapterDecoration(ContextCompat.getDrawable(context, 2130838108), false);
	}

	protected abstract RecyclerView.Adapter getAdapter();

	public abstract int getTabId();

	public interface Callback {
		long getTagId();
		long getCategoryId();
		Observable<PlayerInfo> getPlayerInfo();
	}
}
