/*
 * Turns the payment library's result into a JSON object with a "code" field, which it passes to
 * the MoyoOfficialListener, or into an error toast. Result 0 is a reported success whose signed
 * data is checked with RSAHelper against the appKey in GlobalData.initData. The listener gets code
 * 1 only if that check passes, and code 2 otherwise. Result 8888 is passed on as code 1 without
 * any check. For result 2 and any other result, the "isSingle" flag chooses between a callback and
 * a toast.
 */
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
  /**
   * A single JSONObject is reused across calls, and each branch overwrites its "code" key before
   * calling back.
   */
  final JSONObject resultJson = new JSONObject();

  PayResultCallback(MoyoOfficialSDK sdk, MoyoOfficialListener listener, Context context)
  {
    this.sdk = sdk;
    this.listener = listener;
    this.context = context;
  }

  /**
   * Logs the error and shows a long toast; for example, code 5 with message "timeout" gives
   * "payfail:[resultCode:5,timeout]", and a null or empty message becomes "unkown error".
   */
  private void reportPayError(int resultCode, String errorMessage)
  {
    Log.e("IAPPPAY", "failure pay, callback cp errorinfo : " + resultCode + "," + errorMessage);
    StringBuilder message = new StringBuilder("payfail:[resultCode:");
    message.append(resultCode);
    message.append(",");
    if (TextUtils.isEmpty(errorMessage))
      errorMessage = "unkown error";
    message.append(errorMessage).append("]");
    Toast.makeText(this.context, message.toString(), Toast.LENGTH_LONG).show();
  }

  public final void onPayResult(int resultCode, String signValue, String resultInfo)
  {
    boolean verified = false;
    switch (resultCode)
    {
    case 0:
      Log.i("IAPPPAY", "sign = " + signValue);
      // An empty or null signature is reported as code 2 with a toast, and no verification is
      // tried.
      if (TextUtils.isEmpty(signValue))
      {
        Log.e("IAPPPAY", "pay success,but it's signValue is null");
        Toast.makeText(this.context, "pay success, but sign value is null", Toast.LENGTH_LONG).show();
        try
        {
          this.resultJson.put("code", 2);
        }
        catch (JSONException e)
        {
          e.printStackTrace();
        }
        this.listener.callBack(this.resultJson);
        break;
      }
      try
      {
        // the signed data follows a 10-character prefix and ends at "&sign="
        int signIndex = signValue.indexOf("&sign=");
        String transData = URLDecoder.decode(signValue.substring(10, signIndex));
        int signTypeIndex = signValue.indexOf("&signtype=");
        // The offsets skip the markers themselves: +6 is the length of "&sign=" and +10 the length
        // of "&signtype=", so with "&sign=" at index 40 the signature starts at index 46.
        String sign = URLDecoder.decode(signValue.substring(signIndex + 6, signTypeIndex));
        // Verification passes only when the trailing type is exactly "RSA" and the RSA check
        // succeeds.
        if (signValue.substring(signTypeIndex + 10).equals("RSA") && RSAHelper.verify(transData, GlobalData.initData.getString("appKey"), sign))
          verified = true;
        else
          Log.e("IAPPPAY", "wrong type ");
      }
      catch (Exception e)
      {
        // a malformed sign string counts as a failed verification
      }
      // verified stays false if either marker is absent, since indexOf then returns -1 and
      // substring throws, or if decoding fails; all of these reach the code-2 path.
      if (verified)
      {
        try
        {
          this.resultJson.put("code", 1);
        }
        catch (JSONException e)
        {
          e.printStackTrace();
        }
        this.listener.callBack(this.resultJson);
        break;
      }
      // Failed verification: the listener gets code 2 and the user sees a sign-error toast.
      try
      {
        this.resultJson.put("code", 2);
      }
      catch (JSONException e)
      {
        e.printStackTrace();
      }
      this.listener.callBack(this.resultJson);
      Toast.makeText(this.context, "pay success, sign error", Toast.LENGTH_LONG).show();
      break;
    case 2:
      // With isSingle set, the listener gets code 3; otherwise only the toast is shown and the
      // listener is not called.
      if (GlobalData.initData.getBoolean("isSingle"))
      {
        try
        {
          this.resultJson.put("code", 3);
        }
        catch (JSONException e)
        {
          e.printStackTrace();
        }
        this.listener.callBack(this.resultJson);
      }
      else
      {
        reportPayError(resultCode, resultInfo);
      }
      break;
    // Code 8888 skips signature checking and is reported to the listener as success.
    case 8888:
      try
      {
        this.resultJson.put("code", 1);
      }
      catch (JSONException e)
      {
        e.printStackTrace();
      }
      this.listener.callBack(this.resultJson);
      break;
    default:
      // Same isSingle choice as result 2, but the callback carries code 2 instead of 3.
      if (GlobalData.initData.getBoolean("isSingle"))
      {
        try
        {
          this.resultJson.put("code", 2);
        }
        catch (JSONException e)
        {
          e.printStackTrace();
        }
        this.listener.callBack(this.resultJson);
      }
      else
      {
        reportPayError(resultCode, resultInfo);
      }
      break;
    }
  }
}
