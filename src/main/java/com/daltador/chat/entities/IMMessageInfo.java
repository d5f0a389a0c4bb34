/*
 * Declares four private fields, dto, rm, moments and t, with no methods.
 */
package com.daltador.chat.entities;

import java.util.List;

public class IMMessageInfo {
    private int dto;
    private List<String> rm;
    private int moments;
    private String t;

}
