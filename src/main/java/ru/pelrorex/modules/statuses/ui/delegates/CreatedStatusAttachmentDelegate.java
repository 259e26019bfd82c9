/*
 * Manages the single attachment of a status being composed, plus the hashtags picked for it. A
 * picked file or the first URL typed into the text is sent through StatusesSource, and the result
 * is shown in CreatedStatusAttachmentView, whose callbacks update the created id and flag. Tag
 * suggestions come from StatusAttachmentManager, and chosen tags drive the highlight spans and the
 * link rewriting of the text. Subscription fields are the shared state: new file uploads and tag
 * queries unsubscribe the earlier ones, and onDestroyed cancels them all. onCreated must run
 * first, because it binds attachmentView, creates hashTags and restores saved state.
 */
package ru.pelrorex.modules.statuses.ui.delegates;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import ru.pelrorex.modules.core.api.ApiHelper;
import ru.pelrorex.modules.core.api.model.TagSearchResult;
import ru.pelrorex.modules.core.ui.activities.UrlImageActivity;
import ru.pelrorex.modules.core.ui.delegates.base.ActivityDelegate;
import ru.pelrorex.modules.core.util.UrlClickResolver;
import ru.pelrorex.modules.core.util.rx.RxUtils;
import ru.pelrorex.modules.statuses.R;
import ru.pelrorex.modules.statuses.api.util.exceptions.AddAttachmentException;
import ru.pelrorex.modules.statuses.entities.StatusAttachment;
import ru.pelrorex.modules.statuses.managers.StatusAttachmentManager;
import ru.pelrorex.modules.statuses.sources.StatusesSource;
import ru.pelrorex.modules.statuses.ui.items.StatusTagSuggestionItem;
import ru.pelrorex.modules.statuses.ui.views.CreatedStatusAttachmentView;
import ru.pelrorex.modules.utils.CollectionUtils;
import ru.pelrorex.modules.utils.IOUtils;
import ru.pelrorex.modules.utils.callbacks.ACallback;
import ru.pelrorex.modules.utils.callbacks.TCallback;
import ru.pelrorex.modules.utils.text.TextUtils;
import ru.pelrorex.modules.utils.ui.span.SpanConfig;

import rx.Observable;
import rx.Subscription;

import timber.log.Timber;

public class CreatedStatusAttachmentDelegate extends ActivityDelegate {

    /**
     * Bound by ButterKnife in onCreated and null until then, so every method that touches it
     * depends on onCreated having received a content view.
     */
    @BindView CreatedStatusAttachmentView attachmentView;

    private Unbinder unbinder;
    private Subscription fileAttachmentSubscription;
    private Subscription webUrlAttachmentSubscription;
    private Subscription hashTagSuggestionsSubscription;

    /**
     * processUrlAttachment starts only while both of these are null; the cancel callback and
     * handleAttachmentError reset both to null.
     */
    private String attachedWebUrl;
    private Uri attachedFileUri;
    /**
     * Tags chosen from suggestions, added at most once each by equals; they feed both
     * createHashTagsSpans and replaceHashTagsWithHref.
     */
    private ArrayList<TagSearchResult> hashTags;
    /**
     * Set only by the bound callback, and reset only by the cancel callback, in each case when a
     * listener is registered; handleAttachmentError clears the flag but leaves the id.
     */
    private long createdAttachmentId;
    private boolean attachmentCreated;

    /**
     * Resolved from R.color.text_link in onCreated; it stays 0 if spans are built before that.
     */
    private int highlightColor;

    private ACallback onAttachmentCreated;
    private ACallback onAttachmentCanceled;
    private TCallback<TagSearchResult> onTagAdded;

    public long getCreatedAttachmentId() {
        return createdAttachmentId;
    }

    public boolean isAttachmentCreated() {
        return attachmentCreated;
    }

    private StatusAttachmentManager attachmentManager;
    private StatusesSource statusesSource;
    private UrlClickResolver urlResolver;

    public void setOnAttachmentCreated(ACallback onAttachmentCreated) {
        this.onAttachmentCreated = onAttachmentCreated;
    }

    public void setOnAttachmentCanceled(ACallback onAttachmentCanceled) {
        this.onAttachmentCanceled = onAttachmentCanceled;
    }

