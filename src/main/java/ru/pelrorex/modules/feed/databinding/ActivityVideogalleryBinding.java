/*
 * Holds typed references to the views of the activity_videogallery layout: a LinearLayout root
 * containing a ViewPager and a toolbar. inflate creates the layout and passes the root to bind,
 * which looks up both children by id and returns a binding, or throws naming the first one it
 * cannot find. The private constructor means instances only come from bind, with both fields set.
 */
package ru.pelrorex.modules.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import ru.pelrorex.modules.core.ui.view.ElevatedToolBar;
import ru.pelrorex.modules.feed.R;

public final class ActivityVideogalleryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final ElevatedToolBar toolbar;

  private ActivityVideogalleryBinding(@NonNull LinearLayout rootView, @NonNull ViewPager pager,
      @NonNull ElevatedToolBar toolbar) {
    this.rootView = rootView;
    this.pager = pager;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideogalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing; placing the root is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideogalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, and the view is added by hand afterwards, so bind always gets the
    // inflated root. A true attachToParent with a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_videogallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideogalleryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup records its id first, so after a break id names the absent view; pager is
      // checked before toolbar, so when both are missing only pager is reported.
      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ElevatedToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityVideogalleryBinding((LinearLayout) rootView, pager, toolbar);
    }
    // Reports the full package:type/entry resource name, so a missing toolbar appears as a name
    // ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
