package ru.pelrorex.modules.match.api.model.video;

import ru.pelrorex.modules.match.api.model.MatchVideo;

/**
 * Concrete subclass that fixes the element type to MatchVideo for the video list response.
 */
public class MatchVideoList extends VideoList<MatchVideo> {
}
