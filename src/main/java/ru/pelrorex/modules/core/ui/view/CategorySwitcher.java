/*
 * Shows the chosen category name and opens a popup list of all categories on touch. The with*
 * methods fill fields, then create() validates the list, sets the title, builds CategoriesAdapter
 * and PopupMenu and attaches the listeners. create must run before open or dismiss, since menu is
 * assigned only there. A click on another row updates the title, the check mark and
 * selectedPosition, then reports the index to the callback.
 */
package ru.pelrorex.modules.core.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import ru.pelrorex.modules.core.R;
import ru.pelrorex.modules.core.ui.adapters.list.CategoriesAdapter;
import ru.pelrorex.modules.storage.model.Category;
import ru.pelrorex.modules.utils.callbacks.TCallback;
import ru.pelrorex.modules.utils.ui.Views;
import ru.pelrorex.modules.utils.ui.adapter.list.BaseAdapter;

import timber.log.Timber;

public class CategorySwitcher extends LinearLayout {
    private TextView title;
    private TextView smallTitle;

    private PopupMenu menu;

    private ArrayList<Category> categories;
    private TCallback<Integer> onCategorySelected;

    /**
     * Kept equal to the adapter's selected index after every accepted click.
     */
    private int selectedPosition;

    public CategorySwitcher(Context context) {
        super(context);
        init(context);
    }

    private void init(Context ctx) {
        LayoutInflater.from(ctx).inflate(R.layout.view_categories_switcher, this, true);
        title = Views.find(this, R.id.title);
        smallTitle = Views.find(this, R.id.small_title);
    }

    public CategorySwitcher withTitle(int titleRes) {
        smallTitle.setText(titleRes);

        return this;
    }

    public CategorySwitcher withCategories(ArrayList<Category> categories) {
        this.categories = categories;

        return this;
    }

    public CategorySwitcher withSelected(int selectedPosition) {
        this.selectedPosition = selectedPosition;

        return this;
    }

    public CategorySwitcher withCallback(final TCallback<Integer> onCategorySelected) {
        this.onCategorySelected = onCategorySelected;

        return this;
    }

    public CategorySwitcher create() {
        if (categories == null) {
            throw new IllegalStateException("Categories in CategorySwitcher are null.");
        }

        // Only indexes past the end are reset, e.g. 5 with three categories becomes 0; an empty
        // list still reaches get(0) and throws IndexOutOfBoundsException.
        if (selectedPosition > categories.size() - 1) {
            selectedPosition = 0;

            Timber.e("Selected category position is out of bounds, set to 0.");
        }

        Category selected = categories.get(selectedPosition);

        title.setText(selected.getName());

        final CategoriesAdapter adapter = new CategoriesAdapter();
        adapter.setItems(categories);
        adapter.setSelectedCategory(selectedPosition);

        // At most six rows show at once: ten categories give 6, four give 4.
        int visibleItemsCount = Math.min(adapter.getItemCount(), 6);
        menu = new PopupMenu(getContext(), adapter, visibleItemsCount);
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object args) {
                // The popup closes on every click; re-clicking the selected row changes nothing
                // else and fires no callback.
                dismiss();

                if (position != selectedPosition) {
                    title.setText(categories.get(position).getName());

                    adapter.setSelectedCategory(position);
                    adapter.notifyDataSetChanged();

                    selectedPosition = position;

                    // Runs after the state update, so the listener sees the new selection; if
                    // withCallback was never called, this throws NullPointerException.
                    onCategorySelected.handle(position);
                }
            }
        });

        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        open();
                        // Returning true on ACTION_DOWN claims the gesture; the gesture's later
                        // events reach this listener and get false.
                        return true;
                }

                return false;
            }
        });

        return this;
    }

    private void open() {
        menu.open(this, -getContext().getResources().getDimensionPixelOffset(R.dimen.appbar_popup_x_offset),
                -getContext().getResources().getDimensionPixelOffset(R.dimen.appbar_popup_y_offset));
    }

    public void dismiss() {
        menu.dismiss();
    }
}
