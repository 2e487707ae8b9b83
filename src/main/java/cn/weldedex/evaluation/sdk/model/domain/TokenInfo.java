/*
 * Token payload that TokenUtils.generateToken fills, serializes to JSON and encrypts with the RSA
 * private key, forming the text after the colon in the token.
 */
package cn.weldedex.evaluation.sdk.model.domain;

public class TokenInfo {

    private String appId;

    private CurrentUser currentUser;

    /**
     * Absolute expiry in epoch milliseconds, overwritten at generation as the current time plus
     * the validity; TokenHelper passes 3600000 ms, one hour.
     */
    private Long expireTime;

    private String signType;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public CurrentUser getCurrentUser() {
        return currentUser;
    }

    public void setCurrentUser(CurrentUser currentUser) {
        this.currentUser = currentUser;
    }

    public Long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(Long expireTime) {
        this.expireTime = expireTime;
    }

    public String getSignType() {
        return signType;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }
}
