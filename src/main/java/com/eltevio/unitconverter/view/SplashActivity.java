/*
 * Shows the splash layout, pins the app to light mode, pads the root view by the system bar
 * insets, and launches SplashNavigationCoroutine on this activity's lifecycle scope.
 */
package com.eltevio.unitconverter.view;

import androidx.activity.EdgeToEdge;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.graphics.Insets;

import androidx.core.view.ViewCompat;

import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.appcompat.app.AppCompatActivity;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;


import com.eltevio.unitconverter.R;


import java.lang.ref.WeakReference;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicReference;



import app.ui.listeners.SplashNavigationCoroutine;

public final class SplashActivity extends AppCompatActivity {
  public static final int DEFAULT_INDEX = 0;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    EdgeToEdge.enable(this);
    this.setContentView(R.layout.activity_splash);
    // Forces the default night mode to "no" and reapplies it to every live delegate.
    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    View content = this.findViewById(R.id.main);
    // With edge-to-edge enabled, the content would draw under the status and navigation bars.
    // Padding by the system bar insets keeps it clear, and returning the insets unconsumed leaves
    // them for child views.
    ViewCompat.setOnApplyWindowInsetsListener(content, (v, insets) -> {
      Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
      v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
      return insets;
    });
    // Reuses the lifecycle's cached coroutine scope or creates and registers a new one.
    LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this);
    // The job runs on the lifecycle scope's own dispatcher because the extra context is empty. It
    // is scheduled at once under DEFAULT and is cancelled when the activity is destroyed.
    BuildersKt.launch(lifecycleScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SplashNavigationCoroutine(this));
  }
}