    public void setOnTagAdded(TCallback<TagSearchResult> onTagAdded) {
        this.onTagAdded = onTagAdded;
    }

    @Inject
    public CreatedStatusAttachmentDelegate(
            StatusesSource statusesSource,
            UrlClickResolver urlResolver,
            StatusAttachmentManager attachmentManager
    ) {
        this.attachmentManager = attachmentManager;
        this.statusesSource = statusesSource;
        this.urlResolver = urlResolver;
    }

    @Override
    protected void onCreated(View contentView, Bundle savedInstanceState) {
        // With a null view nothing is bound and hashTags stays null, so later calls that use them
        // would fail.
        if (contentView != null) {
            unbinder = ButterKnife.bind(this, contentView);
            highlightColor = ContextCompat.getColor(act, R.color.text_link);
            hashTags = new ArrayList<>();

            // The created state is reset only when a cancel listener exists, but the URL and URI
            // are always cleared so that a new URL can be picked up afterwards.
            attachmentView.setAttachmentCanceledCallback(() -> {
                if (onAttachmentCanceled != null) {
                    onAttachmentCanceled.handle();
                    attachmentCreated = false;
                    createdAttachmentId = 0L;
                }
                attachedWebUrl = null;
                attachedFileUri = null;
            });
            // The id is taken from the bound StatusAttachment only when a created listener exists;
            // otherwise isAttachmentCreated stays false.
            attachmentView.setAttachmentBoundCallback(o -> {
                StatusAttachment attachment = (StatusAttachment) o;
                if (onAttachmentCreated != null) {
                    createdAttachmentId = attachment.getId();
                    attachmentCreated = true;
                    onAttachmentCreated.handle();
                }
            });
            // Ends hashtag mode first, which cancels the pending query and clears the list, then
            // records the tag and notifies the listener even if it was already present.
            attachmentView.setOnTagSuggestionSelectedCallback(o -> {
                StatusTagSuggestionItem suggestionItem = (StatusTagSuggestionItem) o;

                exitHashTagMode();

                TagSearchResult suggestion = suggestionItem.getTagSuggestion();
                if (!hashTags.contains(suggestion)) {
                    hashTags.add(suggestion);
                }

                if (onTagAdded != null) {
                    onTagAdded.handle(suggestion);
                }
            });
            attachmentView.setOnImageTap(o -> UrlImageActivity.start(act, (String) o));
            attachmentView.setOnAttachmentTap(o -> {
                StatusAttachment attachment = (StatusAttachment) o;
                urlResolver.resolve(attachment.getLinkUrl());
            });

            // A saved file URI takes precedence and re-runs the upload; in that branch the URL,
            // hashtags and attachment id are not read back. Otherwise a saved URL is attached
            // again, and the tags and id are restored.
            if (savedInstanceState != null) {
                attachedFileUri = savedInstanceState.getParcelable(BundleKey.FILE_URI);
                if (attachedFileUri != null) {
                    attachFile();
                } else {
                    attachedWebUrl = savedInstanceState.getString(BundleKey.URL);
                    if (attachedWebUrl != null) {
                        attachWebUrl();
                    }
                    // Replaces the empty list created above with the saved one.
                    hashTags = savedInstanceState.getParcelableArrayList(BundleKey.HASHTAGS);
                    createdAttachmentId = savedInstanceState.getLong(BundleKey.ATTACHMENT_ID, 0);
                }
            }
        }
    }

    public void handleFileAttachment(Uri fileUri) {
        attachedFileUri = fileUri;
        attachFile();
    }

    /**
     * Clears both pending uploads, then copies the content via IOUtils.attachFile when subscribed,
     * wraps the File as an image part and uploads it. Errors pass true, so an
     * AddAttachmentException message is shown to the user.
     */
    private void attachFile() {
        cancelPendingAttachment();

        attachmentView.showAttachmentProgress();
        fileAttachmentSubscription = Observable.fromCallable(() -> IOUtils.attachFile(act, attachedFileUri))
                .map(o -> ApiHelper.createImagePart((File) o))
                .flatMap(statusesSource::addImageAttachment)
                .compose(RxUtils.applySchedulers())
                .subscribe(attachmentView::attach, o -> handleAttachmentError((Throwable) o, true));
    }

