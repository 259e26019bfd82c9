/*
 * Turns an API match video into the UI MatchVideo model. It copies the id, licence flag, URL and
 * likes count, and normalizes the source address against the locale holder's base URL. It then
 * picks a thumbnail by host, styles the title, and reads the liked flag from the local database
 * rather than from the API object.
 */
package ru.pelrorex.modules.match.ui.builders;

import android.content.Context;
import android.text.Html;

import javax.inject.Inject;

import ru.pelrorex.modules.core.config.app.ILocaleHolder;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.api.model2.MatchVideo;
import ru.pelrorex.modules.match.db.DbHelper;
import ru.pelrorex.modules.match.util.RuTubeThumbLoader;
import ru.pelrorex.modules.utils.text.StringUtils;
import ru.pelrorex.modules.utils.text.TextUtils;
import ru.pelrorex.modules.utils.text.UrlNormalizer;

public class VideoBuilder {

    private final Context context;
    private final RuTubeThumbLoader rutubeThumbLoader;
    private final ILocaleHolder localeHolder;

    @Inject
    public VideoBuilder(Context context, RuTubeThumbLoader rutubeThumbLoader, ILocaleHolder localeHolder) {
        this.context = context;
        this.localeHolder = localeHolder;
        this.rutubeThumbLoader = rutubeThumbLoader;
    }

    public MatchVideo build(ru.pelrorex.modules.match.api.model.MatchVideo apiVideo) {
        MatchVideo video = new MatchVideo(apiVideo.getId());
        video.setLicensed(apiVideo.isLicensed());
        // When the API source is empty, both the source and the thumbnail are left unset.
        if (!StringUtils.isEmpty(apiVideo.getSrc())) {
            String src = UrlNormalizer.normalize(apiVideo.getSrc(), localeHolder.getBaseUrl());
            video.setSrc(src);
            // The host is matched by substring on the normalized address: tvigle links keep the
            // API thumb, rutube links get one from the loader, and any other host gets no
            // thumbnail.
            if (src.contains("tvigle.ru")) {
                video.setThumbnailUrl(apiVideo.getThumb());
            } else if (src.contains("rutube.ru")) {
                video.setThumbnailUrl(rutubeThumbLoader.load(src));
            }
        }
        video.setUrl(apiVideo.getUrl());
        // An empty API title leaves the model's title unset instead of holding an empty styled
        // string.
        if (!StringUtils.isEmpty(apiVideo.getTitle())) {
            video.setTitle(buildTitle(apiVideo.getTitle(), apiVideo.isLicensed()));
        }

        video.setLikesCount(apiVideo.getLikesCount());
        video.setLiked(DbHelper.hasLike(apiVideo.getId()));

        return video;
    }

    private CharSequence buildTitle(String text, boolean licensed) {
        CharSequence result = Html.fromHtml(text);

        // Unlicensed titles get the ic_video_out_padded drawable added through TextUtils.addImage,
        // while licensed ones stay as plain parsed HTML.
        if (!licensed) {
            result = TextUtils.addImage(context, result, R.drawable.ic_video_out_padded);
        }

        return result;
    }
}
