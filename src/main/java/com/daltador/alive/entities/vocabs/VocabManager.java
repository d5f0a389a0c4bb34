/*
 * Resolves placeholder text for vocab masks and tracks, per property name, soft references to
 * registered masks. register and addPlaceHolder first copy the placeholder of a live mask with the
 * same type and language. Otherwise loadPlaceHolder resolves the binding, fetches the vocab and
 * picks a translation. updateVocab writes a new binding, then empties that property's list and
 * invalidates the masks that were in it, so a mask is tracked again only after another register.
 * applyChanges merges pending binding changes into an editor profile.
 */
package com.daltador.alive.entities.vocabs;

import android.text.TextUtils;

import com.daltador.alive.common.entities.vocabs.IVocab;
import com.daltador.alive.common.entities.vocabs.IVocabMask;
import com.daltador.alive.common.models.vocabs.VocabData;
import com.daltador.alive.common.models.vocabs.VocabTranslation;
import com.daltador.alive.entities.profile.EditorProfile;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.hp_interfaces.HPContext;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用户定义的名词管理器
 *
 * @see IVocab
 * @see IVocabMask
 */
public class VocabManager extends HPContext {
    private final IVocabBindings _bindings;
    /**
     * Soft references let the runtime reclaim masks that nothing else holds. Cleared references
     * stay in the lists until updateVocab empties them.
     */
    private Map<String, List<SoftReference<IVocabMask>>> _links = new HashMap<>();

    VocabManager(IHPAccountEnvironment env, IVocabBindings bindings) {
        super(env);
        this._bindings = bindings;
    }

    /**
     * Has changes boolean.
     *
     * @return the boolean
     */
    public boolean hasChanges() {
        // True only when the store reports a non-null, non-empty change map.
        return (_bindings != null && _bindings.getChanges() != null && _bindings.getChanges().size() > 0);
    }

    /**
     * 应用自定义名词
     *
     * @param profile the profile
     */
    public void applyChanges(EditorProfile profile) {
        try {
            if (profile != null && _bindings != null) {
                // Copies the profile's bindings first, so pending changes win on equal keys. If
                // getChanges returns null, as after a GlobalVocabBindings reset with no new put,
                // putAll throws; the exception is logged and the profile is left unchanged.
                Map source = new HashMap<>(profile.getVocabBindings());
                source.putAll(_bindings.getChanges());
                profile.setVocabBindings(source);
            }
        } catch (Exception e) {
            LogWriter.e(e);
        }
    }

    /**
     * Update vocab.
     *
     * @param mask the mask
     * @param voc  the voc
     */
    public synchronized void updateVocab(IVocabMask mask, IVocab voc) {
        _bindings.putVocabBinding(mask.getPropertyName(), voc.getMeaning());
        List<SoftReference<IVocabMask>> copyDestination = _links.get(mask.getPropertyName());
        if (copyDestination != null) {
            // Loops over a copy after clearing the live list, so a mask whose invalidate registers
            // again adds to the cleared list rather than the one being iterated.
            List<SoftReference<IVocabMask>> copySource = new ArrayList<>(copyDestination);
            copyDestination.clear();
            for (SoftReference<IVocabMask> vocabMaskRef : copySource) { // invalidate all masks bound to this property
                IVocabMask vocabMask = vocabMaskRef.get();
                if (vocabMask != null) {
                    vocabMask.invalidate();
                }
            }
        }
    }


    /**
     * 注册自定义名词
     *
     * @param mask               the mask
     * @param defaultPlaceHolder the default place holder
     */
    public synchronized void register(IVocabMask mask, String defaultPlaceHolder) {
        List<SoftReference<IVocabMask>> links = _links.get(mask.getPropertyName());
        boolean found = false;

        if (links != null) {
            for (SoftReference<IVocabMask> link : links) {
                IVocabMask existed = link.get();
                // A match needs a live mask of the same type whose language is equal ignoring
                // case; for example "EN" matches "en". Only the first match is used.
                if (existed != null && existed.getType() == mask.getType() && existed.getLanguage().equalsIgnoreCase(mask.getLanguage())) {
                    mask.setPlaceHolder(existed.getPlaceHolder());
                    found = true;
                    break;
                }
            }
        }

        if (!found) {
            loadPlaceHolder(mask, defaultPlaceHolder);
        }

        if (links == null) {
            links = new ArrayList<>();
            _links.put(mask.getPropertyName(), links);
        }

        // The mask is appended even when an equal mask is already listed, so a list can hold
        // duplicates.
        links.add(new SoftReference<>(mask));
    }

