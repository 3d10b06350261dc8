/*
 * Login result: a tenantId next to a nested authentication holding the token type, the access
 * token and the refresh token.
 */
package com.midalix.common_stu_tea.bean;

/**
 * desc : 登录返回的令牌和机构
 */
public class UserLoginInfoData {
    private AuthenticationBean authentication;
    private String tenantId;

    public AuthenticationBean getAuthentication() {
        return authentication;
    }

    public String getTenantId() {
        return tenantId;
    }

    public static class AuthenticationBean {
        /**
         * All three are Strings with getters only, and nothing here joins token_type to
         * access_token.
         */
        private String token_type;
        private String access_token;
        private String refresh_token;

        public String getToken_type() {
            return token_type;
        }

        public String getAccess_token() {
            return access_token;
        }

        public String getRefresh_token() {
            return refresh_token;
        }
    }
}
