/*
 * Finds an audio file for a phrase meaning in a given locale. getFile looks the meaning up in the
 * local merge table. If it is found, one matching audio element is picked at random; otherwise a
 * file name is built in the chat media folder. The choice is made once and cached, and
 * hasLocalFile reports whether the local lookup path was taken.
 */
package com.daltador.alive.servers.central.remote_files;

import com.daltador.alive.common.entities.phrasebook.AudioTag;
import com.daltador.alive.common.help_classes.RandomHelper;
import com.daltador.alive.common.servers.central.remote_files.IRemoteFileGetter;
import com.daltador.alive.data_access_layer.providers.ProviderMergeMeaning;
import com.daltador.alive.entities.Common;
import com.daltador.alive.entities.LRElement;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.proxy.ProxyMeaning;
import com.daltador.alive.help_classes.LogWriter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PhraseAudioFileGetter implements IRemoteFileGetter {

    private String _locale;
    private String _meaning;
    private IHPAccountEnvironment _environment;

    /**
     * Cached result of the first getFile call; later calls return it unchanged, including the
     * random pick.
     */
    private File _file;

    private AudioTag _audioTag;
    private boolean _hasLocalFile;

    private static final String DUMMY_AUDIO = "[Dummy audio].mp3";
    /**
     * Relative placeholder path, returned when no audio element matches or when the media folder
     * lookup throws.
     */
    private static final String EMPTY_FILE = "EMPTY";

    public PhraseAudioFileGetter(String language, String meaning, AudioTag tag, IHPAccountEnvironment environment) {

        _locale = language;
        _meaning = meaning;
        _audioTag = tag;
        _environment = environment;

    }

    @Override
    public String getUrl() {
        // No URL is offered; the file is resolved from local data only.
        return null;
    }

    @Override
    public File getFile() {
        if (_file == null) {
            ProxyMeaning meaning = _environment.getDataProviders().mergeMeaning().getSingleByMeaning(ProviderMergeMeaning.EMergeEntry.WORD, _meaning, _locale);
            if (meaning != null) {
                List<LRElement> items = _environment.getDataProviders().element().getByParentId(meaning.getProductId(), meaning.getObjectId(), Common.EElementCategory.AUDIO_NORMAL);
                String fileName;
                List<String> audio = new ArrayList<>();
                LRElement element;

                for (int i = 0, count = items.size(); i < count; i++) {
                    element = items.get(i);
                    if (_audioTag.isEmpty()) {
                        if (_audioTag.isDiction()) {
                            continue;
                        }
                        // With an empty tag, elements whose tag starts with "d" are left out.
                        if (withoutTag(element, "d")) {
                            fileName = element.getFile().getPath();
                            audio.add(fileName);
                        }
                    } else {
                        // Otherwise only elements whose lowercased tag starts with the requested
                        // tag are kept; the requested tag itself is not lowercased.
                        if (withTag(element, _audioTag.getTag())) {
                            fileName = element.getFile().getPath();
                            audio.add(fileName);
                        }
                    }
                }

                if (audio.size() > 0) {
                    // One candidate is chosen at random, e.g. three matches give an index of 0, 1
                    // or 2.
                    int index = new RandomHelper().getGenerator().nextInt(audio.size());
                    _file = new File(audio.get(index));
                } else {
                    _file = new File(EMPTY_FILE);
                }
                // Set whenever the meaning exists locally, even when no audio matched and the
                // placeholder was chosen.
                _hasLocalFile = true;
            } else {
                // Unknown meaning: the name is built from locale, optional tag and meaning, and
                // _hasLocalFile stays false. E.g. locale "en" and meaning "hello" with an empty
                // tag give "en-hello.mp3".
                try {
                    if (!_audioTag.isEmpty()) {
                        _file = new File(_environment.getPathProvider().getChatMediaFolder(), String.format("%s-%s-%s.mp3", _locale, _audioTag.toString(), _meaning));
                    } else {
                        _file = new File(_environment.getPathProvider().getChatMediaFolder(), String.format("%s-%s.mp3", _locale, _meaning));
                    }
                } catch (Exception exc) {
                    LogWriter.e(exc);
                    _file = new File(EMPTY_FILE);
                }
            }
        }
        return _file;
    }

    private boolean withTag(LRElement element, String tag) {
        // Both filters skip any element whose file name matches DUMMY_AUDIO, ignoring case.
        return !element.getFile().getName().equalsIgnoreCase(DUMMY_AUDIO) && element.getFile().getTag().toLowerCase().startsWith(tag);
    }

    private boolean withoutTag(LRElement element, String tag) {
        return !element.getFile().getName().equalsIgnoreCase(DUMMY_AUDIO) && !element.getFile().getTag().toLowerCase().startsWith(tag);
    }

    public boolean hasLocalFile() {
        // Resolves the file first, so the flag reflects a finished lookup.
        getFile();
        return _hasLocalFile;
    }

    @Override
    public void onLoadComplete() {
    }
}
