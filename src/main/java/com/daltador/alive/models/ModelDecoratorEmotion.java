/*
 * Exposes the emotion type stored in a decorator's message data.
 */
package com.daltador.alive.models;

import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.servers.chat.MessageDecoratorModel;

public class ModelDecoratorEmotion extends ModelDecorator<IViewDecorator> {

    public ModelDecoratorEmotion(IHPAccountEnvironment context, MessageDecoratorModel decoratorModel) {
        super(context, decoratorModel);
    }

    public int getEmotion() {
        return getModel().getData(false).getEmotionType();
    }
}
