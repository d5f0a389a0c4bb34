/*
 * Integer codes for call decorators, ringing and talking types, and decline and end reasons. Each
 * group numbers from zero, so values overlap across groups and must only be compared within their
 * own group. The static block fills the two derived collections.
 */
package com.daltador.alive.servers.chat.voip;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class VoipConsts {
    public static final Set<Integer> DecoratorsSetCallFinish;
    public  static final int DecoratorAcceptRinging = 0;
    public static final int DecoratorAcceptCall = 1;
    public static final int DecoratorDecline = 2;
    public static final int DecoratorBusy = 3;
    public static final int DecoratorEnd = 4;
    public static final List<Integer> DecoratorsPrioiryCallFinish;

    public static final int TypeRingingNone = 0;
    public static final int TypeRingingAudio = 1;
    public static final int TypeRingingVideo = 2;

    public static final int TypeTalkingNone = 0;
    public static final int TypeTalkingVoice = 1;
    public static final int TypeTalkingVideo = 2;

    public static final int CallDeclineReasonUserAction = 0;
    public static final int CallDeclineReasonNotRespond = 1;
    public static final int CallDeclineReasonVoipProviderNotSupported = 2;
    public static final int CallDeclineReasonServerError = 3;

    public static final int CallEndReasonEnd = 0;
    public static final int CallEndReasonClosed = 1;
    public static final int CallEndReasonLossOpponent = 2;
    public static final int CallEndReasonNoOpponent = 3;
    public static final int CallEndReasonInterrupted = 4;
    static {
        // The set holds the decorator codes decline (2), busy (3) and end (4) for membership
        // checks, and excludes the accept codes 0 and 1.
        DecoratorsSetCallFinish = new HashSet<>();
        DecoratorsSetCallFinish.add(DecoratorDecline);
        DecoratorsSetCallFinish.add(DecoratorBusy);
        DecoratorsSetCallFinish.add(DecoratorEnd);
        // The same three codes as the set, ordered busy, decline, end; the list order carries the
        // priority, which a set cannot.
        DecoratorsPrioiryCallFinish = new ArrayList<>();
        DecoratorsPrioiryCallFinish.add(DecoratorBusy);
        DecoratorsPrioiryCallFinish.add(DecoratorDecline);
        DecoratorsPrioiryCallFinish.add(DecoratorEnd);
    }
}
