package com.lorvaria.moyosdk;

import android.app.ProgressDialog;
import android.os.Handler;

import com.lorvaria.net.HttpResponseEx;
import com.lorvaria.platform.UtilsMoyo;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

final class VerifyResponseHandler
  implements HttpResponseEx
{
  final MoyoLoginActivity activity;
  private final ProgressDialog progressDialog;

  VerifyResponseHandler(MoyoLoginActivity paramMoyoLoginActivity, ProgressDialog paramProgressDialog)
  {
    this.activity = paramMoyoLoginActivity;
    this.progressDialog = paramProgressDialog;
  }

  @Override
  public final void jsonDataArrived(JSONObject paramJSONObject)
  {
    try
    {
      if (paramJSONObject.getInt("status") != 1)
      {
        UtilsMoyo.showToast(this.activity, paramJSONObject.getString("err_msg"));
        this.progressDialog.dismiss();
        return;
      }
      if (paramJSONObject.getInt("flag") == 1)
      {
        new Handler(this.activity.getMainLooper()).post(new RetryLoginTask(this));
        this.progressDialog.dismiss();
      }
      else
      {
        UtilsMoyo.showToast(this.activity, paramJSONObject.getString("msg_code"));
        this.progressDialog.dismiss();
      }
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
      this.progressDialog.dismiss();
    }
  }

  @Override
  public final void plainDataArrived(ByteArrayOutputStream paramByteArrayOutputStream)
  {
  }

  @Override
  public final void streamDataArrived(InputStream paramInputStream, String paramString)
  {
  }
}
