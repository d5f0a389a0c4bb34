/*
 * Wraps an Android Intent set up by a subclass. When getIntentClass returns a class, the intent is
 * explicit and carries getAction as its action; otherwise it is implicit and holds only that
 * action. Helpers change the wrapped intent in place.
 */
package com.daltador.alive.common.intents;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public abstract class BaseIntent {
    private Intent _realIntent;

    /**
     * getIntentClass and getAction run here, before any subclass constructor body, so overrides
     * must not rely on subclass fields.
     */
    public BaseIntent(Context context) {
        if (getIntentClass() != null) {
            _realIntent = new Intent(context, getIntentClass());
            _realIntent.setAction(getAction());
        } else {
            _realIntent = new Intent(getAction());
        }
    }

    protected BaseIntent(Context context, String action) {
        if (getIntentClass() != null) {
            _realIntent = new Intent(context, getIntentClass());
            _realIntent.setAction(action);
        } else {
            _realIntent = new Intent(action);
        }
    }

    public BaseIntent(Intent intent) {
        _realIntent = intent;
    }

    protected abstract Class getIntentClass();

    protected Intent intent() {
        return _realIntent;
    }

    public Intent getRealIntent() {
        return _realIntent;
    }

    /**
     * setFlags replaces any flags already set, unlike addFlags.
     */
    public void setClearTop() {
        int flags = Intent.FLAG_ACTIVITY_CLEAR_TOP;
        flags |= Intent.FLAG_ACTIVITY_CLEAR_TASK;
        this._realIntent.setFlags(flags);
    }

    public Intent setExtras(Bundle bundle) {
        this._realIntent.putExtras(bundle);
        return this._realIntent;
    }

    public Intent addFlags(int flags) {
        return _realIntent.addFlags(flags);
    }

    protected String getAction() {
        return null;
    }

}
