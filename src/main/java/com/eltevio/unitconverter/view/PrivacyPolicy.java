/*
 * Shows a web page, whose address comes from a string resource, in a WebView under a toolbar. The
 * page's ProgressBar is passed to a ProgressWebViewClient, and the toolbar's Up arrow forwards to
 * the back dispatcher.
 */
package com.eltevio.unitconverter.view;

import androidx.appcompat.app.ActionBar;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.listeners.ProgressWebViewClient;

public final class PrivacyPolicy extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131558430);
        View findViewById = findViewById(2131362311);
        // The cast fails with ClassCastException if the view with this ID is not a Toolbar.
        Toolbar toolbar = (Toolbar) findViewById;

        setSupportActionBar(toolbar);
        // getSupportActionBar() can return null, so both calls on it are guarded.
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowHomeEnabled(true);
        }

        ProgressBar progressBar = (ProgressBar) findViewById(2131362180);
        WebView webView = (WebView) findViewById(2131362345);

        // Set up the WebView
        ProgressWebViewClient progressWebViewClient = new ProgressWebViewClient(progressBar);
        webView.setWebViewClient(progressWebViewClient);
        // The address is read from a string resource rather than written in code.
        webView.loadUrl(getString(2131820733));
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Forwarding to the dispatcher makes Up behave exactly like a system back press; returning
        // true marks the event handled.
        getOnBackPressedDispatcher().onBackPressed();
        return true;
    }
}
