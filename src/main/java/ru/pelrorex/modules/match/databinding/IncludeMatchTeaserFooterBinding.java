/*
 * Binds the include_match_teaser_footer layout: a SliderDotsContainer and a nested
 * ViewAllMatchesButtonBinding under a LinearLayout root. inflate creates the root detached,
 * optionally attaches it, then calls bind. bind finds dots, then the view_all view, and builds the
 * child binding from that view.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.feed.ui.view.SliderDotsContainer;
import ru.pelrorex.modules.match.R;

public final class IncludeMatchTeaserFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SliderDotsContainer dots;

  /**
   * Holds a nested binding rather than a view, so the included layout's children are reached
   * through its fields.
   */
  @NonNull
  public final ViewAllMatchesButtonBinding viewAll;

  private IncludeMatchTeaserFooterBinding(@NonNull LinearLayout rootView,
      @NonNull SliderDotsContainer dots, @NonNull ViewAllMatchesButtonBinding viewAll) {
    this.rootView = rootView;
    this.dots = dots;
    this.viewAll = viewAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMatchTeaserFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMatchTeaserFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_match_teaser_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMatchTeaserFooterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.dots;
      SliderDotsContainer dots = ViewBindings.findChildViewById(rootView, id);
      if (dots == null) {
        break missingId;
      }

      id = R.id.view_all;
      // Looked up as a plain View because the included layout is bound as a whole by
      // ViewAllMatchesButtonBinding.bind in the next step.
      View viewAll = ViewBindings.findChildViewById(rootView, id);
      if (viewAll == null) {
        break missingId;
      }
      // Runs only after view_all was found, so a missing view_all is reported by this method under
      // its own id.
      ViewAllMatchesButtonBinding binding_viewAll = ViewAllMatchesButtonBinding.bind(viewAll);

      return new IncludeMatchTeaserFooterBinding((LinearLayout) rootView, dots, binding_viewAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
