/*
 * Drives a two-step dialog for editing a connection through the callback. The constructor at once
 * shows a places view; showList swaps in a list of countries; picking one builds a new places view
 * showing that country and shows it again. selectPlace then writes the chosen country's short name
 * and the typed description into the connection and passes it to add, while closing the list
 * picker calls cancel.
 */
package com.daltador.alive.controllers;

import android.content.Context;
import android.view.View;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AbstractAdapterCatalog2;
import com.daltador.alive.adapters.AdapterSimpleCategory2;
import com.daltador.alive.controllers.catalog.ICatalogModel;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.Connection;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.refactor.BaseService;
import com.daltador.alive.help_classes.refactor.CatalogsService;
import com.daltador.alive.help_classes.refactor.service.CountryService;
import com.daltador.alive.hp_interfaces.HPContext;
import com.daltador.alive.models.ModelCountry;
import com.daltador.alive.ui.view.complete_profile.ViewControllerDialogListPicker;
import com.daltador.alive.ui.view.complete_profile.inner_view.ViewControllerConnectedPlaces;
import com.daltador.alive.ui.view_controller.view_factories.ViewFactoryCatalog;

import java.util.List;

public class ControllerEditConnection extends HPContext implements
        ViewControllerConnectedPlaces.IConnectedPlaces,
        ViewControllerDialogListPicker.IListPickerCallback{

    /*
    **Abstraction
     */
    public interface IControllerConnectionCallback{
        void add(Connection connection);
        void save(Connection connection);
        void cancel();
        void showDialog(View view);
    }

    private ViewControllerConnectedPlaces _viewControllerPlaces;
    private ViewControllerDialogListPicker _listPicker;
    private View _rootView;
    private final IControllerConnectionCallback _listener;
    private final Context _context;
    private ModelCountry _country;
    private AbstractAdapterCatalog2 _adapterNationality;
    private final List<Connection> _excludeConnections;
    /**
     * A new empty Connection is used when none is passed, so selectPlace always has an object to
     * fill.
     */
    private final Connection _connection;

    public ControllerEditConnection(IHPAccountEnvironment environment,
                                    View rootView,
                                    Context context,
                                    IControllerConnectionCallback listener,
                                    List<Connection> exludeConnections,
                                    Connection connection){
        super(environment);
        _connection = connection!=null?connection:new Connection();
        _context = context;
        _listener = listener;
        _rootView = rootView;
        _listPicker = new ViewControllerDialogListPicker();
        _excludeConnections = exludeConnections;

        // The dialog is shown during construction, so the listener must already be able to show
        // it.
        showOptions(null);
    }

    private void showOptions(ModelCountry country){
        // A new places view is built on every call and replaces the field, so selectPlace reads
        // the description from the latest one.
        _viewControllerPlaces = new ViewControllerConnectedPlaces(_rootView.getContext(),this);

        if(country!=null){
            _viewControllerPlaces.updateView(country);
        }

        _listener.showDialog(_viewControllerPlaces.getView());

    }

    @Override
    public void showList() {
        // The picker is set up again on each showList, with the location header and this as its
        // callback.
        _listPicker.init(_context,ContextHelper.getString(R.string.choose_location),this);
        //show list dlg here
        _listener.showDialog(_listPicker.getView());
    }

    @Override
    public AbstractAdapterCatalog2 getAdapter() {
        // Built once on first request and cached, so later calls reuse the same adapter and click
        // handler.
        if(_adapterNationality==null){
            getEnvironment();
            BaseService service = CatalogsService.getService(CountryService.class);

            _adapterNationality = new AdapterSimpleCategory2(service, new ViewFactoryCatalog(new ICatalogModel.ICatalogClickListener() {
                @Override
                public void selectCatalogModel(ICatalogModel model) {
                    // The country service's items are cast to ModelCountry; the pick is remembered
                    // for selectPlace.
                    _country = (ModelCountry) model;
                    showOptions(_country);
                }
            }));
        }

        return _adapterNationality;

    }

    @Override
    public void closeDialog() {
        _listener.cancel();
    }

    @Override
    public void selectPlace() {
        // Nothing is saved without a listener.
        if(_listener==null) return;
        // A country must have been picked first, since _country is only set by the list's click
        // handler.
        _connection.setLocation(_country.getShortName());
        _connection.setDescription(_viewControllerPlaces.getDescription());
        _listener.add(_connection);
    }
}
