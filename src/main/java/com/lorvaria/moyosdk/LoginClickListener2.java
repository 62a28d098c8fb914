package com.lorvaria.moyosdk;

import android.view.View;

final class LoginClickListener2
  implements View.OnClickListener
{
  final MoyoLoginActivity activity;

  LoginClickListener2(MoyoLoginActivity paramMoyoLoginActivity)
  {
    this.activity = paramMoyoLoginActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    String str1 = this.activity.userEdit.getText().toString();
    String str2 = this.activity.passEdit.getText().toString();
    MoyoLoginActivity.login(this.activity, str1, str2);
  }
}
