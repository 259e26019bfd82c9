/*
 * Section with an optional title above one supplied view, which is placed in a FrameLayout.
 * withView must be called before create(), which hides an empty title, hides a divider inside the
 * supplied view if it has one, and replaces the container's contents with that view.
 */
package ru.pelrorex.ui.views.sections;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import ru.pelrorex.R;
import ru.pelrorex.ui.util.ViewUtils;
import ru.pelrorex.ui.util.Views;
import ru.pelrorex.util.text.StringUtils;

public class VideoSectionView extends SectionView {

    private TextView title;
    private View gallery;
    private FrameLayout itemsContainer;

    public VideoSectionView(Context ctx) {
        // The shorter constructors chain to the three-argument one, with null attributes and style
        // 0, so inflation happens in one place only.
        this(ctx, null);
    }

    public VideoSectionView(Context ctx, AttributeSet attrs) {
        this(ctx, attrs, 0);
    }

    public VideoSectionView(Context ctx, AttributeSet attrs, int defStyle) {
        super(ctx, attrs, defStyle);
        // Attached to this view so the title and container can be found by ID right after
        // inflation.
        LayoutInflater.from(ctx).inflate(R.layout.section_video_view, this, true);

        title = Views.find(this, R.id.title);
        itemsContainer = Views.find(this, R.id.items_container);
    }

    public VideoSectionView withTitle(String text) {
        this.title.setText(text);
        return this;
    }

    public VideoSectionView withView(View gallery) {
        this.gallery = gallery;
        return this;
    }

    public VideoSectionView create() {
        if (StringUtils.isEmpty(title.getText())) {
            ViewUtils.hide(title);
        }

        // The divider is searched for inside the supplied view, not inside this section's own
        // layout.
        View lastDivider = Views.find(gallery, R.id.divider);
        if (lastDivider != null) {
            ViewUtils.hide(lastDivider);
        }

        // Clearing first keeps a repeated create() from adding the view again; a view that already
        // has another parent makes addView throw.
        itemsContainer.removeAllViews();
        itemsContainer.addView(gallery);

        return this;
    }
}
