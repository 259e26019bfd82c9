/*
 * Binds six views of the include_match_vote_bar layout: a LinearLayout, a plain View, a
 * RichTextView, one RichButton and two AutofitButtons. inflate places the layout directly into a
 * required parent and binds that parent, so the binding's root is the caller's container. bind
 * resolves the ids in a fixed order and returns only when all six are found; otherwise it throws,
 * naming the first one missing.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.AutofitButton;
import ru.pelrorex.modules.core.ui.view.RichButton;
import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.match.R;

public final class IncludeMatchVoteBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout matchVoteButtons;

  /**
   * Kept as a plain View, so no particular class is required for it during bind.
   */
  @NonNull
  public final View matchVoteDashboard;

  @NonNull
  public final RichTextView matchVoteTitle;

  /**
   * The draw button is a RichButton, while the guest and home buttons are AutofitButtons; a view
   * of another class under these ids fails with ClassCastException.
   */
  @NonNull
  public final RichButton voteButtonDraw;

  @NonNull
  public final AutofitButton voteButtonGuest;

  @NonNull
  public final AutofitButton voteButtonHome;

  private IncludeMatchVoteBarBinding(@NonNull View rootView,
      @NonNull LinearLayout matchVoteButtons, @NonNull View matchVoteDashboard,
      @NonNull RichTextView matchVoteTitle, @NonNull RichButton voteButtonDraw,
      @NonNull AutofitButton voteButtonGuest, @NonNull AutofitButton voteButtonHome) {
    this.rootView = rootView;
    this.matchVoteButtons = matchVoteButtons;
    this.matchVoteDashboard = matchVoteDashboard;
    this.matchVoteTitle = matchVoteTitle;
    this.voteButtonDraw = voteButtonDraw;
    this.voteButtonGuest = voteButtonGuest;
    this.voteButtonHome = voteButtonHome;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMatchVoteBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects null before inflating, because parent both receives the views and serves as the
    // binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.include_match_vote_bar, parent);
    // parent is bound as the root, so the lookups search all of parent's children, not only those
    // this layout added. An earlier child with a matching id would be found first.
    return bind(parent);
  }

  @NonNull
  public static IncludeMatchVoteBarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.match_vote_buttons;
      LinearLayout matchVoteButtons = ViewBindings.findChildViewById(rootView, id);
      if (matchVoteButtons == null) {
        break missingId;
      }

      id = R.id.match_vote_dashboard;
      View matchVoteDashboard = ViewBindings.findChildViewById(rootView, id);
      if (matchVoteDashboard == null) {
        break missingId;
      }

      id = R.id.match_vote_title;
      RichTextView matchVoteTitle = ViewBindings.findChildViewById(rootView, id);
      if (matchVoteTitle == null) {
        break missingId;
      }

      id = R.id.vote_button_draw;
      RichButton voteButtonDraw = ViewBindings.findChildViewById(rootView, id);
      if (voteButtonDraw == null) {
        break missingId;
      }

      id = R.id.vote_button_guest;
      AutofitButton voteButtonGuest = ViewBindings.findChildViewById(rootView, id);
      if (voteButtonGuest == null) {
        break missingId;
      }

      id = R.id.vote_button_home;
      AutofitButton voteButtonHome = ViewBindings.findChildViewById(rootView, id);
      if (voteButtonHome == null) {
        break missingId;
      }

      return new IncludeMatchVoteBarBinding(rootView, matchVoteButtons, matchVoteDashboard,
          matchVoteTitle, voteButtonDraw, voteButtonGuest, voteButtonHome);
    }
    // For example, if match_vote_buttons through vote_button_draw are found but vote_button_guest
    // is not, id still holds vote_button_guest and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
