/*
 * Read-only view of a text moment to send. It has the same four getters as
 * IDataActivityMomentsCreate but none of its setters.
 */
package com.daltador.moment.main.interfaces;

import com.daltador.moment.jemodels.JRepliesTo;

import java.util.Set;

public interface ISendDataTextMoment {

    JRepliesTo getRepliesTo();
    String getText();
    Set<String> getMentions();
    Integer getLevel();


}
