/*
 * Adds a post-time refresh callback to the user view contract.
 */
package com.daltador.alive.controllers.moments;

public interface IViewMomentNotice extends IViewMomentUser {

    void updatePostTime();
}
