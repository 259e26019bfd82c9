/*
 * Fixes VideoList's type parameter to MatchVideo, so getVideo returns MatchVideo[] at compile
 * time.
 */
package ru.pelrorex.api.model.video;

import ru.pelrorex.api.model.MatchVideo;

public class MatchVideoList extends VideoList<MatchVideo> {}
