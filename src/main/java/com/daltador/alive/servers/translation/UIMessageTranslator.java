/*
 * Abstract base that runs text translation, speech lookup and translation fetches on a shared
 * background executor, picking one of two Translator backends for each request. Each public entry
 * point chooses a backend through isUseStableTranslator and starts an AsyncTask. The task calls
 * the Translator in doInBackground and passes the result to a receive method from onPostExecute,
 * on the main thread. The receive method falls back once from the full backend to the stable one
 * when the full one returns nothing. Otherwise it shows a limit-exceeded toast on an empty result,
 * records the backend in developer settings, and calls an overridable on... hook that does nothing
 * here.
 */
package com.daltador.alive.servers.translation;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Pair;
import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.VersionInfoHandler;
import com.daltador.alive.help_classes.config.AppConfig;
import com.daltador.alive.hp_interfaces.HPContext;
import com.daltador.alive.servers.ExecutorHolder;

public abstract class UIMessageTranslator extends HPContext
{
    // region public constants
    public static final int FULL = 0;
    public static final int STABLE = 1;
    // endregion

    // region private members
    private final Translator _fullTranslator;
    private final Translator _stableTranslator;
    /**
     * When true, every request starts on the stable backend, so the fall-back from FULL never
     * happens.
     */
    private boolean _isUseForceAllTranslators;
    // endregion

    // region Ctors
    public UIMessageTranslator(IHPAccountEnvironment context, boolean isCacheDisabled, boolean isUseForceAllTranslators)
    {
        super(context);
        _isUseForceAllTranslators = isUseForceAllTranslators;
        _fullTranslator = new GoogleTranslator(context);
        // The cache flag reaches only the stable backend; the full backend is built without it.
        _stableTranslator = new HPTranslator(context, isCacheDisabled);
    }

    public UIMessageTranslator(IHPAccountEnvironment context)
    {
        // Takes the cache setting from AppConfig and does not force the stable backend.
        this(context, AppConfig.getInstance().isDisableTranslationCache(), false);
    }
    // endregion
    // region translator functions

    private boolean isUseStableTranslator()
    {
        // The stable backend is chosen either when forced or when VersionInfoHandler reports rule
        // 4; otherwise requests start on the full backend.
        return _isUseForceAllTranslators || VersionInfoHandler.INSTANCE.isHasRule(4);
    }

    public void translate(final IEntryTranslationText model, final String lngFrom, final String lngTo)
    {
        // A localized model that already has text for lngTo returns synchronously on the caller's
        // thread, with no network call, no toast and no saved backend.
        if(model.isLocalized())
        {
            Pair<Boolean,String> modelTrans = model.getLocalizedText(lngTo);
            if(modelTrans.first)
            {
                onTranslated(model,lngFrom,lngTo,modelTrans.second);
                return;
            }
        }
        boolean isUseStable = isUseStableTranslator();
        translate(model, lngFrom, lngTo, isUseStable ? _stableTranslator : _fullTranslator, isUseStable ? STABLE : FULL);
    }


    /**
     * Hook for subclasses; the base does nothing. It runs on the main thread after async work, but
     * on the caller's thread for the localized shortcut in translate.
     */
    public void onTranslated(final IEntryTranslationText model, final String lngFrom, final String lngTo, final String translation) {}

    public void receiveTranslate(IEntryTranslationText model, String lngFrom, String lngTo, String translation, int lastUsedTranslator)
    {
        // Null and "" both count as empty. Example: FULL returns "", so the request reruns on
        // STABLE; if STABLE also returns "", the toast is shown, STABLE is saved and onTranslated
        // receives "". A STABLE result never reruns, so there is at most one fall-back.
        if(lastUsedTranslator == FULL && TextUtils.isEmpty(translation))
        {
            translate(model,lngFrom,lngTo,_stableTranslator,STABLE);
        }
        else
        {
            if (TextUtils.isEmpty(translation))
                ContextHelper.showToast(R.string.translation_limit_exceeded, Toast.LENGTH_LONG);
            saveLastUsedTranslator(lastUsedTranslator);
            onTranslated(model, lngFrom, lngTo, translation);
        }
    }
    public void translate(final IEntryTranslationText model, final String lngFrom, final String lngTo, final Translator translator, final int lastUsedTranslator)
    {
        // Args carries the model and languages to the worker; the translation is set there and
        // read back in onPostExecute, which also receives the captured backend tag.
        new AsyncTask<Args,Void,Args>()
        {
            @Override
            protected Args doInBackground(Args... argsArray)
            {
                Args args = argsArray[0];
                IEntryTranslationText entity = args.getModel();
                // Localized models send getLocalizedText() rather than getTranslateText(), so they
                // reach this point only when no stored text existed for lngTo.
                if(entity.isLocalized())
                {
                    args.setTranslation(translator.translate(entity.getLocalizedText(),args.getLngFrom(),args.getLngTo()));
                }
                else
                {
                    args.setTranslation(translator.translate(entity.getTranslateText(),args.getLngFrom(),args.getLngTo()));
                }
                return args;
            }
            @Override
            protected void onPostExecute(Args args)
            {
                super.onPostExecute(args);
                receiveTranslate(args.getModel(),args.getLngFrom(),args.getLngTo(),args.getTranslation(),lastUsedTranslator);

            }
        }.executeOnExecutor(ExecutorHolder.EXECUTOR,new Args().setModel(model).setLngFrom(lngFrom).setLngTo(lngTo));
    }

