/*
 * Declares no members; an instance carries no data beyond its type.
 */
package com.daltador.alive.common.retrofit.entities;

public class EmptyEntity {

}
