/*
 * Base for the model behind one decorator of a chat message. It holds the decorator data, the
 * account environment and a weak reference to the view currently showing it. Subclasses read the
 * decorator's message data and push updates to getView(), which may return null once the view is
 * gone or released.
 */
package com.daltador.alive.models;

import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.servers.chat.MessageDecoratorModel;

import java.lang.ref.WeakReference;

public abstract class ModelDecorator<T> {

    private final MessageDecoratorModel _decorator;
    private final IHPAccountEnvironment _environment;
    /**
     * A weak reference lets this model outlive a recycled view without keeping that view alive.
     */
    private WeakReference<T> _view = new WeakReference<>(null);

    ModelDecorator(IHPAccountEnvironment context, MessageDecoratorModel decoratorModel){
        _decorator = decoratorModel;
        _environment = context;
    }

    public void setView(T view) {
        _view = new WeakReference<>(view);
    }

    /**
     * The reference is cleared only if it still points at this view. If another view has been set
     * since, it stays, so a late release from an old view cannot detach the newer one.
     */
    public void compareAndResetView(T view) {
        if (view.equals(_view.get())) {
            _view = new WeakReference<>(null);
        }
    }

    public int getType(){
        return _decorator.getType();
    }

    protected T getView() {
        return _view.get();
    }

    public MessageDecoratorModel getModel(){
        return _decorator;
    }

    public boolean hasAck(){
        return getModel().hasAck();
    }

    public int getId() {
        return _decorator.getDecoratorId();
    }

    /**
     * Subclasses use this language to pick localized entries from the message data.
     */
    String getApplicationLanguage() {
        return HPLanguageHelper.getCurrentAppLanguage(getEnvironment());
    }

    public IHPAccountEnvironment getEnvironment() {
        return _environment;
    }

}
