/*
 * Builds one ModelHelpCategory for each entry in a help profile's path, in path order, by looking
 * up each entry in the account environment's catalogs service.
 */
package com.daltador.alive.help_classes;

import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.profile.ProfileHelp;
import com.daltador.alive.hellpal.ModelHelpCategory;
import com.daltador.alive.help_classes.catalogs.ICatalogsService;

import java.util.ArrayList;
import java.util.List;

public class HelpallUtils {
    public static List<ModelHelpCategory> getCategoriesForHelpModel(IHPAccountEnvironment environment, ProfileHelp help) {

        List<ModelHelpCategory> result = new ArrayList<>(help.getPath().size());

        ICatalogsService catalogsManager = environment.catalogs();

        // If the catalogs service has no helps list, the list is returned empty and no lookups are
        // made.
        if (!catalogsManager.hasHelpsList())
            return result;

        for (int i = 0; i < help.getPath().size(); i++) {
            result.add(new ModelHelpCategory(environment,catalogsManager.getHelp(help.getPath().get(i))));
        }

        return result;
    }
}
