/*
 * Stores message decorators in an entity cache keyed by their integer id; put drops any decorator
 * whose id is zero or negative.
 */
package com.daltador.alive.data_access_layer.connection.cache;

import com.daltador.alive.data_access_layer.connection.EntityCache;
import com.daltador.chat.entities.MessageDecorator;

public class MsgDecoratorCache extends EntityCache<Integer, MessageDecorator> {

    public void put(MessageDecorator value) {
        int id = value.getId();
        if (id <= 0)
            return;
        super.put(id, value);
    }

}
