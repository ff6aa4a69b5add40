/*
 * Shows records from the app's HistoryDatabase in a scrolling list. onCreate checks the required
 * views and builds a HistoryBinding. It then obtains or creates the shared database and passes it
 * through a HistoryRepository and factory into the HistoryViewModel. The view model's items
 * LiveData is observed for this activity's lifecycle and handed to a DispatchingCallback, a
 * HistoryAdapter fills the RecyclerView, and an ItemTouchHelper adds swipe handling on rows. Back
 * is handled by both the on-screen button and the system back dispatcher.
 */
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import util.NumberFormatter;

import androidx.recyclerview.widget.ItemTouchHelper;

import java.util.ArrayList;

import databinding.HistoryBinding;
import repository.HistoryRepository;

import app.ui.listeners.HistoryRowHolder;
import app.ui.listeners.ObserverWrapper;

import callbacks.DispatchingCallback;

import clicks.BackClickListener;

import query.QueryHandler;

import adapters.HistoryAdapter;

public final class HistoryActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public HistoryBinding binding;
    public HistoryViewModel historyViewModel;
    public HistoryAdapter historyAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(2131558428, null, false);
        // As in the other screens, missingId tracks the lookup in progress so the final exception
        // names the first view that was absent.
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
                        // Unlike the earlier lookups, missingId is set for this view only after it
                        // is found missing, at the end of the block; the thrown message still
                        // names this ID.
                        TextView messageText = (TextView) NumberFormatter.findChildViewById(root, 2131362131);
                        if (messageText != null) {
                            // Only the three views used later are stored; the two views checked
                            // above are not kept.
                            HistoryBinding newBinding = new HistoryBinding();
                            newBinding.backButton = backButton;
                            newBinding.recyclerView = historyList;
                            newBinding.messageText = messageText;
                            this.binding = newBinding;
                            setContentView(layout);
                            // Double-checked locking: the unsynchronized read skips the lock once
                            // the database exists, and the second read inside the lock stops two
                            // threads that both saw null from each creating a database.
                            HistoryDatabase database = HistoryDatabase.instance;
                            if (database == null) {
                                synchronized (HistoryDatabase.LOCK) {
                                    database = HistoryDatabase.instance;
                                    if (database == null) {
                                        database = NumberFormatter.createDatabase(this);
                                        HistoryDatabase.instance = database;
                                    }
                                }
                            }
                            // ViewModelProvider returns the same HistoryViewModel after a
                            // configuration change, so the factory is only asked to create one
                            // when none exists yet.
                            this.historyViewModel = new ViewModelProvider(this, new HistoryViewModelFactory(new HistoryRepository(database))).get(HistoryViewModel.class);
                            this.historyAdapter = new HistoryAdapter(this);
                            HistoryBinding binding = this.binding;
                            RecyclerView recyclerView = (RecyclerView) binding.recyclerView;
                            // LinearLayoutManager defaults to a vertical, top-to-bottom list.
                            recyclerView.setLayoutManager(new LinearLayoutManager(this));
                            recyclerView.setAdapter(this.historyAdapter);
                            // observe ties the subscription to this activity's lifecycle: changes
                            // are delivered only while it is at least started, and the observer is
                            // removed on destroy.
                            this.historyViewModel.items.observe(this, new ObserverWrapper(new DispatchingCallback(3, this), 0));
                            binding.backButton.setOnClickListener(new BackClickListener(3, this));
                            // Registered with this activity as owner, so it stops receiving back
                            // events once the activity is destroyed.
                            getOnBackPressedDispatcher().addCallback(this, new ActivityObserver(this, 2));
                            // The touch-helper callback is built with this activity, so row swipes
                            // can act on its adapter and view model.
                            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new HistoryRowHolder(this));

                            // Attach the swipe helper to the list, detaching it from a previous list first
                            // Attaching to the list it already holds does nothing, so running this
                            // again on the same list adds no duplicate listeners.
                            itemTouchHelper.attachToRecyclerView(recyclerView);
                            return;
                        }
                        missingId = 2131362131;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }
}
