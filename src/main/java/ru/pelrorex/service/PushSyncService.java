/*
 * IntentService that pushes the user's notification settings and favorite teams to the push
 * server. Each intent is handled on the service's worker thread. It fetches a GCM token, uploads
 * the per-event flags read from PushPreferences, then subscribes the token to the favorite team
 * ids. The dependencies are injected in onCreate, before any intent is handled. Any failure is
 * only logged.
 */
package ru.pelrorex.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.iid.InstanceID;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.pelrorex.SportsApplication;
import ru.pelrorex.common.cache.FavoriteTeamsProvider;
import ru.pelrorex.common.objects.SidebarFavoriteTeam;
import ru.pelrorex.push.PushPreferences;
import ru.pelrorex.push.api.PushApi;
import ru.pelrorex.push.api.SettingsDTO;

public class PushSyncService extends IntentService {
    private static final String TAG = "SyncPushSettingsService";

    @Inject
    protected PushPreferences prefs;

    @Inject
    protected PushApi api;

    @Inject
    protected FavoriteTeamsProvider favoriteTeamsProvider;

    public static Intent newIntent(Context context) {
        return new Intent(context, PushSyncService.class);
    }

    public PushSyncService() {
        super(TAG);
    }

    /**
     * Injection must happen here, because onHandleIntent reads the injected fields and runs only
     * after onCreate.
     */
    @Override public void onCreate() {
        super.onCreate();

        ((SportsApplication) getApplication())
                .component()
                .inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            // TAG is an interned string constant, so this lock is shared across all instances in
            // the process and serializes whole sync passes.
            synchronized (TAG) {
                String token = InstanceID.getInstance(this).getToken("YOUR_GCM_SENDER_ID", "GCM");
                // Settings go first, and the same token is then used for subscribe. If subscribe
                // throws, the uploaded settings stay on the server.
                api.uploadSettings(token, buildTypes(prefs));

                // A null team list becomes an empty list, so subscribe still runs with no teams.
                List<Long> teams = mapToId(favoriteTeamsProvider.getListItem(208));
                api.subscribe(token, teams);
            }
        } catch (Exception e) {
            // Any exception, including IOException from either post, ends this pass, and it is not
            // retried here.
            Log.d(TAG, "Failed to complete token refresh", e);
        }
    }

    /**
     * TeamPlayer and Video are always sent as false whatever the preferences say; Break comes from
     * the match-break preference.
     */
    private static SettingsDTO.Types buildTypes(PushPreferences prefs) {
        SettingsDTO.Types types = new SettingsDTO.Types();
        types.setBeforeMatchStart(prefs.isBeforeMatchStartEnabled());
        types.setMatchStart(prefs.isMatchStartEnabled());
        types.setMatchEnd(prefs.isMatchEndEnabled());
        types.setBreak(prefs.isMatchBreakEnabled());
        types.setYellowCard(prefs.isYellowCardEnabled());
        types.setRedCard(prefs.isRedCardEnabled());
        types.setGoal(prefs.isMatchGoalEnabled());
        types.setTeamPlayer(false);
        types.setVideo(false);
        types.setBreakingNews(prefs.isNewsEnabled());
        return types;
    }

    private static List<Long> mapToId(List<SidebarFavoriteTeam> src) {
        List<Long> result = new ArrayList<>();
        if (src != null) {
            for (SidebarFavoriteTeam item : src)
                result.add(Long.valueOf(item.getTagId()));
        }
        return result;
    }
}
