/*
 * Gson-mapped model holding one boolean subscription flag read from the JSON key is_subscribe;
 * Lombok generates its getter, equals, hashCode and toString.
 */
package ru.pelrorex.modules.feed.api.model;

import com.google.gson.annotations.SerializedName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class BlogSubscriptionInfo {

	@SerializedName("is_subscribe")
	private boolean subscribe;

}
