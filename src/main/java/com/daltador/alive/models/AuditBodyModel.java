package com.daltador.alive.models;

/**
 * JSON body of an audit (review) result message: the plain and HTML text to show, and for an anchor
 * audit the level granted with its description.
 */
public class AuditBodyModel {

    private String level;
    private String desc;
    private String msg;
    private String htmlMsg;

    public String getLevel() {
        return level;
    }

    public String getDesc() {
        return desc;
    }

    public String getMsg() {
        return msg;
    }

    public String getHtmlMsg() {
        return htmlMsg;
    }
}
