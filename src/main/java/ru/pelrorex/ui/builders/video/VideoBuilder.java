/*
 * Converts an API match video into the domain MatchVideo. It copies the id, licence flag, URL and
 * likes count, normalizes the source URL and picks a thumbnail by host, renders the HTML title,
 * and reads the liked state from the local database.
 */
package ru.pelrorex.ui.builders.video;

import android.content.Context;
import android.text.Html;

import javax.inject.Inject;

import ru.pelrorex.db.DbHelper;
import ru.pelrorex.domain.model.MatchVideo;
import ru.pelrorex.util.text.StringUtils;
import ru.pelrorex.util.text.TextUtils;

public class VideoBuilder {

    private final Context context;
    private final RuTubeThumbLoader rutubeThumbLoader;

    @Inject
    public VideoBuilder(Context context, RuTubeThumbLoader rutubeThumbLoader) {
        this.context = context;
        this.rutubeThumbLoader = rutubeThumbLoader;
    }

    public MatchVideo build(ru.pelrorex.api.model.MatchVideo matchVideo) {
        MatchVideo video = new MatchVideo(matchVideo.getId());
        video.setLicensed(matchVideo.isLicensed());

        if (!StringUtils.isEmpty(matchVideo.getSrc())) {
            String videoSrc = VideoUrlNormalizer.normalize(matchVideo.getSrc());
            video.setSrc(videoSrc);

            // Only tvigle sources take the thumbnail sent by the API, and rutube sources get one
            // from the loader. Any other host leaves the thumbnail unset.
            if (videoSrc.contains("tvigle.ru"))  {
                video.setThumbnailUrl(matchVideo.getThumb());
            }
            else if (videoSrc.contains("rutube.ru"))  {
                video.setThumbnailUrl(rutubeThumbLoader.load(videoSrc));
            }
        }

        video.setUrl(matchVideo.getUrl());

        if (!StringUtils.isEmpty(matchVideo.getTitle())) {
            video.setTitle(buildTitle(matchVideo.getTitle(), matchVideo.isLicensed()));
        }

        video.setLikesCount(matchVideo.getLikesCount());
        video.setLiked(DbHelper.hasLike(matchVideo.getId()));

        return video;
    }

    /**
     * The title is parsed as HTML, and unlicensed titles are further decorated, so the result is a
     * CharSequence rather than a plain String.
     */
    private CharSequence buildTitle(String title, boolean isLicensed) {
        CharSequence result = Html.fromHtml(title);
        if (!isLicensed) {
            // unlicensed videos get a marker image appended to the title
            result = TextUtils.addImage(context, result, 2130838078);
        }

        return result;
    }
}
