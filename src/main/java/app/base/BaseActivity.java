package app.base;

import android.content.Context;
import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatActivity;

import app.prefs.GeneralSettings;

import java.util.Locale;

/**
 * Base of the app's screens: each one shows in the language saved in the general settings.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        Configuration configuration = new Configuration(newBase.getResources().getConfiguration());
        configuration.setLocale(new Locale(GeneralSettings.getLocale(newBase)));
        super.attachBaseContext(newBase.createConfigurationContext(configuration));
    }
}
