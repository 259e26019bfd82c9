/*
 * Wraps the carousel item layout. The root is a LinearLayout containing an age-restriction label,
 * a NestedScrollableHost, a ViewPager2, and a child included under dummy_item. That included child
 * gets its own ItemAdBookmakerCarouselEntryBinding. inflate creates the views and hands the root
 * to bind. bind resolves children in the order ads, dummy_item, scrollable_host, view_pager and
 * aborts on the first one absent.
 */
package ru.pelrorex.modules.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import ru.pelrorex.modules.ads.R;
import ru.pelrorex.modules.core.ui.view.AgeRestrictionTextView;
import ru.pelrorex.modules.core.ui.view.NestedScrollableHost;

/**
 * A view binding for {@link LinearLayout}. This class is generated.
 */
public final class ItemAdBookmakerCarouselBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AgeRestrictionTextView ads;

  /**
   * Nested binding over the included entry layout, built by
   * ItemAdBookmakerCarouselEntryBinding.bind from the view found under dummy_item.
   */
  @NonNull
  public final ItemAdBookmakerCarouselEntryBinding dummyItem;

  /**
   * Same object as rootView, cast separately.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final NestedScrollableHost scrollableHost;

  @NonNull
  public final ViewPager2 viewPager;

  private ItemAdBookmakerCarouselBinding(@NonNull LinearLayout rootView,
      @NonNull AgeRestrictionTextView ads, @NonNull ItemAdBookmakerCarouselEntryBinding dummyItem,
      @NonNull LinearLayout root, @NonNull NestedScrollableHost scrollableHost,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ads = ads;
    this.dummyItem = dummyItem;
    this.root = root;
    this.scrollableHost = scrollableHost;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdBookmakerCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdBookmakerCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the layout root rather than parent.
    View root = inflater.inflate(R.layout.item_ad_bookmaker_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdBookmakerCarouselBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order; if ads and dummy_item exist but view_pager is missing, id ends
    // as R.id.view_pager and that name is reported.
    missingId: {
      id = R.id.ads;
      AgeRestrictionTextView ads = ViewBindings.findChildViewById(rootView, id);
      if (ads == null) {
        break missingId;
      }

      id = R.id.dummy_item;
      View dummyItem = ViewBindings.findChildViewById(rootView, id);
      if (dummyItem == null) {
        break missingId;
      }
      // Nested bind only casts the found view to BookmakerCarouselAdEntryView, so a mismatched
      // included layout fails here with ClassCastException, before the remaining lookups.
      ItemAdBookmakerCarouselEntryBinding binding_dummyItem = ItemAdBookmakerCarouselEntryBinding.bind(dummyItem);

      // A root that is not a LinearLayout throws ClassCastException here, not the missing-view
      // exception.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.scrollable_host;
      NestedScrollableHost scrollableHost = ViewBindings.findChildViewById(rootView, id);
      if (scrollableHost == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ItemAdBookmakerCarouselBinding((LinearLayout) rootView, ads, binding_dummyItem,
          root, scrollableHost, viewPager);
    }
    // Reached only via break, with id left at the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
