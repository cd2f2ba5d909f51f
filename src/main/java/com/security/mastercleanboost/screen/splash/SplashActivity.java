/*
 * Shows the splash layout, then after 1500 ms runs SplashToMainRunnable with this activity through
 * DelayedHandler.
 */
package com.security.mastercleanboost.screen.splash;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.security.mastercleanboost.R;

import app.splash.SplashToMainRunnable;
import app.util.DelayedHandler;

public class SplashActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        DelayedHandler.postDelayed(new SplashToMainRunnable(this), 1500);
    }
}
