/*
 * Handles the JSON reply to a password-change request. Status 7 shows a fixed failure toast.
 * Status 1 writes the supplied userData to the local file and the activity, and shows the new
 * password in a toast. Any other status shows the server's err_msg. The progress dialog is then
 * dismissed and the activity finished, whatever the outcome.
 */
package com.lorvaria.moyosdk;

import android.app.ProgressDialog;

import com.lorvaria.net.HttpResponseEx;
import com.lorvaria.platform.UtilsMoyo;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

final class ModifyPwResponseHandler
  implements HttpResponseEx
{
  final MoyoModifyPWActivity activity;
  private final JSONObject userData;
  private final ProgressDialog progressDialog;

  ModifyPwResponseHandler(MoyoModifyPWActivity activity, JSONObject userData, ProgressDialog progressDialog)
  {
    this.activity = activity;
    this.userData = userData;
    this.progressDialog = progressDialog;
  }

  @Override
  public final void jsonDataArrived(JSONObject result)
  {
    try
    {
      if (result.getInt("status") == 7)
      {
        UtilsMoyo.showToast(this.activity, "修改密码失败，服务器维护，请稍候重试");
      }
      else if (result.getInt("status") == 1)
      {
        // userData must hold "username" and "password"; if either is missing, the file is already
        // written but the JSONException skips saveUserData and the toast.
        UtilsMoyo.saveToFile(this.activity, "lorvaria.ltd", this.userData.toString());
        this.activity.saveUserData(this.userData.getString("username"), this.userData.getString("password"));
        UtilsMoyo.showToast(this.activity, "修改密码成功,您的密码是:" + this.userData.getString("password"));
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
    // These steps also run after a JSON error, so the screen always closes once a reply arrives.
    this.progressDialog.dismiss();
    this.activity.finish();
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
