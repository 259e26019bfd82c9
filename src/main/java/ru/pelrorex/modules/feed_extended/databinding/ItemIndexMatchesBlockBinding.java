/*
 * Binds the item_index_matches_block layout. bind collects three required views: a divider, an
 * IndexMatchesViewPager and an included teaser section. The teaser is kept as an
 * IncludeMatchTeaserFooterBinding wrapped around the included root, not as a plain view. Callers
 * reach its inner views through that nested object. getRoot returns the LinearLayout root.
 */
package ru.pelrorex.modules.feed_extended.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.feed.extended.ui.adapters.IndexMatchesViewPager;
import ru.pelrorex.modules.feed_extended.R;
import ru.pelrorex.modules.match.databinding.IncludeMatchTeaserFooterBinding;

public final class ItemIndexMatchesBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  /**
   * Nested binding for the included footer; its root is the view with id match_teaser.
   */
  @NonNull
  public final IncludeMatchTeaserFooterBinding matchTeaser;

  @NonNull
  public final IndexMatchesViewPager matchesPager;

  private ItemIndexMatchesBlockBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull IncludeMatchTeaserFooterBinding matchTeaser,
      @NonNull IndexMatchesViewPager matchesPager) {
    this.rootView = rootView;
    this.divider = divider;
    this.matchTeaser = matchTeaser;
    this.matchesPager = matchesPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexMatchesBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexMatchesBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and adds the view itself, so the parent only supplies layout params and bind
    // gets the item root.
    View root = inflater.inflate(R.layout.item_index_matches_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexMatchesBlockBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing; id then names that view.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.match_teaser;
      // Looked up as a plain View because the included layout decides its root type; the view is
      // then handed to that layout's own bind.
      View matchTeaser = ViewBindings.findChildViewById(rootView, id);
      if (matchTeaser == null) {
        break missingId;
      }
      // Built right after the include is found and before matches_pager is looked up, so the
      // nested bind runs first.
      IncludeMatchTeaserFooterBinding binding_matchTeaser = IncludeMatchTeaserFooterBinding.bind(matchTeaser);

      id = R.id.matches_pager;
      IndexMatchesViewPager matchesPager = ViewBindings.findChildViewById(rootView, id);
      if (matchesPager == null) {
        break missingId;
      }

      return new ItemIndexMatchesBlockBinding((LinearLayout) rootView, divider, binding_matchTeaser,
          matchesPager);
    }
    // Reached only through a break; id then holds divider, match_teaser or matches_pager,
    // whichever was missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
