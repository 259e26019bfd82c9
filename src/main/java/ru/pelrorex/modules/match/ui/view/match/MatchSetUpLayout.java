/*
 * Lays out a football line-up on a grid five columns wide: team names sit in strips at the top and
 * bottom, home players fill the upper half and guest players the lower half. scatter replaces the
 * player views, keeps the first two children, and resets the cached cell height. onMeasure then
 * sizes each player to one column and takes the row heights from a home goalkeeper and a home
 * field player. onLayout places each view from its player's grid position.
 */
package ru.pelrorex.modules.match.ui.view.match;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.api.model.ArrangementPlayer;
import ru.pelrorex.modules.match.api.model.MatchArrangement;
import ru.pelrorex.modules.utils.ui.Views;

public class MatchSetUpLayout extends ViewGroup {

	/**
	 * -1 means not yet measured. onMeasure re-reads both heights while cellHeight is negative.
	 */
	private int cellHeight = -1;
	private int goalkeeperCellHeight = -1;
	
	private int verticalGroundOffset;
	private int horizontalGroundOffset;
	
	private int verticalCellOffset;
	
	private TextView homeTeamText;
	private TextView guestTeamText;

	private List<SetUpPlayerView> homePlayerViews = Collections.emptyList();
	private List<SetUpPlayerView> guestPlayerViews = Collections.emptyList();
	
	public MatchSetUpLayout(Context context) {
		super(context);
		init(context);
	}

