/*
 * Contract for a test group that reports one integer value through getFin.
 */
package com.daltador.alive.rest.response.testgroup;

public interface IABTestGroup
{
        int getFin();
}
