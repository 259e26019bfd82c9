/*
 * Binds the team feed header by finding the team logo image and the coach and country labels
 * through their header ids and storing them on the holder. Unbind nulls them and refuses to run
 * twice.
 */
package ru.pelrorex.modules.match.ui.adapters.holders.teamfeed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pelrorex.modules.match.R;

public class HeaderTeamFeedHolder_ViewBinding implements Unbinder {
  private HeaderTeamFeedHolder target;

  public HeaderTeamFeedHolder_ViewBinding(HeaderTeamFeedHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the header layout or the view has the wrong
    // type, and the error message names the quoted field.
    target.teamLogoImageView = Utils.findRequiredViewAsType(source, R.id.team_logo_header, "field 'teamLogoImageView'", ImageView.class);
    target.coachNameTextView = Utils.findRequiredViewAsType(source, R.id.coach_name_header, "field 'coachNameTextView'", TextView.class);
    target.countryTextView = Utils.findRequiredViewAsType(source, R.id.country_name_header, "field 'countryTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    HeaderTeamFeedHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teamLogoImageView = null;
    target.coachNameTextView = null;
    target.countryTextView = null;
  }
}
