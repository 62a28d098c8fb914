package com.lorvaria.sdk;

/**
 * What SDKVivoChannel does when it starts.
 */
public enum ActionType {
	LOGIN, PAY
}
