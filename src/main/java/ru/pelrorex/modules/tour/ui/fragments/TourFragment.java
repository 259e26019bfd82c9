/*
 * Base class for tour pages. It inflates a shared frame holding a title, a subtitle and a
 * container, asks the subclass for its content through inflateView, adds that content to the
 * container, then calls viewCreated. On attach it registers its back handler with an activity that
 * implements CanDelegateBack, and stores the activity as nextButtonHandler when it implements
 * NextButtonHandler; detach undoes both. Subclasses decide back handling in onBackClick, and the
 * pager sets the selected flag.
 */
package ru.pelrorex.modules.tour.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;

import ru.pelrorex.modules.core.ui.fragments.BaseFragment;
import ru.pelrorex.modules.tour.databinding.FragmentTourItemBinding;
import ru.pelrorex.modules.tour.tournament.ui.util.CanDelegateBack;
import ru.pelrorex.modules.tour.new_tour.ui.util.NextButtonHandler;

public abstract class TourFragment extends BaseFragment {
    private FragmentTourItemBinding binding;
    protected NextButtonHandler nextButtonHandler;
    /**
     * The method reference is created once and kept, because removing it in onDetach needs the
     * same object that was added; a new this::onBackClick would not match.
     */
    private CanDelegateBack.BackClickHandler backClickHandler = this::onBackClick;
    /**
     * Set by TourPagerAdapter when it creates the page, and read by subclasses to ignore events
     * while off screen.
     */
    private boolean selected = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTourItemBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The subclass receives the frame's container as parent and must not attach to it, because
        // the view is added here. A null return leaves the container empty.
        View containerView = inflateView(LayoutInflater.from(getContext()), binding.container, savedInstanceState);
        if (containerView != null) {
            binding.container.addView(containerView);
        }
        // Runs after the content view is added, so subclasses can rely on their own bindings and
        // on the title and subtitle views.
        viewCreated(view, savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        FragmentActivity activity = getLifecycleActivity();

        if (activity == null) {
            return;
        }

        // Registration happens on attach, before any view exists, so a page without a view can
        // still receive back events.
        if (activity instanceof CanDelegateBack) {
            ((CanDelegateBack) getLifecycleActivity()).addBackHandler(backClickHandler);
        }

        if (activity instanceof NextButtonHandler) {
            nextButtonHandler = (NextButtonHandler) activity;
        }
    }

    @Override
    public void onDetach() {
        if (getLifecycleActivity() != null && getLifecycleActivity() instanceof CanDelegateBack) {
            ((CanDelegateBack) getLifecycleActivity()).removeBackClickHandler(backClickHandler);
        }
        // Cleared on detach, which is why callers that may run late check it for null before use.
        nextButtonHandler = null;
        super.onDetach();
    }

    /**
     * Called on {@link TourFragment#onViewCreated(View, Bundle)}
     *
     * @param view               Root view of wrapper fragment
     * @param savedInstanceState
     */
    protected abstract void viewCreated(View view, Bundle savedInstanceState);

    public abstract View inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * Handle back button click in activity
     *
     * @return true if TourFragment handle this event, false otherwise and allow activity to handle
     */
    protected abstract boolean onBackClick();

    @Override
    protected void setTitle(@StringRes int title) {
        // The title and subtitle setters work only after onCreateView has assigned binding, so
        // they belong in viewCreated or later.
        binding.title.setText(title);
    }

    @Override
    protected void setTitle(String title) {
        binding.title.setText(title);
    }

    public void setSubtitle(@StringRes int subtitle) {
        binding.subtitle.setText(subtitle);
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
