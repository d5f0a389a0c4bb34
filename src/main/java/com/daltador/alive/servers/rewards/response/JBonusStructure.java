/*
 * Reads bonus values from one JSON object, with one key per IBonusStructure method. Every read
 * passes 0 as the fallback value to optInt.
 */
package com.daltador.alive.servers.rewards.response;

import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONObject;

public class JBonusStructure extends JsonEntry implements IBonusStructure {
    /**
     * Package-private, so instances are created inside this package, as RewardBonusAnswer does
     * from its bonus object.
     */
    JBonusStructure(JSONObject jsonObject) {
        super(jsonObject);
    }

    @Override
    public int completeFirstChat() {
        return optInt("firstChat", 0);
    }

    @Override
    public int completeFirstMoment() {
        return optInt("firstMoment", 0);
    }

    @Override
    public int completeFirstPB() {
        return optInt("firstPB", 0);
    }

    @Override
    public int completeFirstAudio() {
        return optInt("firstAudio", 0);
    }

    @Override
    public int completeFirstMC() {
        return optInt("firstMC", 0);
    }

    @Override
    public int completeFollow() {
        // Unlike every other key here, this one has no first prefix.
        return optInt("follow", 0);
    }

    @Override
    public int completeFirstTransfer() {
        return optInt("firstTransfer", 0);
    }

    @Override
    public int completeFirstCall() {
        return optInt("firstCall", 0);
    }

    @Override
    public int completeFirstReferral() {
        return optInt("firstReferral", 0);
    }

    @Override
    public int completeFirstRedPacket() {
        return optInt("firstRedPacket", 0);
    }

    @Override
    public int completeFirstLesson() {
        return optInt("firstLesson", 0);
    }

    @Override
    public int completeFirstQuestion() {
        return optInt("firstQuestion", 0);
    }

    @Override
    public int completeFirstQuestionAnswer() {
        // The JSON key differs from the method name. Answering a question reads firstDoQuestion,
        // while completeFirstQuestion reads firstQuestion.
        return optInt("firstDoQuestion", 0);
    }

    @Override
    public int completeFirstExercise() {
        return optInt("firstExercise", 0);
    }

    @Override
    public int completeFirstExerciseAnswer() {
        // Likewise reads firstDoExercise, a key distinct from the firstExercise key used by
        // completeFirstExercise.
        return optInt("firstDoExercise", 0);
    }
}
