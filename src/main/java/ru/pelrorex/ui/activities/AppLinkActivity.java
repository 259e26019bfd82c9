/*
 * Routes an app link to the matching screen and then closes itself. The link arrives either in
 * extras, set by start, startFromTag and pushIntent, or as the intent data. openActivity maps the
 * uri host to an AppLinkHost and the last path segment to an id, then opens a content, team,
 * player, tournament or tag feed screen. A match link is fetched through MatchApi first and opens
 * MatchActivity only for football or hockey; otherwise the fallback url opens in WebPageActivity.
 * While that request is pending the activity stays open and the callback finishes it, and
 * onDestroy cancels a request still in flight.
 */
package ru.pelrorex.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import bolts.AppLinks;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.pelrorex.analytics.Event;
import ru.pelrorex.api.MatchApi;
import ru.pelrorex.api.internal.Categories;
import ru.pelrorex.api.model.Tag;
import ru.pelrorex.api.model.match.MatchOnlineDTO;
import ru.pelrorex.api.params.DocType;
import ru.pelrorex.applink.AppLinkHelper;
import ru.pelrorex.applink.AppLinkHost;
import ru.pelrorex.di.components.AppComponent;
import ru.pelrorex.ui.activities.base.BaseActivity;
import ru.pelrorex.ui.activities.feed.ContentActivity;
import ru.pelrorex.ui.activities.web.WebPageActivity;
import ru.pelrorex.ui.util.Logger;

/**
 * Open activity under AppLink
 */
public class AppLinkActivity extends BaseActivity {

    /**
     * Used only to fetch a match before deciding whether to open MatchActivity or the browser.
     */
    @Inject
    protected MatchApi matchApi;

    /**
     * Non-null while a match request is pending; onCreate checks it to decide whether to finish
     * straight away.
     */
    private Call preloader;

    public static void start(Context ctx, String appLink, String fallbackUrl) {
        Intent intent = new Intent(ctx, AppLinkActivity.class);
        intent.putExtra("extra_app_link", appLink);
        intent.putExtra("extra_fallback_url", fallbackUrl);
        ctx.startActivity(intent);
    }

    public static void startFromTag(Context ctx, Tag tag) {
        Intent intent = new Intent(ctx, AppLinkActivity.class);
        intent.putExtra("extra_tag_name", tag.getName());
        intent.putExtra("extra_app_link", tag.getApplink());
        intent.putExtra("extra_fallback_url", tag.getTagUrl());
        ctx.startActivity(intent);
    }

    public static Intent pushIntent(Context ctx, AppLinkHost host, long id) {
        String applink = "sports://" + host.value + "/" + id;
        Intent intent = new Intent(ctx, AppLinkActivity.class);
        intent.putExtra("extra_app_link", applink);
        // No fallback url is set here, so if routing fails the fallback step only logs.
        intent.putExtra("extra_from_push", true);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        String tagName = intent.getStringExtra("extra_tag_name");
        String appLink = intent.getStringExtra("extra_app_link");
        String fallbackUrl = intent.getStringExtra("extra_fallback_url");
        boolean isFromPush = intent.getBooleanExtra("extra_from_push", false);

        // Extras path: a link passed by one of the static starters.
        if (appLink != null) {
            Uri uri = Uri.parse(appLink);
            if (!openActivity(uri, tagName, fallbackUrl, isFromPush)) {
                attemptToOpenWebPage(fallbackUrl);
            }
            // Finishes at once unless a match preload was started; in that case its callback
            // finishes the activity.
            if (preloader == null) {
                finish();
            }
        } else {
            // Intent-data path: the link arrives as the intent's data uri, with no tag name and no
            // push tracking.
            boolean isOpenedActivity = openActivity(intent.getData(), null, fallbackUrl, false);
            if (isOpenedActivity) {
                // a pending match preload finishes the activity itself
                if (preloader == null) {
                    finish();
                }
            } else {
                // When the data uri cannot be routed, the target url that Bolts extracts from the
                // intent is opened in a web page instead.
                Uri targetUrl = AppLinks.getTargetUrl(intent);
                attemptToOpenWebPage(targetUrl.toString());
                finish();
            }
        }
    }

