/*
 * Extends the audio message with a phrasebook phrase, and the producer is fixed to PHRASE_BOOK.
 * The constructor takes the audio path and duration, the phrase model and the first icon. The 2x
 * icon, the language and the Unls map are public fields set afterwards. toJson packs all of these
 * into one JSON object.
 */
package com.daltador.alive.help_classes.chat_input;

import com.daltador.alive.entities.phrasebook.IModelPhrase;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.chat.interfaces.IAppPhrase;
import com.daltador.chat.interfaces.senddata.ISendDataPhrasebook;
import com.daltador.chat.servers.chat.MessageProducer;

import java.util.Map;

import org.json.JSONObject;

public class SendDataPhrasebook extends SendDataAudio
    implements ISendDataPhrasebook
{
    public IModelPhrase PhraseModel;
    public Map<String, String> Unls;
    public String PhraseBookIcon;
    public String PhraseBookIcon2x;
    public String PhraseBookLanguage;

    public SendDataPhrasebook(String audioPath, int audioDuration, IModelPhrase phraseModel, String image)
    {
        super(MessageProducer.PHRASE_BOOK, audioPath, audioDuration);
        PhraseModel = phraseModel;
        PhraseBookIcon = image;
    }

    @Override
    public Map<String, String> getUnls()
    {
        return Unls;
    }

    @Override
    public String getPhraseBookLanguage()
    {
        return PhraseBookLanguage;
    }

    /**
     * Both icons are returned as CharSequence to match the interface, but the stored values are
     * plain strings.
     */
    @Override
    public CharSequence getPhraseBookIcon()
    {
        return PhraseBookIcon;
    }

    @Override
    public CharSequence getPhraseBookIcon2x()
    {
        return PhraseBookIcon2x;
    }

    @Override
    public IAppPhrase getPhraseModel() { return PhraseModel; }

    /**
     * Any exception, for example from a null PhraseModel, is logged, and the object built so far
     * is returned without the later keys. With org.json, putting a null value leaves the key out,
     * so unset fields are simply missing.
     */
    public JSONObject toJson()
    {
        JSONObject data = new JSONObject();
        try
        {
            data.put("phraseModel", PhraseModel.toJSON());
            data.put("phraseBookIcon", PhraseBookIcon);
            data.put("phraseBookIcon2x", PhraseBookIcon2x);
            data.put("phraseBookLanguage", PhraseBookLanguage);
            data.put("Unls", Unls);
        }
        catch (Exception e)
        {
            LogWriter.e(e);
        }
        return data;
    }
}
