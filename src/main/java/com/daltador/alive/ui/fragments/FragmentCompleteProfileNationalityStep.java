/*
 * Runs the profile-completion step where the user picks a nationality and a current location, each
 * from the country catalog. On view creation it wires the back, next and cancel buttons and the
 * two panel clicks. It then fills the panels from country ids already held by the shared profile
 * editor, using the catalog loader either at once or from a callback posted to the account
 * environment's handler. Tapping a panel opens a country selection dialog whose save callback
 * redraws that panel and writes the country's short name back into the editor. The next and back
 * buttons switch to neighbouring steps by tab name.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.controllers.ViewControllerSelect;
import com.daltador.alive.entities.profile.EditorProfile;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.catalogs.loaders.CatalogLoader;
import com.daltador.alive.help_classes.catalogs.loaders.ICatalogLoader;
import com.daltador.alive.help_classes.catalogs.loaders.IModelCatalogs;
import com.daltador.alive.help_classes.refactor.CatalogsService;
import com.daltador.alive.help_classes.refactor.service.CountryService;
import com.daltador.alive.models.ModelCountry;
import com.daltador.alive.services.FlurryService;

public class FragmentCompleteProfileNationalityStep 
        extends AbstractFragmentCompleteProfile implements View.OnClickListener
{
    /**
     * Navigation controls found in loadControls; onClick compares clicked ids against theirs, so
     * they must be set before any listener fires.
     */
    private View _btnBack;
    private View _btnNext;
    private View _imgCancel;

    /**
     * Country catalog loader built from the account environment in loadControls and read by
     * initByModel, which therefore must run after it.
     */
    private ICatalogLoader _loader;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflated without attaching, since the fragment machinery adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_registration_nationality_step, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // Order matters: loadControls fills the fields and the loader that initControls and its
        // call to initByModel use.
        loadControls(view);
        initControls(view);
    }

    private void loadControls(View view)
    {
        _btnBack = view.findViewById(R.id.btnBack);
        _btnNext = view.findViewById(R.id.btnNext);

        IHPAccountEnvironment environment = getEnvironment();

        _loader = CatalogLoader.create()
                         .createCountries(environment);

        _imgCancel = view.findViewById(R.id.imgCancel);
    }

    private void initControls(View view)
    {
        _btnNext.setOnClickListener(this);
        _btnBack.setOnClickListener(this);
        _imgCancel.setOnClickListener(this);

        {
            // Both panels share one cell layout; the tVMainText label shows a placeholder prompt
            // until a country is bound into the cell.
            View panel = view.findViewById(R.id.pnlNationality);

            panel.setOnClickListener(this);

            TextView tVMainText = panel.findViewById(R.id.tVMainText);
            tVMainText.setText(ContextHelper.getString(R.string.choose_nationality));
        }

        {
            View panel = view.findViewById(R.id.pnlLocation);

            panel.setOnClickListener(this);

            TextView tVMainText = panel.findViewById(R.id.tVMainText);
            tVMainText.setText(ContextHelper.getString(R.string.location));
        }

        initByModel();
    }

    /**
     * Fills the two panels from ids stored in the editor and sets the enabled state of Next;
     * called once the controls exist.
     */
    private void initByModel()
    {
        // Guards against running before loadControls has found the views.
        if(_btnNext == null)
        {
            return;
        }

        IHPAccountEnvironment environment = getEnvironment();

        View view = getView();

        // Without an environment or a root view the panels stay as placeholders, but Next still
        // gets its state below.
        if(environment != null && view != null)
        {
            final String nationalityUid = getEditor().getNationality();
            final String locationUid    = getEditor().getCurrentLocation();

            // With neither id stored there is nothing to show, and the early return also leaves
            // Next in the enabled state the layout gave it.
            if(StringHelper.isEmpty(nationalityUid) == false ||
               StringHelper.isEmpty(locationUid   ) == false)
            {
                // The callback receives the catalog when the loader delivers it and posts the
                // panel updates onto the environment's handler, so the views are touched there
                // rather than on the delivering thread. The value returned here is whatever
                // catalog the loader already holds.
                IModelCatalogs catalog = _loader.countries()
                                                              .getModel(catalogs ->
                                                              {
                                                                  environment.getHandler().post(() ->
                                                                  {
                                                                      if(StringHelper.isEmpty(nationalityUid) == false)
                                                                      {
                                                                          View currentView = view.findViewById(R.id.pnlNationality);

                                                                          loadCountry(currentView, nationalityUid, catalogs);
                                                                      }

                                                                      if(StringHelper.isEmpty(locationUid) == false)
                                                                      {
                                                                          View currentView = view.findViewById(R.id.pnlLocation);

                                                                          loadCountry(currentView, locationUid, catalogs);
                                                                      }
                                                                  });
                                                              });

                // An already-filled catalog lets the panels be drawn immediately; the posted
                // callback binds the same ids to the same cells, so both paths give the same
                // result.
                if(catalog != null && catalog.isEmpty() == false)
                {
                    if(StringHelper.isEmpty(nationalityUid) == false)
                    {
                        View currentView = view.findViewById(R.id.pnlNationality);

                        loadCountry(currentView, nationalityUid, catalog);
                    }

                    if(StringHelper.isEmpty(locationUid) == false)
                    {
                        View currentView = view.findViewById(R.id.pnlLocation);

                        loadCountry(currentView, locationUid, catalog);
                    }
                }
            }
            else
            {
                return;
            }
        }

        // Location alone never enables Next; for example, a stored location with an empty
        // nationality leaves it disabled.
        _btnNext.setEnabled(hasNationality(getEditor()));
    }

    /**
     * Looks up the country whose UID equals uid and binds it into the given panel; with no match
     * the panel keeps its placeholder.
     */
    private void loadCountry(View view, String uid, IModelCatalogs catalog)
    {
        ModelCountry result = (ModelCountry) Functions.find(catalog.getItems(),
                                       region   -> region.getUID().equals(uid));

        if(result != null)
        {
            updateCountryCellView(view, result);
        }
    }

    /**
     * Binds a country into a panel cell: flag image into iVFlag, name into tVMainText, and the
     * regular text colour in place of the placeholder look.
     */
    private void updateCountryCellView(View view, ModelCountry model)
    {
        ImageView iVFlag = (ImageView) view.findViewById(R.id.iVFlag);
        TextView  tVName = (TextView ) view.findViewById(R.id.tVMainText);

        tVName.setTextColor(ContextHelper.getColor(R.color.mine_shaft));
        model.bindImage(iVFlag);
        tVName.setText(model.getName());
    }

    /**
     * Opens the country picker for nationality inside the menu dialog; does nothing once the
     * fragment has no view.
     */
    private void editNationality()
    {
        View rootView = getView();

        if(rootView == null)
        {
            return;
        }

        ViewControllerSelect<ModelCountry> nationalitySelect = new ViewControllerSelect<>(rootView,
                                                                                          ContextHelper.getString(R.string.select_country),
                                                                                          CatalogsService.getService(CountryService.class),
                                                                                          new ViewControllerSelect.IControllerListSearchCallBack<ModelCountry>()
                                                                                          {
                                                                                              @Override
                                                                                              public void save(final ModelCountry currentValue)
                                                                                              {
                                                                                                  // Looked up from the rootView captured when the
                                                                                                  // dialog opened, not from the current getView().
                                                                                                  View view = rootView.findViewById(R.id.pnlNationality);

                                                                                                  updateCountryCellView(view, currentValue);

                                                                                                  // The editor keeps the country's short name, not the
                                                                                                  // displayed name.
                                                                                                  getEditor().setNationality(currentValue.getShortName());

                                                                                                  // A nationality has just been set, so Next can be
                                                                                                  // enabled without rechecking the editor.
                                                                                                  _btnNext.setEnabled(true);

                                                                                                  // Closes the menu dialog through the same path as a
                                                                                                  // plain cancel.
                                                                                                  cancel();
                                                                                              }

                                                                                              @Override
                                                                                              public void cancel()
                                                                                              {
                                                                                                  cancelMenuDialog();
                                                                                              }
                                                                                          });

        Bundle config = getDialogConfig();

        showMenuDialog(nationalitySelect.getView(), config);
    }

    /**
     * Same flow as editNationality, but for the location panel and the editor's current location.
     */
    private void editLocation()
    {
        View rootView = getView();

        if(rootView == null)
        {
            return;
        }

        ViewControllerSelect<ModelCountry> locationSelect = new ViewControllerSelect<>(rootView,
                                                                                        ContextHelper.getString(R.string.select_country),
                                                                                        CatalogsService.getService(CountryService.class),
                                                                                        new ViewControllerSelect.IControllerListSearchCallBack<ModelCountry>()
                                                                                        {
                                                                                            @Override
                                                                                            public void save(final ModelCountry currentValue)
                                                                                            {
                                                                                                View view = rootView.findViewById(R.id.pnlLocation);

                                                                                                updateCountryCellView(view, currentValue);

                                                                                                getEditor().setCurrentLocation(currentValue.getShortName());

                                                                                                // Next follows the nationality only, as in
                                                                                                // initByModel.
                                                                                                _btnNext.setEnabled(hasNationality(getEditor()));

                                                                                                cancel();
                                                                                            }

                                                                                            @Override
                                                                                            public void cancel()
                                                                                            {
                                                                                                cancelMenuDialog();
                                                                                            }
                                                                                        });

        Bundle config = getDialogConfig();

        showMenuDialog(locationSelect.getView(), config);
    }

    /**
     * Starts a timed analytics event while the page is visible; onPause ends it, and both calls
     * must use the same event name.
     */
    @Override
    protected void onResumeWithAccount(IHPAccountEnvironment account)
    {
        super.onResumeWithAccount(account);

        FlurryService.logEvent("Show Full Reg Page 2", true);
    }

    @Override
    public void onPause() {
        super.onPause();
        FlurryService.endTimedEvent("Show Full Reg Page 2");
    }

    /**
     * Routes clicks; with no parent callback every click is ignored, including the panel taps.
     */
    public void onClick(View view)
    {
        IFragmentCompleteProfile callback = getParentCallback();

        if(callback == null)
        {
            return;
        }

        // The buttons are compared against their stored views' ids; the two panels are matched by
        // resource id because no field keeps them.
        if(view.getId() == _btnNext.getId())
        {
            // Steps are addressed by their tab names: forward to languages, back to gender.
            selectStep("tabFragmentAddLanguages");
        }
        else
        if(view.getId() == _btnBack.getId())
        {
            selectStep("tabFragmentGenderStep");
        }
        else
        if(view.getId() == _imgCancel.getId())
        {
            // Cancel leaves the whole flow through the parent rather than switching steps.
            callback.onCancel();
        }
        else
        if(view.getId() == R.id.pnlNationality)
        {
            editNationality();
        }
        else
        if(view.getId() == R.id.pnlLocation)
        {
            editLocation();
        }
    }

    /**
     * True when the editor's nationality is neither null nor empty.
     */
    private boolean hasNationality(EditorProfile editor)
    {
        return TextUtils.isEmpty(editor.getNationality()) == false;
    }

    /**
     * Builds a fresh argument bundle for showMenuDialog on each call, so both pickers open with
     * the same settings.
     */
    private Bundle getDialogConfig()
    {
        Bundle config = new Bundle();

        config.putInt("State", 3);

        return config;
    }

    /**
     * Only delegates to the base class.
     */
    @Override
    public IFragmentCompleteProfile getParentCallback()
    {
        return super.getParentCallback();
    }
}
