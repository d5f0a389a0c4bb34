package com.daltador.alive.entities;

/**
 * The JSON carried Base64-encoded in the "data=" part of an app link: the id of the link the app
 * was opened through.
 */
public class AppLinkInfo {

    private int tid;

    public int getTid() {
        return tid;
    }
}
