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

  ModifyPwResponseHandler(MoyoModifyPWActivity paramMoyoModifyPWActivity, JSONObject paramJSONObject, ProgressDialog paramProgressDialog)
  {
    this.activity = paramMoyoModifyPWActivity;
    this.userData = paramJSONObject;
    this.progressDialog = paramProgressDialog;
  }

  @Override
  public final void jsonDataArrived(JSONObject paramJSONObject)
  {
    try
    {
      if (paramJSONObject.getInt("status") == 7)
      {
        UtilsMoyo.showToast(this.activity, "修改密码失败，服务器维护，请稍候重试");
      }
      else if (paramJSONObject.getInt("status") == 1)
      {
        UtilsMoyo.saveToSDCard(this.activity, "lorvaria.ltd", this.userData.toString());
        this.activity.saveUserData((String)this.userData.get("username"), (String)this.userData.get("password"));
        UtilsMoyo.showToast(this.activity, "修改密码成功,您的密码是:" + (String)this.userData.get("password"));
      }
      else
      {
        UtilsMoyo.showToast(this.activity, paramJSONObject.getString("err_msg"));
      }
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
    }
    this.progressDialog.dismiss();
    this.activity.finish();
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
