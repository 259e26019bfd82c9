/*
 * Builds a football pitch view from a fixed layout that has a home reserve row, a guest reserve
 * row and a MatchSetUpLayout between them. The set-up layout's background is a striped field
 * drawable, built once at construction from colour and dimension resources. scatter rebuilds both
 * reserve rows from the arrangement's reserve lists and shows or hides the two rows together. It
 * then passes the same arrangement and callbacks to the set-up layout and requests a new layout
 * pass.
 */
package ru.pelrorex.modules.match.legacy.ui.view.match;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.res.ResourcesCompat;

import java.util.List;

import ru.pelrorex.modules.core.util.extensions.ViewKt;
import ru.pelrorex.modules.legacy.utils.CollectionUtils;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.api.model.ArrangementPlayer;
import ru.pelrorex.modules.match.legacy.api.model.MatchArrangement;
import ru.pelrorex.modules.match.legacy.ui.drawable.SetUpFieldDrawable;
import ru.pelrorex.modules.utils.ui.ViewCompat;

public class FootballGroundLayout extends LinearLayout {

	private ViewGroup homeReserveGroup;
	private ViewGroup guestReserveGroup;

	private MatchSetUpLayout setUpLayout;

	public FootballGroundLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		setOrientation(VERTICAL);
		View.inflate(context, R.layout.football_ground_layout, this);
		ViewKt.setCompatForceDarkAllowed(this, false);
		homeReserveGroup = findViewById(R.id.ground_reserve_players_home);
		guestReserveGroup = findViewById(R.id.ground_reserve_players_guest);
		setUpLayout = findViewById(R.id.match_set_up_layout);
		Resources res = getResources();
		// All field geometry comes from dimension resources here; scatter never replaces this
		// drawable, so the pitch look is fixed for the life of the view.
		SetUpFieldDrawable drawable = new SetUpFieldDrawable.FieldBuilder()
				.setEvenColor(ResourcesCompat.getColor(res, R.color.set_up_even, null))
				.setOddColor(ResourcesCompat.getColor(res, R.color.set_up_odd, null))
				.setLineColor(ResourcesCompat.getColor(res, R.color.set_up_line, null))
				.setStripeWidth(res.getDimensionPixelSize(R.dimen.set_up_stripe_width))
				.setLineWidth(res.getDimensionPixelSize(R.dimen.set_up_line_width))
				.setCenterSmallRadius(res.getDimensionPixelOffset(R.dimen.set_up_center_radius_small))
				.setCenterBigRadius(res.getDimensionPixelOffset(R.dimen.set_up_center_radius_big))
				.setCenterColor(ResourcesCompat.getColor(res, R.color.set_up_center, null))
				.setGroundHorizontalPadding(res.getDimensionPixelOffset(R.dimen.ground_horizontal_offset))
				.setGroundVerticalPadding(res.getDimensionPixelOffset(R.dimen.ground_vertical_offset))
				.setZoneOneWidth(res.getDimensionPixelOffset(R.dimen.set_up_zone1_width))
				.setZoneOneHeight(res.getDimensionPixelOffset(R.dimen.set_up_zone1_height))
				.setZoneTwoWidth(res.getDimensionPixelOffset(R.dimen.set_up_zone2_width))
				.setZoneTwoHeight(res.getDimensionPixelOffset(R.dimen.set_up_zone2_height))
				.setZoneArcRadius(res.getDimensionPixelOffset(R.dimen.set_up_zone_arc_radius))
				.setZoneArcOffset(res.getDimensionPixelOffset(R.dimen.set_up_zone_arc_offset))
				.setCornerRadius(res.getDimensionPixelSize(R.dimen.set_up_corner_radius))
				.build();
		ViewCompat.setBackground(setUpLayout, drawable);
	}

	public void scatter(MatchArrangement arrangement, SetUpPlayerView.Callbacks callbacks) {
		boolean visibility;

		List<ArrangementPlayer> homeReservePlayers = arrangement.getHomeTeam().getReservePlayers();
		List<ArrangementPlayer> guestReservePlayers = arrangement.getGuestTeam().getReservePlayers();

		// The rows are shown if either team has reserves; e.g. home with 3 players and an empty
		// guest list leaves both rows visible, with the guest row emptied.
		visibility = !CollectionUtils.emptyOrNull(homeReservePlayers) || !CollectionUtils.emptyOrNull(guestReservePlayers);

		// When neither team has reserves, the rows are not rebuilt; they keep their earlier
		// children and are only hidden.
		if (visibility) {
			// isLeft is true for home and false for guest, and it is passed to every
			// SetUpPlayerView in that row.
			updateReservePlayers(homeReserveGroup, homeReservePlayers, true, callbacks);
			updateReservePlayers(guestReserveGroup, guestReservePlayers, false, callbacks);
		}

		int groupVisibility = visibility ? VISIBLE : GONE;
		homeReserveGroup.setVisibility(groupVisibility);
		guestReserveGroup.setVisibility(groupVisibility);

		setUpLayout.scatter(arrangement, callbacks);
		// The set-up layout's content changed in scatter, so it is asked to measure and lay out
		// again.
		setUpLayout.requestLayout();
	}

	/**
	 * Rebuilds the row each time, with no reuse of old views: one new SetUpPlayerView per player,
	 * in list order.
	 */
	private static void updateReservePlayers(ViewGroup viewGroup, List<ArrangementPlayer> players, boolean isLeft, SetUpPlayerView.Callbacks callbacks) {
		// An empty or null list leaves the row empty, so no previous players stay in it.
		viewGroup.removeAllViews();
		if (!CollectionUtils.emptyOrNull(players)) {
			Context context = viewGroup.getContext();
			for (ArrangementPlayer player : players) {
				SetUpPlayerView playerView = new SetUpPlayerView(context, callbacks, player, isLeft);
				viewGroup.addView(playerView);
			}
		}
	}
}
