// Stand-in for the effect engine (org.draletro) that the Xmagic wrapper drives. The native light-sdk engine
// is not rebuilt here; this plain stand-in lets the wrapper run and applies no effect.
package org.draletro.listener;

import org.draletro.bean.BodyData;
import org.draletro.bean.FaceData;
import org.draletro.bean.HandData;

import java.util.List;

public interface OnAIDataListener {

    void onAIDataUpdated(String json);

    void onBodyDataUpdated(List<BodyData> dataList);

    void onFaceDataUpdated(List<FaceData> dataList);

    void onHandDataUpdated(List<HandData> dataList);
}
