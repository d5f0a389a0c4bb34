/*
 * Holds a place (name, address, geometry, place id, vicinity, time zone, address components and
 * types) as a JSON object under short keys. Getters read their key on first use and cache the
 * result, setters update both the cache and the JSON, and setTypes writes only to the JSON.
 * Address components are turned into JEGeoLocationAddress items through ADDRESS_CREATOR when read,
 * and are written back with JsonHelper.toArray when set.
 */
package com.daltador.moment.jemodels;

import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;
import com.daltador.moment.main.interfaces.IMGoogleAddressComponent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class JEMomentLocation extends JsonEntry {
	private static final String KEY_NAME = "name";
	private static final String KEY_FORMATTED_ADDRESS = "address";
	private static final String KEY_GEOMETRY = "geo";
	private static final String KEY_GOOGLE_PLACE_ID = "pid";
	private static final String KEY_VICINITY = "vic";
	private static final String KEY_PLACE_TIME_ZONE = "tz";
	private static final String KEY_ADDRESS_COMPONENTS = "addresses";
	private static final String KEY_TYPES = "tps";

	private String _name;
	private String _formattedAddress;
	private JEMomentGeometry _geometry;
	private String _placeId;
	private String _vicinity;
	private Integer _timeZone;
	private List<JEGeoLocationAddress> _addresses;
	/**
	 * Factory handed to JsonHelper.getFromArray: it supplies an ArrayList and wraps each JSON
	 * element in a JEGeoLocationAddress, ignoring the key argument.
	 */
	private static final JsonEntry.IListCreator<JEGeoLocationAddress> ADDRESS_CREATOR = new JsonEntry.IListCreator<JEGeoLocationAddress>() {
		@Override
		public List<JEGeoLocationAddress> newList() {
			return new ArrayList<>();
		}

		@Override
		public JEGeoLocationAddress newItem(String key, JSONObject jObject) {
			return new JEGeoLocationAddress(jObject);
		}
	};

	public JEMomentLocation() {
		super(new JSONObject());
	}

	public JEMomentLocation(JSONObject jObject) {
		super(jObject);
	}


	public String getName() {
		if (_name == null) {
			_name = optString(KEY_NAME);
		}
		return _name;
	}

	public void setName(String name) {
		_name = name;
		put(KEY_NAME, name);
	}

	public String getFormattedAddress() {
		if (_formattedAddress == null) {
			_formattedAddress = optString(KEY_FORMATTED_ADDRESS);
		}
		return _formattedAddress;
	}

	public void setFormattedAddress(String formattedAddress) {
		_formattedAddress = formattedAddress;
		put(KEY_FORMATTED_ADDRESS, formattedAddress);
	}

	public JEMomentGeometry getGeometry() {
		if (_geometry == null) {
			JSONObject jObject = optJObject(KEY_GEOMETRY);
			// When 'geo' is absent, an empty JEMomentGeometry is created and cached but not
			// written to the JSON; callers who change it must pass it to setGeometry to store it.
			_geometry = jObject == null ? new JEMomentGeometry() :
					new JEMomentGeometry(jObject);
		}
		return _geometry;
	}

	public void setGeometry(JEMomentGeometry geometry) {
		_geometry = geometry;
		// The geometry is stored as its JSON form, so the argument must not be null.
		put(KEY_GEOMETRY, geometry.toJObject());
	}

	public String getPlaceID() {
		if (_placeId == null) {
			_placeId = optString(KEY_GOOGLE_PLACE_ID);
		}
		return _placeId;
	}

	public void setPlaceID(String placeId) {
		_placeId = placeId;
		put(KEY_GOOGLE_PLACE_ID, placeId);
	}

	public String getVicinity() {
		if (_vicinity == null) {
			_vicinity = optString(KEY_VICINITY);
		}
		return _vicinity;
	}

	public void setVicinity(String vicinity) {
		_vicinity = vicinity;
		put(KEY_VICINITY, vicinity);
	}

	public int getTimeZone() {
		if (_timeZone == null) {
			_timeZone = optInt(KEY_PLACE_TIME_ZONE);
		}
		return _timeZone;
	}

	public void setTimeZone(int timeZone) {
		_timeZone = timeZone;
		put(KEY_PLACE_TIME_ZONE, timeZone);
	}

	public List<JEGeoLocationAddress> getAddresses() {
		if (_addresses == null) {
			try {
				// If reading the array throws, the error is logged and _addresses stays null, so
				// this call returns null and the next call tries again.
				_addresses = JsonHelper.getFromArray(optJArray(KEY_ADDRESS_COMPONENTS), ADDRESS_CREATOR);
			} catch (Exception e) {
				LogWriter.e(e);
			}
		}
		return _addresses;
	}

	public void setAddresses(List<IMGoogleAddressComponent> addresses) {
		List<JEGeoLocationAddress> addrs = new ArrayList<>(addresses.size());
		for (IMGoogleAddressComponent addr : addresses) {
			// Null components are skipped, e.g. three entries with one null give two addresses;
			// the list itself must not be null, since its size is read first.
			if (addr != null) {
				addrs.add(new JEGeoLocationAddress(addr));
			}
		}
		_addresses = addrs;
		put(KEY_ADDRESS_COMPONENTS, JsonHelper.toArray(_addresses));
	}

	public void setTypes(List<String> types) {
		put(KEY_TYPES, JsonHelper.toArray(types));
	}
}
