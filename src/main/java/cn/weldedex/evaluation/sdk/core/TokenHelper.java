package cn.weldedex.evaluation.sdk.core;

import cn.weldedex.evaluation.sdk.constants.SignType;
import cn.weldedex.evaluation.sdk.model.domain.CurrentUser;
import cn.weldedex.evaluation.sdk.model.domain.TokenInfo;
import cn.weldedex.evaluation.sdk.utils.TokenUtils;

/**
 * Builds one-hour tokens; the two methods differ only in the sign type they set.
 */
public class TokenHelper {

    /**
     * 生成普通用户TOKEN
     * @param appId 应用ID
     * @param accessKeyId 密钥ID
     * @param accessKeySecret 密钥
     * @param currentUser { id, nickname, userAvatar }
     * @return TOKEN
     */
    public static String generateTokenOfUser(String appId,
                                             String accessKeyId,
                                             String accessKeySecret,
                                             CurrentUser currentUser) {
        TokenInfo tokenInfo = new TokenInfo();
        tokenInfo.setSignType(SignType.COMMON);
        tokenInfo.setAppId(appId);
        tokenInfo.setCurrentUser(currentUser);
        // 3600000 ms is one hour, counted from the moment of this call.
        return TokenUtils.generateToken(tokenInfo, 3600000L, accessKeyId, accessKeySecret);
    }


    /**
     * 生成超级管理TOKEN
     * @param appId 应用ID
     * @param accessKeyId 密钥ID
     * @param accessKeySecret 密钥
     * @param currentUser { id, nickname, userAvatar }
     * @return TOKEN
     */
    public static String generateTokenOfAdmin(String appId,
                                              String accessKeyId,
                                              String accessKeySecret,
                                              CurrentUser currentUser) {
        TokenInfo tokenInfo = new TokenInfo();
        // The admin sign type is the only thing separating this token from the user token above.
        tokenInfo.setSignType(SignType.ADMIN);
        tokenInfo.setAppId(appId);
        tokenInfo.setCurrentUser(currentUser);
        return TokenUtils.generateToken(tokenInfo, 3600000L, accessKeyId, accessKeySecret);
    }
}
