/*
 * Callback that receives posts grouped into lists under integer keys.
 */
package com.daltador.moment.interfaces;

import com.daltador.moment.jemodels.JEMomentObject;

import java.util.List;
import java.util.Map;

public interface IMomentPostListener {
    void onReceivePost(Map<Integer, List<JEMomentObject>> items);
}
