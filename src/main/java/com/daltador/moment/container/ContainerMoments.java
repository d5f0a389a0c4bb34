/*
 * Keeps one entry per feed-history type and routes listener registration to the entries whose
 * types match the request. The constructor registers a local broadcast receiver for
 * "MomentStateChanged" and builds the entries. Each such broadcast that carries extras calls
 * onChanged on the listeners of every entry. unregister detaches the receiver. Badge totals come
 * from the environment only when the request equals ALL_TYPES; otherwise they are summed from
 * entries, each of which returns 0.
 */
package com.daltador.moment.container;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.moment.EFeedHistoryType;
import com.daltador.moment.main.MContext;
import com.daltador.moment.main.interfaces.IMEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ContainerMoments extends MContext {
    /**
     * Order matters: getBadgesNum compares with Arrays.equals, so the same five types in another
     * order, or with a repeat, do not take the environment path.
     */
    public static final EFeedHistoryType[] ALL_TYPES = new EFeedHistoryType[]{
            EFeedHistoryType.FOLLOWS,
            EFeedHistoryType.LIKES,
            EFeedHistoryType.REPLIES,
            EFeedHistoryType.MENTION,
            EFeedHistoryType.COMMENTS,
    };
    /**
     * Volatile, so a thread that reads the list after resetEntries assigns it sees the complete
     * list.
     */
    private volatile List<ContainerMomentEntry> _entries;
    private final BroadcastReceiver RECEIVER = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts with no extras bundle are ignored and trigger no callbacks.
            if (intent.getExtras() == null) {
                return;
            }

            notifyListeners();
        }
    };

    public ContainerMoments(IMEnvironment environment) {
        super(environment);

        IntentFilter filter = new IntentFilter();
        filter.addAction("MomentStateChanged");
        // Registration stays in effect until unregister is called.
        LocalBroadcastManager.getInstance(ContextHelper.getApplication()).registerReceiver(RECEIVER, filter);

        // Entries must exist before any onStartListen or broadcast, since getIntersection and
        // notifyListeners iterate _entries.
        resetEntries();
    }

    private void resetEntries() {
        List<ContainerMomentEntry> entries = new ArrayList<>();

        entries.add(new ContainerMomentEntry(getEnvironment(), EFeedHistoryType.COMMENTS));
        entries.add(new ContainerMomentEntry(getEnvironment(), EFeedHistoryType.LIKES));
        entries.add(new ContainerMomentEntry(getEnvironment(), EFeedHistoryType.FOLLOWS));
        entries.add(new ContainerMomentEntry(getEnvironment(), EFeedHistoryType.MENTION));
        entries.add(new ContainerMomentEntry(getEnvironment(), EFeedHistoryType.REPLIES));

        _entries = entries;
    }

    /**
     * Adds the listener to every entry matching any of types; each entry holds listeners in a
     * HashSet, so adding the same listener twice keeps one copy there.
     */
    public void onStartListen(ContainerMomentListener listener, EFeedHistoryType... types) {
        List<ContainerMomentEntry> entries = getIntersection(types);
        for (ContainerMomentEntry entry : entries) {
            entry.getListeners().add(listener);
        }
    }

    /**
     * Removes only from the entries matching types; entries not matched keep the listener.
     */
    public void onStopListen(ContainerMomentListener listener, EFeedHistoryType... types) {
        List<ContainerMomentEntry> entries = getIntersection(types);
        for (ContainerMomentEntry entry : entries) {
            entry.getListeners().remove(listener);
        }
    }

    private List<ContainerMomentEntry> getIntersection(EFeedHistoryType... types) {
        List<ContainerMomentEntry> entry_list = new ArrayList<>();
        for (ContainerMomentEntry entry : _entries) {
            if (entry.intersectType(types)) {
                entry_list.add(entry);
            }
        }

        return entry_list;
    }

    /**
     * listeners is rebuilt for each entry, so a listener registered on three entries gets
     * onChanged three times per broadcast.
     */
    private void notifyListeners() {

        for (ContainerMomentEntry entry : _entries) {
            Set<ContainerMomentListener> listeners = new HashSet<ContainerMomentListener>();
            for (ContainerMomentListener listener : entry.getListeners()) {
                if (listeners.add(listener)) {
                    listener.onChanged();
                }
            }
        }
    }

    public int getBadgesNum(EFeedHistoryType... types) {
        // Example: getBadgesNum(FOLLOWS, LIKES, REPLIES, MENTION, COMMENTS) matches ALL_TYPES and
        // returns the environment count; getBadgesNum(LIKES) sums the LIKES entry and gives 0.
        if (Arrays.equals(types, ALL_TYPES)) {
            return getEnvironment().pieces().getMomentsBadgesCount();
        } else {
            int total = 0;
            for (ContainerMomentEntry entry : _entries) {
                if (entry.intersectType(types)) {
                    total += entry.getBadgesNum();
                }
            }

            return total;
        }
    }

    /**
     * LocalBroadcastManager keeps one process-wide instance, so this reaches the manager the
     * constructor registered with; afterwards broadcasts no longer notify listeners.
     */
    public void unregister() {
        LocalBroadcastManager.getInstance(ContextHelper.getApplicationContext()).unregisterReceiver(RECEIVER);
    }
}
