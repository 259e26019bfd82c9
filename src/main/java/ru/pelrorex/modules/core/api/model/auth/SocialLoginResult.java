/*
 * Pairs a SocialLoginData with an AuthType; only getters are generated, so both fields are fixed
 * at construction.
 */
package ru.pelrorex.modules.core.api.model.auth;

import java.beans.ConstructorProperties;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;
import ru.pelrorex.modules.core.api.params.AuthType;

@Getter
@EqualsAndHashCode
@ToString
public class SocialLoginResult {
    private AuthType authType;
    private SocialLoginData loginData;

    /**
     * Names the parameters so bean-aware tools can map properties onto this constructor.
     */
    @ConstructorProperties({"authType", "loginData"})
    public SocialLoginResult(AuthType authType, SocialLoginData loginData) {
        this.authType = authType;
        this.loginData = loginData;
    }
}
