/*
 * Empty class with no fields or methods.
 */
package com.daltador.chat.entities;

public class EditUserInfo {
}
