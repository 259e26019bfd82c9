/*
 * Vertical layout that shows a drawn football pitch with home and guest reserve-player groups.
 * init inflates the layout, finds both reserve groups and the line-up layout, and gives the
 * line-up layout a background built from colour and dimension resources. scatter fills the view
 * from a match arrangement: it rebuilds both reserve lists, hides both groups together when
 * neither team has reserves, and hands the arrangement and callbacks to the line-up layout. The
 * three views found in init are reused on every later scatter call.
 */
package ru.pelrorex.modules.match.ui.view.match;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.List;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.api.model.ArrangementPlayer;
import ru.pelrorex.modules.match.api.model.MatchArrangement;
import ru.pelrorex.modules.match.ui.drawable.SetUpFieldDrawable;
import ru.pelrorex.modules.utils.CollectionUtils;
import ru.pelrorex.modules.utils.ui.ViewCompat;
import ru.pelrorex.modules.utils.ui.Views;

public class FootballGroundLayout extends LinearLayout {
    private ViewGroup homeReserveGroup;
    private ViewGroup guestReserveGroup;
    private MatchSetUpLayout setUpLayout;

    public FootballGroundLayout(Context context) {
        super(context);
        init(context);
    }

    public FootballGroundLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FootballGroundLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        // Children from the inflated layout are stacked vertically.
        inflate(context, R.layout.football_ground_layout, this);

        homeReserveGroup = Views.find(this, R.id.ground_reserve_players_home);
        guestReserveGroup = Views.find(this, R.id.ground_reserve_players_guest);

        setUpLayout = Views.find(this, R.id.match_set_up_layout);

        Resources resources = getResources();
        // Every stripe, line, centre, zone and corner size comes from resources, so the pitch
        // geometry is changed in the dimension and colour files, not here; the two padding values
        // set how far the pitch is inset from the layout's edges.
        SetUpFieldDrawable background = new SetUpFieldDrawable.FieldBuilder()
                .setEvenColor(resources.getColor(R.color.set_up_even))
                .setOddColor(resources.getColor(R.color.set_up_odd))
                .setLineColor(resources.getColor(R.color.set_up_line))
                .setStripeWidth(resources.getDimensionPixelSize(R.dimen.set_up_stripe_width))
                .setLineWidth(resources.getDimensionPixelSize(R.dimen.set_up_line_width))
                .setCenterSmallRadius(resources.getDimensionPixelOffset(R.dimen.set_up_center_radius_small))
                .setCenterBigRadius(resources.getDimensionPixelOffset(R.dimen.set_up_center_radius_big))
                .setCenterColor(resources.getColor(R.color.set_up_center))
                .setGroundHorizontalPadding(resources.getDimensionPixelOffset(R.dimen.ground_horizontal_offset))
                .setGroundVerticalPadding(resources.getDimensionPixelOffset(R.dimen.ground_vertical_offset))
                .setZoneOneWidth(resources.getDimensionPixelOffset(R.dimen.set_up_zone1_width))
                .setZoneOneHeight(resources.getDimensionPixelOffset(R.dimen.set_up_zone1_height))
                .setZoneTwoWidth(resources.getDimensionPixelOffset(R.dimen.set_up_zone2_width))
                .setZoneTwoHeight(resources.getDimensionPixelOffset(R.dimen.set_up_zone2_height))
                .setZoneArcRadius(resources.getDimensionPixelOffset(R.dimen.set_up_zone_arc_radius))
                .setZoneArcOffset(resources.getDimensionPixelOffset(R.dimen.set_up_zone_arc_offset))
                .setCornerRadius(resources.getDimensionPixelSize(R.dimen.set_up_corner_radius))
                .build();
        // The pitch is drawn only behind the line-up layout, not behind this whole view.
        ViewCompat.setBackground(setUpLayout, background);
    }

    /**
     * Both teams in the arrangement must be present. For example, if home has two reserves and
     * guest has none, both groups become visible, home gets two player views and the guest group
     * is emptied.
     */
    public void scatter(MatchArrangement arrangements, SetUpPlayerView.Callbacks callbacks) {
        List<ArrangementPlayer> reserveHomePLayers = arrangements.getHomeTeam().getReservePlayers();
        List<ArrangementPlayer> reserveGuestPLayers = arrangements.getGuestTeam().getReservePlayers();

        final int visibility;
        // Both groups share one visibility so the two sides stay aligned; when both lists are
        // empty, the earlier reserve views are not removed, only hidden.
        if (CollectionUtils.isEmpty(reserveHomePLayers) && CollectionUtils.isEmpty(reserveGuestPLayers)) {
            visibility = GONE;
        } else {
            visibility = VISIBLE;
            updateReservePlayers(homeReserveGroup, reserveHomePLayers, true, callbacks);
            updateReservePlayers(guestReserveGroup, reserveGuestPLayers, false, callbacks);
        }

        homeReserveGroup.setVisibility(visibility);
        guestReserveGroup.setVisibility(visibility);

        // The line-up layout places its own players, and requestLayout makes it measure again with
        // the new data.
        setUpLayout.scatter(arrangements, callbacks);
        setUpLayout.requestLayout();
    }

    /**
     * The group's existing views are removed; an empty or null list leaves it empty, otherwise
     * they are rebuilt from scratch.
     */
    private static void updateReservePlayers(ViewGroup group, List<ArrangementPlayer> players, boolean home, SetUpPlayerView.Callbacks callbacks) {
        group.removeAllViews();
        if (!CollectionUtils.isEmpty(players)) {
            final Context context = group.getContext();
            for (ArrangementPlayer player : players) {
                // Each player gets its own view bound to the shared callbacks, and the home flag
                // is passed through unchanged.
                SetUpPlayerView view = new SetUpPlayerView(context, callbacks, player, home);
                group.addView(view);
            }
        }
    }
}
