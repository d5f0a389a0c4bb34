/*
 * Drives a row that shows a moment's location and lets the user pick or clear it. The row and its
 * remove button both report to onClick, which either asks the callback to open a chooser or clears
 * the stored address, position and location. A chooser result comes back through onActivityResult
 * under CHOSE_LOCATION. setLocation stores those three values and redraws through updateText,
 * which takes its label from the location first, then the position, then a status text. saveToData
 * and initByData copy the same values, plus the permission and nearby-search flags, to and from a
 * DataActivityMomentsCreate, so the state can travel in that object.
 */
package com.daltador.alive.controllers.moments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.location.ManagerLocation;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.profile.UpgradeRuleHelper;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.VersionInfoHandler;
import com.daltador.alive.help_classes.activity_data.DataActivityLocation;
import com.daltador.alive.help_classes.activity_data.DataActivityMomentsCreate;
import com.daltador.alive.hp_interfaces.HPContext;
import com.daltador.moment.jemodels.JEMomentGeoData;
import com.daltador.moment.jemodels.JEMomentLocation;

public class ControllerEditMomentLocation extends HPContext implements View.OnClickListener
{
	/**
	 * Request code checked in onActivityResult; the chooser must be started with this same value
	 * for its result to be applied here.
	 */
	public static final int CHOSE_LOCATION = 501;

	public interface IControllerEditMomentLocationCallback
	{
		void onChooseLocation();
		void showSnackBar(CharSequence info);
	}

	private final Context _context;
	private final View _rootView;
	private TextView _txtLocation;
	private final View _prgrsLocation;
	private View _btnRemoveLocation;
	private ManagerLocation _managerLocation = new ManagerLocation();
	/**
	 * Boxed so that null means not yet read; disableLocation fills it on first use and returns the
	 * cached value after that.
	 */
	private Boolean _disableLocation;

	private String _address;
	private JEMomentGeoData _position;
	private JEMomentLocation _location;

	/**
	 * This field and the next three are only copied between this controller and the data object;
	 * of them, only _isSearchNearPlace changes what the row shows.
	 */
	private boolean _isAskPermissions;
	private JEMomentGeoData _currentLocation;
	private boolean _isSearchNearPlace;
	private String _nearAddress;

	private final IControllerEditMomentLocationCallback _callback;

	public ControllerEditMomentLocation(Context context, IHPAccountEnvironment accountEnvironment, IControllerEditMomentLocationCallback callback, View rootView)
	{
		super(accountEnvironment);
		this._context = context;
		this._callback = callback;
		this._rootView = rootView;
		this._txtLocation = (TextView) rootView.findViewById(R.id.txtLocation);
		this._btnRemoveLocation = rootView.findViewById(R.id.btnRemoveLocation);
		this._prgrsLocation = rootView.findViewById(R.id.prgrsLocation);

		this._btnRemoveLocation.setOnClickListener(this);
		rootView.setOnClickListener(this);
		updateText();
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (resultCode == Activity.RESULT_OK)
		{
			if (requestCode == CHOSE_LOCATION)
			{
				try
				{
					// The chosen place arrives as JSON in the "Tag" extra; a null intent or
					// unreadable JSON throws before setLocation, is only logged, and the previous
					// location stays.
					DataActivityLocation dataActivityLocation = DataActivityLocation.fromJSON(data.getStringExtra("Tag"));
					setLocation(dataActivityLocation.getAddress(), dataActivityLocation.getGeoPosition(), dataActivityLocation.getGeoLocation());
					updateText();
				} catch (Exception e)
				{
					LogWriter.e(e);
				}
			}
		}
	}

	/**
	 * Label priority: a non-empty _address wins, then the location's formatted address, then the
	 * position's address, and "nearby" when that address is empty. For example, with no location
	 * and a position whose address is "", the row shows the nearby text.
	 */
	private void updateText()
	{
		String text;
		if (_location != null)
		{
			if (!TextUtils.isEmpty(_address))
			{
				text = _address;
			}
			else
			{
				text = _location.getFormattedAddress();
			}
		}
		else if (_position != null)
		{
			if (TextUtils.isEmpty(_position.getAddress()))
			{
				text = ContextHelper.getString(R.string.nearby);
			}
			else
			{
				text = _position.getAddress();
			}
		}
		else
		{
			text = null;
		}

		// With no label the row shows one of three statuses: location disabled, pinpointing (with
		// the progress view), or the add-location prompt; the remove button is hidden because
		// there is nothing to remove.
		if (!TextUtils.isEmpty(text))
		{
			_txtLocation.setText(text);
			_btnRemoveLocation.setVisibility(View.VISIBLE);
			this._prgrsLocation.setVisibility(View.GONE);
		}
		else
		{
			if (disableLocation())
			{
				_txtLocation.setText(ContextHelper.getString(R.string.geolocation_disabled));
				this._prgrsLocation.setVisibility(View.GONE);
			}
			else
			{
				if (this._isSearchNearPlace)
				{
					_txtLocation.setText(ContextHelper.getString(R.string.pinpointing_your_location));
					this._prgrsLocation.setVisibility(View.VISIBLE);
				}
				else
				{
					_txtLocation.setText(ContextHelper.getString(R.string.add_location));
					this._prgrsLocation.setVisibility(View.GONE);
				}
			}
			_btnRemoveLocation.setVisibility(View.GONE);
		}
	}


	private void setLocation(String address, JEMomentGeoData position, JEMomentLocation location)
	{
		_address = address;
		_position = position;
		_location = location;
		updateText();
	}

	public void saveToData(DataActivityMomentsCreate data)
	{
		data.setAddress(_address);
		data.setPosition(_position);
		data.setLocation(_location);
		data.setAskLocationPermissions(_isAskPermissions);
		data.setCurrentLocation(_currentLocation);
		data.setSearchNearPlace(_isSearchNearPlace);
		data.setNearAddress(_nearAddress);
	}

	public void initByData(DataActivityMomentsCreate data)
	{
		this._isAskPermissions = data.isAskLocationPermissions();
		this._currentLocation = data.getCurrentLocation();
		this._isSearchNearPlace = data.isSearchNearPlace();
		this._nearAddress = data.getNearAddress();
		setLocation(data.getAddress(), data.getPosition(), data.getLocation());
	}

	private boolean disableLocation()
	{
		if (this._disableLocation == null)
		{
			this._disableLocation = UpgradeRuleHelper.disableMomentLocation();
		}

		return this._disableLocation;
	}

	private IControllerEditMomentLocationCallback getCallback()
	{
		return _callback;
	}

	@Override
	public void onClick(View view)
	{
		IControllerEditMomentLocationCallback callback = getCallback();
		// Without a callback every click is ignored, including removal.
		if (callback == null)
		{
			return;
		}
		// The root view and the remove button share this listener and are told apart only by view
		// id.
		if (view.getId() == _rootView.getId())
		{
			// The chooser opens only when location is not disabled and version info has been
			// fetched; otherwise the user gets a snackbar instead.
			if (!disableLocation() && VersionInfoHandler.INSTANCE.isFetchedVersionInfo(null))
			{
				callback.onChooseLocation();
			}
			else
			{
				callback.showSnackBar(ContextHelper.getString(R.string.sorry_cant_access_content_at_the_moment));
			}
		}
		else if (view.getId() == _btnRemoveLocation.getId())
		{
			setLocation(null, null, null);
			updateText();
		}
	}
}
