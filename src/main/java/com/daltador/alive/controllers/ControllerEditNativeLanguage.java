/*
 * Runs a two-step dialog for choosing a native language with a rating. The constructor at once
 * shows a rating view; showList swaps in a language list without the excluded codes; picking one
 * stores it and builds a new rating view showing that language. selectLanguage then builds a
 * LanguageUser from the current rating, the language's short name and type 1 and passes it to
 * save, while closing the list calls cancel.
 */
package com.daltador.alive.controllers;

import android.view.View;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterSimpleCategory2;
import com.daltador.alive.controllers.catalog.ICatalogModel;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.LanguageUser;
import com.daltador.alive.help_classes.refactor.CatalogsService;
import com.daltador.alive.help_classes.refactor.service.LanguageService;
import com.daltador.alive.models.ModelLanguage;
import com.daltador.alive.ui.view.complete_profile.ViewControllerDialogListPicker;
import com.daltador.alive.ui.view.complete_profile.inner_view.ViewControllerLanguageRating;
import com.daltador.alive.ui.view_controller.view_factories.ViewFactoryCatalog;

import java.util.List;

public class ControllerEditNativeLanguage implements ViewControllerDialogListPicker.IListPickerCallback,ViewControllerLanguageRating.ILanguageWithRating{

    /*
    **Abstraction
    */
    public  interface IControllerEditLanguageCallback{
        void   save(LanguageUser language);
        void cancel();
        void showDialog(View view);
    }

    private ViewControllerLanguageRating _viewControllerLanguage;
    private ViewControllerDialogListPicker _listPicker;
    /**
     * The last language picked from the list; selectLanguage does nothing while it is null.
     */
    private ModelLanguage _language;
    private final View _rootView;
    private final IControllerEditLanguageCallback _listener;
    private AdapterSimpleCategory2 _adapterLanguage;
    private final IHPAccountEnvironment _environment;
    /**
     * Applied as a filter to the language service when the adapter is first built.
     */
    private List<String> _excludeLanguages;

    public ControllerEditNativeLanguage(View rootView,
                                        IHPAccountEnvironment environment,
                                        List<String> excludeLanguages,
                                        IControllerEditLanguageCallback listener){
        _rootView = rootView;
        _environment = environment;
        _listener = listener;
        _excludeLanguages = excludeLanguages;

        _listPicker = new ViewControllerDialogListPicker();
        // The dialog is shown during construction, so the listener must already be able to show
        // it.
        showOptions(null);
    }

    public View getView(){
        return _listPicker!=null?_listPicker.getView():null;
    }

    private void showOptions(ModelLanguage model){
        // A new rating view is built on every call and replaces the field, so selectLanguage reads
        // the rating from the latest one.
        _viewControllerLanguage = new ViewControllerLanguageRating(_rootView.getContext(),this);

        if(model!=null){
            _viewControllerLanguage.updateView(model);
        }

        _listener.showDialog(_viewControllerLanguage.getView());

    }

    @Override
    public void showList() {
        // The picker is set up again on each showList, using the root view's context.
        _listPicker.init(_rootView.getContext(),ContextHelper.getString(R.string.language),this);
        //show list dlg here
        _listener.showDialog(_listPicker.getView());
    }

    @Override
    public AdapterSimpleCategory2 getAdapter() {
        // Built once on first request and cached, so the exclude list is read only at that first
        // call.
        if(_adapterLanguage ==null) {
            LanguageService service = CatalogsService.getService(LanguageService.class);
            service.setFilter(_excludeLanguages);
            _adapterLanguage = new AdapterSimpleCategory2(service,
                    new ViewFactoryCatalog(new ICatalogModel.ICatalogClickListener() {
                        @Override
                        public void selectCatalogModel(ICatalogModel model) {
                            // A null pick clears the stored language, so a later selectLanguage
                            // saves nothing.
                            _language = (ModelLanguage) model;
                            showOptions(_language);
                        }
                    }));

        }

        return _adapterLanguage;
    }

    @Override
    public void closeDialog() {
        _listener.cancel();
    }

    @Override
    public void selectLanguage() {
        // Returns without saving until a language has been picked.
        if(_listener==null || _language==null) return;

        LanguageUser languageUser = new LanguageUser();
        // The rating comes from the rating view shown for the current language.
        languageUser.setRating(_viewControllerLanguage.getRating());
        languageUser.setLocale(_language.getShortName());
        // type 1: native language
        languageUser.setType(1);
        _listener.save(languageUser);

    }
}
