/*
 * Tests token issuing by building tokens with a fresh RSA key pair and reading each one back as
 * its consumer does. The shared read helper checks the Base64 key prefix, decrypts the part after
 * the first colon with the public key, parses the JSON and bounds expireTime by the clock around
 * issuing. The tests then check fields such as signType, appId and currentUser. A last test checks
 * that encrypting an object yields its JSON, even when that JSON is longer than 256 bytes.
 */
package cn.weldedex.evaluation.sdk;

import cn.hutool.core.codec.Base64;
import cn.hutool.crypto.asymmetric.KeyType;
import cn.hutool.crypto.asymmetric.RSA;
import cn.hutool.json.JSONObject;
import cn.hutool.json.JSONUtil;
import cn.weldedex.evaluation.sdk.core.TokenHelper;
import cn.weldedex.evaluation.sdk.model.domain.CurrentUser;
import cn.weldedex.evaluation.sdk.model.domain.TokenInfo;
import cn.weldedex.evaluation.sdk.utils.RsaUtils;
import cn.weldedex.evaluation.sdk.utils.TokenUtils;
import org.junit.jupiter.api.Test;

import java.nio.charset.StandardCharsets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Reads each token back as its consumer does: split at the first colon, decrypt with the public key.
 */
class TokenTest {

    /**
     * One key pair serves the whole class: the private key in Base64 is the secret given to the
     * issuers, and READER holds only the public key.
     */
    private static final RSA PAIR = new RSA();
    private static final String SECRET = PAIR.getPrivateKeyBase64();
    private static final RSA READER = new RSA(null, PAIR.getPublicKeyBase64());

    /**
     * validity is the lifetime in milliseconds given to the issuer, and before is the clock read
     * taken before issuing. For example, before 1000 and validity 5000 require expireTime between
     * 6000 and now plus 5000, so expiry must be issue time plus validity.
     */
    private static JSONObject read(String token, long validity, long before) {
        int colon = token.indexOf(':');
        assertEquals("key-1", Base64.decodeStr(token.substring(0, colon)));
        JSONObject json = JSONUtil.parseObj(decrypt(token.substring(colon + 1)));
        long expireTime = json.getLong("expireTime");
        assertTrue(expireTime >= before + validity && expireTime <= System.currentTimeMillis() + validity);
        return json;
    }

    /**
     * The strict JDK decoder refuses anything but standard Base64 with padding and no line breaks.
     */
    private static String decrypt(String base64) {
        byte[] plain = READER.decrypt(java.util.Base64.getDecoder().decode(base64), KeyType.PublicKey);
        return new String(plain, StandardCharsets.UTF_8);
    }

    private static CurrentUser user() {
        CurrentUser user = new CurrentUser();
        user.setId("u1");
        user.setNickName("小明");
        user.setUserAvatar("https://example.invalid/a.png");
        return user;
    }

    private static void assertUser(JSONObject json) {
        JSONObject user = json.getJSONObject("currentUser");
        assertEquals("u1", user.getStr("id"));
        assertEquals("小明", user.getStr("nickName"));
        assertEquals("https://example.invalid/a.png", user.getStr("userAvatar"));
    }

    @Test
    void helperIssuesOneHourUserAndAdminTokens() {
        long before = System.currentTimeMillis();
        JSONObject json = read(TokenHelper.generateTokenOfUser("app", "key-1", SECRET, user()), 3600000L, before);
        assertEquals("common", json.getStr("signType"));
        assertEquals("app", json.getStr("appId"));
        assertUser(json);

        json = read(TokenHelper.generateTokenOfAdmin("app", "key-1", SECRET, user()), 3600000L, before);
        assertEquals("admin", json.getStr("signType"));
        assertUser(json);
    }

    @Test
    void tokenFromLooseFieldsCarriesUserAndValidity() {
        long before = System.currentTimeMillis();
        JSONObject json = read(TokenUtils.generateToken("app", "common", "u1", "小明",
                "https://example.invalid/a.png", 5000L, "key-1", SECRET), 5000L, before);
        assertEquals("common", json.getStr("signType"));
        assertUser(json);
    }

    @Test
    void tokenFromTokenInfoReplacesExpiryAndAcceptsNull() {
        TokenInfo info = new TokenInfo();
        info.setAppId("app");
        info.setExpireTime(1L);
        long before = System.currentTimeMillis();
        // A preset expireTime of 1 would fail read's lower bound, so passing shows that the issuer
        // replaced it.
        assertEquals("app", read(TokenUtils.generateToken(info, 60000L, "key-1", SECRET), 60000L, before).getStr("appId"));

        JSONObject json = read(TokenUtils.generateToken(null, 60000L, "key-1", SECRET), 60000L, before);
        // With a null TokenInfo the payload holds only the expiry, so the JSON has exactly one
        // key.
        assertEquals(1, json.size());
    }

    @Test
    void tokenWithoutUserCarriesNoCurrentUser() {
        long before = System.currentTimeMillis();
        JSONObject json = read(TokenUtils.generateToken("app", "admin", 60000L, "key-1", SECRET), 60000L, before);
        assertEquals("admin", json.getStr("signType"));
        assertFalse(json.containsKey("currentUser"));
    }

    @Test
    void encryptTurnsAnyObjectIntoJsonReadableWithThePublicKey() {
        CurrentUser user = user();
        StringBuilder avatar = new StringBuilder("https://example.invalid/");
        for (int i = 0; i < 40; i++) {
            avatar.append("头像-").append(i).append('/');
        }
        user.setUserAvatar(avatar.toString());
        String json = JSONUtil.toJsonStr(user);
        // The long avatar pushes the JSON past 256 bytes, more than a single RSA block of this key
        // holds, so encrypt must handle data spanning several blocks.
        assertTrue(json.getBytes(StandardCharsets.UTF_8).length > 256);

        assertEquals(json, decrypt(RsaUtils.encrypt(user, SECRET)));
        // The second call passes an RSA object built from the private key alone instead of the
        // Base64 secret, and both calls must give the same JSON.
        assertEquals(json, decrypt(RsaUtils.encrypt(user, new RSA(SECRET, null))));
    }
}
