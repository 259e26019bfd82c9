/*
 * Generated ButterKnife binder for the banner holder. The constructor looks up the root and
 * container views and assigns them to the holder's fields, and unbind() clears them again.
 */
package ru.pelrorex.modules.match.ui.holders;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pelrorex.modules.match.R;

public class MoPubBannerHolder_ViewBinding<T extends MoPubBannerHolder> implements Unbinder {
  protected T target;

  public MoPubBannerHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the layout lacks the id or the view has another type. A bad layout therefore fails
    // when the holder is created, not later.
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.root, "field 'bannerView'", LinearLayout.class);
    target.bannerContainer = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'bannerContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() fails because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bannerView = null;
    target.bannerContainer = null;

    this.target = null;
  }
}
