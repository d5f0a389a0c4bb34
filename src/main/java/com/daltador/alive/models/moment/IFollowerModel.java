/*
 * Base model contract for follower list items, plus a check for equal contents.
 */
package com.daltador.alive.models.moment;

import com.daltador.alive.models.IModelBase;

public interface IFollowerModel extends IModelBase{

    boolean areContentsTheSame(IFollowerModel item);
}
