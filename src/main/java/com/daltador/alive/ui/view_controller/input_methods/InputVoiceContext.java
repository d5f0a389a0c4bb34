/*
 * Records and replays a voice message for one input screen. getOutputFile creates a fresh temp
 * file and remembers it, play sends that file to the audio service, and stop halts the client made
 * by the last play. The order matters: play does nothing until an output file exists, and stop
 * does nothing before a play. The recording limit comes from settings supplied through a callback.
 */
package com.daltador.alive.ui.view_controller.input_methods;

import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.media.MediaServerV2;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.hp_interfaces.IAudioSettings;
import com.daltador.alive.servers.audio_service.AudioService;
import com.daltador.alive.servers.audio_service.SimpleAudioClient;

import java.io.File;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class InputVoiceContext implements IVoiceInputContext, IVoiceRecordOutContext{

    private final Functions.IF<IAudioSettings> _audioSettings;
    private final IHPAccountEnvironment _environment;
    private File _targetFile;
    private SimpleAudioClient _audioClient;

    public InputVoiceContext(IHPAccountEnvironment environment, Functions.IF<IAudioSettings> audioSettings) {
        this._audioSettings = audioSettings;
        this._environment = environment;
    }

    private IHPAccountEnvironment getEnvironment() {
        return _environment;
    }

    @Override
    public int getRecordMaxLength() {
        IAudioSettings settings =_audioSettings.call();
        // Null settings give two minutes, 120000 ms; a limit of 30 gives 30 * 1000 = 30000 ms.
        long duration = settings == null ? TimeUnit.MINUTES.toMillis(2) : TimeUnit.SECONDS.toMillis(settings.getLimitDuration());
        return (int) duration;
    }

    @Override
    public String getOutputFile() {
        File folder = _environment.getPathProvider().getTemp();
        // Each call picks a new random name and drops the reference to the earlier file, which is
        // not deleted here.
        _targetFile = new File(folder, UUID.randomUUID().toString());
        try {
            // If creation throws, the error is logged and the path is still returned.
            if (_targetFile.exists())
                _targetFile.delete();
            _targetFile.createNewFile();
        } catch (Exception e) {
            LogWriter.e(e);
        }
        return _targetFile.getAbsolutePath();
    }

    @Override
    public void play(MediaServerV2.IMediaServerListener callback) {
        // With no recorded file, or once it is gone, nothing plays and the callback is never
        // handed to a client.
        if (_targetFile != null && _targetFile.exists()) {
            _audioClient = new SimpleAudioClient(com.daltador.alive.media.MediaServerV2.EPlayType.RECORD, callback);
            AudioService.play(getEnvironment(), _targetFile, _audioClient);
        }

    }

    @Override
    public void stop() {
        // The client reference is kept after stopping, so a second stop targets the same client
        // again.
        if (_audioClient != null) {
            AudioService.stop(getEnvironment(), _audioClient);
        }
    }

    @Override
    public IVoiceRecordOutContext out() {
        // One object serves as both interfaces, so the output context shares this instance's
        // target file and audio client.
        return this;
    }
}
