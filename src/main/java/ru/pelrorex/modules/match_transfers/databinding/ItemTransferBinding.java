/*
 * Holds references to the views of a card: name, amplua, cost and date texts, an image, an arrow,
 * a divider, two guidelines, a Flow helper and two nested team blocks, teamFrom and teamTo. The
 * root is a CardView created by inflate and added to a parent only on request. bind resolves
 * twelve required ids in a fixed order. Each team include is wrapped in its own
 * LayoutTransferTeamBinding, so the same inner ids resolve separately under each. Any missing id
 * stops binding and throws with that id's name.
 */
package ru.pelrorex.modules.match_transfers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.match_transfers.R;

public final class ItemTransferBinding implements ViewBinding {
  /**
   * Typed as CardView because bind casts the root to it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RichTextView amplua;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final Guideline contentEnd;

  @NonNull
  public final Guideline contentStart;

  @NonNull
  public final RichTextView cost;

  @NonNull
  public final RichTextView date;

  @NonNull
  public final View divider;

  /**
   * A constraint-layout Flow helper, which positions the views it references as one virtual
   * layout.
   */
  @NonNull
  public final Flow flow;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RichTextView name;

  /**
   * Binding for the team_from include; it and teamTo are separate instances of the same binding
   * class, each scoped to its own subtree.
   */
  @NonNull
  public final LayoutTransferTeamBinding teamFrom;

  @NonNull
  public final LayoutTransferTeamBinding teamTo;

  private ItemTransferBinding(@NonNull CardView rootView, @NonNull RichTextView amplua,
      @NonNull ImageView arrow, @NonNull Guideline contentEnd, @NonNull Guideline contentStart,
      @NonNull RichTextView cost, @NonNull RichTextView date, @NonNull View divider,
      @NonNull Flow flow, @NonNull ImageView image, @NonNull RichTextView name,
      @NonNull LayoutTransferTeamBinding teamFrom, @NonNull LayoutTransferTeamBinding teamTo) {
    this.rootView = rootView;
    this.amplua = amplua;
    this.arrow = arrow;
    this.contentEnd = contentEnd;
    this.contentStart = contentStart;
    this.cost = cost;
    this.date = date;
    this.divider = divider;
    this.flow = flow;
    this.image = image;
    this.name = name;
    this.teamFrom = teamFrom;
    this.teamTo = teamTo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating a detached card with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent, if any, only provides layout parameters, and
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.item_transfer, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransferBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.amplua;
      RichTextView amplua = ViewBindings.findChildViewById(rootView, id);
      if (amplua == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.content_end;
      Guideline contentEnd = ViewBindings.findChildViewById(rootView, id);
      if (contentEnd == null) {
        break missingId;
      }

      id = R.id.content_start;
      Guideline contentStart = ViewBindings.findChildViewById(rootView, id);
      if (contentStart == null) {
        break missingId;
      }

      id = R.id.cost;
      RichTextView cost = ViewBindings.findChildViewById(rootView, id);
      if (cost == null) {
        break missingId;
      }

      id = R.id.date;
      RichTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.flow;
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      RichTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.team_from;
      View teamFrom = ViewBindings.findChildViewById(rootView, id);
      if (teamFrom == null) {
        break missingId;
      }
      // Binding from the team_from view rather than the card means the flag and name lookups
      // search only inside this include, so they cannot pick up the teamTo copies.
      LayoutTransferTeamBinding binding_teamFrom = LayoutTransferTeamBinding.bind(teamFrom);

      id = R.id.team_to;
      View teamTo = ViewBindings.findChildViewById(rootView, id);
      if (teamTo == null) {
        break missingId;
      }
      // The same layout bound a second time from the team_to view, giving independent flag and
      // name references.
      LayoutTransferTeamBinding binding_teamTo = LayoutTransferTeamBinding.bind(teamTo);

      // A root that is not a CardView throws ClassCastException here, after all lookups have
      // passed.
      return new ItemTransferBinding((CardView) rootView, amplua, arrow, contentEnd, contentStart,
          cost, date, divider, flow, image, name, binding_teamFrom, binding_teamTo);
    }
    // For example, with team_from present but team_to absent, binding_teamFrom has already been
    // built but is dropped, and the message names team_to.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
