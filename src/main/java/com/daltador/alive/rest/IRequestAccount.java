/*
 * Contract for an account request that runs and returns a parsed login response.
 */
package com.daltador.alive.rest;

import com.daltador.alive.rest.response.ResponseLogin;

import java.io.IOException;

import org.json.JSONException;

public interface IRequestAccount {

    ResponseLogin execute() throws IOException, JSONException;
}
