/*
 * String role markers that TokenHelper writes into a token's signType field.
 */
package cn.weldedex.evaluation.sdk.constants;

public class SignType {

    /**
     * 普通用户/开发者
     */
    public static final String COMMON = "common";


    /**
     * 超级管理员
     */
    public static final String ADMIN = "admin";
}
