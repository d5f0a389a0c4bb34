/*
 * Holds a DeviceLevelDetector that its package-private constructor receives; no code here reads it
 * back.
 */
package com.tencent.xmagic;

import com.tencent.xmagic.implement.DeviceLevelDetector;

public class ApiHolder {
    private DeviceLevelDetector implementation;

    ApiHolder(DeviceLevelDetector implementation) {
        this.implementation = implementation;
    }

}
