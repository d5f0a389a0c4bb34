/*
 * Has no fields or methods, so instances differ only by their class.
 */
package com.daltador.alive.common.retrofit;

public class UpdateRankEvent {

}
