/*
 * Saves the chosen ruler unit string under the ruler_prefs key in the default shared preferences,
 * which is the key RulerView reads when it draws.
 */
package ruler;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class RulerPrefs {

  public static void saveRulerPrefs(String rulerUnit,Context context) {
    SharedPreferences appSharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
    SharedPreferences.Editor prefsEditor = appSharedPrefs.edit();
    // Any string can be stored here, but RulerView draws centimetres only for exactly "cm" and
    // draws inches for every other value.
    prefsEditor.putString("ruler_prefs", rulerUnit);
    prefsEditor.apply();
  }

}
