/*
 * Login button handler that reads the current text of the activity's user and password fields on
 * each click and passes it to MoyoLoginActivity.login.
 */
package com.lorvaria.moyosdk;

import android.view.View;

final class LoginClickListener
	implements View.OnClickListener
{
	final MoyoLoginActivity loginActivity;

	LoginClickListener(MoyoLoginActivity loginActivity)
	{
		this.loginActivity = loginActivity;
	}

	@Override
	public final void onClick(View view)
	{
		MoyoLoginActivity.login(this.loginActivity, this.loginActivity.userEdit.getText().toString(), this.loginActivity.passEdit.getText().toString());
	}
}
