/*
 * Empty type with no fields or methods.
 */
package com.lorvaria.platform;

public class ForwardActivity {}
