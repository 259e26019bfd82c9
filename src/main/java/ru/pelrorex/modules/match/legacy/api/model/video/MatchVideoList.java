/*
 * Video list whose element type is MatchVideoDTO.
 */
package ru.pelrorex.modules.match.legacy.api.model.video;

import ru.pelrorex.modules.match.legacy.api.model.MatchVideoDTO;

public class MatchVideoList extends VideoList<MatchVideoDTO> {
}
