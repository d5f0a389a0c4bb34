/*
 * Shared string constants: action names, the separators "_" and ":", and the keys "chat", "moment"
 * and "decorator". In the code shown, MOMENT is the key for the moment badge wrapper in
 * ProcessorMomentService.
 */
package com.daltador.alive.servers.web.processors.pieces;

public class ProcessorExtensions {
    public static final String ACTION_CHAT_BADGES = "ProcessorPiecesChatBadges";
    public static final String ACTION_MOMENT_BADGES = "ProcessorPiecesMomentBadges";
    public static final String ACTION_STARTED = "ProcessorPiecesStarted";

    public static final String UNDERLINE = "_";
    public static final String COLON = ":";

    public static final String CHAT = "chat";
    public static final String MOMENT = "moment";
    public static final String DECORATOR = "decorator";
}
