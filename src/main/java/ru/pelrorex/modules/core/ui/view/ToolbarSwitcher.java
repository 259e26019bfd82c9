/*
 * Toolbar title that opens a popup list of SwitcherItem choices and reports the picked position.
 * It is configured through the chained with* and showTitle methods, and create must run last.
 * create validates the items, shows the selected item's text, builds the SwitcherAdapter and
 * PopupMenu, and installs the touch listener. Touching the view opens the popup. Picking a
 * different row updates the title, the adapter selection and selectedPosition, then notifies
 * onItemSelected. open and dismiss use the menu built in create, so both expect create to have
 * run.
 */
package ru.pelrorex.modules.core.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.annotation.StringRes;

import java.util.List;

import ru.pelrorex.modules.core.R;
import ru.pelrorex.modules.core.databinding.ViewCategoriesSwitcherBinding;
import ru.pelrorex.modules.core.ui.adapters.list.SwitcherAdapter;
import ru.pelrorex.modules.core.ui.items.SwitcherItem;
import ru.pelrorex.modules.utils.callbacks.ACallback;
import ru.pelrorex.modules.utils.callbacks.TCallback;

import timber.log.Timber;

public class ToolbarSwitcher extends LinearLayout {

    private List<? extends SwitcherItem> items;

    private ViewCategoriesSwitcherBinding binding;
    private PopupMenu menu;

    /**
     * Defaults to 0 when withSelected is not called.
     */
    private int selectedPosition;

    private TCallback<Integer> onItemSelected;
    private ACallback onPopupShown;

    public ToolbarSwitcher(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        binding = ViewCategoriesSwitcherBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public ToolbarSwitcher withTitle(String title) {
        binding.smallTitle.setText(title);
        return this;
    }

    public ToolbarSwitcher withTitle(@StringRes int titleResId) {
        binding.smallTitle.setText(titleResId);
        return this;
    }

    public ToolbarSwitcher withItems(List<? extends SwitcherItem> items) {
        this.items = items;
        return this;
    }

    public ToolbarSwitcher withSelected(int positon) {
        selectedPosition = positon;
        return this;
    }

    public ToolbarSwitcher withCallback(TCallback<Integer> onItemSelected) {
        this.onItemSelected = onItemSelected;
        return this;
    }

    public ToolbarSwitcher withPopupShownCallback(ACallback onPopupShown) {
        this.onPopupShown = onPopupShown;
        return this;
    }

    public ToolbarSwitcher showTitle(boolean show) {
        binding.smallTitle.setVisibility(show ? VISIBLE : GONE);
        return this;
    }

    /**
     * A null list throws IllegalStateException. A position past the end is reset: 5 with three
     * items becomes 0. With an empty list the position also becomes 0, and items.get(0) then
     * throws.
     */
    public ToolbarSwitcher create() {
        if (items == null) {
            throw new IllegalStateException("Categories in CategorySwitcher are null.");
        }

        if (selectedPosition > items.size() - 1) {
            selectedPosition = 0;
            Timber.e("Selected category position is out of bounds, set to 0.");
        }

        setTitle(items.get(selectedPosition));

        SwitcherAdapter adapter = new SwitcherAdapter();
        adapter.setItems((List<SwitcherItem>) items);
        adapter.setSelectedItem(selectedPosition);

        // The value is capped at 6 before it reaches PopupMenu: three items give 3, and ten items
        // give 6.
        int centerElement = Math.min(adapter.getItemCount(), 6);
        menu = new PopupMenu(getContext(), adapter, centerElement);
        adapter.setOnItemClickListener((view, position, item) -> {
            // The popup closes on every pick. Picking the current row only closes it, with no
            // callback.
            dismiss();

            if (position == selectedPosition) return;

            setTitle(items.get(position));

            adapter.setSelectedItem(position);
            // Rebinds the rows so the selection marker moves to the new position.
            adapter.notifyDataSetChanged();

            selectedPosition = position;
            onItemSelected.handle(position);
        });
        // ACTION_DOWN is consumed and opens the popup. Other actions return false and pass
        // through.
        setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                open();
                return true;
            }
            return false;
        });
        return this;
    }

    private void setTitle(SwitcherItem item) {
        // A resource id of -1 means the item has no resource, so its plain text is used instead.
        if (item.getTextResId() != -1) {
            binding.title.setText(item.getTextResId());
        }
        else {
            binding.title.setText(item.getText());
        }
    }

    private void open() {
        // The popup is anchored to this view and shifted by the negated appbar offset dimensions.
        menu.open(
                this,
                -getContext().getResources().getDimensionPixelOffset(R.dimen.appbar_popup_x_offset),
                -getContext().getResources().getDimensionPixelOffset(R.dimen.appbar_popup_y_offset)
        );
        if (onPopupShown != null) {
            onPopupShown.handle();
        }
    }

    public void dismiss() {
        menu.dismiss();
    }
}
