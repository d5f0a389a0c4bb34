/*
 * Shows a list-picker dialog of countries whose header depends on which field is being edited.
 * Picking a country builds a ControllerCountry row on a white background and passes the country,
 * the edit type and that row to save. The picker is set up in the constructor and the adapter is
 * built on first request; closing calls the callback's close when a callback is set.
 */
package com.daltador.alive.controllers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AbstractAdapterCatalog2;
import com.daltador.alive.adapters.AdapterSimpleCategory2;
import com.daltador.alive.controllers.catalog.ICatalogModel;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.refactor.BaseService;
import com.daltador.alive.help_classes.refactor.CatalogsService;
import com.daltador.alive.help_classes.refactor.service.CountryService;
import com.daltador.alive.models.ModelCountry;
import com.daltador.alive.ui.view.complete_profile.ViewControllerDialogListPicker;
import com.daltador.alive.ui.view_controller.view_factories.ViewFactoryCatalog;

/**
 * dialog attached to text view that shows country inputs available
 */
public class ControllerEditLocation implements ViewControllerDialogListPicker.IListPickerCallback {
    /*
    **Abstraction
     */
    public interface IControllerEditLocationCallback{
        void save(ModelCountry data,EditCountryType type,View resultView);
        void close();
    }

    private final ViewControllerDialogListPicker _listPicker;
    private IControllerEditLocationCallback _callback;
    protected Context _context;
    private AdapterSimpleCategory2 _adapterCountries;
    /**
     * Fixed at construction and handed back unchanged to save, so one callback can tell which
     * field the country is for.
     */
    private EditCountryType _type;
    private final IHPAccountEnvironment _environment;


    /**
     * Selects the header text; PHONE has no header of its own.
     */
    public enum EditCountryType{
        NATIONALITY,
        CURRENT_LOCATION,
        PHONE
    }

    public ControllerEditLocation(Context context,IHPAccountEnvironment environment,EditCountryType type,IControllerEditLocationCallback callback){
        _context =context;
        _environment = environment;
        _type = type;
        _listPicker = new ViewControllerDialogListPicker();
        _callback = callback;

        // The header is worked out from the type before the picker is set up.
        initControls(context,getHeader(_type));
    }

    private IHPAccountEnvironment getEnvironment(){
        return _environment;
    }

    public View getView(){
        return _listPicker!=null?_listPicker.getView():null;
    }

    private void initControls(Context context,String headerText){
        _listPicker.init(context,headerText,this);
    }

    @Override
    public AbstractAdapterCatalog2 getAdapter() {
        // Built once on first request and cached for later calls.
        if(_adapterCountries==null) {
            BaseService service = CatalogsService.getService(CountryService.class);
            _adapterCountries = new AdapterSimpleCategory2(service,
                    new ViewFactoryCatalog(new ICatalogModel.ICatalogClickListener() {
                        @Override
                        public void selectCatalogModel(ICatalogModel model) {
                            // A null pick is ignored and nothing is saved.
                            if (model == null) return;
                            ModelCountry country = (ModelCountry) model;
                            // Inflated with no parent and not attached, so the row stands alone
                            // for the callback to place.
                            ControllerCountry controller = ControllerCountry.newInstance(LayoutInflater.from(_context).inflate(R.layout.control_icontext,null,false));
                            controller.getView().setBackgroundResource(R.color.lrp_white);
                            // The model is set after the background so the row shows the chosen
                            // country.
                            controller.setModel(country);
                            _callback.save(country,_type,controller.getView());

                        }
                    }));

        }
        return _adapterCountries;
    }

    /*
    **Helper methods
     */

    private String getHeader(EditCountryType type) {
        // Example: PHONE matches neither branch and gets an empty header.
        String result = "";
        if(type== EditCountryType.CURRENT_LOCATION){
            result = ContextHelper.getString(R.string.choose_current_location);
        }else if(type== EditCountryType.NATIONALITY){
            result = ContextHelper.getString(R.string.choose_nationality);
        }
        return result;
    }

    @Override
    public void closeDialog() {
        // Closing is ignored when no callback was given.
        if(_callback!=null){
            _callback.close();
        }
    }
}