    /**
     * Only the first URL_PATTERN match is attached, and only when nothing is attached or created
     * yet; for text holding two URLs, only the earlier one is sent.
     */
    public void processUrlAttachment(CharSequence inputText) {
        if (attachedWebUrl == null && attachedFileUri == null && !attachmentCreated) {
            Matcher urlMatcher = TextUtils.URL_PATTERN.matcher(inputText);
            if (urlMatcher.find()) {
                attachedWebUrl = urlMatcher.group();
                attachWebUrl();
            }
        }
    }

    /**
     * Unlike attachFile, this uses the source observable as returned, without composing
     * schedulers. Errors pass false, so an AddAttachmentException gives no toast while other
     * errors still do.
     */
    private void attachWebUrl() {
        attachmentView.showAttachmentProgress();
        webUrlAttachmentSubscription = statusesSource.addWebUrlAttachment(attachedWebUrl)
                .subscribe(attachmentView::attach, o -> handleAttachmentError((Throwable) o, false));
    }

    /**
     * URL spans come first in the combined list, followed by the spans for every recorded hashtag.
     */
    public List<SpanConfig> crateHighlightSpans(String inputText) {
        return CollectionUtils.concat(createUrlSpans(inputText), createHashTagsSpans(inputText));
    }

    /**
     * Every URL_PATTERN match, not just the first one, gets its own color span.
     */
    private List<SpanConfig> createUrlSpans(String inputText) {
        List<SpanConfig> configs = new ArrayList<>();
        Matcher urlMatcher = TextUtils.URL_PATTERN.matcher(inputText);
        while (urlMatcher.find()) {
            int start = urlMatcher.start();
            int end = urlMatcher.end();
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(highlightColor);
            configs.add(new SpanConfig(colorSpan, start, end));
        }
        return configs;
    }

    private List<SpanConfig> createHashTagsSpans(String inputText) {
        List<SpanConfig> configs = new ArrayList<>();
        CollectionUtils.perform(hashTags, o -> {
            TagSearchResult hashTag = (TagSearchResult) o;
            // Pattern.quote makes characters in the tag name match literally, so a tag named "c++"
            // matches the text "#c++".
            Pattern p = Pattern.compile("#" + Pattern.quote(hashTag.getTagName()));
            Matcher tagMatcher = p.matcher(inputText);
            while (tagMatcher.find()) {
                int start = tagMatcher.start();
                int end = tagMatcher.end();
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(highlightColor);
                configs.add(new SpanConfig(colorSpan, start, end));
            }
        });
        return configs;
    }

    /**
     * Shows progress and queries suggestions only when the word under the cursor starts with '#';
     * any other word leaves hashtag mode.
     */
    public void processHashTagsAttachment(CharSequence inputText, int cursorPosition) {
        CharSequence currentHashTag = findHashTagUnderCursor(inputText, cursorPosition);
        if (currentHashTag != null) {
            attachmentView.showTagsProgress();
            String tagQuery = currentHashTag.toString();
            // Each call unsubscribes the previous subscription before replacing the field.
            // Debounce drops emissions that are followed by another within 700 ms.
            cancelPendingTagsSuggestions();
            hashTagSuggestionsSubscription = attachmentManager.getHashTagSuggestions(tagQuery)
                    .debounce(700, TimeUnit.MILLISECONDS)
                    .compose(RxUtils.applySchedulers())
                    .subscribe(
                            o -> {
                                List suggestions = (List) o;
                                // A null or empty result clears the list instead of showing an
                                // empty one.
                                if (CollectionUtils.notEmpty(suggestions)) {
                                    attachmentView.displayTagsSuggestions(suggestions);
                                } else {
                                    attachmentView.clearTagsSuggestions();
                                }
                            },
                            o -> {
                                // A failed query is only logged, and it also leaves hashtag mode
                                // so the progress state does not stay on screen.
                                Throwable t = (Throwable) o;
                                Timber.d(t);
                                exitHashTagMode();
                            }
                    );
        } else {
            exitHashTagMode();
        }
    }

    // Returns the word under the cursor without its leading '#', or null if it is not a hashtag.
    private CharSequence findHashTagUnderCursor(CharSequence inputText, int cursorPosition) {
        CharSequence word = TextUtils.findWordUnderCursor(inputText, cursorPosition);
        if (word != null) {
            String found = word.toString();
            if (found.startsWith("#")) {
                // "#kotlin" gives "kotlin"; a lone "#" gives an empty string, which is non-null
                // and so still starts a query.
                return found.substring(1, word.length());
            }
        }
        return null;
    }

