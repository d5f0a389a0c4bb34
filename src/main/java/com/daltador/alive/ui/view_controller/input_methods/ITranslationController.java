/*
 * Contract that ControllerTranslation and its chat and moment subclasses fulfil: language lookup
 * and choice, target and source pick lists, translation, and speech playback with a way to stop
 * it.
 */
package com.daltador.alive.ui.view_controller.input_methods;

import com.daltador.alive.common.media.MediaServerV2;
import com.daltador.alive.help_classes.catalogs.ICatalogsService;
import com.daltador.alive.models.ModelLanguage;
import com.daltador.alive.servers.translation.SimpleTranslator;
import com.daltador.alive.servers.web.entities.JLanguageEntry;

import java.util.List;

public interface ITranslationController {

    String getTranslateLanguage();

    ICatalogsService catalogs();

    JLanguageEntry getLanguageFrom(String locale);

    JLanguageEntry getLanguageTo(final String localeTo);

    JLanguageEntry getLanguage(String lang);

    void setLanguageTranslateTo(String lang);

    List<ModelLanguage> getTargetLanguages();

    List<ModelLanguage> getSourceLanguages();

    void translate(String text, String locale, String localeTo, SimpleTranslator.ISimpleTranslationCallback result);

    /**
     * Passes the raw speech result back through the translation callback.
     */
    void speak(String text, String locale, SimpleTranslator.ISimpleTranslationCallback result);

    /**
     * Plays the speech itself and reports playback to the media listener.
     */
    void speak(String text, String locale, MediaServerV2.IMediaServerListener callback);

    void stopSpeak();
}
