/*
 * Fills TimerOptionMenuView's @BindDimen field viewSize from its dimension resource when
 * ButterKnife.bind(this) runs in init. unbind only drops the target reference.
 */
package ru.pelrorex.modules.match.ui.view.match;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;

import ru.pelrorex.modules.match.R;

public class TimerOptionMenuView_ViewBinding<T extends TimerOptionMenuView> implements Unbinder {
	protected T target;

	@Deprecated
	public TimerOptionMenuView_ViewBinding(T target, View source) {
		this(target, source.getContext());
	}

	public TimerOptionMenuView_ViewBinding(T target, Context context) {
		this.target = target;

		Resources res = context.getResources();
		// Converted to whole pixels from the dimension resource.
		target.viewSize = res.getDimensionPixelSize(R.dimen.match_timer_view_size);
	}

	@Override
	public void unbind() {
		T target = this.target;
		// A second unbind call throws because the target is already null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		this.target = null;
	}
}
