/*
 * Receives payment results from the com.unicom.dcLoader library for the CApplication it was built
 * with; PayResult acts on no result.
 */
package com.lorvaria.conan.unicom;

import com.unicom.dcLoader.Utils;

final class UnipayPayResultHandler implements Utils.UnipayPayResultListener
{
	final CApplication application;

	UnipayPayResultHandler(CApplication application)
	{
		this.application = application;
	}

	public final void PayResult(String payCode, int flag, int subFlag, String message)
	{
	}
}
