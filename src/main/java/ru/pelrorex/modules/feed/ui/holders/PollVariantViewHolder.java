/*
 * Shows one poll answer row and switches it from its unvoted look to a result look. bindData
 * resets the title font, the percent text and the bar. updateAfterSelection then fills in the
 * percent, uses the medium font for the chosen row and animates the bar, so it is meant to follow
 * bindData on the same item.
 */
package ru.pelrorex.modules.feed.ui.holders;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import ru.pelrorex.modules.core.ui.holders.BaseItemHolder;
import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.feed.R;
import ru.pelrorex.modules.feed.ui.items.PollVariantItem;
import ru.pelrorex.modules.feed.ui.view.PollBar;
import ru.pelrorex.modules.utils.ui.Views;

public class PollVariantViewHolder extends BaseItemHolder<PollVariantItem> {

    private PollBar bar;
    private RichTextView title;
    private TextView votesPercent;

    public PollVariantViewHolder(View view) {
        super(view);

        bar = Views.find(view, R.id.bar);
        title = Views.find(view, R.id.title);
        votesPercent = Views.find(view, R.id.votes_percent);
    }

    /**
     * Вызывается перед выбором варианта ответа
     */
    @Override
    public void bindData(PollVariantItem item) {
        title.setText(item.getTitle());

        title.setFontFamily("sans-serif-regular");
        votesPercent.setText("");
        bar.setProgress(0);
    }

    /**
     * Вызывается после выбора варианта ответа
     */
    public void updateAfterSelection(PollVariantItem item, boolean selected) {
        String percent = item.getPercent();
        // "%%" prints a literal percent sign, so a percent string of "42" shows as "42%".
        votesPercent.setText(String.format("%s%%", percent));

        if (selected) {
            title.setFontFamily("sans-serif-medium");
        }

        // The bar takes its target from the variant model, not from the preformatted percent
        // string shown above.
        int realPercent = item.getVariant().getVotesPercent();

        // The bar always starts from 0, so a repeated call replays the fill. With realPercent 42
        // the bar fills from 0 to 42 over 300 ms and slows toward the end.
        ObjectAnimator animator = ObjectAnimator.ofInt(bar,
                PollBar.PROPERTY_PROGRESS, 0, realPercent);
        animator.setDuration(300);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();
    }
}
