/*
 * A section view that inflates its own list layout into itself and gives callers the container
 * that holds the item views. Each of the three constructors runs the same setup right after the
 * parent constructor.
 */
package ru.pelrorex.modules.feed.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.feed.R;
import ru.pelrorex.modules.utils.ui.Views;

public class ListSectionView extends SectionView {

    private RichTextView title;
    private RichTextView actionBtn;
    private LinearLayout itemsContainer;

    public ListSectionView(Context context) {
        super(context);
        init(context);
    }

    public ListSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ListSectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context ctx) {
        // Passing this as the root with attach set to true puts the layout's children straight
        // under this LinearLayout, so the id lookups below search inside this view.
        LayoutInflater.from(ctx).inflate(R.layout.view_section_list, this, true);

        title = Views.find(this, R.id.header);
        actionBtn = Views.find(this, R.id.button);
        itemsContainer = Views.find(this, R.id.items_container);
    }

    /**
     * Returns the container found during setup, so it is set whichever constructor built the view.
     */
    public LinearLayout getContainer() {
        return itemsContainer;
    }
}
