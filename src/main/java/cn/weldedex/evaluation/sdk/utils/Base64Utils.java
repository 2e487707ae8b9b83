package cn.weldedex.evaluation.sdk.utils;

import cn.hutool.core.codec.Base64;

public class Base64Utils {

    /**
     * 编码
     * @param data 原文
     * @return Base64文本(标准字母表, 带填充, 无换行)
     */
    public static String encodeToString(byte[] data) {
        return Base64.encode(data);
    }
}
