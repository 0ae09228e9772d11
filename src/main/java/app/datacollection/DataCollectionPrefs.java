package app.datacollection;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import app.events.DataCollectionCallback;

public class DataCollectionPrefs {

  public boolean dataCollectionEnabled;
  public final DataCollectionCallback callback;
  public final Context context;
  public final SharedPreferences prefs;

  public DataCollectionPrefs(Context context, String appId, DataCollectionCallback callback) {
    // On API 24+ the context is swapped for a device-protected storage context. The prefs file
    // below is then opened from that storage.
    if (Build.VERSION.SDK_INT >= 24) {
      if (Build.VERSION.SDK_INT >= 24) {
        // Device-protected storage stays readable before the user unlocks the device
        context = ContextCompat.createDeviceProtectedStorageContext(context);
      } else {
        context = null;
      }
    }

    this.context = context;
    this.prefs =
        context.getSharedPreferences("com.google.firebase.common.prefs:" + appId, Context.MODE_PRIVATE);
    this.callback = callback;
    this.dataCollectionEnabled = readAutoDataCollectionEnabled();
  }

  /**
   * Precedence: a value stored in prefs, then the manifest meta-data key, then true.
   */
  private boolean readAutoDataCollectionEnabled() {
    if (prefs.contains("firebase_data_collection_default_enabled")) {
      return prefs.getBoolean("firebase_data_collection_default_enabled", true);
    }

    try {
      PackageManager packageManager = context.getPackageManager();
      if (packageManager != null) {
        ApplicationInfo applicationInfo =
            packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        if (applicationInfo != null) {
          Bundle metaData = applicationInfo.metaData;
          if (metaData != null
              && metaData.containsKey("firebase_data_collection_default_enabled")) {
            return applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
          }
        }
      }
    } catch (PackageManager.NameNotFoundException ignored) {
    }
    return true;
  }

}
