/*
 * Lets the user pick a location by searching places. Text from the ControllerSearch panel reaches
 * applyTextFilter, updateList chooses a nearby or autocomplete query, and _geoSearchListener
 * renders the returned places as AdvancedModelLocation rows. Tapping a place requests its details;
 * _geoDetailsListener then fills the shared DataActivityLocation and hands it to the parent
 * through onComplete. A custom near-me entry takes a permission and device-location path instead.
 * The search filter lives in _data: it is restored into the search box when controls are
 * initialised and saved back on pause.
 */
package com.daltador.alive.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterRecyclerAdvanced;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.location.ManagerLocation;
import com.daltador.alive.common.help_classes.permissions.EPermission;
import com.daltador.alive.common.models.IModelPrototype;
import com.daltador.alive.common.ui.controls.ControlKeyboardDetector;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.controllers.ControllerLocation;
import com.daltador.alive.controllers.ControllerSearch;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.DividerItemMiddleDecoration;
import com.daltador.alive.help_classes.activity_data.DataActivityLocation;
import com.daltador.alive.models.AdvancedModelLocation;
import com.daltador.alive.models.geo_location.ModelGeoCustom;
import com.daltador.alive.models.geo_location.ModelGeoPlace;
import com.daltador.alive.servers.web.processors.ProcessorGeoLocation;
import com.daltador.moment.jemodels.JEMomentGeoData;

import java.util.ArrayList;
import java.util.List;

public class FragmentLocation extends HPFragment implements View.OnClickListener, ControllerSearch.IControllerSearchListener, ControllerLocation.IControllerLocationListener {
    /**
     * Parent contract: onCloseFragment for the back button, and onComplete with the filled data
     * once a location is chosen.
     */
    public interface IFragmentLocationCallBack {
        void onCloseFragment();
        void onComplete(DataActivityLocation data);
    }

    /**
     * Prototype id registered with the adapter; showItems creates every row from this prototype.
     */
    private static final int PROTOTYPE_LOCATION = 0;

    /**
     * State shared by the search, the details callback and the near-me path. setData may replace
     * it, and this same instance is what onComplete passes to the parent.
     */
    private DataActivityLocation _data = new DataActivityLocation();

    private View _btnBack;
    private RecyclerView _list;
    private Context _context;

    private ControllerSearch _controllerSearch;

    private AdvancedModelLocation _prototypeLocation;
    private AdapterRecyclerAdvanced _adapter;
    private ControlKeyboardDetector _keyboardDetector;
    /**
     * True only while initByData writes the saved filter into the search box.
     */
    private boolean _isInit;

    /**
     * Non-null while the location settings dialog is showing, which stops a second one from
     * opening.
     */
    private DialogContainer _dialogLocationSettings;
    private ManagerLocation _managerLocation = new ManagerLocation();

    /**
     * The place the user last tapped; its shown address is used once the details request returns.
     */
    private ModelGeoPlace _shownModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_location, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        _context = view.getContext();
        loadControls(view);
        initControls(view);

