/*
 * Exposes static methods that act on one stored activity and pass results to Unity through
 * UnitySendMessage on the Platform object. init must run first: it stores that activity, here and
 * in SdkDelegateHolder, and registers the singleton as its own delegate. Ad calls go to the ad
 * manager from ServiceLocator, and setup and logo work is queued on the activity's UI thread.
 */
package com.nf.service;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.os.Vibrator;

import com.applovin.impl.sdk.g0_2;
import com.nf.jni.SdkDelegateHolder;
import com.nf.notification.NFNotification;
import com.nf.util.NFBundle;
import com.unity3d.player.UnityPlayer;

import app.util.DeviceUtils;
import app.util.NotchUtils;
import compat.PermissionHelper;
import compat.VibrationHelper;
import app.core.LoggingActivity;
import app.debug.DebugProperties;
import app.locator.ServiceLocator;
import permission.PermissionRequester;
import tasks.UiTask;

public class JniService extends SdkDelegateHolder {
  /**
   * System property key that initSdk reads through DebugProperties and compares with the package
   * name.
   */
  static String Debug_To_open_gm = "debug.to.open.gm";
  public static boolean isDebug;
  private static LoggingActivity appActivity;
  @SuppressLint("StaticFieldLeak")
  private static JniService instance;

  public static String GetDeviceIdAS() {
    return "";
  }

  /**
   * Opens the system app-details screen for this package. The getClass() call makes a null
   * appActivity fail at once with NullPointerException, before any intent is built.
   */
  public static void JumpAppSetting(String path) {
    appActivity.getClass();
    Intent localIntent = new Intent();
    localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
    Uri uri = Uri.fromParts("package", appActivity.getPackageName(), null);
    localIntent.setData(uri);
    appActivity.startActivity(localIntent);
  }

  /**
   * Starts the settings screen only when some activity resolves the intent; otherwise the call
   * does nothing.
   */
  public static void JumpCommonSetting(String path) {
    appActivity.getClass();
    Intent localIntent = new Intent("android.settings.SETTINGS");
    if (localIntent.resolveActivity(appActivity.getPackageManager()) != null) {
      appActivity.startActivity(localIntent);
    }
  }

  /**
   * Passes data unchanged to the PaymentReturnData method of the Platform object in Unity.
   */
  public static void PaymentReturnData(String data) {
    UnityPlayer.UnitySendMessage("Platform", "PaymentReturnData", data);
  }

  public static void buylyCatchException(String message) {}

  public static boolean checkAd(int index, String pos) {
    return ServiceLocator.getAdManager().checkAd(index, pos);
  }

  public static void closeAd(int index) {
    ServiceLocator.getAdManager().closeAd(index);
  }

  public static void exitGame(int type) {}

  public static String getChannel() {
    return DeviceUtils.getChannel();
  }

  /**
   * Creates the instance on the first call and returns that same object on every later call.
   */
  public static JniService getInstance() {
    if (instance == null) {
      instance = new JniService();
    }
    return instance;
  }

  public static void hideLogo() {
    appActivity.runOnUiThread(new g0_2(6));
  }

  private static void hideLogoInternal() {
    appActivity.getClass();
  }

  public static void hideLogoTask() {
    hideLogoInternal();
  }

  /**
   * Must run before the other static methods, since they read appActivity or the delegate set
   * here.
   */
  public static void init(LoggingActivity activity) {
    SdkDelegateHolder.mActivity = activity;
    getInstance().setDelegate(getInstance(), activity);
    getInstance().IsShowAdCustomize = true;
    appActivity = activity;
  }

  public static void initSdk(int type) {
    String openGmPackage = DebugProperties.get(Debug_To_open_gm);
    // Loads package info on first use so packageName reflects it before the comparison.
    if (DeviceUtils.packageInfo == null) {
      DeviceUtils.loadPackageInfo();
    }
    // Unity gets "1" through IsOpenGM only when the debug property equals packageName. In every other
    // case it gets "0".
    if (openGmPackage.equals(DeviceUtils.packageName)) {
      UnityPlayer.UnitySendMessage("Platform", "IsOpenGM", "1");
    } else {
      UnityPlayer.UnitySendMessage("Platform", "IsOpenGM", "0");
    }
    appActivity.runOnUiThread(new UiTask(4));
  }

