/*
 * Draws two team lineups on a pitch split into halves: the home team in the top half and the guest
 * team in the bottom, with each team name centred in a band at its edge. scatter replaces the
 * player child views from a MatchArrangement. onMeasure fixes the cell width from the view width
 * and caches row heights from measured players, and onLayout places each player by its grid
 * position. The two name views must stay the first two children, because scatter removes
 * everything after them.
 */
package ru.pelrorex.ui.views.match;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.pelrorex.api.model.match.ArrangementPlayer;
import ru.pelrorex.api.model.match.MatchArrangement;
import ru.pelrorex.ui.util.Views;

public class MatchSetUpLayout extends ViewGroup {

    private static final int DOUBLE_SCALE = 2;
    /**
     * Each half is divided into five columns; x positions 1 to 5 map to these columns in onLayout.
     */
    private static final int FIELD_HALF_SIZE = 5;
    /**
     * -1 marks a row height not yet read from a measured player. onMeasure reads the heights again
     * while cellHeight is negative.
     */
    private static final int INITIAL_CELL_HEIGHT = -1;

    private int verticalGroundOffset;
    private int horizontalGroundOffset;
    private int verticalCellOffset;

    private int cellHeight = INITIAL_CELL_HEIGHT;
    private int goalkeeperCellHeight = INITIAL_CELL_HEIGHT;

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
        inflate(context, 2130903399, this);
        homeTeamText = Views.find(this, 2131427927);
        guestTeamText = Views.find(this, 2131427928);

        Resources res = context.getResources();
        verticalGroundOffset = res.getDimensionPixelOffset(2131230898);

