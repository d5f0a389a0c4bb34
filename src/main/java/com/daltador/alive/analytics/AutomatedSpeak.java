/*
 * Checks speech output by asking a translator to speak "I" in English, retrying once and failing
 * on a second miss or a timeout. Each attempt increments a counter and re-arms a 60-second timeout
 * on the handler; the speak callback cancels that timeout and then completes, retries or reports
 * an error. A counter of -1 marks the run as finished and makes any further attempt return at
 * once.
 */
package com.daltador.alive.analytics;

import android.os.Handler;

import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.servers.translation.ITranslation;
import com.daltador.alive.servers.translation.SpeakEntry;
import com.daltador.alive.servers.translation.UIMessageTranslator;

public class AutomatedSpeak {
    public interface IAutomatedSpeak {
        void onComplete();
        void onError(String text);

        boolean isCanceled();

        void startSpeakWithParameters(String text);
    }

    private IAutomatedSpeak _listener;
    private IHPAccountEnvironment _environment;
    private int _counter;
    private final int DELAY = 60000;

    /**
     * Created without a looper argument, so it is bound to the looper of the thread that
     * constructs this object.
     */
    private Handler _handler = new Handler();

    private Runnable _errorCheck = new Runnable() {
        @Override
        public void run() {
            // A timeout retries after the first attempt and reports an error once the second has
            // started; the check is re-posted on each attempt.
            if (_counter >= 2) {
                _counter = -1;
                if (_listener != null) {
                    _listener.onError("timeout");
                }
            } else {
                translate(_environment);
            }
        }
    };

    /**
     * Each attempt builds a new translator bound to the given environment.
     */
    private UIMessageTranslator getTranslator(final IHPAccountEnvironment environment) {
        return new UIMessageTranslator(environment, true, true) {
            @Override
            public void onTranslationFetched(String text, String textTranslate, String locale, ITranslation entryTranslation) {
                super.onTranslationFetched(text, textTranslate, locale, entryTranslation);
            }

            @Override
            public void onSpeak(String text, String locale, SpeakEntry soundEntry) {
                super.onSpeak(text, locale, soundEntry);
                _handler.removeCallbacks(_errorCheck);
                // A sound counts as produced only when an entry exists and is a file or a URL.
                if (soundEntry == null || !(soundEntry.isFile() || soundEntry.isUrl())) {
                    if (_listener != null && _counter != -1) {
                        // A canceled run stops silently: the timeout is already removed and no
                        // retry is made, so nothing else fires.
                        if (_listener.isCanceled()) {
                            return;
                        }
                        // Counter trace: the first attempt sets it to 1, a miss retries and makes
                        // it 2, and a second miss reports the error, so at most two attempts run.
                        if (_counter >= 2) {
                            _counter = -1;
                            _listener.onError(String.format("text: %s; lng: %s", text, locale));
                        } else {
                            AutomatedSpeak.this.translate(environment);
                        }
                    }
                } else {
                    _counter = -1;
                    if (_listener != null) {
                        _listener.onComplete();
                    }
                }
            }
        };
    }

    public void execute(IHPAccountEnvironment environment, IAutomatedSpeak listener) {
        _listener = listener;
        _environment = environment;
        _counter = 0;
        translate(environment);
    }

    private void translate(IHPAccountEnvironment environment) {
        if (_counter == -1) {
            return;
        }
        _handler.removeCallbacks(_errorCheck);
        _handler.postDelayed(_errorCheck, DELAY);

        String text = "I";
        String locale = "en";
        _counter++;
        if (_listener != null) {
            _listener.startSpeakWithParameters(String.format("text: %s; lng to: %s", text, locale));
        }
        getTranslator(environment).speak(text, locale);
    }

}
