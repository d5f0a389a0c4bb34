/*
 * Exposes one integer per completed action. JBonusStructure reads each of these from the bonus
 * object of a rewards reply.
 */
package com.daltador.alive.servers.rewards.response;

public interface IBonusStructure {
    int completeFirstChat();
    int completeFirstMoment();
    int completeFirstPB();
    int completeFirstAudio();
    int completeFirstMC();
    int completeFollow();
    int completeFirstTransfer();
    int completeFirstCall();
    int completeFirstReferral();
    int completeFirstRedPacket();
    int completeFirstLesson();
    int completeFirstQuestion();
    int completeFirstQuestionAnswer();
    int completeFirstExercise();
    int completeFirstExerciseAnswer();
}
