/*
 * Lets the user choose which tour variant TourVersionManager stores: square buttons, round buttons
 * or video. When the dialog is created it reads the stored version and checks the matching option.
 * Clicks on options only change the pending selection, and the submit button saves it and tells
 * the host through TourVersionListener only when it differs from the stored value. Injection is
 * done by hand from the Application, which must implement InjectorProvider.
 */
package ru.pelrorex.modules.tour.ui.fragments.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import javax.inject.Inject;

import ru.pelrorex.modules.core.di.InjectorProvider;
import ru.pelrorex.modules.tour.R;
import ru.pelrorex.modules.tour.databinding.DialogTourVersionBinding;
import ru.pelrorex.modules.tour.di.TourComponent;
import ru.pelrorex.modules.tour.managers.TourVersionManager;
import ru.pelrorex.modules.tour.managers.TourVersionManager.TourVersion;

public class TourVersionDialogFragment extends DialogFragment implements View.OnClickListener {
	@Inject TourVersionManager tourVersionManager;

	private TourVersion currentTourVersion;
	private TourVersion selectedTourVersion;
	private TourVersionListener tourVersionListener;

	/**
	 * Shows a new instance with no tag, so repeated calls can stack several dialogs.
	 */
	public static void show(FragmentManager fm) {
		new TourVersionDialogFragment().show(fm, null);
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		if (context instanceof TourVersionListener) {
			tourVersionListener = (TourVersionListener) context;
		}
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Must come first, because tourVersionManager stays null until injection runs.
		inject();

		currentTourVersion = tourVersionManager.getTourVersion();

		selectedTourVersion = currentTourVersion;
		// The instance is retained across configuration changes; onDestroyView clears the dismiss
		// message to match.
		setRetainInstance(true);
		AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.Dialog_NoMidWidth)
			.setCancelable(true).setView(buildView());

		AlertDialog dialog = builder.create();
		// Back still cancels the dialog, but a touch outside it does not.
		dialog.setCanceledOnTouchOutside(false);
		return dialog;
	}

	@Override
	public void onDestroyView() {
		// For a retained dialog, clearing the dismiss message stops the view teardown during
		// recreation from sending a dismiss.
		if (getDialog() != null && getRetainInstance()) {
			getDialog().setDismissMessage(null);
		}
		super.onDestroyView();
	}

	private View buildView() {
		DialogTourVersionBinding binding = DialogTourVersionBinding.inflate(
			LayoutInflater.from(getContext()));

		binding.submit.setOnClickListener(v -> {
			// If the selection equals the stored version, for example when the user picks video
			// while video is already stored, nothing is saved or reported; the dialog just closes.
			if (selectedTourVersion != currentTourVersion) {
				tourVersionManager.setTourVersion(selectedTourVersion);
				if (tourVersionListener != null) {
					tourVersionListener.onTourVersionChanged();
				}
			}
			dismiss();
		});

		// Any version not listed here leaves no option checked.
		switch (currentTourVersion) {
			case SQUARE_BUTTONS:
				binding.tourVersionSquare.setChecked(true);
				break;
			case ROUND_BUTTONS:
				binding.tourVersionRound.setChecked(true);
				break;
			case VIDEO:
				binding.tourVersionVideo.setChecked(true);
				break;
		}

		binding.tourVersionSquare.setOnClickListener(this);
		binding.tourVersionRound.setOnClickListener(this);
		binding.tourVersionVideo.setOnClickListener(this);

		return binding.getRoot();
	}

	@Override
	public void onClick(View v) {
		// Clicks from views with other ids leave the pending selection unchanged.
		int id = v.getId();
		if (id == R.id.tour_version_square) {
			selectedTourVersion = TourVersion.SQUARE_BUTTONS;
		} else if (id == R.id.tour_version_round) {
			selectedTourVersion = TourVersion.ROUND_BUTTONS;
		} else if (id == R.id.tour_version_video) {
			selectedTourVersion = TourVersion.VIDEO;
		}
	}

	/**
	 * Casts the Application to InjectorProvider and its component to TourComponent; both casts
	 * fail if the app is not set up that way.
	 */
	private void inject() {
		((TourComponent) ((InjectorProvider) getActivity().getApplication()).getInjector().component()).inject(this);
	}

	public interface TourVersionListener {
		void onTourVersionChanged();
	}
}
