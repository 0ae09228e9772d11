package calnodex.sidebar.edge.panel.Activities.Settings;

import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.Locale;

import app.base.BaseActivity;
import app.locale.LocaleHelper;
import app.callback.AdCallback;
import app.listeners.PanelActionListener;
import app.model.LanguageItem;
import app.panel.adapter.LanguageAdapter;
import app.settings.listeners.LanguageAdLoadCallback;
import databinding.ActivityLanguageBinding;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * The app's language: the saved one is checked, and picking another saves it and shows this screen
 * again in it.
 */
public class LanguageActivity extends BaseActivity {
    public ActivityLanguageBinding binding;
    public InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLanguageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backButton.setOnClickListener(new PanelActionListener(this));

        ArrayList<LanguageItem> languages = new ArrayList<>();
        languages.add(new LanguageItem("English", "en"));
        languages.add(new LanguageItem("Spanish", "es"));
        languages.add(new LanguageItem("French", "fr"));
        LanguageAdapter adapter = new LanguageAdapter(languages, this);
        adapter.listener = new AdCallback(this);
        binding.languageList.setLayoutManager(new LinearLayoutManager(this));
        binding.languageList.setAdapter(adapter);

        loadInterstitialAd("KEY_AD_INTERSTITIAL_MAIN_SCREEN", new LanguageAdLoadCallback(this));
    }

    /**
     * Saves the language as the locale every screen applies, puts it into the app's resources as
     * AppHome does at start (the overlay's panel is built again with them), and shows this screen
     * again in it.
     */
    public void applyLanguage(LanguageItem item) {
        PreferenceManager.getDefaultSharedPreferences(this).edit().putString("KEY_DEFAULT_LOCALE", item.code).apply();
        Locale.setDefault(LocaleHelper.appLocale = new Locale(item.code));
        LocaleHelper.applyLocale(getApplicationContext(), getApplicationContext().getResources().getConfiguration());
        rebuildOverlayPanel();
        recreate();
    }
}
