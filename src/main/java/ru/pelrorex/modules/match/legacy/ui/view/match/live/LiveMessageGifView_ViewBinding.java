/*
 * Butter Knife binding that finds the GIF view by id inside the given root and assigns it to the
 * target's field. unbind clears that field and the stored target, so a second unbind throws
 * IllegalStateException.
 */
package ru.pelrorex.modules.match.legacy.ui.view.match.live;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pelrorex.modules.core.ui.view.GifView;
import ru.pelrorex.modules.match.R;

public class LiveMessageGifView_ViewBinding implements Unbinder {
  private LiveMessageGifView target;

  @UiThread
  public LiveMessageGifView_ViewBinding(LiveMessageGifView target, View view) {
    this.target = target;

    // Fails at bind time if no view with this id exists under the root or if that view is not a
    // GifView.
    target.gifView = Utils.findRequiredViewAsType(view, R.id.live_gif_image, "field 'gifView'", GifView.class);
  }

  @Override
  public void unbind() {
    LiveMessageGifView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gifView = null;
  }
}
