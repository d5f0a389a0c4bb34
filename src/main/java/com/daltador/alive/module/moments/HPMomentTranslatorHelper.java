/*
 * Detects the language of a text by running a translation fetch on the shared executor and reading
 * the detected language from the result. getLangFrom uses the stable translator when
 * VersionInfoHandler reports rule 4. Otherwise it uses the full translator and falls back to the
 * stable one when no language comes back. getLangByGoogleFrom always uses the full translator.
 */
package com.daltador.alive.module.moments;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.VersionInfoHandler;
import com.daltador.alive.hp_interfaces.HPContext;
import com.daltador.alive.servers.ExecutorHolder;
import com.daltador.alive.servers.translation.GoogleTranslator;
import com.daltador.alive.servers.translation.HPTranslator;
import com.daltador.alive.servers.translation.ITranslation;
import com.daltador.alive.servers.translation.Translator;
import com.daltador.moment.main.interfaces.IMomentTranslatorHelper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

public class HPMomentTranslatorHelper extends HPContext implements IMomentTranslatorHelper {
    private final Translator _fullTranslator, _stableTranslator;

    public HPMomentTranslatorHelper(IHPAccountEnvironment context) {
        super(context);
        _fullTranslator = new GoogleTranslator(context);
        _stableTranslator = new HPTranslator(context, false);
    }

    private boolean isUseStableTranslator() {
        return VersionInfoHandler.INSTANCE.isHasRule(4);
    }

    @Override
    public String getLangFrom(String targetText) {
        boolean s = isUseStableTranslator();
        String r = getDetectedLanguage(s ? _stableTranslator : _fullTranslator, targetText);
        // Example: with the rule off, a null result from the full translator triggers a second
        // lookup with the stable translator. With the rule on, a null is returned as is.
        return (r == null && !s) ? getDetectedLanguage(_stableTranslator, targetText) : r;
    }

    @Override
    public String getLangByGoogleFrom(String targetText) {
        return getDetectedLanguage(_fullTranslator, targetText);
    }

    private String getDetectedLanguage(final Translator translator, final String targetText) {
        try {
        // submit(...).get() blocks the caller until the fetch finishes, so this method is
        // synchronous even though the work runs on the executor.
        return ExecutorHolder.EXECUTOR.submit(new Callable<String>() {
            @Override
            public String call() {
                ITranslation t = translator
                        .fetchTranslation(targetText, "",
                                getEnvironment().getAccount().getCurrentAppLanguage());

                // Null and empty detections both become null, which is the condition that triggers
                // the fallback in getLangFrom.
                return t != null && !StringHelper.isEmpty(t.getDetectedLanguage())
                        ? t.getDetectedLanguage() : null;
            }
        }).get();
        } catch (InterruptedException e) {
            // Restores the interrupt flag that the InterruptedException cleared, so callers
            // further up can still see the interruption.
            Thread.currentThread().interrupt();
            return null;
        } catch (ExecutionException e) {
            // Any exception thrown inside call() arrives wrapped here and is reported as null, the
            // same as no detection.
            return null;
        }
    }
}
