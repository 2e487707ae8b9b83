package cn.weldedex.evaluation.sdk.utils;

import cn.hutool.crypto.asymmetric.KeyType;
import cn.hutool.crypto.asymmetric.RSA;
import cn.hutool.json.JSONUtil;

import java.nio.charset.StandardCharsets;

public class RsaUtils {

    /**
     * 加密
     * @param data 原文
     * @param rsa RSA
     * @param <T> 数据类型
     * @return 加密后的文本
     */
    public static <T> String encrypt(T data, RSA rsa) {
        // The UTF-8 JSON is encrypted with the private key, so the matching public key decrypts
        // it; output is Base64.
        byte[] encrypt = rsa.encrypt(JSONUtil.toJsonStr(data).getBytes(StandardCharsets.UTF_8), KeyType.PrivateKey);
        return Base64Utils.encodeToString(encrypt);
    }


    /**
     * 加密
     * @param data 原文
     * @param privateKey 密钥
     * @param <T> 数据类型
     * @return 加密后的文本
     */
    public static <T> String encrypt(T data, String privateKey) {
        // A key-pair object with only the private key set.
        return encrypt(data, new RSA(privateKey, null));
    }
}