    private boolean openActivity(Uri uri, String tagName, String failbackUrl, boolean isFromPush) {
        // An unknown host returns false so the caller opens the fallback page.
        AppLinkHost host = AppLinkHost.ofValue(uri.getHost());
        if (host == null) {
            return false;
        }
        Logger.debug(this, "Open applink with uri " + uri.toString());

        long id = AppLinkHelper.parseId(uri.getLastPathSegment());

        if (isFromPush) {
            // Only pushed links are tracked, labelled as "<host value>/<id>".
            analytics.track(Event.PUSH_OPEN, String.format("%s/%d", host.value, id));
        }

        switch (host) {
            case NEWS:
                showNews(id);
                break;

            case ARTICLE:
                showArticle(id);
                break;

            case BLOG_POST:
                showBlogPost(id);
                break;

            case FEED:
                showTagFeed(id, tagName);
                break;

            case MATCH:
                showMatch(id, failbackUrl);
                break;

            case TEAM:
                // The second argument is the tab index passed on to the target screen's intent.
                showTeam(id, 0);
                break;
            case TEAM_LINEUP:
                showTeam(id, 1);
                break;
            case TEAM_CALENDAR:
                showTeam(id, 2);
                break;
            case TEAM_STAT:
                showTeam(id, 3);
                break;

            case PLAYER:
                showPlayer(id, -1);
                break;
            case PLAYER_STAT:
                showPlayer(id, 1);
                break;
            case PLAYER_CAREER:
                showPlayer(id, 2);
                break;

            case TOURNAMENT:
                showTournament(id, -1);
                break;
            case TOURNAMENT_STAT:
                showTournament(id, 3);
                break;
            case TOURNAMENT_CALENDAR:
                showTournament(id, 2);
                break;

            default:
                // Any other host counts as unhandled, so the caller falls back to a web page.
                return false;
        }
        return true;
    }

    private void showNews(long id) {
        startActivity(ContentActivity.newIntent(this, id, DocType.NEWS));
    }

    private void showArticle(long id) {
        startActivity(ContentActivity.newIntent(this, id, DocType.MATERIAL));
    }

    private void showBlogPost(long id) {
        startActivity(ContentActivity.newIntent(this, id, DocType.BLOG_POST));
    }

    private void showTeam(long id, int tabId) {
        startActivity(TeamActivity.newIntent(this, id, tabId));
    }

    private void showTagFeed(long id, String tagName) {
        startActivity(TagFeedActivity.newIntent(this, id, tagName));
    }

    private void showMatch(final long id, final String failbackUrl) {
        // Cancels an earlier pending request so only one callback decides where the activity goes
        // and finishes it.
        if (preloader != null) {
            preloader.cancel();
        }
        preloader = matchApi.getMatchCall(id);
        preloader.enqueue(new Callback<MatchOnlineDTO>() {
            @Override
            public void onResponse(Call<MatchOnlineDTO> call, Response<MatchOnlineDTO> response) {
                // If the response is unsuccessful, the match falls back to the browser.
                if (!response.isSuccessful()) {
                    openInBrowser();
                    return;
                }
                MatchOnlineDTO match = response.body();
                // Only football and hockey matches open natively; any other category goes to the
                // fallback page.
                if (match.getCategoryId() != Categories.FOOTBALL.id &&
                        match.getCategoryId() != Categories.HOCKEY.id) {
                    Logger.debug(this, "Trying to display match of unsupported category, will open in browser");
                    openInBrowser();
                } else {
                    startActivity(MatchActivity.newIntent(AppLinkActivity.this, id));
                    // Finishes only after the response, which is why onCreate leaves the activity
                    // open while the preload is pending.
                    finish();
                }
            }

            @Override
            public void onFailure(Call<MatchOnlineDTO> call, Throwable t) {
                Logger.debug(this, "Can not open MatchActivity", t);
                // A network or parse failure also ends in the fallback page.
                openInBrowser();
            }

            // Opens the fallback url and finishes; with a null fallback it only logs and then
            // finishes.
            private void openInBrowser() {
                attemptToOpenWebPage(failbackUrl);
                finish();
            }
        });
    }

    private void showPlayer(long id, int tabId) {
        startActivity(PlayerActivity.newIntent(this, id, tabId));
    }

    private void showTournament(long id, int tabId) {
        startActivity(TournamentActivity.newIntent(this, id, true, tabId));
    }

    private void attemptToOpenWebPage(String fallbackUrl) {
        // A null url is logged and nothing is opened; the callers still finish the activity.
        if (fallbackUrl != null) {
            WebPageActivity.start(this, fallbackUrl);
        } else {
            Logger.debug(this, "Passed empty failback url.");
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops a late callback from starting screens after the activity is destroyed.
        if (preloader != null) {
            preloader.cancel();
            preloader = null;
        }

        super.onDestroy();
    }

    @Override
    protected void inject(AppComponent component) {
        component.inject(this);
    }

}