    /**
     * async
     */
    private void translate(final String text, final String lngFrom, final String lngTo)
    {
        boolean isUseStableTranslator = isUseStableTranslator();
        translate(text, lngFrom, lngTo,
                isUseStableTranslator ? _stableTranslator : _fullTranslator,
                isUseStableTranslator ? STABLE : FULL);
    }

    public void onTranslated(final String text, final String lngFrom, final String lngTo, final String translation) {}

    /**
     * Same fall-back and toast rule as the model variant, but keyed by the plain input string.
     */
    public void receiveTranslate(String text, String lngFrom, String lngTo, String translation, int lastUsedTranslator)
    {
        if(lastUsedTranslator == FULL && TextUtils.isEmpty(translation))
        {
            translate(text,lngFrom,lngTo,_stableTranslator,STABLE);
        }
        else
        {
            if (TextUtils.isEmpty(translation))
                ContextHelper.showToast(R.string.translation_limit_exceeded, Toast.LENGTH_LONG);
            saveLastUsedTranslator(lastUsedTranslator);
            onTranslated(text, lngFrom, lngTo, translation);
        }
    }

    /**
     * Plain-string variant; Args carries the text instead of a model.
     */
    private void translate(final String text, final String lngFrom, final String lngTo, final Translator translator, final int lastUsedTranslator)
    {
        new AsyncTask<Args,Void,Args>()
        {
            @Override
            protected Args doInBackground(Args... argsArray)
            {
                Args args = argsArray[0];
                args.setTranslation(translator.translate(args.getText(),args.getLngFrom(),args.getLngTo()));
                return args;
            }
            @Override
            protected void onPostExecute(Args args)
            {
                super.onPostExecute(args);
                receiveTranslate(args.getText(),args.getLngFrom(),args.getLngTo(),args.getTranslation(),lastUsedTranslator);

            }
        }.executeOnExecutor(ExecutorHolder.EXECUTOR,new Args().setText(text).setLngFrom(lngFrom).setLngTo(lngTo));
    }

    /**
     * async
     */
    public void speak(final String text, final String lngFrom)
    {
        boolean isUseStableTranslator = isUseStableTranslator();
        speak(text, lngFrom,
                isUseStableTranslator ? _stableTranslator : _fullTranslator,
                isUseStableTranslator ? STABLE : FULL);
    }

    public void onSpeak(final String text, final String lngFrom, final SpeakEntry entry) {}

    public void receiveSpeak(String text, String lngFrom, SpeakEntry speakEntry, int lastUsedTranslator)
    {
        // A null entry and one equal to SpeakEntry.EMPTY are both treated as failure, for the
        // fall-back and for the toast.
        if(lastUsedTranslator == FULL && (speakEntry == null || speakEntry.equals(SpeakEntry.EMPTY)))
        {
            speak(text,lngFrom,_stableTranslator,STABLE);
        }
        else
        {
            if (speakEntry == null || speakEntry.equals(SpeakEntry.EMPTY))
                ContextHelper.showToast(R.string.translation_limit_exceeded, Toast.LENGTH_LONG);
            saveLastUsedTranslator(lastUsedTranslator);
            onSpeak(text, lngFrom, speakEntry);
        }
    }

    public void speak(final String text, final String lngFrom, final Translator translator, final int lastUsedTranslator)
    {
        new AsyncTask<Args,Void,Args>()
        {
            @Override
            protected Args doInBackground(Args... argsArray)
            {
                Args args = argsArray[0];
                // The Args object itself is passed to the translator as a third argument besides
                // the text and language; no target language is set for speech.
                args.setSpeakEntry(translator.speak(args.getText(),args.getLngFrom(),args));
                return args;
            }

            @Override
            protected void onPostExecute(Args args)
            {
                super.onPostExecute(args);
                receiveSpeak(args.getText(),args.getLngFrom(),args.getSpeakEntry(),lastUsedTranslator);

            }
        }.executeOnExecutor(ExecutorHolder.EXECUTOR,new Args().setText(text).setLngFrom(lngFrom));
    }

