/*
 * Vertical layout that shows a match lineup on a drawn pitch, with reserve benches for both teams.
 * init inflates the layout, finds the two reserve containers and the MatchSetUpLayout, and gives
 * that layout a SetUpFieldDrawable background built from color and dimension resources. scatter
 * takes a MatchArrangement and rebuilds both reserve lists as SetUpPlayerView children, hiding
 * both benches together when neither team has reserves. It then hands the arrangement and
 * callbacks to the set-up layout for the players on the field.
 */
package ru.pelrorex.ui.views.match;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.List;

import ru.pelrorex.R;
import ru.pelrorex.api.model.match.ArrangementPlayer;
import ru.pelrorex.api.model.match.MatchArrangement;
import ru.pelrorex.ui.graphics.SetUpFieldDrawable;
import ru.pelrorex.ui.util.ViewCompat;
import ru.pelrorex.ui.util.Views;
import ru.pelrorex.util.CollectionUtils;

public class FootballGroundLayout extends LinearLayout {

    /**
     * Holds the players on the field; it carries the drawn pitch as its background.
     */
    private MatchSetUpLayout setUpLayout;

    /**
     * The two bench containers always share one visibility value.
     */
    private ViewGroup homeReserveGroup, guestReserveGroup;

    public FootballGroundLayout(Context context) {
        super(context);
        init(context);
    }

    public FootballGroundLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FootballGroundLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Vertical orientation is set before inflating, so the inflated children stack top to
        // bottom.
        setOrientation(VERTICAL);
        inflate(context, R.layout.layout_football_ground, this);

        homeReserveGroup = Views.find(this, R.id.layout_reserve_players_home);
        guestReserveGroup = Views.find(this, R.id.layout_reserve_players_guest);
        setUpLayout = Views.find(this, R.id.layout_set_up_football_ground);

        Resources res = getResources();
        // Sizes read with getDimensionPixelSize are rounded and kept at least one pixel when
        // nonzero, while those read with getDimensionPixelOffset are truncated; build returns the
        // finished drawable.
        SetUpFieldDrawable drawable = new SetUpFieldDrawable.FieldBuilder()
                .setEvenColor(res.getColor(R.color.field_even_color))
                .setOddColor(res.getColor(R.color.field_odd_color))
                .setLineColor(res.getColor(R.color.field_line_color))
                .setStripeWidth(res.getDimensionPixelSize(R.dimen.stripe_width))
                .setLineWidth(res.getDimensionPixelSize(R.dimen.line_width))
                .setCenterSmallRadius(res.getDimensionPixelOffset(R.dimen.center_small_radius))
                .setCenterBigRadius(res.getDimensionPixelOffset(R.dimen.center_big_radius))
                .setCenterColor(res.getColor(R.color.center_color))
                .setGroundHorizontalPadding(res.getDimensionPixelOffset(R.dimen.ground_h_padding))
                .setGroundVerticalPadding(res.getDimensionPixelOffset(R.dimen.ground_v_padding))
                .setZoneOneWidth(res.getDimensionPixelOffset(R.dimen.zone_one_width))
                .setZoneOneHeight(res.getDimensionPixelOffset(R.dimen.zone_one_height))
                .setZoneTwoWidth(res.getDimensionPixelOffset(R.dimen.zone_two_width))
                .setZoneTwoHeight(res.getDimensionPixelOffset(R.dimen.zone_two_height))
                .setZoneArcRadius(res.getDimensionPixelOffset(R.dimen.zone_arc_radius))
                .setZoneArcOffset(res.getDimensionPixelOffset(R.dimen.zone_arc_offset))
                .setCornerRadius(res.getDimensionPixelSize(R.dimen.corner_radius)).build();
        // Only the set-up layout gets the field background, not this whole layout with its
        // benches.
        ViewCompat.setBackground(setUpLayout, drawable);
    }

    public void scatter(MatchArrangement arrangement, SetUpPlayerView.Callbacks callbacks) {
        List<ArrangementPlayer> homeReserve = arrangement.getHomeTeam().getReservePlayers();
        List<ArrangementPlayer> guestReserve = arrangement.getGuestTeam().getReservePlayers();

        // Benches are hidden only when both lists are empty; with 3 home reserves and 0 guest
        // reserves both stay visible and the guest container is just emptied.
        boolean emptyTeamReserved = CollectionUtils.isEmpty(homeReserve) && CollectionUtils.isEmpty(guestReserve);
        int visibility = emptyTeamReserved ? GONE : VISIBLE;

        // When hidden, the containers are not cleared, so earlier reserve views stay inside the
        // gone groups until the next scatter that has reserves.
        if (!emptyTeamReserved) {
            updateReservePlayers(homeReserveGroup, homeReserve, true, callbacks);
            updateReservePlayers(guestReserveGroup, guestReserve, false, callbacks);
        }

        homeReserveGroup.setVisibility(visibility);
        guestReserveGroup.setVisibility(visibility);
        setUpLayout.scatter(arrangement, callbacks);

        // Asks for a fresh layout pass after the set-up layout has received the new arrangement.
        setUpLayout.requestLayout();
    }

    /**
     * The container's previous children are removed; an empty or null list leaves it empty,
     * otherwise one view per player is added in list order.
     */
    private static void updateReservePlayers(ViewGroup container, List<ArrangementPlayer> players, boolean isHomeTeam, SetUpPlayerView.Callbacks callbacks) {
        // Clearing first makes repeated calls replace the bench instead of appending to it.
        container.removeAllViews();
        if (!CollectionUtils.isEmpty(players)) {
            Context context = container.getContext();
            for (ArrangementPlayer player : players) {
                // Each view is told its side through isHomeTeam, and every bench view shares the
                // same callbacks.
                SetUpPlayerView view = new SetUpPlayerView(context, callbacks, player, isHomeTeam);
                container.addView(view);
            }
        }
    }
}
