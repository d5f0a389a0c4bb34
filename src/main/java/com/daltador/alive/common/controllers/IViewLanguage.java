/*
 * Declares no members, so it serves only as a marker type.
 */
package com.daltador.alive.common.controllers;

public interface IViewLanguage {

}
