/*
 * Gets location data two ways: from the device, by picking the most accurate last known fix among
 * the LocationManager providers and reverse-geocoding it into an Address, and from a web request
 * whose JSON reply becomes a LocationInfo. ManagerLocation lazily creates one LocationDevice and
 * one LocationWeb per instance. The first successful web result is cached in a static wrapper, so
 * later requests answer at once from memory. The wrapper turns the reply's two-letter country code
 * into a three-letter one through a lookup table held by a soft reference and rebuilt whenever the
 * garbage collector clears it.
 */
package com.daltador.alive.common.help_classes.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.common.rest.request.RequestMyLocation;
import com.daltador.alive.common.serialization.JsonEntry;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public class ManagerLocation {

	private LocationDevice _locationDevice;

	/**
	 * Created on the first call and reused afterwards.
	 */
	public LocationDevice getLocationDevice() {
		if (_locationDevice == null) {
			_locationDevice = new LocationDevice();
		}

		return _locationDevice;
	}

	private LocationWeb _locationWeb;

	public LocationWeb getLocationWeb() {
		if (_locationWeb == null) {
			_locationWeb = new LocationWeb();
		}

		return _locationWeb;
	}

	public static class LocationDevice {

		/**
		 * Holds the last successful lookup and is returned again when a later lookup finds nothing
		 * or fails, so the result can describe an earlier location.
		 */
		LocationInfo info = null;

		public LocationInfo getInfo(Context context, Locale local, Location location) {
			try {
				Geocoder geocoder = new Geocoder(context, local);
				// Asks for at most one address; getFromLocation is a blocking call.
				List<Address> addrList = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);

				if (addrList != null && !addrList.isEmpty()) {
					Address address = addrList.get(0);
					info = new LocationInfo(address, location);
				}

			} catch (Exception e) {
				// A null location or a geocoder I/O failure ends up here, and the previous info is
				// returned.
				LogWriter.e(e);
			}

			return info;
		}

		public boolean isLocationEnable(Context context) {
			LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
			boolean gpsEnabled = false;
			boolean networkEnabled = false;
			try {
				// A provider whose check throws counts as disabled.
				gpsEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
			} catch(Exception ex) {}
			try {
				networkEnabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
			} catch(Exception ex) {}

			return  networkEnabled || gpsEnabled;
		}

		public Location getLastKnownLocation(Context context) {
			Location accurancyLocation = null;
			try {
				LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
				// Tries enabled providers first, then falls back to all providers, including
				// disabled ones that may still hold a cached fix.
				accurancyLocation = askLocation(lm, true);
				if (accurancyLocation == null) {
					accurancyLocation = askLocation(lm, false);
				}
			} catch (Exception e) {
				LogWriter.e(e);
			}

			return accurancyLocation;
		}

		/**
		 * Returns the fix with the smallest accuracy radius among providers that have a cached
		 * fix, or null if none does. Example: gps at 20 m and network at 50 m gives the gps fix;
		 * on a tie the provider listed first wins.
		 */
		private Location askLocation(LocationManager lm, boolean enabledOnly) {
			Location accurancyLocation = null;
			List<String> providers = lm.getProviders(enabledOnly);
			for (String provider : providers) {
				Location l = lm.getLastKnownLocation(provider);
				if (l == null) {
					continue;
				}

				// Skips l unless it is strictly more accurate than the best so far.
				if (accurancyLocation != null && !(l.getAccuracy() < accurancyLocation.getAccuracy())) {
					continue;
				}

				accurancyLocation = l;
			}

			return accurancyLocation;
		}

		/**
		 * Pairs a geocoded address with the fix it was resolved from.
		 */
		public static class LocationInfo {
			private final Address _address;
			private final Location _location;

			LocationInfo(Address address, Location location) {
				this._address = address;
				this._location = location;
			}

			public Address getAddress() {
				return _address;
			}

			public Location getLocation() {
				return _location;
			}

			/**
			 * Joins the non-empty parts as country, locality, street and number; for example
			 * France, Paris, Rue Cler and 10 give "France, Paris, Rue Cler 10".
			 */
			public String getAddressLine() {
				String countryName = _address.getCountryName();
				String locality = _address.getLocality();
				String thoroughfare = _address.getThoroughfare();
				String subThoroughfare = _address.getSubThoroughfare();
				StringBuilder addressName = new StringBuilder();

				if (!TextUtils.isEmpty(countryName)) {
					addressName.append(countryName);
				}

				if (!TextUtils.isEmpty(locality)) {
					if (addressName.length() > 0) {
						addressName.append(", ");
					}
					addressName.append(locality);
				}

				if (!TextUtils.isEmpty(thoroughfare)) {
					if (addressName.length() > 0) {
						addressName.append(", ");
					}
					addressName.append(thoroughfare);

					// The street number is appended only after a street name, so a number without
					// a street is dropped.
					if (!TextUtils.isEmpty(subThoroughfare)) {
						addressName.append(" ");
						addressName.append(subThoroughfare);
					}
				}

				return addressName.toString();
			}
		}
	}

	public static class LocationWeb {
		/**
		 * The soft reference lets the garbage collector reclaim the table under memory pressure;
		 * getCountryMaps rebuilds it on demand.
		 */
		private static SoftReference<Map<String, String>> MapCountryCodes = new SoftReference<>(null);
		/**
		 * Shared cache of the first successful web result; nothing here clears it, so later calls
		 * reuse it for the life of the process.
		 */
		private static LocationInfoWrapper LocationInfoWrapper;

		public interface ILocationInfoListener {
			void onFetchLocationInfo(LocationInfoWrapper info);
		}

		/**
		 * Answers from the cache when it is set; otherwise starts a background request and calls
		 * listener when it completes. Calls made before the first result arrives each start their
		 * own request.
		 */
		public static void getLocationInfo(final ILocationInfoListener listener)
		{
			if (LocationInfoWrapper != null)
			{
				if(listener!=null) {
					listener.onFetchLocationInfo(LocationInfoWrapper);
				}

				return;
			}

			new AsyncTask<RequestMyLocation, Integer, LocationInfo>() {

				@Override
				protected LocationInfo doInBackground(RequestMyLocation... request) {
					LocationInfo info;
					try {
						RequestMyLocation detector = request[0];
						// Any failure of the request or parsing, including a reply whose status is
						// not success, becomes a null result.
						info = detector.execute().getLocationInfo();
					} catch (Exception e) {
						info = null;
					}

					return info;
				}

				@Override
				protected void onPostExecute(LocationInfo info) {
					// Runs on the main thread, which is where the static cache is written.
					super.onPostExecute(info);

					if (info != null) {
						LocationInfoWrapper = new LocationInfoWrapper(info);
					}

					if (listener != null) {
						// After a failed request the listener still fires, with null unless an
						// earlier call stored a result.
						listener.onFetchLocationInfo(LocationInfoWrapper);
					}
				}

			}.execute(new RequestMyLocation());
		}

		private static String convertKey(final String key)
		{
			return getCountryMaps().get(key);
		}

		/**
		 * Builds the table on first use or after the reference was cleared, then stores a new soft
		 * reference to it.
		 */
		private static Map<String, String> getCountryMaps()
		{
			Map<String, String> map = MapCountryCodes.get();

			if(map == null)
			{
				map = new HashMap<>();

				// Keys are two-letter country codes mapped to their three-letter forms; a code
				// absent from the table looks up as null.
				map.put("FM", "FSM");
				map.put("JM", "JAM");
				map.put("SH", "SHN");
				map.put("EC", "ECU");
				map.put("TL", "TLS");
				map.put("RO", "ROU");
				map.put("KG", "KGZ");
				map.put("DZ", "DZA");
				map.put("VG", "VGB");
				map.put("DM", "DMA");
				map.put("MZ", "MOZ");
				map.put("DO", "DOM");
				map.put("NO", "NOR");
				map.put("SY", "SYR");
				map.put("DE", "DEU");
				map.put("JP", "JPN");
				map.put("DK", "DNK");
				map.put("UZ", "UZB");
				map.put("DJ", "DJI");
				map.put("IN", "IND");
				map.put("AE", "ARE");
				map.put("SC", "SYC");
				map.put("MP", "MNP");
				map.put("MN", "MNG");
				map.put("ME", "MNE");
				map.put("SX", "SXM");
				map.put("ET", "ETH");
				map.put("ER", "ERI");
				map.put("IM", "IMN");
				map.put("EG", "EGY");
				map.put("EE", "EST");
				map.put("TJ", "TJK");
				map.put("KE", "KEN");
				map.put("GE", "GEO");
				map.put("GY", "GUY");
				map.put("GF", "GUF");
				map.put("GA", "GAB");
				map.put("XK", "XKX");
				map.put("SJ", "SJM");
				map.put("LI", "LIE");
				map.put("FR", "FRA");
				map.put("FO", "FRO");
				map.put("SA", "SAU");
				map.put("FK", "FLK");
				map.put("FJ", "FJI");
				map.put("FI", "FIN");
				map.put("TM", "TKM");
				map.put("TK", "TKL");
				map.put("ML", "MLI");
				map.put("NP", "NPL");
				map.put("GT", "GTM");
				map.put("GU", "GUM");
				map.put("KW", "KWT");
				map.put("GQ", "GNQ");
				map.put("JO", "JOR");
				map.put("GG", "GGY");
				map.put("PH", "PHL");
				map.put("GM", "GMB");
				map.put("MT", "MLT");
				map.put("ZM", "ZMB");
				map.put("UA", "UKR");
				map.put("NA", "NAM");
				map.put("SR", "SUR");
				map.put("TZ", "TZA");
				map.put("MK", "MKD");
				map.put("SD", "SDN");
				map.put("GH", "GHA");
				map.put("TH", "THA");
				map.put("LK", "LKA");
				map.put("AT", "AUT");
				map.put("YT", "MYT");
				map.put("GN", "GIN");
				map.put("AS", "ASM");
				map.put("AR", "ARG");
				map.put("AQ", "ATA");
				map.put("AX", "ALA");
				map.put("AW", "ABW");
				map.put("AU", "AUS");
				map.put("SN", "SEN");
				map.put("AZ", "AZE");
				map.put("BA", "BIH");
				map.put("GI", "GIB");
				map.put("MY", "MYS");
				map.put("AD", "AND");
				map.put("AG", "ATG");
				map.put("AF", "AFG");
				map.put("AL", "ALB");
				map.put("AI", "AIA");
				map.put("AO", "AGO");
				map.put("ST", "STP");
				map.put("HN", "HND");
				map.put("AM", "ARM");
				map.put("SZ", "SWZ");
				map.put("BW", "BWA");
				map.put("BY", "BLR");
				map.put("TD", "TCD");
				map.put("BS", "BHS");
				map.put("BR", "BRA");
				map.put("ZA", "ZAF");
				map.put("BT", "BTN");
				map.put("KI", "KIR");
				map.put("CA", "CAN");
				map.put("BZ", "BLZ");
				map.put("VN", "VNM");
				map.put("TW", "TWN");
				map.put("CH", "CHE");
				map.put("BF", "BFA");
				map.put("SV", "SLV");
				map.put("BG", "BGR");
				map.put("BH", "BHR");
				map.put("BI", "BDI");
				map.put("BB", "BRB");
				map.put("SE", "SWE");
				map.put("BD", "BGD");
				map.put("BE", "BEL");
				map.put("BN", "BRN");
				map.put("BO", "BOL");
				map.put("BQ", "BES");
				map.put("BJ", "BEN");
				map.put("BM", "BMU");
				map.put("CZ", "CZE");
				map.put("HK", "HKG");
				map.put("CY", "CYP");
				map.put("TG", "TGO");
				map.put("CX", "CXR");
				map.put("CI", "CIV");
				map.put("CW", "CUW");
				map.put("CV", "CPV");
				map.put("CU", "CUB");
				map.put("NL", "NLD");
				map.put("SG", "SGP");
				map.put("CF", "CAF");
				map.put("CC", "CCK");
				map.put("MH", "MHL");
				map.put("CD", "COD");
				map.put("CR", "CRC");
				map.put("CO", "COL");
				map.put("CM", "CMR");
				map.put("SK", "SVK");
				map.put("CN", "CHN");
				map.put("SI", "SVN");
				map.put("CK", "COK");
				map.put("PW", "PLW");
				map.put("CL", "CHL");
				map.put("NFK", "NFK");
				map.put("UG", "UGA");
				map.put("TT", "TTO");
				map.put("KR", "KOR");
				map.put("YE", "YEM");
				map.put("CG", "COG");
				map.put("PG", "PNG");
				map.put("HT", "HTI");
				map.put("RW", "RWA");
				map.put("TC", "TCA");
				map.put("MX", "MEX");
				map.put("PM", "SPM");
				map.put("ID", "IDN");
				map.put("MW", "MWI");
				map.put("MM", "MMR");
				map.put("VU", "VUT");
				map.put("TN", "TUN");
				map.put("TR", "TUR");
				map.put("PL", "POL");
				map.put("TV", "TUV");
				map.put("NG", "NGA");
				map.put("VA", "VAT");
				map.put("PA", "PAN");
				map.put("GW", "GNB");
				map.put("BL", "BLM");
				map.put("MV", "MDV");
				map.put("PK", "PAK");
				map.put("RS", "SRB");
				map.put("MG", "MDG");
				map.put("VE", "VEN");
				map.put("WS", "WSM");
				map.put("UY", "URY");
				map.put("HU", "HUN");
				map.put("MD", "MDA");
				map.put("MU", "MUS");
				map.put("KN", "KNA");
				map.put("OM", "OMN");
				map.put("SS", "SSD");
				map.put("NU", "NIU");
				map.put("VC", "VCT");
				map.put("LAS", "LAS");
				map.put("US", "USA");
				map.put("NZ", "NZL");
				map.put("GP", "GLP");
				map.put("LA", "LAO");
				map.put("MQ", "MTQ");
				map.put("PF", "PYF");
				map.put("NI", "NIC");
				map.put("PY", "PRY");
				map.put("EH", "ESH");
				map.put("PT", "PRT");
				map.put("IL", "ISR");
				map.put("KZ", "KAZ");
				map.put("HR", "HRV");
				map.put("SL", "SLE");
				map.put("PN", "PCN");
				map.put("SB", "SLB");
				map.put("LS", "LSO");
				map.put("PR", "PRI");
				map.put("LB", "LBN");
				map.put("IT", "ITA");
				map.put("LR", "LBR");
				map.put("KP", "PRK");
				map.put("MS", "MSR");
				map.put("LY", "LBY");
				map.put("QA", "QAT");
				map.put("WF", "WLF");
				map.put("IQ", "IRQ");
				map.put("IO", "IOT");
				map.put("LC", "LCA");
				map.put("IR", "IRN");
				map.put("IS", "IS");
				map.put("NC", "NCL");
				map.put("NR", "NRU");
				map.put("MC", "MCO");
				map.put("IE", "IRL");
				map.put("GL", "GRL");
				map.put("JE", "JEY");
				map.put("PS", "PSE");
				map.put("SM", "SMR");
				map.put("MR", "MRT");
				map.put("ES", "ESP");
				map.put("VI", "VIR");
				map.put("PE", "PER");
				map.put("GR", "GRC");
				map.put("GD", "GRD");
				map.put("LU", "LUX");
				map.put("ZW", "ZWE");
				map.put("GB", "GBR");
				map.put("LV", "LVA");
				map.put("KH", "KHM");
				map.put("MF", "MAF");
				map.put("NE", "NER");
				map.put("KM", "COM");
				map.put("KY", "CYM");
				map.put("MA", "MAR");
				map.put("LT", "LTU");
				map.put("AN", "ANT");
				map.put("SO", "SOM");
				map.put("RU", "RUS");
				map.put("MO", "MAC");
				map.put("TO", "TON");

				MapCountryCodes = new SoftReference<Map<String, String>>(map);
			}

			return map;
		}

		public static class LocationInfo extends JsonEntry {
			private String _country;
			private String _countryCode;
			private String _region;
			private String _city;
			private String _timeZone;

			/**
			 * Rejects the reply with InstantiationException unless its status field equals
			 * success, so any built instance came from a successful reply.
			 */
			public LocationInfo(JSONObject json) throws InstantiationException {
				super(json);
				if (!optString("status").equals("success")) {
					throw new InstantiationException();
				} else {
					_country = optString("country");
					_countryCode = optString("countryCode");
					_region = optString("region");
					_city = optString("city");
					_timeZone = optString("timezone");
				}
			}

			public String getCountry() {
				return _country;
			}

			public String getCountryCode() {
				return _countryCode;
			}

			public String getRegion() {
				return _region;
			}

			public String getCity() {
				return _city;
			}

			public String getTimeZone() {
				return _timeZone;
			}
		}

		public static class LocationInfoWrapper
		{
			public LocationInfoWrapper(LocationInfo info)
			{
				_locationInfo = info;
			}

			private final LocationInfo _locationInfo;

			private String _shortName;

			public LocationInfo getLocationInfo()
			{
				return _locationInfo;
			}

			/**
			 * Computed once and cached; when the table has no entry the raw country code is used
			 * instead. Example: "DE" gives "DEU", while a code missing from the table comes back
			 * unchanged.
			 */
			public String getShortName()
			{
				if(_shortName == null)
				{
					// If the country code itself is null, _shortName stays null and the lookup
					// repeats on every call.
					_shortName = convertKey(_locationInfo.getCountryCode());
					if(TextUtils.isEmpty(_shortName))
					{
						_shortName = _locationInfo.getCountryCode();
					}
				}

				return _shortName;
			}
		}
	}
}
