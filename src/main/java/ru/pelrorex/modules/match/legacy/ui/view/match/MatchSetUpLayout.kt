/*
 * Draws both teams' line-ups on one pitch-shaped view group, with home players in the top half and
 * guest players mirrored in the bottom half. scatter must run first: it builds one SetUpPlayerView
 * per player and resets the cached row height. onMeasure then sets cell widths and, when the cache
 * was reset, reads the row heights from measured home views. onLayout places each view from its
 * player's positionX and positionY using those sizes.
 */
package ru.pelrorex.modules.match.legacy.ui.view.match

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.legacy.api.model.ArrangementPlayer
import ru.pelrorex.modules.match.legacy.api.model.MatchArrangement

class MatchSetUpLayout(
    context: Context,
    set: AttributeSet?
) : ViewGroup(context, set) {

    private lateinit var homeTeamText: TextView
    private lateinit var guestTeamText: TextView

    private var verticalGroundOffset: Int = 0
    private var verticalCellOffset: Int = 0
    private var horizontalGroundOffset: Int = 0
    /**
     * The value -1 means the height is not known yet; scatter resets it so the next measure pass
     * reads it again.
     */
    private var cellHeight: Int = -1
    private var goalkeeperCellHeight: Int = -1

    private var homePlayerViews: List<SetUpPlayerView> = emptyList()
    private var guestPlayerViews: List<SetUpPlayerView> = emptyList()

    init {
        init(context)
    }

    private fun init(context: Context) {
        View.inflate(context, R.layout.view_match_setup, this)
        homeTeamText = findViewById(R.id.setup_team_home)
        guestTeamText = findViewById(R.id.setup_team_guest)
        with (context.resources) {
            verticalGroundOffset = getDimensionPixelOffset(R.dimen.ground_vertical_offset)
            horizontalGroundOffset = getDimensionPixelOffset(R.dimen.ground_horizontal_offset)
            verticalCellOffset = getDimensionPixelOffset(R.dimen.player_cell_vertical_offset)
        }
    }

    fun scatter(setup: MatchArrangement, callbacks: SetUpPlayerView.Callbacks) {
        val homeTeam = setup.homeTeam
        val guestTeam = setup.guestTeam

        // Player views are always added after the first two children, so this removes every player
        // view from an earlier scatter and keeps the first two children.
        removeViews(2, childCount - 2)
        homePlayerViews = addPlayers(homeTeam.players, true, callbacks)
        guestPlayerViews = addPlayers(guestTeam.players, false, callbacks)

        homeTeamText.text = homeTeam.name
        guestTeamText.text = guestTeam.name

        cellHeight = -1
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // A spec of 0 is UNSPECIFIED with size 0, so the team names take their natural size.
        homeTeamText.measure(0, 0)
        guestTeamText.measure(0, 0)

        val allWidth = View.MeasureSpec.getSize(widthMeasureSpec)
        // The width between the side offsets is split into five columns; for example, a width of
        // 1000 with an offset of 50 gives cells 180 wide.
        val cellWidth = (allWidth - horizontalGroundOffset * 2) / 5

        var goalkeeperView: SetUpPlayerView? = null
        var playerView: SetUpPlayerView? = null

        for (view in homePlayerViews) {
            view.layoutParams.width = cellWidth
            view.measure(widthMeasureSpec, heightMeasureSpec)
            if (view.isGoalkeeper) {
                goalkeeperView = view
            } else {
                playerView = view
            }
        }
        for (view in guestPlayerViews) {
            view.layoutParams.width = cellWidth
            view.measure(widthMeasureSpec, heightMeasureSpec)
        }

        // This is normally true only after scatter has reset cellHeight, so heights are read once
        // per line-up. The heights come from the last home goalkeeper and the last home outfield
        // view.
        if (cellWidth < 0 || cellHeight < 0) {
            updateCellHeightAndWidth(goalkeeperView, playerView)
        }
        // Each half holds the ground offset, two cell offsets, five rows and one goalkeeper row.
        // For example, 40 + 20 + 5·60 + 70 = 430 per half, which gives a height of 860.
        val allHeight = (verticalGroundOffset + 2 * verticalCellOffset + 5 * cellHeight + goalkeeperCellHeight) * 2
        setMeasuredDimension(allWidth, View.resolveSizeAndState(allHeight, heightMeasureSpec, 0))
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val width = right - left
        val height = bottom - top

        layoutTeamName(homeTeamText, width, height, true)
        layoutTeamName(guestTeamText, width, height, false)

        val cellWidth = (width - horizontalGroundOffset * 2) / 5
        val cellHalfWidth = cellWidth / 2
        val firstCellTop = verticalGroundOffset + verticalCellOffset

        for (view in homePlayerViews) {
            val player = view.player

            val childWidth = view.measuredWidth
            // Home columns are mirrored, so with cellWidth 180, half 90 and offset 50, positionX 1
            // is centred at 860 and positionX 5 at 140.
            val childLeft = (5 - player.positionX) * cellWidth + horizontalGroundOffset + cellHalfWidth - childWidth / 2
            // The goalkeeper sits in the first row. Outfield rows start below the goalkeeper row,
            // so positionY 2 is the first of them.
            val childTop = if (view.isGoalkeeper) firstCellTop else firstCellTop + goalkeeperCellHeight + (player.positionY - 2) * cellHeight

            view.layout(childLeft, childTop, childLeft + childWidth, childTop + view.measuredHeight)
        }

        // The guest half starts one cell offset below the vertical middle.
        val bottomTop = height / 2 + verticalCellOffset

        for (view in guestPlayerViews) {
            val player = view.player

            val childWidth = view.measuredWidth
            val childLeft = (player.positionX - 1) * cellWidth + horizontalGroundOffset + cellHalfWidth - childWidth / 2
            // Guest rows count upward from the bottom half: positionY 6 sits at bottomTop and
            // positionY 2 sits four rows lower.
            val childTop = (6 - player.positionY) * cellHeight + bottomTop

            view.layout(childLeft, childTop, childLeft + childWidth, childTop + view.measuredHeight)
        }
    }

    private fun layoutTeamName(view: TextView, width: Int, height: Int, isHomeTeam: Boolean) {
        val viewWidth = view.measuredWidth
        val viewHeight = view.measuredHeight
        val left = (width - viewWidth) / 2
        // Each name is centred vertically in a strip as tall as verticalGroundOffset, with the
        // home strip at the top and the guest strip at the bottom.
        val top = if (isHomeTeam) (verticalGroundOffset - viewHeight) / 2 else height - (verticalGroundOffset + viewHeight) / 2
        view.layout(left, top, left + viewWidth, top + viewHeight)
    }

    private fun addPlayers(list: List<ArrangementPlayer>, isHome: Boolean, callbacks: SetUpPlayerView.Callbacks): List<SetUpPlayerView> {
        val views = mutableListOf<SetUpPlayerView>()
        val context = context
        for (player in list) {
            val view = SetUpPlayerView(context, callbacks, player, isHome)
            addView(view)
            views.add(view)
        }
        return views
    }

    /**
     * goalkeeperCellHeight is not reset by scatter, so with no home goalkeeper it keeps its
     * earlier value. Any height still at -1 becomes 0, so the height formula never adds a negative
     * row.
     */
    private fun updateCellHeightAndWidth(goalkeeperView: SetUpPlayerView?, outfieldView: SetUpPlayerView?) {
        if (goalkeeperView != null) {
            goalkeeperCellHeight = goalkeeperView.measuredHeight
        }
        if (outfieldView != null) {
            cellHeight = outfieldView.measuredHeight
        }

        if (cellHeight == -1) {
            cellHeight = 0
        }
        if (goalkeeperCellHeight == -1) {
            goalkeeperCellHeight = 0
        }
    }
}
