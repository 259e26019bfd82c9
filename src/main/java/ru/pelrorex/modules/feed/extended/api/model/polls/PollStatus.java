/*
 * Response holding a single variant id, exposed through a Lombok getter.
 */
package ru.pelrorex.modules.feed.extended.api.model.polls;

import lombok.Getter;
import lombok.experimental.Accessors;

@Accessors(prefix = "")
@Getter
public class PollStatus {

    long userVariantId;
}
