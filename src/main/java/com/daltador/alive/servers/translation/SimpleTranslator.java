/*
 * Runs translation and speech requests on a shared executor and delivers results to the UI handler
 * of its environment. The starting translator is the HPTranslator (STABLE) when forced or when
 * VersionInfoHandler reports rule 4, and the GoogleTranslator (FULL) otherwise. When FULL returns
 * nothing, the same request is resubmitted to STABLE; a STABLE failure shows a limit toast but
 * still calls back with the empty result. Each finished attempt records its translator type in the
 * developer settings.
 */
package com.daltador.alive.servers.translation;

import android.util.Pair;
import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.VersionInfoHandler;
import com.daltador.alive.help_classes.config.AppConfig;
import com.daltador.alive.hp_interfaces.HPContext;
import com.daltador.alive.servers.ExecutorHolder;

import java.lang.ref.WeakReference;

/**
 * Simple Translator representation
 *
 */
public class SimpleTranslator extends HPContext {
    /**
     * Type codes stored as the last used translator and compared in the retry checks.
     */
    private static final int STABLE = 0x01;
    public static final int FULL = 0x00;
    private final Translator _fullTranslator;
    private final Translator _stableTranslator;
    /**
     * Set only by the private constructor; the public constructor passes false.
     */
    private boolean _isUseForceAllTranslators;

    private SimpleTranslator(IHPAccountEnvironment environment, final boolean isDisabledCache, final boolean isUseForceAllTranslators) {
        super(environment);
        _isUseForceAllTranslators = isUseForceAllTranslators;
        _fullTranslator = new GoogleTranslator(environment);
        _stableTranslator = new HPTranslator(environment, isDisabledCache);
    }

    public SimpleTranslator(IHPAccountEnvironment environment) {
        this(environment, AppConfig.getInstance().isDisableTranslationCache(), false);
    }

    private boolean isUseStableTranslator() {
        return _isUseForceAllTranslators || VersionInfoHandler.INSTANCE.isHasRule(4);
    }

    public void translate(final IEntryTranslationText entry, final String lngFrom, final String lngTo, final ISimpleTranslationCallback callback) {
        // A localized entry first asks for a ready text in lngTo; when Pair.first is true the
        // callback runs at once on the calling thread with a SimpleTranslation, and no translator
        // is contacted.
        if (entry.isLocalized()) {
            final Pair<Boolean, String> localized = entry.getLocalizedText(lngTo);
            if (localized.first) {
                callback.onTranslated(localized.second, lngFrom, lngTo, new SimpleTranslation(localized.second));
                return;
            }
        }

        // Otherwise the entry's localized text, or its translatable text, goes through the chosen
        // translator.
        final String text = entry.isLocalized() ? entry.getLocalizedText() : entry.getTranslateText();
        final boolean isUseStableTranslator = isUseStableTranslator();
        translate(text, lngFrom, lngTo, isUseStableTranslator ? _stableTranslator : _fullTranslator, isUseStableTranslator ? STABLE : FULL, callback);
    }

    public void translate(final String text, final String lngFrom, final String lngTo, final ISimpleTranslationCallback callback) {
        final boolean isUseStableTranslator = isUseStableTranslator();
        translate(text, lngFrom, lngTo, isUseStableTranslator ? _stableTranslator : _fullTranslator, isUseStableTranslator ? STABLE : FULL, callback);
    }

    private void saveLastUsedTranslator(final int type) {
        if (AppConfig.getInstance().getSettingsDeveloper().isDeveloperMode()) {
            postResultToUI(() -> ContextHelper.makeToast(ContextHelper.getApplicationContext(), type == FULL ? "Google translator was used" : "Chat Server translator was used", Toast.LENGTH_SHORT).show());
        }
        AppConfig.getInstance().getSettingsDeveloper().setLastUsedTranslator(type);
    }

