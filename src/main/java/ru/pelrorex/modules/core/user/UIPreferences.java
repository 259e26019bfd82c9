/*
 * Keeps all values in the default SharedPreferences: a text scale for each TextFamilyGroup under
 * the group's own key, two image switches, and the comments tier as a boolean. Text sizes are
 * derived by asking a TextFamily for its size at its group's scale. Writing the scale or the tier
 * also emits on a flow. Reading the image switches checks the current Wi-Fi state on each call.
 */
package ru.pelrorex.modules.core.user;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import kotlin.Unit;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import ru.pelrorex.modules.core.api.model.CommentTier;
import ru.pelrorex.modules.utils.ConnectivityUtils;

/**
 * Settings of how content looks: the text scale of each text group, images, the comments tier
 * mode. Screens follow the changes through the flows.
 */
@Singleton
public class UIPreferences {

    /** The key of the comments mode switch on the appearance settings screen. */
    public static final String KEY_TWO_TIER_COMMENTS = "two_tier_comments";
    private static final String KEY_SHOW_IMAGES = "show_images";
    private static final String KEY_SHOW_IMAGES_ONLY_WIFI = "show_images_only_wifi";

    private final Context context;
    private final SharedPreferences prefs;
    /**
     * No replay and one buffer slot that drops the oldest value: tryEmit never waits, a slow
     * collector gets the latest change, and a collector that starts later sees none of the earlier
     * ones.
     */
    private final MutableSharedFlow<Unit> textSizeChanges =
            SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);
    private final MutableSharedFlow<CommentTier> commentsTierModeChanges =
            SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);

    @Inject
    public UIPreferences(Context context) {
        this.context = context;
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Emits after a text scale changed; collectors re-read the sizes they show.
     */
    public Flow<Unit> getTextSizeChangesFlow() {
        return textSizeChanges;
    }

    public TextScale getTextScale(TextFamilyGroup group) {
        // A group that was never set reads as the NORMAL scale.
        return TextScale.Companion.getByKey(prefs.getString(group.getSizePrefKey(), TextScale.NORMAL.getKey()));
    }

    public void updateTextScale(TextScale scale, List<TextFamilyGroup> groups) {
        final SharedPreferences.Editor editor = prefs.edit();
        for (TextFamilyGroup group : groups) {
            editor.putString(group.getSizePrefKey(), scale.getKey());
        }
        // apply updates the in-memory values before the emit, so collectors that re-read sizes see
        // the new scale even if the disk write is still pending.
        editor.apply();
        textSizeChanges.tryEmit(Unit.INSTANCE);
    }

    public int getTextSize(TextFamily family) {
        return getTextSize(family, TextFamilyGroup.REGULAR);
    }

    public int getTextSize(TextFamily family, TextFamilyGroup group) {
        return family.getSize(getTextScale(group));
    }

    public float getTextSizeF(TextFamily family) {
        return getTextSize(family);
    }

    public float getTextSizeF(TextFamily family, TextFamilyGroup group) {
        return getTextSize(family, group);
    }

    /**
     * Images show if enabled, unless the Wi-Fi-only option is set and Wi-Fi is not connected.
     */
    public boolean showImages() {
        // For example, both switches on and no Wi-Fi gives false. With the Wi-Fi-only switch off,
        // the connection is not looked at. The defaults are images on and Wi-Fi-only off.
        return prefs.getBoolean(KEY_SHOW_IMAGES, true)
                && !(prefs.getBoolean(KEY_SHOW_IMAGES_ONLY_WIFI, false) && !ConnectivityUtils.isConnectedWifi(context));
    }

    public CommentTier getCommentsTierMode() {
        return prefs.getBoolean(KEY_TWO_TIER_COMMENTS, true) ? CommentTier.TWO : CommentTier.ONE;
    }

    public void setCommentsTierMode(CommentTier tier) {
        // Stored as one boolean that is true only for TWO; an unset value reads back as TWO.
        prefs.edit().putBoolean(KEY_TWO_TIER_COMMENTS, tier == CommentTier.TWO).apply();
        commentsTierModeChanges.tryEmit(tier);
    }

    public Flow<CommentTier> getCommentsTierModeChangesFlow() {
        return commentsTierModeChanges;
    }
}
