package com.lorvaria.moyosdk;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.iapppay.interfaces.callback.IPayResultCallback;
import com.iapppay.utils.RSAHelper;
import com.lorvaria.platform.GlobalData;

import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

final class PayResultCallback
  implements IPayResultCallback
{
  final MoyoOfficialSDK sdk;
  private final MoyoOfficialListener listener;
  private final Context context;
  final JSONObject resultJson = new JSONObject();

  PayResultCallback(MoyoOfficialSDK paramMoyoOfficialSDK, MoyoOfficialListener paramMoyoOfficialListener, Context paramContext)
  {
    this.sdk = paramMoyoOfficialSDK;
    this.listener = paramMoyoOfficialListener;
    this.context = paramContext;
  }

  private void reportPayError(int paramInt, String paramString)
  {
    Log.e("IAPPPAY", "failure pay, callback cp errorinfo : " + paramInt + "," + paramString);
    StringBuilder localStringBuilder = new StringBuilder("payfail:[resultCode:");
    localStringBuilder.append(paramInt);
    localStringBuilder.append(",");
    Context localContext = this.context;
    String localObject = paramString;
    if (TextUtils.isEmpty(localObject))
      localObject = "unkown error";
    localStringBuilder.append(localObject).append("]");
    Toast.makeText(localContext, localStringBuilder.toString(), 1).show();
  }

  public final void onPayResult(int paramInt, String paramString1, String paramString2)
  {
    boolean verified = false;
    switch (paramInt)
    {
    case 0:
      Log.i("IAPPPAY", "sign = " + paramString1);
      if (TextUtils.isEmpty(paramString1))
      {
        Log.e("IAPPPAY", "pay success,but it's signValue is null");
        Toast.makeText(this.context, "pay success, but sign value is null", 1).show();
        try
        {
          this.resultJson.put("code", 2);
        }
        catch (JSONException localJSONException1)
        {
          localJSONException1.printStackTrace();
        }
        this.listener.callBack(this.resultJson);
        break;
      }
      try
      {
        // the signed data follows a 10-character prefix and ends at "&sign="
        int i = paramString1.indexOf("&sign=");
        String str1 = URLDecoder.decode(paramString1.substring(10, i));
        int j = paramString1.indexOf("&signtype=");
        String str2 = URLDecoder.decode(paramString1.substring(i + 6, j));
        if (paramString1.substring(j + 10).equals("RSA") && RSAHelper.verify(str1, GlobalData.initData.getString("appKey"), str2))
          verified = true;
        else
          Log.e("IAPPPAY", "wrong type ");
      }
      catch (Exception localException)
      {
        // a malformed sign string counts as a failed verification
      }
      if (verified)
      {
        try
        {
          this.resultJson.put("code", 1);
        }
        catch (JSONException localJSONException2)
        {
          localJSONException2.printStackTrace();
        }
        this.listener.callBack(this.resultJson);
        break;
      }
      try
      {
        this.resultJson.put("code", 2);
      }
      catch (JSONException localJSONException3)
      {
        localJSONException3.printStackTrace();
      }
      this.listener.callBack(this.resultJson);
      Toast.makeText(this.context, "pay success, sign error", 1).show();
      break;
    case 2:
      if (GlobalData.initData.getBoolean("isSingle"))
      {
        try
        {
          this.resultJson.put("code", 3);
        }
        catch (JSONException localJSONException4)
        {
          localJSONException4.printStackTrace();
        }
        this.listener.callBack(this.resultJson);
      }
      else
      {
        reportPayError(paramInt, paramString2);
      }
      break;
    case 8888:
      try
      {
        this.resultJson.put("code", 1);
      }
      catch (JSONException localJSONException5)
      {
        localJSONException5.printStackTrace();
      }
      this.listener.callBack(this.resultJson);
      break;
    default:
      if (GlobalData.initData.getBoolean("isSingle"))
      {
        try
        {
          this.resultJson.put("code", 2);
        }
        catch (JSONException localJSONException6)
        {
          localJSONException6.printStackTrace();
        }
        this.listener.callBack(this.resultJson);
      }
      else
      {
        reportPayError(paramInt, paramString2);
      }
      break;
    }
  }
}
