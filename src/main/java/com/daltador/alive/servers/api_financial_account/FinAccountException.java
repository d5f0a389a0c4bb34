/*
 * Checked exception with no fields or constructors of its own.
 */
package com.daltador.alive.servers.api_financial_account;

public class FinAccountException extends Exception {

}
