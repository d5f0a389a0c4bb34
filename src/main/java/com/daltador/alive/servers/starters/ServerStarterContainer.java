/*
 * Groups several starters into one, so a single onStart or onStop call fans out to every child in
 * the order the children were passed to the constructor. Stopping uses that same order, not the
 * reverse.
 */
package com.daltador.alive.servers.starters;

import com.daltador.alive.entities.profile.IHPAccountEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ServerStarterContainer extends ServerStarter {
    private final List<ServerStarter> _items;

    public ServerStarterContainer(IHPAccountEnvironment environment, ServerStarter... items) {
        super(environment);
        // Copies the varargs into a private list, so later changes to the caller's array do not
        // change the children.
        _items = new ArrayList<>();
        Collections.addAll(_items, items);
    }

    @Override
    public void onStart() {
        for (ServerStarter item : _items) {
            item.onStart();
        }
    }

    @Override
    public void onStop() {
        for (ServerStarter item : _items) {
            item.onStop();
        }
    }
}
