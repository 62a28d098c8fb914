/*
 * Handles the JSON reply to a login request. It builds an account record from the username, the
 * password and MoyoLoginActivity.isFire, then reads the status field. Depending on that status it
 * saves the record, shows a toast, or stores "isCode", marks the SDK as logged in and posts a
 * ShowSmallWindowTask to the activity's handler. Every path that reaches the end dismisses the
 * progress dialog and passes the raw result to MoyoLoginActivity.deliverLoginResult.
 */
package com.lorvaria.moyosdk;

import android.app.ProgressDialog;

import com.lorvaria.moyosdk.assist.MyWindowManager;
import com.lorvaria.net.HttpResponseEx;
import com.lorvaria.platform.GlobalData;
import com.lorvaria.platform.UtilsMoyo;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

final class LoginResponseHandler
  implements HttpResponseEx
{
  final MoyoLoginActivity activity;
  private final String username;
  private final String password;
  private final ProgressDialog progressDialog;

  LoginResponseHandler(MoyoLoginActivity activity, String username, String password, ProgressDialog progressDialog)
  {
    this.activity = activity;
    this.username = username;
    this.password = password;
    this.progressDialog = progressDialog;
  }

  @Override
  public final void jsonDataArrived(JSONObject result)
  {
    try
    {
      JSONObject account = new JSONObject();
      account.put("username", this.username);
      account.put("password", this.password);
      account.put("isfire", MoyoLoginActivity.isFire);
      // Status 7 only saves the account to the local file and the activity; it does not set the
      // login flag or create the window.
      if (result.getInt("status") == 7)
      {
        UtilsMoyo.saveToFile(this.activity, "lorvaria.ltd", account.toString());
        this.activity.saveUserData(this.username, this.password);
      }
      else if (result.getInt("status") == 1)
      {
        // A status-1 reply without a token is shown as a credentials error, and the early return
        // skips deliverLoginResult, so no result is delivered in this case.
        if (result.isNull("token"))
        {
          UtilsMoyo.showToast(this.activity, "用户名或密码错误");
          this.progressDialog.dismiss();
          return;
        }
        int isCode;
        // A null or missing iscode defaults to 0 before being stored in GlobalData.initData.
        if (result.isNull("iscode"))
          isCode = 0;
        else
          isCode = result.getInt("iscode");
        GlobalData.initData.putInt("isCode", isCode);
        UtilsMoyo.saveToFile(this.activity, "lorvaria.ltd", account.toString());
        this.activity.saveUserData(this.username, this.password);
        // The window is posted to the activity's handler rather than created here, and is skipped
        // when one is already showing.
        if (!MyWindowManager.isWindowShowing())
          this.activity.handler.post(new ShowSmallWindowTask(this));
        MoyoOfficialSDK.getInstance().setLogin(true);
      }
      else
      {
        UtilsMoyo.showToast(this.activity, result.getString("err_msg"));
      }
    }
    catch (JSONException e)
    {
      e.printStackTrace();
    }
    this.progressDialog.dismiss();
    MoyoLoginActivity.deliverLoginResult(this.activity, result);
  }

  @Override
  public final void plainDataArrived(ByteArrayOutputStream data)
  {
  }

  @Override
  public final void streamDataArrived(InputStream in, String path)
  {
  }
}
