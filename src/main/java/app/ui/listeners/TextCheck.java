/*
 * Reports whether a remote config string is empty once surrounding whitespace is trimmed.
 */
package app.ui.listeners;

import android.text.TextUtils;

import app.callback.RemoteConfig;

public final class TextCheck {

    public static boolean isBlank(RemoteConfig remoteConfig, String key) {
        return TextUtils.isEmpty(remoteConfig.getString(key).trim());
    }
}