    /**
     * Each recorded tag's "#name" occurrences are wrapped in an anchor carrying the tag id; tags
     * are processed in list order on the already rewritten string.
     */
    public String replaceHashTagsWithHref(CharSequence inputText) {
        String result = inputText.toString();
        for (TagSearchResult hashTag : hashTags) {
            Pattern p = Pattern.compile("#" + Pattern.quote(hashTag.getTagName()));
            Matcher tagMatcher = p.matcher(result);
            int from = 0;
            while (tagMatcher.find(from)) {
                String match = tagMatcher.group();
                int start = tagMatcher.start();
                int end = tagMatcher.end();
                TextUtils.SubstringRegion hashTagRegion = new TextUtils.SubstringRegion(match, start, end);
                // %1$d fills in the tag id in both the href and data-tag_id, and %2$s keeps the
                // matched text with its '#'. Locale.US keeps the digits ASCII.
                String outputHashTag = String.format(
                        Locale.US,
                        "<a href=\"https://www.news-portal.example/tags/%1$d/statuses/\" style=\"hashtag\" data-tag_id=\"%1$d\">%2$s</a>",
                        hashTag.getTagId(),
                        match
                );
                // After each replacement the matcher is rebuilt on the new string and resumes
                // after the inserted link.
                result = TextUtils.replaceRegion(result, hashTagRegion, outputHashTag);
                // The anchor text still contains the "#name" match, so resuming any earlier would
                // wrap it again. For "#a x", start is 0 and the search resumes at the anchor's
                // length.
                from = start + outputHashTag.length();
                tagMatcher = p.matcher(result);
            }
        }
        return result;
    }

    private void exitHashTagMode() {
        cancelPendingTagsSuggestions();
        attachmentView.clearTagsSuggestions();
    }

    /**
     * Handles errors from both upload paths. A non-AddAttachmentException always shows the generic
     * error; afterwards the attachment state and view are cleared and the cancel listener is told.
     */
    private void handleAttachmentError(Throwable t, boolean displayAttachmentError) {
        if (t instanceof AddAttachmentException) {
            if (displayAttachmentError) {
                longToast(t.getMessage());
            }
        } else {
            longToast(R.string.error_happened);
        }
        Timber.d(t);
        attachedWebUrl = null;
        attachedFileUri = null;
        attachmentCreated = false;
        // The null check allows this to run after unbinding has cleared the bound view.
        if (attachmentView != null) {
            attachmentView.clearAttachment();
        }
        if (onAttachmentCanceled != null) {
            onAttachmentCanceled.handle();
        }
    }

    /**
     * Fields are not nulled; calling unsubscribe again on an already finished Rx Subscription has
     * no effect.
     */
    private void cancelPendingAttachment() {
        if (fileAttachmentSubscription != null) {
            fileAttachmentSubscription.unsubscribe();
        }
        if (webUrlAttachmentSubscription != null) {
            webUrlAttachmentSubscription.unsubscribe();
        }
    }

    private void cancelPendingTagsSuggestions() {
        if (hashTagSuggestionsSubscription != null) {
            hashTagSuggestionsSubscription.unsubscribe();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Null URL or URI values are stored as is; onCreated treats null as "nothing attached".
        outState.putString(BundleKey.URL, attachedWebUrl);
        outState.putParcelable(BundleKey.FILE_URI, attachedFileUri);
        outState.putParcelableArrayList(BundleKey.HASHTAGS, hashTags);
        outState.putLong(BundleKey.ATTACHMENT_ID, createdAttachmentId);
    }

    @Override
    protected void onDestroyed() {
        // Subscriptions are cancelled before unbinding so that no callback reaches attachmentView
        // after it is unbound.
        cancelPendingAttachment();
        cancelPendingTagsSuggestions();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Keys shared by onSaveInstanceState and the restore step in onCreated; both must use the same
     * strings.
     */
    private static class BundleKey {
        private static final String URL = "state_url";
        private static final String FILE_URI = "state_file_uri";
        private static final String HASHTAGS = "state_hashtags";
        private static final String ATTACHMENT_ID = "state_created_attachment_id";
    }
}
