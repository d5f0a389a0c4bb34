/*
 * Contract with a settable int sum_apply and a getter-only list of ITRTCRequireUserInfo.
 */
package com.daltador.alive.common.retrofit.entities;

import java.util.List;

public interface ITRTCRequireInfo {

    int getSum_apply();

    void setSum_apply(int sum_apply);

    List<ITRTCRequireUserInfo> getUserList();

}
