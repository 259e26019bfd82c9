/*
 * Ties a delegate to a fragment's view lifecycle. onCreateView stores act and contentView before
 * calling the onViewCreated hook, and onDestroyView clears them before calling onViewDestroyed.
 */
package ru.pelrorex.ui.delegates.base;

import android.app.Activity;
import android.view.View;

public abstract class FragmentDelegate extends Delegate {

    protected View contentView;

    public final void onCreateView(final Activity act, final View contentView) {
        this.act = act;
        this.contentView = contentView;
        onViewCreated(contentView);
    }

    public final void onDestroyView() {
        destroy();
        contentView = null;
        onViewDestroyed();
    }

    protected abstract void onViewCreated(View contentView);

    protected abstract void onViewDestroyed();
}
