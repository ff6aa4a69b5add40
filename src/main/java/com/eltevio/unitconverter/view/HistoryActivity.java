package com.eltevio.unitconverter.view;

import app.units.HistoryViewModel;
import app.units.HistoryViewModelFactory;

import observer.ActivityObserver;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltevio.unitconverter.model.data.HistoryDatabase;

import g.i;

import util.NumberFormatter;

import h0.h0_2;
import h0.s_2;
import h0.t_2;
import h0.u_2;
import h0.v_2;
import h0.w_2;

import java.util.ArrayList;

import app.units2.HistoryRepository;

import app.ui.listeners.HistoryRowHolder;
import app.ui.listeners.ObserverWrapper;

import callbacks.ObserverCallback;

import clicks.BackClickListener;

import query.QueryHandler;

import adapters.HistoryAdapter;

/**
 * Like the other screens, this one refuses to start unless every required view is in the layout.
 */
public final class HistoryActivity extends i {
    public static final int DEFAULT_VALUE = 0;
    public HistoryRepository binding;
    public HistoryViewModel historyViewModel;
    public HistoryAdapter historyAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(2131558428, null, false);
        int missingId = 2131361881;
        ImageButton backButton = (ImageButton) NumberFormatter.findChildViewById(root, 2131361881);
        if (backButton != null) {
            missingId = 2131361882;
            if ((ImageView) NumberFormatter.findChildViewById(root, 2131361882) != null) {
                missingId = 2131361904;
                if ((TextView) NumberFormatter.findChildViewById(root, 2131361904) != null) {
                    missingId = 2131362056;
                    RecyclerView historyList = (RecyclerView) NumberFormatter.findChildViewById(root, 2131362056);
                    if (historyList != null) {
                        ConstraintLayout layout = (ConstraintLayout) root;
                        // This lookup runs after the root cast, and missingId is set only when it
                        // fails (further down), so the error still names this view.
                        TextView messageText = (TextView) NumberFormatter.findChildViewById(root, 2131362131);
                        if (messageText != null) {
                            HistoryRepository newBinding = new HistoryRepository();
                            newBinding.backButton = backButton;
                            newBinding.recyclerView = historyList;
                            newBinding.messageText = messageText;
                            this.binding = newBinding;
                            setContentView(layout);
                            // The database is created at most once: the field is read again inside
                            // the lock, so a thread that waited on the lock reuses the instance
                            // another thread just stored.
                            HistoryDatabase companion = HistoryDatabase.instance;
                            if (companion == null) {
                                synchronized (HistoryDatabase.LOCK) {
                                    companion = HistoryDatabase.instance;
                                    if (companion == null) {
                                        companion = NumberFormatter.createDatabase(this);
                                        HistoryDatabase.instance = companion;
                                    }
                                }
                            }
                            // The view model reads from the single shared database instance
                            // obtained above.
                            this.historyViewModel = (HistoryViewModel) new A.a_2(this, new HistoryViewModelFactory(new QueryHandler(companion))).C(HistoryViewModel.class);
                            this.historyAdapter = new HistoryAdapter(this);
                            HistoryRepository binding = this.binding;
                            RecyclerView recyclerView = (RecyclerView) binding.recyclerView;
                            recyclerView.setLayoutManager(new LinearLayoutManager(1));
                            HistoryRepository binding2 = this.binding;
                            RecyclerView recyclerView2 = (RecyclerView) binding2.recyclerView;
                            HistoryAdapter historyAdapter = this.historyAdapter;
                            recyclerView2.setAdapter(historyAdapter);
                            HistoryViewModel historyViewModel = this.historyViewModel;
                            historyViewModel.items.d(this, new ObserverWrapper(new ObserverCallback(3, this), 0));
                            HistoryRepository binding3 = this.binding;
                            ((ImageButton) binding3.backButton).setOnClickListener(new BackClickListener(3, this));
                            j().a(this, new ActivityObserver(this, 2));
                            w_2 swipeToDeleteCallback = new w_2(new HistoryRowHolder(this));
                            HistoryRepository binding4 = this.binding;

                            // Attach the swipe helper to the list, detaching it from a previous list first
                            RecyclerView previous = swipeToDeleteCallback.r;
                            RecyclerView target = (RecyclerView) binding4.recyclerView;
                            // Attaching to the list it already holds does nothing, so running this
                            // again on the same list adds no duplicate listeners.
                            if (previous != target) {
                                s_2 touchListener = swipeToDeleteCallback.z;
                                // Before moving to a new list, every hook added on the old one is
                                // removed in the reverse order of attachment below. The old list
                                // keeps no reference to this callback.
                                if (previous != null) {
                                    previous.d0(swipeToDeleteCallback);
                                    RecyclerView attached = swipeToDeleteCallback.r;
                                    attached.u.remove(touchListener);
                                    // The intercepting slot is cleared only when it still holds
                                    // this callback's listener, so another listener stored there
                                    // is left alone.
                                    if (attached.v == touchListener) {
                                        attached.v = null;
                                    }
                                    ArrayList listeners = swipeToDeleteCallback.r.F;
                                    if (listeners != null) {
                                        listeners.remove(swipeToDeleteCallback);
                                    }
                                    ArrayList recoverAnimations = swipeToDeleteCallback.p;
                                    for (int index = recoverAnimations.size() - 1; index >= 0; index--) {
                                        t_2 animation = (t_2) recoverAnimations.get(0);
                                        animation.g.cancel();
                                        h0_2 viewHolder = animation.e;
                                        u_2.a(viewHolder);
                                    }
                                    // Pending animations are cancelled, then the list is emptied
                                    // so that none runs against the old list.
                                    recoverAnimations.clear();
                                    swipeToDeleteCallback.w = null;
                                    VelocityTracker velocityTracker = swipeToDeleteCallback.t;
                                    if (velocityTracker != null) {
                                        // A recycled VelocityTracker must not be used again, so
                                        // the reference is dropped right after recycling.
                                        velocityTracker.recycle();
                                        swipeToDeleteCallback.t = null;
                                    }
                                    v_2 gestureCallback = swipeToDeleteCallback.y;
                                    if (gestureCallback != null) {
                                        gestureCallback.a = false;
                                        swipeToDeleteCallback.y = null;
                                    }
                                    if (swipeToDeleteCallback.x != null) {
                                        swipeToDeleteCallback.x = null;
                                    }
                                }
                                // The target list has to be stored first: the dimension,
                                // touch-slop and context lookups below all read from it.
                                swipeToDeleteCallback.r = target;
                                Resources resources = target.getResources();
                                swipeToDeleteCallback.f = resources.getDimension(2131165345);
                                swipeToDeleteCallback.g = resources.getDimension(2131165344);
                                // Touch slop is how far a touch may move, in pixels, before it
                                // counts as a drag; it is scaled for the device density.
                                swipeToDeleteCallback.q = ViewConfiguration.get(swipeToDeleteCallback.r.getContext()).getScaledTouchSlop();
                                swipeToDeleteCallback.r.i(swipeToDeleteCallback);
                                swipeToDeleteCallback.r.u.add(touchListener);
                                RecyclerView current = swipeToDeleteCallback.r;
                                // The list is created on first use because the field can still be
                                // null here.
                                if (current.F == null) {
                                    current.F = new ArrayList<>();
                                }
                                current.F.add(swipeToDeleteCallback);
                                swipeToDeleteCallback.y = new v_2(swipeToDeleteCallback);
                                // The gesture detector is rebuilt for each newly attached list so
                                // that it uses that list's context.
                                swipeToDeleteCallback.x = new GestureDetector(swipeToDeleteCallback.r.getContext(), swipeToDeleteCallback.y);
                            }
                            return;
                        }
                        missingId = 2131362131;
                    }
                }
            }
        }
        // Reached only when a required view is absent; missingId names the first one missing.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }
}
