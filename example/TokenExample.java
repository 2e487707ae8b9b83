/*
 * Generates an RSA key pair and issues a user token and an admin token for one user, with the
 * private key as secret. It then prints each token and its payload decrypted with the public key.
 */
import cn.hutool.crypto.asymmetric.KeyType;
import cn.hutool.crypto.asymmetric.RSA;
import cn.weldedex.evaluation.sdk.core.TokenHelper;
import cn.weldedex.evaluation.sdk.model.domain.CurrentUser;

/**
 * The caller's part: a key pair, a user token and an admin token, each read back with the public key.
 */
public class TokenExample {

    public static void main(String[] args) {
        RSA pair = new RSA();
        String accessKeySecret = pair.getPrivateKeyBase64();
        // The reader holds only the public key, as a consumer of the token would.
        RSA reader = new RSA(null, pair.getPublicKeyBase64());

        CurrentUser user = new CurrentUser();
        user.setId("10001");
        user.setNickName("张三");
        user.setUserAvatar("https://example.invalid/avatar.png");

        String[] tokens = {
                TokenHelper.generateTokenOfUser("demo-app", "demo-key", accessKeySecret, user),
                TokenHelper.generateTokenOfAdmin("demo-app", "demo-key", accessKeySecret, user)
        };
        for (String token : tokens) {
            System.out.println("token:   " + token);
            // Everything after the first colon is the encrypted payload.
            String payload = token.substring(token.indexOf(':') + 1);
            System.out.println("payload: " + reader.decryptStr(payload, KeyType.PublicKey));
        }
    }
}
