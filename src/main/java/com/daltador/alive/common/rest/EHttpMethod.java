package com.daltador.alive.common.rest;

/**
 * HTTP method of a request; the constant's name is the method sent.
 */
public enum EHttpMethod {
	GET,
	POST
}
