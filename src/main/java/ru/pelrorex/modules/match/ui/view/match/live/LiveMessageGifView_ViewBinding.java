/*
 * Sets gifView on a LiveMessageGifView target and clears it again; findRequiredViewAsType fails if
 * live_gif_image is missing or is not a GifView.
 */
package ru.pelrorex.modules.match.ui.view.match.live;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pelrorex.modules.core.ui.view.GifView;
import ru.pelrorex.modules.match.R;

public class LiveMessageGifView_ViewBinding<T extends LiveMessageGifView> implements Unbinder {
  protected T target;

  public LiveMessageGifView_ViewBinding(T target, View source) {
    this.target = target;

    target.gifView = Utils.findRequiredViewAsType(source, R.id.live_gif_image, "field 'gifView'", GifView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once: a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gifView = null;

    this.target = null;
  }
}
