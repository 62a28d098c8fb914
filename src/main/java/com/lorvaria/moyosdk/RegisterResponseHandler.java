/*
 * Handles the account server's reply to a register request: on status 1 with flag 1 it logs in
 * with the new account, otherwise it shows a message. The progress dialog is dismissed on each of
 * these paths, and also when the reply lacks a field, so the screen is not left blocked.
 */
package com.lorvaria.moyosdk;

import android.app.ProgressDialog;
import android.os.Handler;

import com.lorvaria.net.HttpResponseEx;
import com.lorvaria.platform.UtilsMoyo;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

final class RegisterResponseHandler
  implements HttpResponseEx
{
  final MoyoLoginActivity activity;
  private final ProgressDialog progressDialog;

  RegisterResponseHandler(MoyoLoginActivity activity, ProgressDialog progressDialog)
  {
    this.activity = activity;
    this.progressDialog = progressDialog;
  }

  @Override
  public final void jsonDataArrived(JSONObject result)
  {
    try
    {
      // Any status but 1 is a refusal and err_msg is shown; a reply without err_msg throws into
      // the catch below, which still dismisses the dialog.
      if (result.getInt("status") != 1)
      {
        UtilsMoyo.showToast(this.activity, result.getString("err_msg"));
        this.progressDialog.dismiss();
        return;
      }
      // Flag 1 means the account now exists; any other flag shows msg_code instead.
      if (result.getInt("flag") == 1)
      {
        new Handler(this.activity.getMainLooper()).post(new LoginAfterRegisterTask(this));
        this.progressDialog.dismiss();
      }
      else
      {
        UtilsMoyo.showToast(this.activity, result.getString("msg_code"));
        this.progressDialog.dismiss();
      }
    }
    catch (JSONException e)
    {
      e.printStackTrace();
      this.progressDialog.dismiss();
    }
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
