/*
 * Holds a fixed list of feed-history types and the set of listeners subscribed to them;
 * ContainerMoments picks entries by type and edits their listeners through the returned set.
 */
package com.daltador.moment.container;

import com.daltador.moment.EFeedHistoryType;
import com.daltador.moment.main.MContext;
import com.daltador.moment.main.interfaces.IMEnvironment;

import java.util.HashSet;
import java.util.Set;

public class ContainerMomentEntry extends MContext {
    private final EFeedHistoryType[] _types;
    private Set<ContainerMomentListener> _listeners = new HashSet<>();

    ContainerMomentEntry(IMEnvironment environment, EFeedHistoryType... types) {
        super(environment);

        _types = types;
    }

    /**
     * True as soon as any requested type equals any held type; an empty list on either side gives
     * false.
     */
    boolean intersectType(EFeedHistoryType... types) {
        for (EFeedHistoryType tp1 : types) {
            for (EFeedHistoryType tp2 : _types) {
                if (tp2 == tp1) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Returns the field itself, so the caller's add and remove calls change this entry's
     * listeners.
     */
    Set<ContainerMomentListener> getListeners() {
        return _listeners;
    }

    /**
     * @return badges num for this entry; per-type counts are not computed here, so this is always 0
     */
    int getBadgesNum() {
        getEnvironment().pieces();
        EFeedHistoryType type = _types[0];
        type.ordinal();

        return 0;
    }
}
