/*
 * Binds one free-casts entry row to typed fields: two team logos, a play button, name and summary
 * texts, a divider, and the spaces, guidelines and barrier that lay the row out. inflate adds the
 * layout into the parent and hands that parent to bind. bind requires every one of the eleven
 * child ids to be present and throws on the first one that is missing. The resulting binding keeps
 * the parent as its root.
 */
package ru.pelrorex.modules.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;

import ru.pelrorex.modules.ads.R;

public final class ViewWinlineFreeCastsEntryBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final Barrier contentBottomBarrier;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final Guideline end;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final Guideline start;

  @NonNull
  public final TextView summary;

  @NonNull
  public final ImageView team1Logo;

  @NonNull
  public final ImageView team2Logo;

  @NonNull
  public final Space topSpace;

  private ViewWinlineFreeCastsEntryBinding(@NonNull View rootView, @NonNull Space bottomSpace,
      @NonNull Barrier contentBottomBarrier, @NonNull MaterialDivider divider,
      @NonNull Guideline end, @NonNull TextView name, @NonNull ImageView playButton,
      @NonNull Guideline start, @NonNull TextView summary, @NonNull ImageView team1Logo,
      @NonNull ImageView team2Logo, @NonNull Space topSpace) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.contentBottomBarrier = contentBottomBarrier;
    this.divider = divider;
    this.end = end;
    this.name = name;
    this.playButton = playButton;
    this.start = start;
    this.summary = summary;
    this.team1Logo = team1Logo;
    this.team2Logo = team2Logo;
    this.topSpace = topSpace;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWinlineFreeCastsEntryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so a null parent is caught here with an
    // exception naming the parameter before the inflater is reached.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent the inflated views are attached to it. That is why bind receives the
    // parent itself, and why getRoot on the returned binding returns the parent rather than a new
    // view.
    inflater.inflate(R.layout.view_winline_free_casts_entry, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewWinlineFreeCastsEntryBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Every lookup assigns id before searching, and any break jumps past the return, so id is left
    // at the first absent view in the order bottom_space, content_bottom_barrier, divider, end,
    // name, play_button, start, summary, team1_logo, team2_logo, top_space.
    missingId: {
      id = R.id.bottom_space;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.content_bottom_barrier;
      Barrier contentBottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (contentBottomBarrier == null) {
        break missingId;
      }

      id = R.id.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.end;
      Guideline end = ViewBindings.findChildViewById(rootView, id);
      if (end == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.play_button;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.start;
      Guideline start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.team1_logo;
      ImageView team1Logo = ViewBindings.findChildViewById(rootView, id);
      if (team1Logo == null) {
        break missingId;
      }

      id = R.id.team2_logo;
      ImageView team2Logo = ViewBindings.findChildViewById(rootView, id);
      if (team2Logo == null) {
        break missingId;
      }

      id = R.id.top_space;
      Space topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      // This is reached only when all eleven lookups succeed. The argument order must match the
      // constructor, because several parameters share a type: two Guidelines, two Spaces, two
      // TextViews and three ImageViews. A swap among those would still compile.
      return new ViewWinlineFreeCastsEntryBinding(rootView, bottomSpace, contentBottomBarrier,
          divider, end, name, playButton, start, summary, team1Logo, team2Logo, topSpace);
    }
    // getResourceName turns the numeric id into its full resource name for the message. For
    // example, a layout lacking only top_space fails here with that id's name after the ten
    // earlier lookups succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
