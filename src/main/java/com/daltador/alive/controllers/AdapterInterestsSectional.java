package com.daltador.alive.controllers;

/**
 * Has no members.
 */
public class AdapterInterestsSectional
{
}