        horizontalGroundOffset = res.getDimensionPixelOffset(2131230897);
        verticalCellOffset = res.getDimensionPixelOffset(2131231001);
    }

    public void scatter(MatchArrangement setup, SetUpPlayerView.Callbacks callbacks) {
        MatchArrangement.Team homeTeam = setup.getHomeTeam();
        MatchArrangement.Team guestTeam = setup.getGuestTeam();

        // Keep the two team name views, replace all player views
        removeViews(2, getChildCount() - 2);

        homePlayerViews = addPlayers(homeTeam.getPlayers(), true, callbacks);
        guestPlayerViews = addPlayers(guestTeam.getPlayers(), false, callbacks);

        homeTeamText.setText(homeTeam.getName());
        guestTeamText.setText(guestTeam.getName());

        // Resetting cellHeight makes the next onMeasure read row heights from the new player
        // views.
        cellHeight = INITIAL_CELL_HEIGHT;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // A spec of 0 decodes as UNSPECIFIED with size 0, so the names take their natural size.
        homeTeamText.measure(0, 0);
        guestTeamText.measure(0, 0);

        int width = MeasureSpec.getSize(widthMeasureSpec);

        // Five equal columns fill the width left after a horizontal offset on each side. For
        // example, width 1080 and offset 40 give (1080 - 80) / 5 = 200.
        int cellWidth = (width - horizontalGroundOffset * DOUBLE_SCALE) / FIELD_HALF_SIZE;

        SetUpPlayerView goalkeeperView = null;
        SetUpPlayerView playerView = null;
        // The cell width is set through layout params before each measure. The last goalkeeper and
        // the last non-goalkeeper in the home list are kept as samples for the row heights.
        for (SetUpPlayerView v : homePlayerViews) {
            v.getLayoutParams().width = cellWidth;
            v.measure(widthMeasureSpec, heightMeasureSpec);
            if (v.isGoalkeeper()) {
                goalkeeperView = v;
            } else {
                playerView = v;
            }
        }

        for (SetUpPlayerView v : guestPlayerViews) {
            v.getLayoutParams().width = cellWidth;
            v.measure(widthMeasureSpec, heightMeasureSpec);
        }

        // Row heights are taken from the home samples while cellHeight is still negative. A
        // negative cellWidth, where the offsets exceed the width, also triggers the update.
        if (cellWidth < 0 || cellHeight < 0) {
            updateCellHeightAndWidth(goalkeeperView, playerView);
        }

        // Height of one half: the name band, a vertical cell offset above and below, five field
        // rows and the goalkeeper row. For example, 60 + 2 * 10 + 5 * 100 + 120 = 700.
        int height = verticalGroundOffset + verticalCellOffset * DOUBLE_SCALE + cellHeight * FIELD_HALF_SIZE + goalkeeperCellHeight;

        // The half height is doubled to cover both halves and resolved against the parent's spec,
        // so an AT_MOST limit can shrink it.
        setMeasuredDimension(width, resolveSizeAndState(height * DOUBLE_SCALE, heightMeasureSpec, 0));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;

        layoutTeamName(homeTeamText, width, height, true);
        layoutTeamName(guestTeamText, width, height, false);

        int playersWidth = width - horizontalGroundOffset * DOUBLE_SCALE;
        int cellWidth = playersWidth / FIELD_HALF_SIZE;
        int cellWidthHalf = cellWidth / 2;

        for (SetUpPlayerView v : homePlayerViews) {
            ArrangementPlayer player = v.getPlayer();

            int viewWidth = v.getMeasuredWidth();

            // Home columns are mirrored: positionX 1 lands in column index 4 and positionX 5 in
            // index 0, and the view is centred in its cell. For example, offset 40, cell 200, x =
            // 1 and view 120 give 40 + 800 + 100 - 60 = 880.
            int left = horizontalGroundOffset + (FIELD_HALF_SIZE - player.getPositionX()) * cellWidth + cellWidthHalf - viewWidth / 2;

            int top;
            if (v.isGoalkeeper()) {
                // The home goalkeeper sits in the first row, right under the name band and the
                // cell offset.
                top = verticalGroundOffset + verticalCellOffset;
            } else {
                // Field players start below the goalkeeper row, with positionY 2 as the first
                // field row. For example, y = 4 adds two cell heights.
                top = verticalGroundOffset + verticalCellOffset + goalkeeperCellHeight + (player.getPositionY() - 2) * cellHeight;
            }

            v.layout(left, top, left + viewWidth, top + v.getMeasuredHeight());
        }

        for (SetUpPlayerView v : guestPlayerViews) {
            ArrangementPlayer player = v.getPlayer();

            int viewWidth = v.getMeasuredWidth();

            // Guest columns are not mirrored: positionX 1 is the leftmost column.
            int left = horizontalGroundOffset + (player.getPositionX() - 1) * cellWidth + cellWidthHalf - viewWidth / 2;

            // Every guest player uses this formula with cellHeight. Starting from the midline plus
            // the cell offset, positionY y sits (6 - y) cells down, so y = 1 is five cells down
            // near the bottom name band and y = 5 is one cell down.
            int top = height / 2 + verticalCellOffset + (FIELD_HALF_SIZE + 1 - player.getPositionY()) * cellHeight;

            v.layout(left, top, left + viewWidth, top + v.getMeasuredHeight());
        }

    }

    private void layoutTeamName(TextView view, int width, int height, boolean top) {
        int viewWidth = view.getMeasuredWidth();
        int viewHeight = view.getMeasuredHeight();
        int l = (width - viewWidth) / 2;
        // The home name is centred in the top band of height verticalGroundOffset, and the guest
        // name in the same-sized band at the bottom. For example, height 1400, band 60 and text 40
        // give a top of 1400 - 50 = 1350.
        int t = top ? (verticalGroundOffset - viewHeight) / 2 : height - (verticalGroundOffset + viewHeight) / 2;
        view.layout(l, t, l + viewWidth, t + viewHeight);
    }

    private List<SetUpPlayerView> addPlayers(List<ArrangementPlayer> players, boolean homeTeam, SetUpPlayerView.Callbacks callbacks) {
        List<SetUpPlayerView> result = new ArrayList<>();
        Context context = getContext();
        for (ArrangementPlayer player : players) {
            // Each player gets its own view, added as a child in list order and recorded in the
            // returned list that measure and layout walk.
            SetUpPlayerView v = new SetUpPlayerView(context, callbacks, player, homeTeam);
            addView(v);
            result.add(v);
        }
        return result;
    }

    private void updateCellHeightAndWidth(SetUpPlayerView v1, SetUpPlayerView v2) {
        // A missing sample leaves the previous value. A height still at -1 becomes 0, which keeps
        // the height sum non-negative and stops onMeasure from re-reading heights on every pass.
        if (v1 != null) goalkeeperCellHeight = v1.getMeasuredHeight();
        if (v2 != null) cellHeight = v2.getMeasuredHeight();

        if (cellHeight == INITIAL_CELL_HEIGHT) cellHeight = 0;
        if (goalkeeperCellHeight == INITIAL_CELL_HEIGHT) goalkeeperCellHeight = 0;
    }
}
