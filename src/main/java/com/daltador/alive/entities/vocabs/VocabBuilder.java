package com.daltador.alive.entities.vocabs;

import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.hp_interfaces.HPContext;

/**
 * 用户定义的名词创建器
 */
public class VocabBuilder extends HPContext {
    /**
     * Both managers are created lazily on first access and kept until reset.
     */
    private VocabManager localVocab;
    private VocabManager globalVocab;

    /**
     * Instantiates a new Vocab builder.
     *
     * @param environment the environment
     */
    public VocabBuilder(IHPAccountEnvironment environment) {
        super(environment);
    }

    /**
     * Gets local vocab.
     *
     * @return the local vocab
     */
    public VocabManager getLocalVocab() {
        if (localVocab == null) {
            localVocab = createVocab();
        }
        return localVocab;
    }

    /**
     * Gets global vocab.
     *
     * @return the global vocab
     */
    public VocabManager getGlobalVocab() {
        if (globalVocab == null) {
            globalVocab = createGlobalVocab();
        }
        return globalVocab;
    }

    private VocabManager createVocab() {
        return new VocabManager(getEnvironment(), new LocalVocabBinding());
    }

    private VocabManager createGlobalVocab() {
        return new VocabManager(getEnvironment(), new GlobalVocabBindings());
    }

    /**
     * Reset.
     */
    public void reset() {
        this.localVocab = null;
        this.globalVocab = null;
    }
}