    /**
     * 加入占位字符
     *
     * @param mask               the mask
     * @param defaultPlaceHolder the default place holder
     */
    public synchronized void addPlaceHolder(IVocabMask mask, String defaultPlaceHolder) {
        // Uses the same lookup as register but never adds the mask to the links, so updateVocab
        // will not invalidate it.
        List<SoftReference<IVocabMask>> links = _links.get(mask.getPropertyName());

        if (links != null) {
            for (SoftReference<IVocabMask> link : links) {
                IVocabMask existed = link.get();
                if (existed != null && existed.getType() == mask.getType() && existed.getLanguage().equalsIgnoreCase(mask.getLanguage())) {
                    mask.setPlaceHolder(existed.getPlaceHolder());
                    return;
                }
            }

            loadPlaceHolder(mask, defaultPlaceHolder);
        } else {
            loadPlaceHolder(mask, defaultPlaceHolder);
        }
    }

    private void loadPlaceHolder(IVocabMask mask, String defaultPlaceHolder) {

        // A null reference name means no binding exists, and the mask keeps its current
        // placeholder. defaultPlaceHolder is applied only when the vocab is marked not in list.
        String referenceName = _bindings.getVocabBinding(mask.getPropertyName(), getEnvironment());
        if (referenceName != null) {
            // Looks up by the mask's own reference name together with the bound name. If voc is
            // null, the isNotInList call throws inside the try, and the exception is logged.
            IVocab voc = getEnvironment().getDataProviders().vocab().getByReferenceName(mask.getReferenceName(), referenceName);

            try {
                if (voc.isNotInList()) {
                    mask.setPlaceHolder(defaultPlaceHolder);
                } else {
                    VocabData obj = new VocabData(voc.getData());
                    VocabTranslation trans = obj.getTranslations().get(mask.getLanguage());
                    if (trans != null) {
                        mask.setPlaceHolder(getText(mask, trans, mask.getLanguage()));
                    } else {//在当前语言中找不到相应的名词，于此再尝试 default_language;
                        String defaultLanguage = "en";
                        trans = obj.getTranslations().get(defaultLanguage);
                        // If "en" is also missing, the first entry the map yields is used, and its
                        // key becomes the language passed to getText. With an empty map, trans
                        // stays null and no placeholder is set.
                        if (trans == null) {
                            for (Map.Entry<String, VocabTranslation> trans_en : obj.getTranslations().entrySet()) {
                                trans = trans_en.getValue();
                                defaultLanguage = trans_en.getKey();
                                break;
                            }
                        }
                        if (trans != null) {
                            mask.setPlaceHolder(getText(mask, trans, defaultLanguage));
                        }
                    }
                }
            } catch (Exception e) {
                LogWriter.e(e);
            }
        }
    }

    /**
     * TRANSLATION and TEXT use the title. COMMENTS uses the comment for the given language,
     * falling back to the title when that is empty. TRANSCRIPTION uses the transcription. Any
     * other type returns an empty string.
     */
    private String getText(IVocabMask mask, VocabTranslation trans, String language) {
        String result = "";
        switch (mask.getType()) {
            case TRANSLATION:
            case TEXT:
                result = trans.getTitle();
                break;
            case COMMENTS:
                result = trans.getComment(language);
                if (TextUtils.isEmpty(result)){
                    result = trans.getTitle();
                }
                break;
            case TRANSCRIPTION:
                result = trans.getTranscription();
                break;
        }
        return result;
    }
}
