/*
 * Shows a list-picker dialog of languages, excluding the given codes. Picking one builds a
 * ControllerLanguage row on a white background and a LanguageUser with the language's short name
 * as locale and type 2, and passes both to save; closing the picker calls cancelDialog. The picker
 * is set up in the constructor, and the adapter is built on first request.
 */
package com.daltador.alive.controllers;

import android.content.Context;
import android.view.View;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AbstractAdapterCatalog2;
import com.daltador.alive.adapters.AdapterSimpleCategory2;
import com.daltador.alive.controllers.catalog.ICatalogModel;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.LanguageUser;
import com.daltador.alive.help_classes.refactor.CatalogsService;
import com.daltador.alive.help_classes.refactor.service.LanguageService;
import com.daltador.alive.models.ModelLanguage;
import com.daltador.alive.ui.view.complete_profile.ViewControllerDialogListPicker;
import com.daltador.alive.ui.view_controller.view_factories.ViewFactoryCatalog;

import java.util.List;

/**
 * dialog attached to text view that shows language inputs available
 */
public class ControllerEditLanguage implements ViewControllerDialogListPicker.IListPickerCallback{
    /*
    **Abstraction
     */
    public interface IControllerEditLanguageCallback{
        void save(LanguageUser data, View resultView);
        void cancelDialog();
    }

    private final ViewControllerDialogListPicker _listPicker;
    /**
     * Codes of languages to leave out of the list, applied to the language service when the
     * adapter is built.
     */
    private final List<String> _filter;
    private IControllerEditLanguageCallback _callback;
    protected Context _context;
    private AdapterSimpleCategory2 _adapterLangs;
    private final IHPAccountEnvironment _environment;

    public ControllerEditLanguage(Context context,IHPAccountEnvironment environment,List<String> excludeLanguages,IControllerEditLanguageCallback callback){
        _context = context;
        _environment = environment;
        _filter = excludeLanguages;
        _listPicker = new ViewControllerDialogListPicker();
        _callback = callback;

        // The picker is ready at construction, so getView can be shown right away.
        initControls(context,ContextHelper.getString(R.string.select_language));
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
        // Built once and cached, so the filter is read only at that first call.
        if(_adapterLangs==null) {
            LanguageService service = CatalogsService.getService(LanguageService.class);
            // The filter is set on the service before the adapter is built from it.
            service.setFilter(_filter);
            _adapterLangs = new AdapterSimpleCategory2(service,
                    new ViewFactoryCatalog(new ICatalogModel.ICatalogClickListener() {
                        @Override
                        public void selectCatalogModel(ICatalogModel model) {
                            // A null pick is ignored and nothing is saved.
                            if(model==null)return;
                            ModelLanguage language = (ModelLanguage) model;
                            // The row view is made for the callback to display the chosen
                            // language.
                            ControllerLanguage controller = ControllerLanguage.newInstance(_context, R.layout.control_icontext,language);
                            controller.getView().setBackgroundResource(R.color.lrp_white);
                            LanguageUser userLang = new LanguageUser();
                            userLang.setLocale(language.getShortName());
                            // type 2: additional (non-native) language
                            userLang.setType(2);
                            // The callback must be set, as it is called without a check.
                            _callback.save(userLang, controller.getView());

                        }
                    }));

        }
        return _adapterLangs;
    }

    @Override
    public void closeDialog() {
        // Closing the picker is passed straight to the callback.
        _callback.cancelDialog();
    }
}
