package com.eltevio.unitconverter.view;

import D1.e_2;

import N.E_2;
import N.M_2;

import V.p_2;

import a.B_2;
import a.C_2;
import a.l_2;
import a.m_2;
import a.n_2;
import a.o_2;
import a.q_2;

import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.lifecycle.w_2;

import com.eltevio.unitconverter.R;

import g.A_2;
import g.i;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicReference;

import q.b_2;
import q.g_2;

import coroutines.a0_2;
import coroutines.s_2;
import coroutines.y_2;

import app.ui.listeners.SplashNavigationCoroutine;

/**
 * Launch screen. It configures edge-to-edge system bars, forces the default night mode off,
 * applies an insets listener to the main view and starts the navigation coroutine.
 */
public final class SplashActivity extends i {
  public static final int DEFAULT_INDEX = 0;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    int lightScrim = l_2.a;
    o1.l_2 darkModeDetector = B_2.g;
    C_2 statusBarStyle = new C_2(0, 0, darkModeDetector);
    int navigationLightScrim = l_2.a;
    int navigationDarkScrim = l_2.b;
    C_2 navigationBarStyle = new C_2(navigationLightScrim, navigationDarkScrim, darkModeDetector);
    View decorView = this.getWindow().getDecorView();
    Resources statusResources = decorView.getResources();
    boolean statusBarDark = (Boolean) darkModeDetector.e(statusResources);
    Resources navigationResources = decorView.getResources();
    boolean navigationBarDark = (Boolean) darkModeDetector.e(navigationResources);
    // The checks run from the highest API level down, so the newest implementation the device
    // supports wins. A new level must go above every lower one. Below 26 the m_2 fallback is used.
    int sdkInt = Build.VERSION.SDK_INT;
    p_2 edgeToEdge;
    if (sdkInt >= 30) {
      edgeToEdge = new q_2();
    } else if (sdkInt >= 29) {
      edgeToEdge = new a.p_2();
    } else if (sdkInt >= 28) {
      edgeToEdge = new o_2();
    } else if (sdkInt >= 26) {
      edgeToEdge = new n_2();
    } else {
      edgeToEdge = new m_2();
    }
    Window window = this.getWindow();
    edgeToEdge.q0(statusBarStyle, navigationBarStyle, window, decorView, statusBarDark, navigationBarDark);
    Window currentWindow = this.getWindow();
    edgeToEdge.h(currentWindow);
    // The content view is set only after the window has been configured.
    this.setContentView(R.layout.activity_splash);
    // Forces the default night mode to "no" and reapplies it to every live delegate.
    if (g.o_2.g_3 != 1) {
      g.o_2.g_3 = 1;
      // Iteration holds the shared lock so the delegate set cannot change mid-loop. Entries are
      // weak references, so collected delegates come back null and are skipped.
      Object delegateLock = g.o_2.m;
      synchronized (delegateLock) {
        g_2 activeDelegates = g.o_2.l_3;
        b_2 delegateIterator = new b_2(activeDelegates);
        while (delegateIterator.hasNext()) {
          g.o_2 delegate = (g.o_2) ((WeakReference) delegateIterator.next()).get();
          if (delegate != null) {
            ((A_2) delegate).l(true, true);
          }
        }
      }
    }
    View content = this.findViewById(R.id.main);
    N.g_2 insetsListener = new N.g_2(8);
    WeakHashMap viewState = M_2.a;
    E_2.l(content, insetsListener);
    w_2 lifecycle = this.f;
    androidx.lifecycle.p_2 lifecycleScope;
    // Reuses the lifecycle's cached coroutine scope or creates and registers a new one.
    retry: while (true) {
      AtomicReference scopeReference = lifecycle.a;
      lifecycleScope = (androidx.lifecycle.p_2) scopeReference.get();
      if (lifecycleScope != null) {
        break;
      }
      a0_2 job = new a0_2(null);
      e_2 defaultDispatcher = y_2.a;
      f1.i scopeContext = p_2.c0(job, B1.n_2.a.k);
      lifecycleScope = new androidx.lifecycle.p_2(lifecycle, scopeContext);
      do {
        // Only the thread whose compareAndSet succeeds launches the registration coroutine, so
        // registration happens once per lifecycle. A losing thread sees the non-null value, leaves
        // the inner loop, and the outer loop picks up the winner's scope.
        if (scopeReference.compareAndSet(null, lifecycleScope)) {
          e_2 registeredDispatcher = y_2.a;
          s_2.i(lifecycleScope, B1.n_2.a.k, new androidx.lifecycle.o_2(lifecycleScope, null), 2);
          break retry;
        }
      } while (scopeReference.get() == null);
    }
    // Navigation runs in the scope bound to this activity's lifecycle, obtained above.
    s_2.i(lifecycleScope, null, new SplashNavigationCoroutine(this, null), 3);
  }
}
