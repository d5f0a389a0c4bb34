/*
 * Static builders that turn raw moment, history, user-id and follow entries into models. A null
 * input gives a new empty list, and the result otherwise keeps the input order. Feed and comment
 * builders drop entries for which the model factory returns null. commentModels and userProxies
 * skip duplicate ids.
 */
package com.daltador.alive.models.moment;

import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.models.IFeedEntry;
import com.daltador.alive.models.ModelNotice;
import com.daltador.alive.models.user_proxy.AdvancedModelUserProxy;
import com.daltador.moment.interfaces.IMFollow;
import com.daltador.moment.jemodels.JEMomentHistoryObject;
import com.daltador.moment.jemodels.JEMomentObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MomentModelFactory {

    private MomentModelFactory() {
    }

    public static List<IFeedEntry> feedModels(IHPAccountEnvironment environment,
                                              List<JEMomentObject> entries) {
        if (entries == null)
            return new ArrayList<>();
        List<IFeedEntry> models = new ArrayList<>(entries.size());
        for (JEMomentObject entry : entries) {
            IFeedEntry model = ModelFeedCell.createInstance(environment, entry);
            if (model != null)
                models.add(model);
        }
        return models;
    }

    public static List<IFeedEntry> noticesModels(IHPAccountEnvironment environment,
                                                 List<JEMomentHistoryObject> entries) {
        if (entries == null)
            return new ArrayList<>();
        List<IFeedEntry> models = new ArrayList<>(entries.size());
        for (JEMomentHistoryObject entry : entries) {
            IFeedEntry model = new ModelNotice(environment, entry);
            models.add(model);
        }
        return models;
    }

    public static List<IFeedEntry> commentModels(IHPAccountEnvironment environment,
                                                 List<JEMomentObject> entries,
                                                 ModelFeedCell root,
                                                 Collection<String> filter) {
        if (entries == null || entries.isEmpty())
            return new ArrayList<>();
        List<IFeedEntry> models = new ArrayList<>(entries.size());
        for (JEMomentObject entry : entries) {
            if (!filter.add(entry.getPostId()))
                continue;
            ModelFeedComment model = ModelFeedComment.createInstance(environment, entry, root);
            if (model != null)
                models.add(model);
        }
        return models;
    }

    public static IFeedEntry commentModel(IHPAccountEnvironment environment, JEMomentObject entry,
                                          ModelFeedCell root) {
        return ModelFeedComment.createInstance(environment, entry, root);
    }

    /**
     * Duplicates are removed with a local set while first-seen order is kept: [u1, u2, u1] gives
     * proxies for u1 and u2.
     */
    public static List<AdvancedModelUserProxy> userProxies(IHPAccountEnvironment environment,
                                                           Collection<String> entries) {
        if (entries == null)
            return new ArrayList<>();
        Set<String> filter = new HashSet<>();
        List<AdvancedModelUserProxy> models = new ArrayList<>(entries.size());
        for (String entry : entries) {
            if (!filter.add(entry))
                continue;
            AdvancedModelUserProxy proxy = new AdvancedModelUserProxy(environment, entry);
            models.add(proxy);
        }

        return models;
    }

    public static List<IFollowerModel> followerModels(IHPAccountEnvironment environment,
                                                      List<IMFollow> entries) {
        if (entries == null)
            return new ArrayList<>();
        List<IFollowerModel> models = new ArrayList<>(entries.size());
        for (IMFollow follow : entries) {
            IFollowerModel model = new ModelFollower(environment, follow);
            models.add(model);
        }
        return models;
    }
}
