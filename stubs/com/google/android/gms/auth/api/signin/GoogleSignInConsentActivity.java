/*
 * Stand-in for Google's consent screen (play-services-auth): it shows the scopes the app asks for,
 * with Deny and Allow, and answers what the user taps. Allow grants the scopes to the device's
 * account and returns RESULT_OK; Deny (or back) grants nothing and returns RESULT_CANCELED. It
 * needs an <activity> entry in the app's manifest.
 */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashSet;

public class GoogleSignInConsentActivity extends Activity {
    static final String EXTRA_SCOPES = "scopes";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        ArrayList<String> scopes = getIntent().getStringArrayListExtra(EXTRA_SCOPES);
        if (scopes == null) {
            finish();
            return;
        }
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        page.addView(text(getApplicationInfo().loadLabel(getPackageManager()) + " wants to access your Google Account"));
        page.addView(text("This will allow it to:"));
        for (String scope : scopes) {
            page.addView(text(scope));
        }
        page.addView(button("Deny", v -> finish()));
        page.addView(button("Allow", v -> {
            new GoogleSignInAccount(this).grant(new HashSet<>(scopes));
            setResult(RESULT_OK);
            finish();
        }));
        setContentView(page);
    }

    private TextView text(CharSequence text) {
        TextView view = new TextView(this);
        view.setText(text);
        return view;
    }

    private Button button(String text, View.OnClickListener onClick) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(onClick);
        return button;
    }
}
