package calnodex.sidebar.edge.panel.Intro;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import app.base.BaseActivity;

import calnodex.sidebar.edge.panel.Activities.MainActivity;
import calnodex.sidebar.edge.panel.R;
import calnodex.sidebar.edge.panel.Utils.AdUtils.TemplateView;

/**
 * How to use the app. On the first run it goes on to the main screen; opened from the main screen
 * (extra "INFO_SCREEN") it just closes.
 */
public class AppIntroActivity extends BaseActivity {

    public TemplateView templateView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_intro);
        templateView = findViewById(R.id.my_template);
        boolean infoScreen = getIntent().hasExtra("INFO_SCREEN");
        Button doneButton = findViewById(R.id.doneButton);
        doneButton.setText(infoScreen ? R.string.got_it : R.string.get_started);
        doneButton.setOnClickListener(v -> {
            if (!infoScreen) {
                startActivity(new Intent(this, MainActivity.class));
            }
            finish();
        });
    }
}
