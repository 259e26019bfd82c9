/*
 * Gives typed access to the views of the item_poll layout: a LinearLayout root with an
 * age-restriction label, two RichTextViews, a SizeableTextView title, an ImageView and a nested
 * LinearLayout. Inflation and binding share one route: the inflate overloads create the root and
 * hand it to bind, which resolves the six children by ID in a fixed order. The holder is built
 * only when every child exists; otherwise bind reports the first missing ID through a
 * NullPointerException.
 */
package ru.pelrorex.modules.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.AgeRestrictionTextView;
import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.core.ui.view.text.SizeableTextView;
import ru.pelrorex.modules.feed.R;

public final class ItemPollBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AgeRestrictionTextView ageRestriction;

  @NonNull
  public final RichTextView brief;

  @NonNull
  public final SizeableTextView pollTitle;

  /**
   * A container inside the item, separate from the root; it is found by ID like the other
   * children.
   */
  @NonNull
  public final LinearLayout pollVariants;

  @NonNull
  public final ImageView promoLogo;

  @NonNull
  public final RichTextView votes;

  private ItemPollBinding(@NonNull LinearLayout rootView,
      @NonNull AgeRestrictionTextView ageRestriction, @NonNull RichTextView brief,
      @NonNull SizeableTextView pollTitle, @NonNull LinearLayout pollVariants,
      @NonNull ImageView promoLogo, @NonNull RichTextView votes) {
    this.rootView = rootView;
    this.ageRestriction = ageRestriction;
    this.brief = brief;
    this.pollTitle = pollTitle;
    this.pollVariants = pollVariants;
    this.promoLogo = promoLogo;
    this.votes = votes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating unattached and adding afterwards keeps the returned view the layout root even when
    // attaching; parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.item_poll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPollBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any failed lookup breaks out past the return, leaving id set to the ID that
    // was not found. For example, if brief is absent, id holds R.id.brief and only ageRestriction
    // has been checked.
    missingId: {
      id = R.id.ageRestriction;
      AgeRestrictionTextView ageRestriction = ViewBindings.findChildViewById(rootView, id);
      if (ageRestriction == null) {
        break missingId;
      }

      id = R.id.brief;
      RichTextView brief = ViewBindings.findChildViewById(rootView, id);
      if (brief == null) {
        break missingId;
      }

      id = R.id.poll_title;
      SizeableTextView pollTitle = ViewBindings.findChildViewById(rootView, id);
      if (pollTitle == null) {
        break missingId;
      }

      id = R.id.poll_variants;
      LinearLayout pollVariants = ViewBindings.findChildViewById(rootView, id);
      if (pollVariants == null) {
        break missingId;
      }

      id = R.id.promo_logo;
      ImageView promoLogo = ViewBindings.findChildViewById(rootView, id);
      if (promoLogo == null) {
        break missingId;
      }

      id = R.id.votes;
      RichTextView votes = ViewBindings.findChildViewById(rootView, id);
      if (votes == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast assumes a LinearLayout root.
      return new ItemPollBinding((LinearLayout) rootView, ageRestriction, brief, pollTitle,
          pollVariants, promoLogo, votes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
