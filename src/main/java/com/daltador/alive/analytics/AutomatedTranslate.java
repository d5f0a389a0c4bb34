/*
 * Runs a self-check of the translation service. Each attempt takes the next text and
 * target-language pair from a rotating list, asks a lazily built UIMessageTranslator for it, and
 * arms a one-minute timeout. A non-empty result ends the run with onComplete. An empty result
 * retries with the next pair until the third attempt, and a timeout retries once before reporting
 * "timeout". _counter is the shared state: it counts attempts in the current run and is set to -1
 * once the run has finished, which makes later callbacks and translate calls do nothing.
 */
package com.daltador.alive.analytics;

import android.os.Handler;
import android.text.TextUtils;

import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.servers.translation.ITranslation;
import com.daltador.alive.servers.translation.SpeakEntry;
import com.daltador.alive.servers.translation.UIMessageTranslator;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class AutomatedTranslate {

    /**
     * Timeout per attempt in milliseconds, as postDelayed expects; 60000 ms is one minute.
     */
    private final int DELAY = 60000;
    /**
     * The no-argument constructor binds this Handler to the Looper of the thread that creates this
     * object, so that thread needs a Looper, and the timeout check runs on it.
     */
    private Handler _handler = new Handler();
    private UIMessageTranslator _translator;
    /**
     * Fires DELAY ms after the latest attempt if no result has arrived. It retries after the first
     * attempt and reports a timeout once at least two attempts have been made.
     */
    private Runnable _errorCheck = new Runnable() {
        @Override
        public void run() {
            // gives up with a timeout error once enough attempts have been made without a result
            if (_counter >= 2) {
                _counter = -1;
                if (_listener != null)
                    _listener.onError("timeout");
            } else {
                // When the run has already ended, _counter is -1 and translate returns at once, so
                // a timeout firing late has no effect.
                translate(_environment);
            }
        }
    };
    /**
     * Attempts made in the current run: execute sets it to 0, each translate call raises it by
     * one, and -1 marks a finished run.
     */
    private int _counter;
    private IAutomatedTranslate _listener;
    private IHPAccountEnvironment _environment;

    private List<UIMessageTranslator.Args> _allParameters;
    private LinkedList<UIMessageTranslator.Args> _queueParameters;

    /**
     * Builds the translator only once. The override keeps the environment from that first call,
     * and later calls return the same instance whatever environment they pass.
     */
    public UIMessageTranslator getTranslator(final IHPAccountEnvironment environment){
        if (_translator == null) {
            _translator = new UIMessageTranslator(environment, true, true) {
                @Override
                public void onTranslationFetched(String text, String lngFrom, String destination, ITranslation output) {
                    super.onTranslationFetched(text, lngFrom, destination, output);
                    // Any reply, empty or not, cancels the pending timeout for this attempt.
                    _handler.removeCallbacks(_errorCheck);
                    if (output == null || TextUtils.isEmpty(output.getText())) {
                        // A canceled listener stops the run here without a retry or an error, and
                        // no timeout is left pending.
                        if (_listener != null && _counter != -1 && !_listener.isCanceled()) {
                            // Trace: attempts 1 and 2 come back empty and retry; the third empty
                            // reply, with _counter at 3, reports an error naming that attempt's
                            // text and target language.
                            if (_counter >= 3) {
                                _counter = -1;
                                _listener.onError(String.format("text: %s; lng to: %s", text, destination));
                            } else {
                                AutomatedTranslate.this.translate(environment);
                            }
                        }
                    } else if (_counter != -1) {
                        _counter = -1;
                        if (_listener != null)
                            _listener.onComplete();
                    }
                }

                @Override
                public void onSpeak(String text, String language, SpeakEntry entry) {
                    super.onSpeak(text, language, entry);

                }
            };
        }
        return _translator;
    }

    /**
     * Round-robin over the twelve pairs: an empty queue is refilled with the full list before its
     * head is taken. The queue persists across runs, so a new execute continues where the last one
     * stopped.
     */
    public UIMessageTranslator.Args getNextTranslateParameters() {
        if (_queueParameters.size() ==0) {
            _queueParameters.addAll(_allParameters);
        }
        return _queueParameters.poll();
    }

    /**
     * Fixed set of texts in several scripts, each paired with a target language and an empty
     * source language.
     */
    private List<UIMessageTranslator.Args> createParametersSet() {
        _allParameters = new ArrayList<>();
        _allParameters.add(new UIMessageTranslator.Args().setText("yes").setLngTo("zh-CN").setLngFrom(""));
        _allParameters.add(new UIMessageTranslator.Args().setText("yes").setLngTo("th").setLngFrom(""));
        _allParameters.add(new UIMessageTranslator.Args().setText("yes").setLngTo("ru").setLngFrom(""));
        _allParameters.add(new UIMessageTranslator.Args().setText("Yes").setLngTo("en").setLngFrom(""));
        _allParameters.add(new UIMessageTranslator.Args().setText("Yes").setLngTo("ru").setLngFrom(""));
        _allParameters.add(new UIMessageTranslator.Args().setText("Yes").setLngTo("th").setLngFrom(""));
        _allParameters.add(new UIMessageTranslator.Args().setText("дом").setLngTo("zh-CN").setLngFrom(""));
        _allParameters.add(new UIMessageTranslator.Args().setText("дом").setLngTo("th").setLngFrom(""));
        _allParameters.add(new UIMessageTranslator.Args().setText("дом").setLngTo("en").setLngFrom(""));
        _allParameters.add(new UIMessageTranslator.Args().setText("ใช่").setLngTo("zh-CN").setLngFrom(""));
        _allParameters.add(new UIMessageTranslator.Args().setText("ใช่").setLngTo("en").setLngFrom(""));
        _allParameters.add(new UIMessageTranslator.Args().setText("ใช").setLngTo("ru").setLngFrom(""));
        return _allParameters;
    }

    public void execute(IHPAccountEnvironment environment, IAutomatedTranslate listener) {
        _listener = listener;
        _environment = environment;
        // Resetting to 0 also lets a new run start after an earlier one ended at -1.
        _counter = 0;
        translate(environment);
    }

    private void translate(IHPAccountEnvironment environment) {
        if (_counter == -1) {
            return;
        }
        // The old timeout is removed before a new one is posted, so only one check is pending and
        // each attempt gets the full DELAY.
        _handler.removeCallbacks(_errorCheck);
        _handler.postDelayed(_errorCheck, DELAY);
        // Incremented before the request goes out, so callbacks and the timeout see the number of
        // the attempt in flight.
        _counter++;
        UIMessageTranslator.Args args = getNextTranslateParameters();
        if (_listener != null)
            _listener.startTranslateWithParameters(String.format("text: %s; lng to: %s", args.getText(), args.getLngTo()));
        getTranslator(environment).fetchTranslation(args.getText(), args.getLngFrom(), args.getLngTo());
    }

    public interface IAutomatedTranslate {
        void startTranslateWithParameters(String message);

        boolean isCanceled();

        void onError(String message);

        void onComplete();
    }

    public AutomatedTranslate() {
        _allParameters = createParametersSet();
        // The queue starts empty and is filled from _allParameters on first use.
        _queueParameters = new LinkedList<>();
    }
}