    public void fetchTranslation(final String text, final String lngFrom, final String lngTo)
    {
        boolean isUseStableTranslator = isUseStableTranslator();
        fetchTranslation(text, lngFrom, lngTo,
                isUseStableTranslator ? _stableTranslator : _fullTranslator,
                isUseStableTranslator ? STABLE : FULL);
    }

    public void onTranslationFetched(final String text, final String lngFrom, final String lngTo, final ITranslation entry) {}

    public void onReceiveTranslationFetched(String text, String lngFrom, String lngTo, ITranslation entry, int lastUsedTranslator)
    {
        // A null entry is the only failure signal here; any non-null entry is delivered as a
        // success.
        if(lastUsedTranslator == FULL && entry == null)
        {
            fetchTranslation(text, lngFrom, lngTo,_stableTranslator,STABLE);
        }
        else
        {
            if (entry == null)
                ContextHelper.showToast(R.string.translation_limit_exceeded, Toast.LENGTH_LONG);
            saveLastUsedTranslator(lastUsedTranslator);
            onTranslationFetched(text, lngFrom, lngTo, entry);
        }
    }

    /**
     * Called on every completed request that does not fall back, including failed ones. In
     * developer mode it shows a short toast naming the backend, then it stores the tag.
     */
    private void saveLastUsedTranslator(int lastUsedTranslator)
    {
        if(AppConfig.getInstance().getSettingsDeveloper().isDeveloperMode())
        {
            ContextHelper.makeToast(ContextHelper.getApplicationContext(),
                    lastUsedTranslator == FULL ? "Google translator was used" : "Chat Server translator was used",
                    Toast.LENGTH_SHORT).show();
        }
        AppConfig.getInstance().getSettingsDeveloper().setLastUsedTranslator(lastUsedTranslator);
    }
    /**
     * async
     * */
    public void fetchTranslation(final String text, final String lngFrom, final String lngTo, final Translator translator, final int lastUsedTranslator)
    {
        new AsyncTask<Args,Void,Args>()
        {
            @Override
            protected Args doInBackground(Args... argsArray)
            {
                Args args = argsArray[0];
                args.setEntry(translator.fetchTranslation(args.getText(),args.getLngFrom(),args.getLngTo()));
                return args;
            }
            @Override
            protected void onPostExecute(Args args)
            {
                super.onPostExecute(args);
                onReceiveTranslationFetched(args.getText(),args.getLngFrom(),args.getLngTo(),args.getEntry(),lastUsedTranslator);
            }
        }.executeOnExecutor(ExecutorHolder.EXECUTOR,new Args().setText(text).setLngFrom(lngFrom).setLngTo(lngTo));
    }
    // endregion

    public static class Args
    {
        /**
         * Mutable carrier shared by every async path; each path fills only the fields it uses.
         * Each setter returns this for chaining, except setEntry, which returns void.
         */
        private IEntryTranslationText _model;
        private String _text;
        private String _translation;
        private String _lngFrom;
        private String _lngTo;
        private SpeakEntry _speakEntry;
        private ITranslation _entry;

        public IEntryTranslationText getModel()
        {
            return _model;
        }

        public Args setModel(IEntryTranslationText model)
        {
            _model = model;
            return this;
        }

        public Args setText(String text)
        {
            _text = text;
            return this;
        }

        public String getText()
        {
            return _text;
        }

        public String getLngFrom()
        {
            return _lngFrom;
        }

        public Args setLngFrom(String lngFrom)
        {
            _lngFrom = lngFrom;
            return this;
        }

        public String getLngTo()
        {
            return _lngTo;
        }

        public Args setLngTo(String lngTo)
        {
            _lngTo = lngTo;
            return this;
        }

        public String getTranslation()
        {
            return _translation;
        }

        public Args setTranslation(String translation)
        {
            _translation = translation;
            return this;
        }

        public Args setSpeakEntry(SpeakEntry speakEntry)
        {
            _speakEntry = speakEntry;
            return this;
        }

        public SpeakEntry getSpeakEntry()
        {
            return _speakEntry;
        }

        public ITranslation getEntry()
        {
            return _entry;
        }

        public void setEntry(ITranslation entry)
        {
            _entry = entry;
        }
    }
}