	public MatchSetUpLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public MatchSetUpLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}	
	
	private void init(Context context) {
		inflate(context, R.layout.view_match_setup, this);
		
		homeTeamText = Views.find(this, R.id.setup_team_home);
		guestTeamText = Views.find(this, R.id.setup_team_guest);

		Resources res = context.getResources();
		
		verticalGroundOffset = res.getDimensionPixelOffset(R.dimen.ground_vertical_offset);
		horizontalGroundOffset = res.getDimensionPixelOffset(R.dimen.ground_horizontal_offset);
		
		verticalCellOffset = res.getDimensionPixelOffset(R.dimen.player_cell_vertical_offset);
	}
	
	public void scatter(MatchArrangement setup, SetUpPlayerView.Callbacks callbacks) {
		MatchArrangement.Team homeTeam = setup.getHomeTeam();
		MatchArrangement.Team guestTeam = setup.getGuestTeam();
		
		// Removes every child past index 1, so player views from an earlier scatter go while the
		// first two children stay.
		removeViews(2, getChildCount() - 2);
		homePlayerViews = addPlayers(homeTeam.getPlayers(), true, callbacks);
		guestPlayerViews = addPlayers(guestTeam.getPlayers(), false, callbacks);
		
		homeTeamText.setText(homeTeam.getName());
		guestTeamText.setText(guestTeam.getName());
		
		// Forces the next onMeasure to take the row heights from the new player views.
		cellHeight = -1;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		
		//measure team names
		homeTeamText.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
		guestTeamText.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
		
		//update cell width and height
		final int width = MeasureSpec.getSize(widthMeasureSpec);
		// Five columns share the width left after both side offsets. Width 1080 with an offset of
		// 40 gives (1080 - 80) / 5 = 200 px per cell.
		int playerCellWidth = (width - 2 * horizontalGroundOffset) / 5;

		SetUpPlayerView goalkeeper = null;
		SetUpPlayerView fieldPlayer = null;
		
		// The goalkeeper and field player kept are the last of each kind in home order. Their
		// heights stand for every row, guests included.
		for (SetUpPlayerView v : homePlayerViews) {
			v.getLayoutParams().width = playerCellWidth;
			v.measure(widthMeasureSpec, heightMeasureSpec);
			
			if (v.isGoalkeeper()) {
				goalkeeper = v;
			} else {
				fieldPlayer = v;
			}
		}
		for (SetUpPlayerView v : guestPlayerViews) {	
			v.getLayoutParams().width = playerCellWidth;
			v.measure(widthMeasureSpec, heightMeasureSpec);
		}
		
		// playerCellWidth drops below zero only when the two offsets exceed the width.
		if (playerCellWidth < 0 || cellHeight < 0) {
			updateCellHeightAndWidth(goalkeeper, fieldPlayer);
		}

		// One half holds five field rows, the goalkeeper row, a ground strip and two cell offsets.
		// cellHeight 100, goalkeeper 120, ground 60 and cell offset 10 give 500 + 120 + 60 + 20 =
		// 700, so 1400 is requested. resolveSizeAndState then caps or replaces it according to the
		// height spec.
		final int height = cellHeight * 5 + goalkeeperCellHeight + 
				verticalGroundOffset + 2 * verticalCellOffset;		
		
		//each team takes one half of the field
		int minimumHeight = 2 * height;
		setMeasuredDimension(width, resolveSizeAndState(minimumHeight, heightMeasureSpec, 0));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		final int width = r - l;
		final int height = b - t;
		
		layoutTeamName(homeTeamText, width, height, true);
		layoutTeamName(guestTeamText, width, height, false);
		
		final int cellAreaWidth = width - 2 * horizontalGroundOffset;	
		final int cellWidth = cellAreaWidth / 5;
		final int centerOffset = (cellWidth / 2);
		final int startX = horizontalGroundOffset;
		
		int startY = verticalGroundOffset + verticalCellOffset;

		for (SetUpPlayerView v : homePlayerViews) {
			ArrangementPlayer player = v.getPlayer();
			int vWidth = v.getMeasuredWidth();

			// 5 positions in row
			int centerX = startX + (5 - player.getPositionX()) * cellWidth;
			// Home columns are mirrored: positionX 5 maps to the leftmost column and 1 to the
			// rightmost. centerX is the column's left edge, so half a cell is added. With
			// cellWidth 200, startX 40, positionX 2 and a 160 px view, left = 40 + 600 + 100 - 80
			// = 660.
			int left = centerX + centerOffset - (vWidth / 2);
			
			int top = startY;
			
			// The goalkeeper sits at startY. positionY 2 starts right below the goalkeeper row,
			// and each higher value adds one cellHeight, so positionY 4 lands at startY +
			// goalkeeperCellHeight + 2 * cellHeight.
			if (!v.isGoalkeeper()) {
				//put all positions shifted by goalkeeper's height
				top += goalkeeperCellHeight + (player.getPositionY() - 2) * cellHeight;
			}

			int right = left + vWidth;
			int bottom = top + v.getMeasuredHeight();
			v.layout(left, top, right, bottom);
		}
		
		// Guest rows start just below the vertical middle of the view.
		startY = height / 2 + verticalCellOffset;

		for (SetUpPlayerView v : guestPlayerViews) {
			ArrangementPlayer p = v.getPlayer();
			final int vWidth = v.getMeasuredWidth();
			
			int centerX = startX + (p.getPositionX() - 1) * cellWidth;
			//5 positions in row
			int left = centerX + centerOffset - (vWidth / 2);
			// Guest columns are not mirrored, so positionX 1 is leftmost. Rows count down from
			// positionY 6 at the top of the lower half, so positionY 4 sits two cells down. The
			// goalkeeper gets no separate row here.
			int top = startY + (6 - p.getPositionY()) * cellHeight;
			
			int right = left + vWidth;
			int bottom = top +  v.getMeasuredHeight();
			v.layout(left, top, right, bottom);
		}
	}

	private void layoutTeamName(TextView tv, int width, int height, boolean homeTeam) {
		final int vWidth = tv.getMeasuredWidth();
		final int vHeight = tv.getMeasuredHeight();

		int left = (width - vWidth) / 2;
		int top;
		
		// The home name is centered vertically in the top strip of height verticalGroundOffset.
		// The guest name is centered in a strip of the same height at the bottom, whose middle is
		// at height - verticalGroundOffset / 2.
		if (homeTeam) {
			top = (verticalGroundOffset - vHeight) / 2;
		} else {
			int bottomOffset = (verticalGroundOffset + vHeight) / 2;
			top = height - bottomOffset;
		}
		int right = left + vWidth;
		int bottom = top + vHeight;
		
		tv.layout(left, top, right, bottom);
	}

	private List<SetUpPlayerView> addPlayers(List<ArrangementPlayer> src, boolean homeTeam, SetUpPlayerView.Callbacks callbacks) {
		List<SetUpPlayerView> dst = new ArrayList<>();
		Context context = getContext();
		
		for (ArrangementPlayer player : src) {
			SetUpPlayerView playerView = new SetUpPlayerView(context, callbacks, player, homeTeam);
			addView(playerView);
			dst.add(playerView);
		}
		return dst;
	}

	/**
	 * A height left at -1 because no matching view was found becomes 0, so the height sum in
	 * onMeasure never subtracts. A height already known is kept when its view is absent.
	 */
	private void updateCellHeightAndWidth(SetUpPlayerView goalkeeper, SetUpPlayerView fieldPlayer) {
		if (goalkeeper != null) {
			goalkeeperCellHeight = goalkeeper.getMeasuredHeight();
		}
		
		if (fieldPlayer != null) {
			cellHeight = fieldPlayer.getMeasuredHeight();
		}
		
		if (cellHeight == -1) {
			cellHeight = 0;
		}
		
		if (goalkeeperCellHeight == -1) {
			goalkeeperCellHeight = 0;
		}
	}
}
