/*
 * Sets no content view and starts nothing itself; SplashStartRunnable is posted to the main
 * looper, so it runs after onCreate returns.
 */
package com.melletra.ayetbul.activitys;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import app.events.SplashStartRunnable;

public class SplashActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        new Handler(Looper.getMainLooper()).post(new SplashStartRunnable(this));
    }
}
