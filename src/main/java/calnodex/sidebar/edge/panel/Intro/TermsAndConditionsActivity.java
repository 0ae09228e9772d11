package calnodex.sidebar.edge.panel.Intro;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;

import app.base.BaseActivity;
import app.listeners.SwitchClickListener;
import app.ui.listeners.SwitchCheckListener;

import databinding.ActivityTermsAndConditionsBinding;

/**
 * First-run screen: the terms are accepted once, then the intro follows.
 */
public class TermsAndConditionsActivity extends BaseActivity {

    public ActivityTermsAndConditionsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTermsAndConditionsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.agreeCheckBox.setOnCheckedChangeListener(new SwitchCheckListener(this));
        binding.privacyPolicyText.setOnClickListener(new SwitchClickListener(this));
        binding.acceptButton.setOnClickListener(v -> accept());
    }

    /**
     * Marks the first run as done ("firstLaunch", read by CollectionStore.isFirstLaunch), so later
     * launches go straight to the main screen, and goes on to the intro.
     */
    public void accept() {
        PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("firstLaunch", true).apply();
        startActivity(new Intent(this, AppIntroActivity.class));
        finish();
    }
}
