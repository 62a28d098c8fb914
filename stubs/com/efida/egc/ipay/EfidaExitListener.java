// Stand-in for the Efida channel SDK (the SDK can't be had here): the exit dialog's answer.
package com.efida.egc.ipay;

public interface EfidaExitListener {

	void onExit(boolean confirmed);
}