    public void translate(final String text, final String lngFrom, final String lngTo, final Translator translator, final int type, final ISimpleTranslationCallback callback) {
        final WeakReference<ISimpleTranslationCallback> ref = new WeakReference<>(callback);
        // The fetch runs off the calling thread; exceptions are only logged, so the callback is
        // not called when one is thrown.
        ExecutorHolder.EXECUTOR.submit(() -> {
            try {
                final ITranslation translation = translator.fetchTranslation(text, lngFrom, lngTo);
                // Example: FULL returns null, so a new task calls this method again with the
                // STABLE translator; that second run does not retry, because its type is STABLE.
                if (type == FULL && translation == null) {
                    translate(text, lngFrom, lngTo, _stableTranslator, STABLE, callback);
                } else {
                    // Reaching here means the type is STABLE or the result is non-null; a null
                    // result shows the limit toast and still reaches the callback as null.
                    if (translation == null) {
                        ContextHelper.showToast(R.string.translation_limit_exceeded, Toast.LENGTH_LONG);
                    }
                    saveLastUsedTranslator(type);
                    if (ref.get() != null) {
                        postResultToUI(() -> callback.onTranslated(text, lngFrom, lngTo, translation));
                    }
                }
            } catch (Exception e) {
                LogWriter.e(e);
            }
        });
    }

    public void speak(final String str, final String lngFrom, final ISimpleTranslationCallback callback) {
        final boolean isUseStableTranslator = isUseStableTranslator();
        speak(str, lngFrom, isUseStableTranslator ? _stableTranslator : _fullTranslator, isUseStableTranslator ? STABLE : FULL, callback);
    }

    private void speak(final String str, final String lngFrom, final Translator translator, final int type, final ISimpleTranslationCallback callback) {
        final WeakReference<ISimpleTranslationCallback> ref = new WeakReference<>(callback);
        ExecutorHolder.EXECUTOR.submit(() -> {
            try {
                final SpeakEntry speakEntry = translator.speak(str, lngFrom, new UIMessageTranslator.Args().setText(str).setLngFrom(lngFrom));
                // Speech treats both null and SpeakEntry.EMPTY as failure; SpeakEntry does not
                // override equals, so only that very instance matches.
                if (type == FULL && (speakEntry == null || speakEntry.equals(SpeakEntry.EMPTY))) {
                    speak(str, lngFrom, _stableTranslator, STABLE, callback);
                } else {
                    if (speakEntry == null || speakEntry.equals(SpeakEntry.EMPTY)) {
                        ContextHelper.showToast(R.string.translation_limit_exceeded, Toast.LENGTH_LONG);
                    }
                    saveLastUsedTranslator(type);
                    // The callback is read from the weak reference once, and that value is the one
                    // invoked on the UI thread.
                    final ISimpleTranslationCallback callback1 = ref.get();
                    if (callback1 != null) {
                        postResultToUI(() -> callback1.onSpeak(str, lngFrom, speakEntry));
                    }
                }
            } catch (Exception e) {
                LogWriter.e(e);
            }
        });
    }

    private void postResultToUI(final Functions.IAction method) {
        final IHPAccountEnvironment environment = getEnvironment();
        // Results are dropped once the environment reports it is destroyed, so no callback runs
        // after that.
        if (!environment.isDestroyed()) {
            environment.getHandler().post(method::run);
        }
    }

    public interface ISimpleTranslationCallback {
        void onTranslated(String text, String lngFrom, String lngTo, ITranslation result);

        void onSpeak(String str, String lngFrom, SpeakEntry speakEntry);
    }

    /**
     * No-op implementation that lets callers override only the method they need.
     */
    public static class SimpleTranslationCallback implements ISimpleTranslationCallback {
        @Override
        public void onTranslated(String text, String lngFrom, String lngTo, ITranslation result) {
        }

        @Override
        public void onSpeak(String str, String lngFrom, SpeakEntry result) {
        }
    }

}
