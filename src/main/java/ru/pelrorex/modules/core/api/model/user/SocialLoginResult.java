/*
 * Pairs the AuthType used for a social login with the SocialLoginData it returned. Lombok supplies
 * the two-argument constructor, getters, equality and toString.
 */
package ru.pelrorex.modules.core.api.model.user;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;
import ru.pelrorex.modules.core.api.params.AuthType;

@Getter
@AllArgsConstructor
@EqualsAndHashCode
@ToString
public class SocialLoginResult {
    private AuthType authType;
    private SocialLoginData loginData;
}
