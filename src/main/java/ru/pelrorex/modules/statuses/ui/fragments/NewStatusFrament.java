/*
 * Composes and publishes a new status. The fragment is retained across recreation, hands its
 * editing UI to an injected delegate and forwards lifecycle calls to it. The delegate reports text
 * changes, which turn on the options menu, and gallery requests, which launch an image picker
 * whose result comes back as an attachment. Publishing sends the text and attachment id to the
 * statuses source, pushes the created status into a shared subject and closes the activity. A flag
 * decides whether onDestroy saves a draft.
 */
package ru.pelrorex.modules.statuses.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import javax.inject.Inject;

import ru.pelrorex.modules.core.di.Injector;
import ru.pelrorex.modules.core.ui.dialogs.AlertDialogFragment;
import ru.pelrorex.modules.core.ui.fragments.BaseFragment;
import ru.pelrorex.modules.statuses.R;
import ru.pelrorex.modules.statuses.di.components.StatusesComponent;
import ru.pelrorex.modules.statuses.sources.StatusParams;
import ru.pelrorex.modules.statuses.sources.StatusesSource;
import ru.pelrorex.modules.statuses.ui.delegates.NewStatusDelegate;
import ru.pelrorex.modules.statuses.ui.items.StatusItem;
import ru.pelrorex.modules.utils.IntentUtils;

import rx.Observable;
import rx.subjects.PublishSubject;

public class NewStatusFrament extends BaseFragment {

    private static final String EXTRA_SCREEN = "extra_screen";

    /**
     * Only needs to be unique among this fragment's requests; onActivityResult matches on it.
     */
    private static final int REQUEST_SELECT_IMAGE = 2017;

    @Inject StatusesSource statusesSource;
    @Inject NewStatusDelegate newStatusDelegate;
    @Inject PublishSubject<StatusItem> postedStatusSubject;

    private String fromScreen;
    /**
     * Stays true until the status is published or the user answers the draft dialog; onDestroy
     * saves a draft only while it is true.
     */
    private boolean forceToSaveDraftOnDestroy = true;

    public static NewStatusFrament newInstance(StatusParams params, String fromScreen) {
        return newInstance(fromScreen);
    }

    public static NewStatusFrament newInstance(String fromScreen) {
        Bundle args = new Bundle();
        args.putString(EXTRA_SCREEN, fromScreen);
        NewStatusFrament fragment = new NewStatusFrament();
        fragment.setArguments(args);
        return fragment;
    }

    public NewStatusFrament() {
        super(R.layout.fragment_new_status);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining keeps the fields and the delegate across activity recreation, so onCreate runs
        // once per real fragment lifetime.
        setRetainInstance(true);
        fromScreen = getArguments().getString(EXTRA_SCREEN);
        newStatusDelegate.onCreate(getCompatActivity());

        // The publish menu appears only after the delegate reports a text change.
        newStatusDelegate.setOnInputTextChanged(() -> setHasOptionsMenu(true));
        newStatusDelegate.setOnGalleryRequested(() -> IntentUtils.pickupImageFromGallery(this, REQUEST_SELECT_IMAGE));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The retained fragment is created once; a recreated activity reaches the delegate here.
        newStatusDelegate.act = getCompatActivity();
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The delegate gets the inflated view and any saved state, so it can restore the input.
        newStatusDelegate.onCreateView(view, savedInstanceState);
        return view;

    }

    @Override
    public void onResume() {
        super.onResume();
        newStatusDelegate.onResume();
        analytics.trackScreenStart("statuses/add");
    }

    private void publishStatus() {
        showProgressDialog();
        String message = newStatusDelegate.createOutputText();
        // 0 is sent when no attachment was created.
        long attachmentId = newStatusDelegate.getCreatedAttachment() != null
                ? newStatusDelegate.getCreatedAttachment().getId()
                : 0;

        statusesSource.addNewStatus(message, attachmentId)
                .subscribe(newStatus -> {
                    newStatusDelegate.shortToast(R.string.status_successfully_published);
                    // Other subscribers of the shared subject receive the new status.
                    postedStatusSubject.onNext(newStatus);
                    analytics.track("status_add", Long.valueOf(newStatus.getId()), fromScreen);
                    // The flag is cleared before finishing, so onDestroy does not save the
                    // published text as a draft.
                    forceToSaveDraftOnDestroy = false;
                    hideSendingProgress();
                    getLifecycleActivity().finish();
                }, throwable -> {
                    // On failure the dialog is dismissed and the error message is shown. The flag
                    // stays set and the screen stays open, so the user can retry.
                    hideSendingProgress();
                    throwable.printStackTrace();
                    newStatusDelegate.shortSnack(throwable.getMessage());
                });
    }

    private void hideSendingProgress() {
        // The null check and reset make repeated calls harmless. dismissAllowingStateLoss avoids a
        // crash when state was already saved.
        if (progressDialog != null) {
            this.progressDialog.dismissAllowingStateLoss();
            this.progressDialog = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful pick for this request is handled; a cancelled pick is ignored. The
        // picked content Uri goes to the delegate as an attachment.
        if (requestCode == REQUEST_SELECT_IMAGE && resultCode == Activity.RESULT_OK) {
            newStatusDelegate.handleFileAttachment(data.getData());
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_new_status, menu);
        // The publish item is enabled only while the delegate reports there is something to
        // publish.
        boolean canPublish = newStatusDelegate.canPublish();
        menu.findItem(R.id.action_publish_status).setEnabled(canPublish);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_publish_status) {
            publishStatus();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Nothing runs until subscribed, and the only value ever emitted is true. With publishable
     * content, a non-cancelable dialog asks whether to save a draft: "yes" saves it, "no" discards
     * it, and both clear the flag. With nothing publishable, true is emitted at once and the flag
     * stays set for onDestroy.
     */
    public Observable<Boolean> proposeToSaveDraftAndExit() {
        return Observable.create(subscriber -> {
            if (newStatusDelegate.canPublish()) {
                AlertDialogFragment.newInstance(0, R.string.save_status_draft)
                        .setCanBeCanceled(false)
                        .setPositiveButtonRes(R.string.dialog_yes)
                        .setNegativeButtonRes(R.string.dialog_no)
                        .setOnOkCallback(() -> {
                            newStatusDelegate.saveDraft();
                            subscriber.onNext(true);
                            subscriber.onCompleted();
                            forceToSaveDraftOnDestroy = false;
                        })
                        .setOnCancelCallback(() -> {
                            subscriber.onNext(true);
                            subscriber.onCompleted();
                            forceToSaveDraftOnDestroy = false;
                        })
                        .show(getChildFragmentManager(), "tag_save_draft_dialog");
            } else {
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The delegate adds its own state after the base class has written its state.
        newStatusDelegate.onSaveInstanceState(outState);
    }

    @Override
    protected void inject(Injector injector) {
        ((StatusesComponent) injector.component()).inject(this);
    }

    @Override
    public void onDestroyView() {
        // The delegate releases its view references before the base class destroys the view.
        newStatusDelegate.onDestroyView();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // With the instance retained, this runs when the fragment is really removed, not on
        // rotation. Leaving by any path that skipped publishing or the dialog saves a draft here.
        if (forceToSaveDraftOnDestroy) {
            newStatusDelegate.saveDraft();
        }
        newStatusDelegate.onDestroy();
        super.onDestroy();
    }
}
