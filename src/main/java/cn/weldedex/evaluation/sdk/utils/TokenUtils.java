package cn.weldedex.evaluation.sdk.utils;

import cn.hutool.core.codec.Base64;
import cn.weldedex.evaluation.sdk.model.domain.CurrentUser;
import cn.weldedex.evaluation.sdk.model.domain.TokenInfo;

public class TokenUtils {

    /**
     * Result is Base64(accessKeyId):Base64(ciphertext); Base64 has no colon, so the first colon
     * splits the two parts.
     */
    private static final String TOKEN_FORMAT = "%s:%s";

    /**
     * 生成TOKEN
     * @param appId 应用ID
     * @param signType 标识
     * @param currentUserId 用户ID
     * @param currentUserNickName 用户昵称
     * @param avatar 用户头像
     * @param validityTime 有效时间(ms)
     * @param accessKeyId 秘钥ID
     * @param accessKeySecret 秘钥
     * @return TOKEN
     */
    public static String generateToken(String appId, String signType,
                                       String currentUserId, String currentUserNickName, String avatar,
                                       Long validityTime,
                                       String accessKeyId, String accessKeySecret) {
        // Builds the user from loose fields, then defers to the TokenInfo overload.
        TokenInfo tokenInfo = new TokenInfo();
        CurrentUser currentUser = new CurrentUser();
        currentUser.setId(currentUserId);
        currentUser.setNickName(currentUserNickName);
        currentUser.setUserAvatar(avatar);
        tokenInfo.setSignType(signType);
        tokenInfo.setAppId(appId);
        tokenInfo.setCurrentUser(currentUser);
        return generateToken(tokenInfo, validityTime, accessKeyId, accessKeySecret);
    }


    /**
     * 生成TOKEN
     * @param tokenInfo 应用信息
     * @param validityTime 有效时间(ms)
     * @param accessKeyId 秘钥ID
     * @param accessKeySecret 秘钥
     * @return TOKEN
     */
    public static String generateToken(TokenInfo tokenInfo, Long validityTime,
                                        String accessKeyId, String accessKeySecret) {
        // A null input still yields a token, carrying only the expiry.
        if (tokenInfo == null) {
            tokenInfo = new TokenInfo();
        }
        // Mutates the caller's object; a null validityTime fails here on unboxing.
        tokenInfo.setExpireTime(System.currentTimeMillis() + validityTime);
        // The secret is used as the RSA private key; the whole payload, expiry included, goes into
        // this part.
        String accessKeySecretPart = RsaUtils.encrypt(tokenInfo, accessKeySecret);
        String accessKeyIdPart = Base64.encode(accessKeyId);
        return String.format(TOKEN_FORMAT, accessKeyIdPart, accessKeySecretPart);
    }


    /**
     * 生成TOKEN
     * @param appId 应用ID
     * @param signType 标识
     * @param validityTime 有效时间(ms)
     * @param accessKeyId 秘钥ID
     * @param accessKeySecret 秘钥
     * @return TOKEN
     */
    public static String generateToken(String appId, String signType, Long validityTime,
                                       String accessKeyId, String accessKeySecret) {
        // No current user is set, so the payload carries none.
        TokenInfo tokenInfo = new TokenInfo();
        tokenInfo.setAppId(appId);
        tokenInfo.setSignType(signType);
        return generateToken(tokenInfo, validityTime, accessKeyId, accessKeySecret);
    }
}
