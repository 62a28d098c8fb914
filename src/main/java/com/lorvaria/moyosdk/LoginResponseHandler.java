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

  LoginResponseHandler(MoyoLoginActivity paramMoyoLoginActivity, String paramString1, String paramString2, ProgressDialog paramProgressDialog)
  {
    this.activity = paramMoyoLoginActivity;
    this.username = paramString1;
    this.password = paramString2;
    this.progressDialog = paramProgressDialog;
  }

  @Override
  public final void jsonDataArrived(JSONObject paramJSONObject)
  {
    try
    {
      JSONObject localJSONObject = new JSONObject();
      localJSONObject.put("username", this.username);
      localJSONObject.put("password", this.password);
      localJSONObject.put("isfire", MoyoLoginActivity.isFire);
      if (paramJSONObject.getInt("status") == 7)
      {
        UtilsMoyo.saveToSDCard(this.activity, "lorvaria.ltd", localJSONObject.toString());
        this.activity.saveUserData(this.username, this.password);
      }
      else if (paramJSONObject.getInt("status") == 1)
      {
        if (paramJSONObject.isNull("token"))
        {
          UtilsMoyo.showToast(this.activity, "用户名或密码错误");
          this.progressDialog.dismiss();
          return;
        }
        int i;
        if (paramJSONObject.isNull("iscode"))
          i = 0;
        else
          i = paramJSONObject.getInt("iscode");
        GlobalData.initData.putInt("isCode", i);
        UtilsMoyo.saveToSDCard(this.activity, "lorvaria.ltd", localJSONObject.toString());
        this.activity.saveUserData(this.username, this.password);
        if (!MyWindowManager.isWindowShowing())
          this.activity.handler.post(new ShowSmallWindowTask(this));
        MoyoOfficialSDK.getInstance().setLogin(true);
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
    MoyoLoginActivity.deliverLoginResult(this.activity, paramJSONObject);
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