  private static void initSdkInternal() {
    appActivity.onSetup();
  }

  public static void initSdkTask() {
    initSdkInternal();
  }

  /**
   * True when NotchUtils finds a notch on the stored activity's display.
   */
  public static boolean isIphoneX() {
    return NotchUtils.hasNotch(appActivity);
  }

  public static boolean isVisitor() {
    return true;
  }

  /**
   * Appends key to a fixed deep-link URL and tries to start it. Any exception from startActivity,
   * such as no handler for the scheme, gives false.
   */
  public static boolean joinQQGroup(String key) {
    Intent localIntent = new Intent();
    localIntent.setData(
        Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
    try {
      appActivity.startActivity(localIntent);
      return true;
    } catch (Exception e) {
      return false;
    }
  }

  public static void onLoadAd(int index, String pos) {
    ServiceLocator.getAdManager().onLoadAd(index, pos);
  }

  public static void onLogin(int type) {}

  public static void pushUserData(String data) {}

  public static void setUserLevelAndroid(int level) {}

  public static void showAd(int type, String place, int position, int style) {
    ServiceLocator.getAdManager().showAd(type, place);
  }

  public static void toShare(String msg, String imgPath, String url) {}

  public static void vibrate(int time) {
    // Without the permission there is no vibration. Permission is requested with code 99001 only
    // while the activity is alive and not finishing, and this call returns either way.
    if (PermissionHelper.checkSelfPermission(appActivity, "android.permission.VIBRATE") != PackageManager.PERMISSION_GRANTED) {
      if (appActivity != null && !appActivity.isFinishing()) {
        PermissionRequester.requestPermissions(appActivity, 99001, new String[]{"android.permission.VIBRATE"});
      }
      return;
    }
    // Cancels any running vibration before starting a new one of time milliseconds.
    try {
      Vibrator vibrator = (Vibrator) appActivity.getSystemService("vibrator");
      if (vibrator == null) {
        return;
      }
      if (!vibrator.hasVibrator()) {
        return;
      }
      vibrator.cancel();
      // On API 26 and later the duration goes through VibrationHelper.oneShot; older versions use
      // the millisecond overload.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        vibrator.vibrate(VibrationHelper.oneShot(time));
      } else {
        vibrator.vibrate(time);
      }
    } catch (Exception e) {
      // Failures are reported as a postCatchedException notification carrying the message, not
      // rethrown.
      NFNotification.PushData("postCatchedException", "customize", "vibrator=" + e.getMessage());
    }
  }

  @Override
  public String getLeaderBoardId(int mode) {
    appActivity.getClass();
    return "";
  }

  @Override
  public void onEventCount(String name, NFBundle param) {}

  @Override
  public void customMethod(String methodName, String parameterName) {
    // Unknown method names fall through the switch and do nothing.
    switch (methodName) {
      case "CopyTextToClipboard": {
        LoggingActivity activity = appActivity;
        activity.getClass();
        // Prepares a Looper when the calling thread has none, so the system service lookup below
        // runs on a thread that has one.
        if (Looper.myLooper() == null) {
          Looper.prepare();
        }
        // Stores the manager on the activity, then sets a plain-text clip labelled data whose text
        // is parameterName.
        activity.clipboardManager = ((ClipboardManager) LoggingActivity.appContext.getSystemService("clipboard"));
        ClipData localClipData = ClipData.newPlainText("data", parameterName);
        activity.clipboardManager.setPrimaryClip(localClipData);
        break;
      }
      case "GetPermission":
        // Asks for storage read and write permissions with request code 99000.
        PermissionRequester.requestPermissions(appActivity, 99000, new String[]{
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"});
        break;
      case "Login":
        // Login only posts a GPGames_customMethod notification carrying the method name.
        NFNotification.PushData("GPGames_customMethod",methodName);
        break;
    }
  }
}