        Bundle args = getArguments();
        if (args != null) {
            // The "Location" argument defaults to false when absent.
            _data.setShowNearToMe(args.getBoolean("Location",false));
            // Runs initByData a second time, after initControls already ran it, with the same
            // _data.
            setData(_data);
        }
    }

    @Override
    protected void onResumeWithAccount(IHPAccountEnvironment env) {
        super.onResumeWithAccount(env);
        _keyboardDetector.resume();
    }

    protected void loadControls(View rootView) {
        _btnBack = rootView.findViewById(R.id.btnBack);
        _list = rootView.findViewById(R.id.list);
        _keyboardDetector = rootView.findViewById(R.id.keyboardDetector);
    }

    protected void initControls(View rootView) {
        TextView txtHeader = rootView.findViewById(R.id.txtHeader);
        txtHeader.setText(ContextHelper.getString(R.string.location));

        _btnBack.setOnClickListener(this);

        // This fragment is the search listener, so text changes arrive in applyTextFilter.
        _controllerSearch = new ControllerSearch(getEnvironment(), rootView.getContext(), rootView.findViewById(R.id.pnlSearch), 4, false);
        _controllerSearch.setListener(this);

        _adapter = new AdapterRecyclerAdvanced(_context);
        _prototypeLocation = new AdvancedModelLocation(PROTOTYPE_LOCATION);
        // ControllerLocation reports row taps back through this listener to
        // onClick(AdvancedModelLocation).
        _adapter.registerPrototype(_prototypeLocation, new ControllerLocation(_context, getEnvironment()).setListener(this));

        _list.setLayoutManager(new LinearLayoutManager(_context));

        DividerItemMiddleDecoration decoration = new DividerItemMiddleDecoration(_context, OrientationHelper.VERTICAL);
        Drawable divider = com.daltador.alive.common.help_classes.ContextHelper.getDrawable(com.daltador.alive.common.R.drawable.divider_momentlocation);
        decoration.setDrawable(divider);
        _list.addItemDecoration(decoration);

        _list.setAdapter(_adapter);
        initByData();
    }

    @Override
    public IFragmentLocationCallBack getParentCallback() {
        // A non-null parent that does not implement IFragmentLocationCallBack makes this cast
        // throw ClassCastException.
        return (IFragmentLocationCallBack) super.getParentCallback();
    }

    public void setData(DataActivityLocation data) {
        // Can be called before the view exists. initByData then returns early, and the data is
        // applied when initControls runs.
        _data = data;
        initByData();
    }

    private void initByData() {
        if(_data == null) {
            return;
        }
        // _btnBack is set in loadControls, so null here means the controls, including
        // _controllerSearch, are not ready yet.
        if(_btnBack == null) {
            return;
        }
        // Raising _isInit around setText makes applyTextFilter ignore any filter callback caused
        // by the restore, so restoring text starts no search.
        _isInit = true;
        _controllerSearch.setText(_data.getFilter());
        _isInit = false;
    }

    public void saveData() {
        if(_data == null) {
            return;
        }
        if(_btnBack == null) {
            return;
        }
        // The raw text is stored so initByData can put it back the next time the view is set up.
        _data.setFilter(_controllerSearch.getRawText());
    }

    @Override
    public void onClick(View v) {
        IFragmentLocationCallBack parentCallback = getParentCallback();
        if(parentCallback == null) {
            return;
        }

        if(v.getId() == _btnBack.getId()) {
            parentCallback.onCloseFragment();
        }
    }

    private void updateList(String filter) {
        JEMomentGeoData position = _data.getCurrentLocation();
        // Four cases: no filter and no position shows an empty list; no filter with a position
        // searches nearby; a filter without a position runs plain autocomplete; a filter with a
        // position passes the coordinates along.
        if(TextUtils.isEmpty(filter)) {
            if(position == null) {
                showItems(null);
            } else {
                getEnvironment().getProcessors().geoLocation().searchNearBy(_geoSearchListener, position.getLatitude(), position.getLongitude());
            }
        } else {
            if(position == null) {
                getEnvironment().getProcessors().geoLocation().searchAutoComplete(_geoSearchListener, filter);
            } else {
                getEnvironment().getProcessors().geoLocation().searchAutoComplete(_geoSearchListener, filter, position.getLatitude(), position.getLongitude());
            }
        }
    }

    private ProcessorGeoLocation.IGeoSearchCallback _geoSearchListener = new ProcessorGeoLocation.IGeoSearchCallback() {
        @Override
        public void onResult(String error, List<ModelGeoPlace> locations) {
            // With an empty search box, results are shown only when the error text is empty. Once
            // text is entered, results are shown even with an error, and null results clear the
            // list.
            if(TextUtils.isEmpty(_controllerSearch.getSearchText())) {
                if(TextUtils.isEmpty(error)) {
                    showItems(locations);
                }
            } else {
                showItems(locations);
            }
        }
    };

    private void showItems(List<ModelGeoPlace> locations) {
        List<IModelPrototype> list = new ArrayList<>();
        // Null is treated as an empty list, so the adapter is still cleared.
        if(locations == null) {
            locations = new ArrayList<>();
        }
        if(!locations.isEmpty()) {
            for(ModelGeoPlace item : locations) {
                list.add(_prototypeLocation.createInstance(item));
            }
        }

        // Clearing first makes each result set replace the previous rows.
        _adapter.clear();
        _adapter.addItems(list);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the resume call in onResumeWithAccount.
        _keyboardDetector.pause();
        // Saving on pause keeps the current filter in _data for when the fragment comes back.
        saveData();
    }

    @Override
    public void applyTextFilter(String filter) {
        if(_isInit) {
            return;
        }
        updateList(filter);
    }

    @Override
    public void onClick(AdvancedModelLocation item) {
        ModelGeoPlace location = item.getModel();
        // A custom entry with custom type 1 completes with the current position, and other custom
        // types do nothing. Otherwise the row's own type must be 0 for a details request.
        if (location.getType() == 1) {
            ModelGeoCustom custom = (ModelGeoCustom)location;
            if (custom.getCustomType() == 1) {
                completeWithNearMe();
            }
        } else if (item.getType() == 0) {
            // The tapped place is stored before the asynchronous details call so
            // _geoDetailsListener can read its shown address.
            _shownModel = location;
            getEnvironment().getProcessors().geoLocation().getPlaceDetails(_geoDetailsListener, _shownModel.getGooglePlace());
        }
    }

    private ProcessorGeoLocation.IGeoSearchCallback _geoDetailsListener = new ProcessorGeoLocation.IGeoSearchCallback() {
        @Override
        public void onResult(String error, List<ModelGeoPlace> locations) {
            // Missing details, or no tapped place, ends in an error toast with no completion.
            if(locations == null || locations.isEmpty() || _shownModel == null) {
                ContextHelper.makeToast(ContextHelper.getApplicationContext(), ContextHelper.getString(R.string.oops_something_went_wrong), Toast.LENGTH_SHORT).show();
            } else {
                _controllerSearch.saveSearch();
                ModelGeoPlace location = locations.get(0);
                // The address comes from the tapped row, not the details result; only the first
                // details entry supplies the position and location.
                String address = _shownModel.getShownAddress();
                JEMomentGeoData position = location.getMomentGeoPosition();
                position.setAddress(address);
                _data.setAddress(address);
                _data.setGeoPosition(position);
                _data.setGeoLocation(location.getMomentLocation());

                IFragmentLocationCallBack parentCallback = getParentCallback();
                if(parentCallback == null) {
                    // Without a parent, _data stays updated but nobody is notified.
                    return;
                }
                parentCallback.onComplete(_data);
            }
        }
    };

    private void completeWithNearMe() {
        JEMomentGeoData currLocation = _data.getCurrentLocation();
        // A cached current location skips the permission and device checks entirely.
        if(currLocation == null) {
            Activity activity = ContextHelper.getApplication().getCurrentActivity();
            // With no current activity the permission check cannot run, so the call does nothing.
            if(activity != null) {
                ContextHelper.getApplication().getPermissionExecutor().checkPermission(activity, EPermission.LOCATION, (permission, permissionGranted, error) -> {
                    if (permission == EPermission.LOCATION) {
                        if (permissionGranted) {
                            // When permission is granted but location services are off, the
                            // settings dialog is shown at most once at a time and the method stops
                            // without completing.
                            if (!_managerLocation.getLocationDevice().isLocationEnable(ContextHelper.getApplicationContext())) {
                                if(_dialogLocationSettings == null) {
                                    _dialogLocationSettings = Dialogs.showAlertDialog(activity, ContextHelper.getString(R.string.enable_location), getString(R.string.location_settings_is_set_to_off), ContextHelper.getString(R.string.location_settings), (dialog, which) -> {
                                        if (!My.Application.openLocationSettings(activity)) {
                                            ContextHelper.makeToast(ContextHelper.getApplicationContext(), ContextHelper.getString(R.string.oops_something_broke_contact_support), Toast.LENGTH_SHORT).show();
                                        }
                                    }, ContextHelper.getString(R.string.app_cancel), null, null, null);
                                    // Clearing the field on dismiss lets a later attempt show the
                                    // dialog again.
                                    _dialogLocationSettings.setOnDismissListener(dialog -> _dialogLocationSettings = null);
                                }
                                return;
                            }
                            Location location = _managerLocation.getLocationDevice().getLastKnownLocation(ContextHelper.getApplicationContext());
                            // setCurrentLocation returns the stored position, or null when the
                            // last known location gave none; only a non-null value completes.
                            JEMomentGeoData dataPosition = _data.setCurrentLocation(location);
                            if(dataPosition != null) {
                                completeWithNearMe(dataPosition);
                                return;
                            }
                        }
                        // Reached when permission is denied or no usable last known location
                        // exists.
                        ContextHelper.makeToast(ContextHelper.getApplicationContext(), ContextHelper.getString(R.string.cant_get_last_known_location), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        } else {
            completeWithNearMe(currLocation);
        }
    }

    private void completeWithNearMe(JEMomentGeoData currLocation) {
        if(currLocation == null) {
            ContextHelper.makeToast(ContextHelper.getApplicationContext(), ContextHelper.getString(R.string.oops_something_broke_contact_support), Toast.LENGTH_SHORT).show();
            return;
        }
        _controllerSearch.saveSearch();
        // The uppercased near_to_me string becomes the place name, and the coordinates are passed
        // longitude first, unlike the latitude-then-longitude order used for the geo queries.
        _data.setGeoPosition(ContextHelper.getString(R.string.near_to_me).toUpperCase(), currLocation.getLongitude(), currLocation.getLatitude());
        // Clearing geoLocation drops any place picked earlier, so only the raw position is
        // reported.
        _data.setGeoLocation(null);

        IFragmentLocationCallBack parentCallback = getParentCallback();
        if(parentCallback == null) {
            return;
        }
        parentCallback.onComplete(_data);
    }
}
