/*
 * Wraps one Connection record and turns its location into a country name and a flag image via the
 * account's country catalog. Views register through a ViewImageConnector, and the flag binder is
 * built once, on first use. getName and bindCountryFlag log and swallow any catalog failure, so a
 * bad location gives an empty name or no flag instead of an exception. update copies location and
 * description into the same Connection object that getSource returns.
 */
package com.daltador.alive.models;

import android.text.TextUtils;
import android.widget.ImageView;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.controllers.IViewConnection;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.Connection;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.catalogs.ICatalogsContext;
import com.daltador.alive.hp_interfaces.HPContext;
import com.daltador.alive.servers.web.entities.JCountryEntry;
import com.daltador.alive.ui.view_controller.view_context.ViewCatalogsImageBinder;

import org.apache.commons.io.FilenameUtils;

public class ModelConnectedPlace extends HPContext {

    private final Connection _item;
    /**
     * Built by the first getImageBinder call and reused after that, so later flag lookups for
     * another location still get the first binder.
     */
    private ViewCatalogsImageBinder _imageBinder;
    /**
     * Keeps track of the connection views attached through addView and released through
     * compareAndResetView.
     */
    private final ViewImageConnector<IViewConnection> _connector = new ViewImageConnector<>();

    public ModelConnectedPlace(IHPAccountEnvironment environment, Connection item) {
        super(environment);
        _item = item;
    }

    public void addView(IViewConnection view) {
        _connector.addView(view);
    }

    public void compareAndResetView(IViewConnection view) {
        _connector.compareAndResetView(view);
    }



    public void bindCountryFlag(ImageView imageView) {
        // Chooses which flag image the catalog entry returns for Chinese-language users.
        boolean isChinaByLanguage = HPLanguageHelper.isChinaByLanguage(getEnvironment());
        try {
            // Looks up the catalog country for this connection's location, takes its image path
            // and gets (or reuses) the binder for it. A missing country throws here and is only
            // logged.
            final ViewCatalogsImageBinder imageBinder = getImageBinder(getEnvironment().catalogs().getCountry(getLocation()).getImage(isChinaByLanguage));
            imageBinder.setView(imageView);
            imageBinder.bind();
        } catch (Exception e) {
            LogWriter.e(e);
        }
    }

    private ViewCatalogsImageBinder getImageBinder(String source) {
        // The source is used only the first time, while nothing is cached yet.
        if (_imageBinder == null) {
            // An empty image path caches ViewCatalogsImageBinder.EMPTY, so this connection never
            // gets a real flag binder later.
            if (!TextUtils.isEmpty(source)) {
                ICatalogsContext context = HPAccountManager.getCatalogsContext();
                _imageBinder = new ViewCatalogsImageBinder("assets://flags/" + FilenameUtils.getName(source), context.getStorageUri(source));
            } else _imageBinder = ViewCatalogsImageBinder.EMPTY;
        }
        return _imageBinder;
    }

    public String getName() {
        String name = "";
        String location = getLocation();
        try {
            JCountryEntry country = getEnvironment().catalogs().getCountry(location);
            // Returns "" when the location is empty or the catalog has no entry for it. The
            // country is looked up a second time here to read its name.
            name = (!StringHelper.isEmpty(location) && country != null) ?
                    getEnvironment().catalogs().getCountry(location).getName() : "";
        } catch (Exception e) {
            LogWriter.e(e);
        }
        return name;
    }

    public String getDescription(){
        return _item.getDescription();
    }

    private String getLocation(){
        return _item.getLocation();
    }

    /**
     * Takes a ModelConnectedPlace, so this overloads Object.equals rather than overriding it. Code
     * that calls equals(Object), such as collection lookups, never reaches it. Two places match
     * when their locations are equal.
     */
    public boolean equals(ModelConnectedPlace connectedPlace) {
        return connectedPlace != null && _item.getLocation().equals(connectedPlace.getLocation());
    }

    /**
     * Writes straight into the wrapped Connection, so any other holder of getSource() sees the new
     * location and description.
     */
    public void update(ModelConnectedPlace connectedPlace) {
        _item.setLocation(connectedPlace.getLocation());
        _item.setDescription(connectedPlace.getDescription());
    }

    public Connection getSource() {
        return _item;
    }

}
