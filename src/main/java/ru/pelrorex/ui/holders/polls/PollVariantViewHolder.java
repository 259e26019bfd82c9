/*
 * Displays one answer choice of a poll as a title, a percentage label and a bar. bindData resets
 * it to the before-voting look: regular font, empty label, empty bar. updateAfterSelection then
 * shows the results, setting the percent label, switching the title to a medium font for the
 * chosen answer and animating the bar up to this choice's vote share.
 */
package ru.pelrorex.ui.holders.polls;

import android.animation.ObjectAnimator;
import android.support.design.R;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import ru.pelrorex.R.id;
import ru.pelrorex.ui.holders.base.BaseItemHolder;
import ru.pelrorex.ui.items.polls.PollVariantItem;
import ru.pelrorex.ui.util.Views;
import ru.pelrorex.ui.views.PollBar;
import ru.pelrorex.ui.views.text.RichTextView;

public class PollVariantViewHolder extends BaseItemHolder<PollVariantItem> {

    private RichTextView title;
    private TextView votesPercent;
    private PollBar bar;

    public PollVariantViewHolder(View itemView) {
        super(itemView);

        bar = Views.find(itemView, id.bar);
        title = Views.find(itemView, R.id.title);
        votesPercent = Views.find(itemView, id.votes_percent);
    }

    @Override
    public void bindData(PollVariantItem data) {
        title.setText(data.getTitle());
        // Set on every bind because a reused holder may still carry the medium font that
        // updateAfterSelection gave it earlier.
        title.setFontFamily("sans-serif-regular");

        votesPercent.setText("");
        bar.setProgress(0);
    }

    public void updateAfterSelection(PollVariantItem data, boolean selected) {
        final String percent = data.getPercent();

        // The doubled percent sign prints a literal "%", so a percent string of "42" shows as
        // "42%".
        votesPercent.setText(String.format("%s%%", percent));

        if (selected) {
            title.setFontFamily("sans-serif-medium");
        }

        int progress = data.getVariant().getVotesPercent();
        // Always animates from 0 over 300 ms, slowing toward the end, so calling this again
        // replays the bar fill from empty.
        ObjectAnimator animator = ObjectAnimator.ofInt(bar, PollBar.PROPERTY_PROGRESS, 0, progress);
        animator.setDuration(300);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();
    }
}
