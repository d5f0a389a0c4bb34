/*
 * One logged test result: two text values and its full log.
 */
package com.daltador.alive.analytics;

public interface ITestEntry {
    public String getText1();
    public String getText2();
    public String getFullLog();
}
