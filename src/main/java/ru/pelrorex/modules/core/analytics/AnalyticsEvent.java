/*
 * Holds one mutable analytics event whose Lombok setters return this, so calls chain. Equality and
 * toString cover all five fields, but only two of them have getters.
 */
package ru.pelrorex.modules.core.analytics;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

@Setter
@EqualsAndHashCode
@ToString
@Accessors(chain = true)
public class AnalyticsEvent {
  private String eventCategory;
  private String eventName;
  @Getter
  private String eventParameters;
  private String gaScreenName;
  @Getter
  private String appmetricaScreenName;
}
