/*
 * Shows a home-versus-guest share as a pie drawn by the background drawable, with percentage
 * labels on the left and right and leader lines from each label towards the pie. scatter sets the
 * ratio on the drawable and the label text. setAnimate either starts the drawable's animation or
 * puts it in its finished state. dispatchDraw aims the lines at the sides of a height-sized square
 * centred horizontally and draws them under the children.
 */
package ru.pelrorex.modules.match.legacy.ui.view.match;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.ui.drawable.PieDrawable;
import ru.pelrorex.modules.utils.ui.ViewCompat;
import ru.pelrorex.modules.utils.ui.Views;

public class MatchStatPieChart extends RelativeLayout {

    private TextView leftText;
    private TextView rightText;
    /**
     * Vertical drop of each leader line from the label level down to the pie.
     */
    private int lineRectHeight;
    /**
     * Horizontal gap between a line's pie end and the edge of the pie square.
     */
    private int lineToPieOffset;
    /**
     * Gap between the left label's bottom and the line level.
     */
    private int lineToTextOffset;
    private Paint paint;

    public MatchStatPieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(@NonNull Context context) {
        Resources resources = context.getResources();
        lineRectHeight = resources.getDimensionPixelOffset(R.dimen.match_stats_line_rect_height);
        lineToPieOffset = resources.getDimensionPixelOffset(R.dimen.match_stats_line_to_pie_offset);
        lineToTextOffset = resources.getDimensionPixelOffset(R.dimen.match_stats_line_to_text_offset);

        View.inflate(context, R.layout.view_match_stat_pie_chart, this);

        leftText = Views.find(this, R.id.stat_value_left);
        rightText = Views.find(this, R.id.stat_value_right);

        PieDrawable drawable = new PieDrawable(
                ResourcesCompat.getColor(resources, R.color.team_home, null),
                ResourcesCompat.getColor(resources, R.color.team_guest, null),
                resources.getDimensionPixelOffset(R.dimen.match_stats_pie_width));
        // Set as the background so setAnimate and scatter can reach it through getBackground.
        ViewCompat.setBackground(this, drawable);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ResourcesCompat.getColor(resources, R.color.match_stats_line, null));
    }

    public void setAnimate(boolean animate) {
        // Relies on the background still being the PieDrawable set in init.
        PieDrawable drawable = (PieDrawable) getBackground();
        if(animate) {
            drawable.start();
        } else {
            drawable.setFinished();
        }
    }

    public void scatter(int home, int guest) {
        // With 0 and 0 there is no share to show, so the pie and labels are split evenly.
        float ratio = home + guest == 0 ? 0.5f : ((home * 1f) / (home + guest));
        ((PieDrawable) getBackground()).setRatio(ratio);
        // The percentage is truncated and the right label takes the remainder, so the two add up
        // to 100. For example, home 2 and guest 1 give a ratio of 0.666, shown as 66% and 34%.
        int result = (int) (ratio * 100);
        leftText.setText(result + "%");
        rightText.setText(100 - result + "%");
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int width = canvas.getWidth();
        int height = canvas.getHeight();

        // Horizontal inset of the height-sized square. For example, width 500 and height 300 give
        // 100, so the square spans 100 to 400.
        int paddingX = (width - height) / 2;
        // Every line starts at this level, taken from the left label's bottom.
        int y = leftText.getBottom() + lineToTextOffset;

        int h = lineRectHeight;
        // left line to text
        int right = leftText.getRight();
        canvas.drawLine(leftText.getLeft(), y, right, y, paint);
        // left line to pie chart
        canvas.drawLine(right, y, paddingX - lineToPieOffset, y + h, paint);

        int left = rightText.getLeft();
        // right line to text
        canvas.drawLine(left, y, rightText.getRight(), y, paint);
        // right line to pie chart
        canvas.drawLine(left, y, height + paddingX + lineToPieOffset, y + h, paint);

        // Children are drawn after the lines, so the labels sit on top of them.
        super.dispatchDraw(canvas);
    }

}
