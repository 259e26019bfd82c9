/*
 * Binds two vote options, each an ImageView icon paired with a RichTextView, under a root kept as
 * a plain View. Here inflate needs a parent: it inflates the layout straight into that parent and
 * then binds the parent itself, so the parent becomes the root. bind builds the holder only when
 * all four children are found by id, and otherwise it throws with the first missing id.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.match.R;

public final class IncludeChatEventVoteBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView voteBadIcon;

  @NonNull
  public final RichTextView voteBadText;

  @NonNull
  public final ImageView voteGoodIcon;

  @NonNull
  public final RichTextView voteGoodText;

  private IncludeChatEventVoteBinding(@NonNull View rootView, @NonNull ImageView voteBadIcon,
      @NonNull RichTextView voteBadText, @NonNull ImageView voteGoodIcon,
      @NonNull RichTextView voteGoodText) {
    this.rootView = rootView;
    this.voteBadIcon = voteBadIcon;
    this.voteBadText = voteBadText;
    this.voteGoodIcon = voteGoodIcon;
    this.voteGoodText = voteGoodText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeChatEventVoteBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is mandatory, and a null one fails here with a NullPointerException naming parent
    // before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, which is why bind searches
    // parent rather than using the returned view.
    inflater.inflate(R.layout.include_chat_event_vote, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeChatEventVoteBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the resource that was not found.
    int id;
    // The lookups run in the order bad icon, bad text, good icon, good text, and the first null
    // result leaves id set to that resource.
    missingId: {
      id = R.id.vote_bad_icon;
      ImageView voteBadIcon = ViewBindings.findChildViewById(rootView, id);
      if (voteBadIcon == null) {
        break missingId;
      }

      id = R.id.vote_bad_text;
      RichTextView voteBadText = ViewBindings.findChildViewById(rootView, id);
      if (voteBadText == null) {
        break missingId;
      }

      id = R.id.vote_good_icon;
      ImageView voteGoodIcon = ViewBindings.findChildViewById(rootView, id);
      if (voteGoodIcon == null) {
        break missingId;
      }

      id = R.id.vote_good_text;
      RichTextView voteGoodText = ViewBindings.findChildViewById(rootView, id);
      if (voteGoodText == null) {
        break missingId;
      }

      // rootView is stored uncast, so a root of any View type is accepted.
      return new IncludeChatEventVoteBinding(rootView, voteBadIcon, voteBadText, voteGoodIcon,
          voteGoodText);
    }
    // getResourceName turns the missing id into a package:type/entry name, for example one ending
    // in id/vote_good_text when only that last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
