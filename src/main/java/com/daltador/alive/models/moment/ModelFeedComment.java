/*
 * Comment entry in the feed: it reuses the post model's behavior with its own view and model types
 * and keeps a link to the post it belongs to, set by the factory.
 */
package com.daltador.alive.models.moment;

import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.models.IFeedEntry;
import com.daltador.moment.jemodels.JEMomentObject;

public class  ModelFeedComment extends ModelFeedCell implements IFeedEntry {

    private ModelFeedCell _ownerItem;

    private ModelFeedComment(IHPAccountEnvironment environment) {
        super(environment);
    }

    public static ModelFeedComment createInstance(IHPAccountEnvironment environment,
                                                  JEMomentObject data, ModelFeedCell ownerItem) {
        ModelFeedComment modelFeedComment = new ModelFeedComment(environment);
        modelFeedComment.setData(data);
        modelFeedComment._ownerItem = ownerItem;
        return modelFeedComment;
    }

    @Override
    public int getViewType() {
        return 11;
    }

    @Override
    public int getModelType() {
        return 1;
    }

    public ModelFeedCell getParent() {
        return _ownerItem;
    }

    public boolean isCanChangeThumbLikes() {
        return false;
    }

    @Override
    public boolean supportDelete() {
        // Short-circuits when the base allows deletion; otherwise the owning post must be set, or
        // getParent() returns null and this call throws.
        return super.supportDelete() || getParent().isRelative();
    }

    public ModelFeedComment createInstance() {
        // Returns a bare comment sharing this environment, with no data or owning post.
        return new ModelFeedComment(getEnvironment());
    }

    public boolean hasLike() {
        return getLikes().containsKey(String.valueOf(2));
    }
}
