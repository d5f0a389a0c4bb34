/*
 * Values of the ret field in server responses, matched by HttpStatusHelp.isSuccess; only SUCCESS
 * yields true there, and every other code yields false.
 */
package com.daltador.alive.common.retrofit;

public class HttpStatusConstant {
    public static final int SUCCESS = 0;
    public static final int ERROR_TIP = 1;//错误提示，
    public static final int DIAMOND_NOT_ENOUGH = 10;//钻石不足
    public static final int NEED_VIP = 3;//需要启用vip功能，
    public static final int NEED_CER = 5;//需要认证，
    public static final int OVER_SPENDING = 6;//超出消费限制，
    public static final int BLOCK = 1000;//被屏蔽，该用户不能进行信息交互，
    public static final int TOKEN_INVALID = 1001;//token无效，服务拒绝请求
    public static final int FREEZE = 1003;//被冻结
}
