package com.eltevio.unitconverter.view;

import V.p_2;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import g.A_2;
import g.H_2;
import g.M_2;
import g.i;

import app.ui.listeners.ProgressWebViewClient;

public final class PrivacyPolicy extends i {

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131558430);
        View findViewById = findViewById(2131362311);
        Toolbar toolbar = (Toolbar) findViewById;

        A_2 delegate = (A_2) k();
        // The toolbar is installed as the action bar only when delegate.o is an Activity;
        // otherwise the old action bar stays in place.
        boolean hasActivity = delegate.o instanceof Activity;
        if (hasActivity) {
            delegate.A();
            p_2 actionBar = delegate.t;
            // A decor-supplied action bar cannot be replaced by the toolbar, so setup stops here
            // with an exception.
            if (actionBar instanceof M_2) {
                throw new IllegalStateException("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
            }
            // The previous action bar is cleared before the new one is built.
            delegate.u = null;
            if (actionBar != null) {
                actionBar.V();
            }
            delegate.t = null;
            if (hasActivity) {
                Object obj = delegate.o;
                // The title comes from the Activity when there is one, and otherwise from
                // delegate.v.
                H_2 toolbarActionBar = new H_2(toolbar, obj instanceof Activity ? ((Activity) obj).getTitle() : delegate.v, delegate.r);
                delegate.t = toolbarActionBar;
                delegate.r.g = toolbarActionBar.p;
                toolbar.setBackInvokedCallbackEnabled(true);
                delegate.b();
            }
        }
        // l() can return null, so both calls on it are guarded.
        p_2 supportActionBar = l();
        if (supportActionBar != null) {
            supportActionBar.k0(true);
        }

        p_2 supportActionBar2 = l();
        if (supportActionBar2 != null) {
            supportActionBar2.p0();
        }

        ProgressBar progressBar = (ProgressBar) findViewById(2131362180);
        WebView webView = (WebView) findViewById(2131362345);

        // Set up the WebView
        ProgressWebViewClient progressWebViewClient = new ProgressWebViewClient(progressBar);
        webView.setWebViewClient(progressWebViewClient);
        // The page address comes from a string resource.
        webView.loadUrl(getString(2131820733));
    }

    @Override
    public final boolean t() {
        j().c();
        return true;
    }
}
