/*
 * Inflates the success layout through its view binding and hands the OK button a
 * SwitchClickListener bound to this activity.
 */
package calnodex.sidebar.edge.panel.Activities;

import android.os.Bundle;

import app.base.BaseActivity;
import app.listeners.SwitchClickListener;

import databinding.ActivityServiceEnableSuccessBinding;

/**
 * Shown when the edge screen has been turned on; OK closes it.
 */
public class ServiceEnableSuccessActivity extends BaseActivity {

    public ActivityServiceEnableSuccessBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityServiceEnableSuccessBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The binding must be inflated and set as content first, since okButton is read from it.
        binding.okButton.setOnClickListener(new SwitchClickListener(this));
    }
}
