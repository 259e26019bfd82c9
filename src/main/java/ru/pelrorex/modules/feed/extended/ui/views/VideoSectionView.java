/*
 * Frames a gallery view that is built elsewhere under an optional header. Callers set the title
 * and the gallery through the with* methods. create then hides an empty header, hides the
 * gallery's divider if it has one, and makes the gallery the only child of the items container.
 */
package ru.pelrorex.modules.feed.extended.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import ru.pelrorex.modules.feed_extended.R;
import ru.pelrorex.modules.feed.ui.view.SectionView;
import ru.pelrorex.modules.utils.text.StringUtils;
import ru.pelrorex.modules.utils.ui.ViewUtils;
import ru.pelrorex.modules.utils.ui.Views;

public class VideoSectionView extends SectionView {

    private View gallery;
    private TextView title;
    private FrameLayout itemsContainer;

    /**
     * The shorter constructors delegate with a null attribute set and a default style attribute of
     * 0.
     */
    public VideoSectionView(Context ctx) {
        this(ctx, null);
    }

    public VideoSectionView(Context ctx, AttributeSet attrs) {
        this(ctx, attrs, 0);
    }

    public VideoSectionView(Context ctx, AttributeSet attrs, int defStyleAttr) {
        super(ctx, attrs, defStyleAttr);
        LayoutInflater.from(ctx).inflate(R.layout.view_section_videogallery, this, true);

        title = (TextView) Views.find(this, R.id.header);
        itemsContainer = (FrameLayout) Views.find(this, R.id.items_container);
    }

    public VideoSectionView withTitle(String title) {
        this.title.setText(title);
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

        // hide the gallery's divider
        View lastDivider = Views.find(gallery, R.id.divider);
        // Galleries without a divider view are accepted unchanged.
        if (lastDivider != null) {
            ViewUtils.hide(lastDivider);
        }

        // Clearing first means a repeated create leaves only the current gallery. The gallery must
        // be set and must not already have another parent, because ViewGroup.addView throws in
        // either case.
        itemsContainer.removeAllViews();
        itemsContainer.addView(gallery);

        return this;
    }
}
