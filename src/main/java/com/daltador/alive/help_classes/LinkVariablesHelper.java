/*
 * Holds a JSON document of remote configuration values (links, reward amounts, trust scores, and
 * post, chat and avatar media limits), loaded from a local file and refreshed from a storage
 * server. The constructor starts a background load. That load checks the local file against a
 * stored hash and falls back to a bundled raw resource. When loading finishes, the last marker and
 * storage passed to setMarker are replayed. If that marker differs from the one inside the loaded
 * document, the file is deleted, downloaded again and reloaded, and link images are prefetched.
 * Nested JsonEntry classes read the parsed document lazily, caching each value after its first
 * read and using built-in defaults for missing keys.
 */
package com.daltador.alive.help_classes;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;
import com.daltador.alive.common.servers.central.FileImageListener;
import com.daltador.alive.common.servers.central.FileListener;
import com.daltador.alive.common.servers.central.remote_files.RemoteFileArgs;
import com.daltador.alive.common.servers.central.remote_files.RemoteImageArgs;
import com.daltador.alive.data_access_layer.providers.remote.ProviderFiles;
import com.daltador.alive.help_classes.config.AppConfig;
import com.daltador.alive.help_classes.linkvariables.IGiftSettings;
import com.daltador.alive.help_classes.linkvariables.JGiftSettings;
import com.daltador.alive.hp_interfaces.IAudioSettings;
import com.daltador.alive.hp_interfaces.IImageSettings;
import com.daltador.alive.hp_interfaces.IVideoSettings;
import com.daltador.alive.servers.ExecutorHolder;
import com.daltador.alive.servers.central.remote_files.HPRemoteFileGetter;
import com.daltador.alive.servers.central.remote_files.VarInfoFileGetter;

import java.io.File;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.io.FileUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Owns one LinkVariables instance and replaces it wholesale after each successful load. A
 * reference a caller keeps from getLinkVariables goes on pointing at the older document after a
 * reload.
 */
public class LinkVariablesHelper {
	private static final String LINK_VARIABLES_FILE = "link_variables.json";
	private static final String LINK_VARIABLES_FILE_FOLDER = "varinfo";

	private final Context _context;
	/**
	 * Volatile because the background task replaces it while other threads read it. It starts as
	 * an empty document, so every getter returns its defaults before the first load completes.
	 */
	private volatile LinkVariables _linkVariables;

	/**
	 * Non-null only while a load is running. setMarker checks it to postpone marker handling, and
	 * init checks it so that a second load does not start while one is in progress.
	 */
	private AsyncTask<File, Integer, File> _initTask;

	/**
	 * Last non-empty marker given to setMarker. update clears it before downloading, so the replay
	 * in onPostExecute finds no marker and stops.
	 */
	private volatile String _externalMarker;
	/**
	 * Storage base URL. It is only ever overwritten with a non-empty value, so a later call with
	 * empty storage keeps the previous base.
	 */
	private String _storage;
	private final File _linkVariablesFile;
	/**
	 * Developer override file, read instead of the main file only in developer mode; the hash
	 * check in initFromFile still runs against the main file.
	 */
	private final File _linkVariablesFileDev;

	/**
	 * Returns at once because the document is filled in asynchronously on the executor, so readers
	 * that arrive early see the empty default document.
	 */
	public LinkVariablesHelper(Context context) {
		_context = context;
		_linkVariables = new LinkVariables();
		_linkVariablesFile = new File(PathHelper.getVarInfoPath(), LINK_VARIABLES_FILE);
		_linkVariablesFileDev = new File(PathHelper.getDevPath(), LINK_VARIABLES_FILE);
		init();
	}

	/**
	 * Loads the main file on ExecutorHolder's executor. A missing file is first copied from the
	 * bundled raw resource. A file that exists but fails to load, through a hash mismatch or bad
	 * JSON, is deleted; only when the delete succeeds is it restored from the resource and loaded
	 * again.
	 */
	private void init() {
		if (_initTask == null) {
			_initTask = new AsyncTask<File, Integer, File>() {
				@Override
				protected File doInBackground(File... files) {
					File file = files[0];
					if (file.exists()) {
						try {
							initFromFile(file);
						} catch (Exception e) {
							LogWriter.e(e);
							// If the delete fails, the helper keeps whatever document it held
							// before, and nothing is retried until the next init.
							if (file.delete()){
								copyAndInit(file);
							}
						}
					} else {
						copyAndInit(file);
					}

					return file;
				}

				@Override
				protected void onPostExecute(File file) {
					super.onPostExecute(file);
					// Cleared before the replay so that setMarker sees no running task and can act
					// on a marker that arrived during the load.
					_initTask = null;
					// Replays the marker and storage recorded while loading. After update has
					// cleared the marker, this call only keeps the storage and triggers nothing.
					setMarker(_externalMarker, _storage);
				}
			};

			_initTask.executeOnExecutor(ExecutorHolder.EXECUTOR, _linkVariablesFile);
		}
	}

	/**
	 * Downloads a fresh copy of the document by placing /varinfo/link_variables.json on the
	 * storage base. The rev query value is read from _externalMarker, which setMarker has just set
	 * to marker; for marker b the request ends in link_variables.json?rev=b. Nothing happens when
	 * storage is empty, because getStorageUrl then returns null.
	 */
	private void update(String marker, String storage) {
		if (!TextUtils.isEmpty(marker)) {
			try {
				String linkVarUrl = getStorageUrl(String.format("/%s/%s", LINK_VARIABLES_FILE_FOLDER, LINK_VARIABLES_FILE), storage);
				if (!TextUtils.isEmpty(linkVarUrl)) {
					String url = String.format("%s?rev=%s" , linkVarUrl, _externalMarker);
					// The local file is deleted before the download, so if the download fails, the
					// next init finds no file and restores the bundled copy.
					_linkVariablesFile.delete();

					// Cleared before the download so that the reload's onPostExecute replays an
					// empty marker and does not start another download.
					_externalMarker = null;
					ProviderFiles.optFile(new RemoteFileArgs(new VarInfoFileGetter(url, LINK_VARIABLES_FILE)), new FileListener() {
						@Override
						public void onDownloaded(RemoteFileArgs args) {
							super.onDownloaded(args);
							// Reloads from the newly written file; init does nothing if a load is
							// already running.
							init();
						}

						@Override
						public void onFileExists(boolean isExists) {
							super.onFileExists(isExists);
						}
					});
				}
			} catch (Exception e) {
				LogWriter.e(e);
			}
		}
	}

	/**
	 * Synchronized so that concurrent callers update marker and storage one at a time. An empty
	 * marker still updates the storage but triggers nothing. While a load runs, the marker is only
	 * recorded, for onPostExecute to replay. Otherwise, a marker that differs from the loaded
	 * document's marker starts update, and link images are prefetched in either case.
	 */
	public synchronized void setMarker(String marker, String storage) {
		if (!StringHelper.isEmpty(storage)) {
			_storage = storage;
		}

		if (!TextUtils.isEmpty(marker)) {
			_externalMarker = marker;
			if (_initTask == null) {
				// Equal markers mean the loaded document is current, so no download is started.
				if (!_linkVariables.getMarker().equals(marker)) {
					update(marker, _storage);
				}
				// The prefetch uses the document loaded now, even when a download has just been
				// started.
				updateCache(_storage);
			}
		}
	}

	/**
	 * Restores the bundled copy and loads it. Errors are only logged, which leaves the previous
	 * document in place.
	 */
	private void copyAndInit(File linkVariablesFile) {
		copyFile(linkVariablesFile);

		try {
			initFromFile(linkVariablesFile);
		} catch (Exception e) {
			LogWriter.e(e);
		}
	}

	private void copyFile(File linkVariablesFile) {
		try {
			InputStream is = _context.getResources().openRawResource(R.raw.link_variables);
			FileUtils.copyInputStreamToFile(is, linkVariablesFile);
			// Records the hash of the freshly copied file so that initFromFile accepts this file
			// on its next check.
			AppConfig.getInstance().setLFH(fh(linkVariablesFile));
		} catch (Exception e) {
			LogWriter.e(e);
		}
	}

	/**
	 * Rejects the file unless its hash matches the one stored in AppConfig, which copyFile sets.
	 * The thrown exception makes init delete the file and restore it. In developer mode, an
	 * existing dev file is parsed instead, and the main file is used if reading or parsing the dev
	 * file fails.
	 */
	private void initFromFile(File file) throws Exception {
		String linkVarFileHash = fh(file);

		if (!AppConfig.getInstance().getLFH().equals(linkVarFileHash)) {
			throw new Exception("Invalid cast st");
		}

		if (AppConfig.getInstance().getSettingsDeveloper().isDeveloperMode() && _linkVariablesFileDev.exists()) {
			try {
				_linkVariables = new LinkVariables(FileUtils.readFileToString(_linkVariablesFileDev));
			} catch (Exception e) {
				_linkVariables = new LinkVariables(FileUtils.readFileToString(file));
			}
		} else {
			_linkVariables = new LinkVariables(FileUtils.readFileToString(file));
		}
	}

	/**
	 * Wraps the file's md5 checksum between two fixed strings and hashes that text again with
	 * md5Text. The same content always yields the same value, and any change to the content
	 * changes it.
	 */
	public static String fh(File file) throws Exception {
		HashSumHelper hashSumHelper = new HashSumHelper();
		return hashSumHelper.md5Text("1cG'7" + hashSumHelper.md5sum(file) + "1Kd3~");
	}

	/**
	 * Delegates to Links.updateCache, which requests each known image so that later lookups find
	 * it on disk.
	 */
	private void updateCache(String storage) {
		_linkVariables.updateCache(storage);
	}

	/**
	 * A value starting with http is downloaded as it is; any other value is treated as a path
	 * placed on the storage base. Files go to the varinfo folder, and an existing file is not
	 * replaced. Empty input, or a storage URL that cannot be built, returns without calling the
	 * listener; exceptions are only logged.
	 */
	private void getImageFile(String httpsFile, String storage, FileImageListener listener) {
		try {
			if (!TextUtils.isEmpty(httpsFile)) {
				if (httpsFile.startsWith("http")) {
					RemoteImageArgs remoteImageArgs = new RemoteImageArgs(new HPRemoteFileGetter(httpsFile, new File(PathHelper.getVarInfoPath()))).setReplaceExisting(false);
					ProviderFiles.loadFileStatic(remoteImageArgs, listener);
				} else {
					String filePath = getStorageUrl(httpsFile, storage);
					if (!TextUtils.isEmpty(filePath)) {
						RemoteImageArgs remoteImageArgs = new RemoteImageArgs(new HPRemoteFileGetter(filePath, new File(PathHelper.getVarInfoPath()))).setReplaceExisting(false);
						ProviderFiles.loadFileStatic(remoteImageArgs, listener);
					}
				}
			}
		} catch (Exception e) {
			LogWriter.e(e);
		}
	}

	/**
	 * Replaces the whole path of the storage URL with the lowercased part while keeping scheme and
	 * host; for part /Img/A.png the path becomes /img/a.png. Returns null when storage is empty or
	 * building the URL fails.
	 */
	private String getStorageUrl(String partOfUrl, String storage) {
		if (!StringHelper.isEmpty(storage)) {
			try {
				Uri.Builder builder = Uri.parse(storage).buildUpon();
				Uri uri = builder.path(partOfUrl.toLowerCase()).build();
				return uri.toString();
			} catch (Exception e) {
				LogWriter.e(e);
			}
		}
		return null;
	}

	public LinkVariables getLinkVariables() {
		return _linkVariables;
	}

	/**
	 * Root of the parsed document. Each getter parses on first use and caches the result. Missing
	 * sub-objects become empty JSON objects, so nested getters fall back to their defaults.
	 */
	public class LinkVariables extends JsonEntry {
		private String _marker;
		private Links _links;
		private Values _values;
		private Rewards _rewards;
		private int _onlinePeriod;

		/**
		 * Empty document used until the first load, which gives marker "" and every default.
		 */
		private LinkVariables() {
			super(new JSONObject());
		}

		private LinkVariables(String jString) throws JSONException {
			super(new JSONObject(jString));
		}

		/**
		 * Defaults to the empty string, so setMarker's comparison never receives null and treats
		 * any non-empty marker as different.
		 */
		public String getMarker() {
			if (_marker == null) {
				_marker = optString("marker", "");
			}
			return _marker;
		}

		public Links getLinks() {
			if (_links == null) {
				JSONObject jObject = optObject("links");
				if (jObject == null) {
					jObject = new JSONObject();
				}
				_links = new Links(jObject);
			}
			return _links;
		}

		public Values getValues() {
			if (_values == null) {
				JSONObject jObject = optObject("values");
				if (jObject == null) {
					jObject = new JSONObject();
				}

				_values = new Values(jObject);
			}
			return _values;
		}

		/**
		 * Zero doubles as the not-yet-read sentinel, so a document that sets online_period to 0 is
		 * read again on each call; when the key is absent the value is 5.
		 */
		public int getOnlinePeriod() {
			if (_onlinePeriod == 0) {
				_onlinePeriod = optInt("online_period", 5);
			}
			return _onlinePeriod;
		}

		public Rewards getRewards() {
			if (_rewards == null) {
				JSONObject jObject = optObject("rewards");
				if (jObject == null) {
					jObject = new JSONObject();
				}

				_rewards = new Rewards(jObject);
			}
			return _rewards;
		}

		/**
		 * Drops the cached Values so that the next getValues builds new wrappers, with empty
		 * caches, from the same JSON.
		 */
		public void resetValues() {
			_values = null;
		}

		/**
		 * Links are the only part of the document with images to prefetch.
		 */
		private void updateCache(String storage) {
			getLinks().updateCache(storage);
		}

		/**
		 * Builds a new JGiftSettings on every call; nothing here is cached.
		 */
		public IGiftSettings getGiftSettings() {
			return getValues().getGiftSettings();
		}

		/**
		 * Referral and daily reward values, each read with optString on first use and then cached
		 * in its field.
		 */
		public class Rewards extends JsonEntry {
			private String _referrerAmount;
			private String _referrerCurrency;
			private String _referralAmount;
			private String _referralCurrency;
			private DailyRewards _dailyRewards;

			Rewards(JSONObject jObject) {
				super(jObject);
			}

			/**
			 * A null field means the value has not been read yet; if optString yields null, the
			 * key is read again on the next call.
			 */
			public String getReferrerAmount() {
				if (_referrerAmount == null) {
					_referrerAmount = optString("referrer_amount");
				}
				return _referrerAmount;
			}

			public String getReferralAmount() {
				if (_referralAmount == null) {
					_referralAmount = optString("referral_amount");
				}
				return _referralAmount;
			}

			public String getReferrerCurrency() {
				if (_referrerCurrency == null) {
					_referrerCurrency = optString("referrer_currency");
				}
				return _referrerCurrency;
			}

			public String getReferralCurrency() {
				if (_referralCurrency == null) {
					_referralCurrency = optString("referral_currency");
				}
				return _referralCurrency;
			}

			/**
			 * A missing daily object becomes an empty one so that the step getters still work.
			 */
			public DailyRewards getDailyRewards() {
				if (_dailyRewards == null) {
					JSONObject jObject = optObject("daily");
					if (jObject == null) {
						jObject = new JSONObject();
					}

					_dailyRewards = new DailyRewards(jObject);
				}

				return _dailyRewards;
			}

			/**
			 * Daily steps consist of a default step plus steps 3, 7, 14 and 21; the last three
			 * have a first and a second entry. Each amount and currency pair comes from keys such
			 * as step_7_first_amount and step_7_first_currency.
			 */
			public class DailyRewards extends JsonEntry {
				private String _stepDefaultAmount;
				private String _stepDefaultCurrency;

				private String _step3Amount;
				private String _step3Currency;

				private String _step7FirstAmount;
				private String _step7FirstCurrency;

				private String _step7SecondAmount;
				private String _step7SecondCurrency;

				private String _step14FirstAmount;
				private String _step14FirstCurrency;

				private String _step14SecondAmount;
				private String _step14SecondCurrency;

				private String _step21FirstAmount;
				private String _step21FirstCurrency;

				private String _step21SecondAmount;
				private String _step21SecondCurrency;


				DailyRewards(JSONObject jObject) {
					super(jObject);
				}

				public String getStepDefaultAmount() {
					if (_stepDefaultAmount == null) {
						_stepDefaultAmount = optString("step_default_amount");
					}
					return _stepDefaultAmount;
				}

				public String getStepDefaultCurrency() {
					if (_stepDefaultCurrency == null) {
						_stepDefaultCurrency = optString("step_default_currency");
					}
					return _stepDefaultCurrency;
				}

				public String getStep3Amount() {
					if (_step3Amount == null) {
						_step3Amount = optString("step_3_amount");
					}
					return _step3Amount;
				}

				public String getStep3Currency() {
					if (_step3Currency == null) {
						_step3Currency = optString("step_3_currency");
					}
					return _step3Currency;
				}

				public String getStep7FirstAmount() {
					if (_step7FirstAmount == null) {
						_step7FirstAmount = optString("step_7_first_amount");
					}
					return _step7FirstAmount;
				}

				public String getStep7FirstCurrency() {
					if (_step7FirstCurrency == null) {
						_step7FirstCurrency = optString("step_7_first_currency");
					}
					return _step7FirstCurrency;
				}

				public String getStep7SecondAmount() {
					if (_step7SecondAmount == null) {
						_step7SecondAmount = optString("step_7_second_amount");
					}
					return _step7SecondAmount;
				}

				public String getStep7SecondCurrency() {
					if (_step7SecondCurrency == null) {
						_step7SecondCurrency = optString("step_7_second_currency");
					}

					return _step7SecondCurrency;
				}

				public String getStep14FirstAmount() {
					if (_step14FirstAmount == null) {
						_step14FirstAmount = optString("step_14_first_amount");
					}
					return _step14FirstAmount;
				}

				public String getStep14FirstCurrency() {
					if (_step14FirstCurrency == null) {
						_step14FirstCurrency = optString("step_14_first_currency");
					}
					return _step14FirstCurrency;
				}

				public String getStep14SecondAmount() {
					if (_step14SecondAmount == null) {
						_step14SecondAmount = optString("step_14_second_amount");
					}
					return _step14SecondAmount;
				}

				public String getStep14SecondCurrency() {
					if (_step14SecondCurrency == null) {
						_step14SecondCurrency = optString("step_14_second_currency");
					}
					return _step14SecondCurrency;
				}

				public String getStep21FirstAmount() {
					if (_step21FirstAmount == null) {
						_step21FirstAmount = optString("step_21_first_amount");
					}
					return _step21FirstAmount;
				}

				public String getStep21FirstCurrency() {
					if (_step21FirstCurrency == null) {
						_step21FirstCurrency = optString("step_21_first_currency");
					}
					return _step21FirstCurrency;
				}

				public String getStep21SecondAmount() {
					if (_step21SecondAmount == null) {
						_step21SecondAmount = optString("step_21_second_amount");
					}
					return _step21SecondAmount;
				}

				public String getStep21SecondCurrency() {
					if (_step21SecondCurrency == null) {
						_step21SecondCurrency = optString("step_21_second_currency");
					}
					return _step21SecondCurrency;
				}
			}
		}

		/**
		 * Links are not cached, so each getter reads the JSON again on every call.
		 */
		public class Links extends JsonEntry {
			Links(JSONObject jObject) {
				super(jObject);
			}

			public String getRcVidTudou() {
				return optString("rc_vid_tudou");
			}

			public String getRcVidTudouCn() {
				return optString("rc_vid_tudou_cn");
			}

			public String getRcVidYoutube() {
				return optString("rc_vid_youtube");
			}

			public String getRcVidYoutubeCn() {
				return optString("rc_vid_youtube_cn");
			}

			public String getUrlTermOfUse() {
				return optString("term_of_use");
			}

			public String getUrlPrivacyPolicy() {
				return optString("privacy_policy");
			}

			public String getWhaleBankAgreement() {
				return optString("whale_bank_agreement");
			}

			/**
			 * Uses the helper's storage as it is at call time. A relative value therefore cannot
			 * resolve before setMarker has supplied a non-empty storage.
			 */
			public void getImgYouTube(FileImageListener listener) {
				getImageFile(optString("rc_ic_youtube"), _storage, listener);
			}

			public void getImgYouTubeCN(FileImageListener listener) {
				getImageFile(optString("rc_ic_youtube_cn"), _storage, listener);
			}

			public void getImgTudou(FileImageListener listener) {
				getImageFile(optString("rc_ic_tudou"), _storage, listener);
			}

			public void getImgTudouCN(FileImageListener listener) {
				getImageFile(optString("rc_ic_tudou_cn"), _storage, listener);
			}

			/**
			 * Requests the four images with empty listeners only so that they are stored on disk.
			 * The storage passed in is used, not the field.
			 */
			private void updateCache(String storage) {
				getImageFile(optString("rc_ic_youtube"), storage, new FileImageListener() {
				});
				getImageFile(optString("rc_ic_youtube_cn"), storage, new FileImageListener() {
				});
				getImageFile(optString("rc_ic_tudou"), storage, new FileImageListener() {
				});
				getImageFile(optString("rc_ic_tudou_cn"), storage, new FileImageListener() {
				});
			}
		}

		/**
		 * Numeric settings. The trust score getters use Integer fields, so null marks a value not
		 * yet read and a 0 from the document is cached like any other value.
		 */
		public class Values extends JsonEntry {
			private static final int TRUST_SCORE_MIN = 0;
			private static final int TRUST_SCORE_MAX = 7;
			private static final int TRUST_SCORE_PERFECT = 6;
			private static final int TRUST_SCORE_GOOD = 3;
			private static final int TRUST_SCORE_DEFAULT = 1;
			private static final int TRUST_SCORE_EMAIL = 1;
			private static final int TRUST_SCORE_PHONE = 2;
			private static final int TRUST_SCORE_DOCUMENT = 3;
			//По умолчанию
			private Integer _tsDefault;
			//Email подтверждён
			private Integer _tsEmail;
			//Телефон подтверждён
			private Integer _tsPhone;
			//Документ проверен
			private Integer _tsDoc;
			private Integer _tsGood;
			private Integer _tsPerfect;
			private Integer _tsMax;

			private Expiration _expiration;
			private PostSettings _postSettings;
			private EQPostSettings _eqPostSettings;
			private ChatSettings _chatSettings;
			private AvatarsSettings _avatarsSettings;

			public Values(JSONObject jObject) {
				super(jObject);
			}

			public Expiration getExpiration() {
				if (_expiration == null) {
					JSONObject jObject = optObject("expiration");
					if (jObject == null) {
						jObject = new JSONObject();
					}
					_expiration = new Expiration(jObject);
				}
				return _expiration;
			}

			/**
			 * Returns a fresh wrapper on each call over whatever optJObject gives for
			 * giftsettings.
			 */
			public IGiftSettings getGiftSettings(){
				return new JGiftSettings(optJObject("giftsettings"));
			}

			public PostSettings getPostSettings() {
				if (_postSettings == null) {
					JSONObject jObject = optObject("postsettings");
					if (jObject == null) {
						jObject = new JSONObject();
					}

					_postSettings = new PostSettings(jObject);
				}
				return _postSettings;
			}

			public EQPostSettings getEQPostSettings() {
				if (_eqPostSettings == null) {
					JSONObject jObject = optObject("eqpostsettings");
					if (jObject == null) {
						jObject = new JSONObject();
					}

					_eqPostSettings = new EQPostSettings(jObject);
				}
				return _eqPostSettings;
			}

			public ChatSettings getChatSettings() {
				if (_chatSettings == null) {
					JSONObject jObject = optObject("chatmediasettings");
					if (jObject == null) {
						jObject = new JSONObject();
					}

					_chatSettings = new ChatSettings(jObject);
				}
				return _chatSettings;
			}

			public AvatarsSettings getAvatarsSettings() {
				if (_avatarsSettings == null) {
					JSONObject jObject = optObject("avatarsSettings");
					if (jObject == null) {
						jObject = new JSONObject();
					}

					_avatarsSettings = new AvatarsSettings(jObject);
				}
				return _avatarsSettings;
			}

			/**
			 * Falls back to 7 when ts_max is missing; the other trust score getters follow the
			 * same pattern with their own constants.
			 */
			public int getTSMax() {
				if (_tsMax == null) {
					_tsMax = optInt("ts_max", TRUST_SCORE_MAX);
				}
				return _tsMax;
			}

			public int getTSGood() {
				if (_tsGood == null) {
					_tsGood = optInt("ts_good", TRUST_SCORE_GOOD);
				}
				return _tsGood;
			}

			public int getTSPerfect() {
				if (_tsPerfect == null) {
					_tsPerfect = optInt("ts_perfect", TRUST_SCORE_PERFECT);
				}
				return _tsPerfect;
			}

			public int getTSDefault() {
				if (_tsDefault == null) {
					_tsDefault = optInt("ts_def", TRUST_SCORE_DEFAULT);
				}
				return _tsDefault;
			}

			public int getTSEmail() {
				if (_tsEmail == null) {
					_tsEmail = optInt("ts_email", TRUST_SCORE_EMAIL);
				}
				return _tsEmail;
			}

			public int getTSPhone() {
				if (_tsPhone == null) {
					_tsPhone = optInt("ts_phone", TRUST_SCORE_PHONE);
				}
				return _tsPhone;
			}

			public int getTSDocument() {
				if (_tsDoc == null) {
					_tsDoc = optInt("ts_doc", TRUST_SCORE_DOCUMENT);
				}
				return _tsDoc;
			}

			/**
			 * Expiration values looked up by number and stored in the document under the decimal
			 * string of that number.
			 */
			public class Expiration extends JsonEntry {

				public Expiration(JSONObject jsonObject) {
					super(jsonObject);
				}

				/**
				 * Reads the key as its decimal string, so key 2 reads "2"; a value in the document
				 * wins over defaultValue.
				 */
				private int getExpiration(int key, int defaultValue) {
					return optInt(String.valueOf(key), defaultValue);
				}

				/**
				 * Chooses a built-in default for keys 1 to 5, and another for every other key,
				 * before consulting the document. For key 2 with {"2": 100} the result is 100; for
				 * key 9 with no entry it is 5184000.
				 */
				private int getExpiration(int key) {
					int defaultValue;
					switch (key) {
						case 1:
							defaultValue = 604800;
							break;
						case 2:
							defaultValue = 2592000;
							break;
						case 3:
							defaultValue = 15552000;
							break;
						case 4:
							defaultValue = 0;
							break;
						case 5:
							defaultValue = -1;
							break;
						default:
							defaultValue = 5184000;
							break;
					}

					return getExpiration(key, defaultValue);
				}

			}

			public class PostSettings extends JsonEntry {
				private MediaSettings _mediaSettings;
				private Integer _limitFollows;
				private String[] _autoFollows;
				private Integer _limitText;
				private Integer _limitTextComment;
				private Integer _limitVisualMedia;
				private Integer _limitAudios;
				private Integer _limitVideos;
				private Integer _limitPhrases;
				private Integer _limitCategories;
				private Integer _limitMinCategories;
				private Boolean _isVideoWithImage;
				private Boolean _isPhraseWithAudio;
				private Integer _limitFilterCategories;

				private String _defaultCategory;

				PostSettings(JSONObject jObject) {
					super(jObject);
				}

				/**
				 * Builds MediaSettings from the settings sub-object once and registers fallbacks.
				 * Images get 1920x1080 with a 400x400 "_small" thumbnail of type 1, audio gets
				 * duration 120, and video gets 640x480, duration 10 and the same thumbnail. A
				 * fallback is used only when the document has no entry, or an empty one, for that
				 * media type.
				 */
				public MediaSettings getMediaSettings() {
					if (_mediaSettings == null) {
						JSONObject jObject = optObject("settings");
						if (jObject == null) {
							jObject = new JSONObject();
						}
						_mediaSettings = new MediaSettings(jObject);
						// putDefaultThumbnailSettings returns the same ImageSettings, so the
						// chained call attaches the thumbnail before the object is registered.
						_mediaSettings.putDefaultSettings(MediaSettings.SettingsImage, new ImageSettings(new JSONObject(), 1920, 1080, "")
							.putDefaultThumbnailSettings(1, new ImageSettings(new JSONObject(), 400, 400, "_small")));
						_mediaSettings.putDefaultSettings(MediaSettings.SettingsAudio, new AudioSettings(new JSONObject(), 120));
						_mediaSettings.putDefaultSettings(MediaSettings.SettingsVideo, new VideoSettings(new JSONObject(), 640, 480, 10)
							.putDefaultThumbnailSettings(1, new ImageSettings(new JSONObject(), 400, 400, "_small")));
					}
					return _mediaSettings;
				}

				public int getLimitFollows() {
					if (_limitFollows == null){
						_limitFollows = optInt("followslimit");
					}
					return _limitFollows;
				}

				/**
				 * Parsed once by JsonHelper and cached, so every caller receives the same array
				 * instance.
				 */
				public String[] getAutoFollows() {
					if (_autoFollows == null){
						_autoFollows = JsonHelper.getArrayString(optArray("autofollows"));
					}
					return _autoFollows;
				}

				public int getLimitText() {
					if (_limitText == null) {
						_limitText = optInt("textlimit", 5120);
					}
					return _limitText;
				}

				public Integer getLimitTextComment() {
					if (_limitTextComment == null) {
						_limitTextComment = optInt("commenttextlimit", 2200);
					}
					return _limitTextComment;
				}

				public int getLimitVisualMedia() {
					if (_limitVisualMedia == null) {
						_limitVisualMedia = optInt("visualmedialimit", 9);
					}
					return _limitVisualMedia;
				}

				public int getLimitAudios() {
					if (_limitAudios == null) {
						_limitAudios = optInt("audioslimit", 1);
					}
					return _limitAudios;
				}

				public int getLimitVideos() {
					if (_limitVideos == null) {
						_limitVideos = optInt("videoslimit", 1);
					}
					return _limitVideos;
				}

				public int getLimitPhrases() {
					if (_limitPhrases == null) {
						_limitPhrases = optInt("phraseslimit", 1);
					}
					return _limitPhrases;
				}

				public int getLimitCategories() {
					if (_limitCategories == null) {
						_limitCategories = optInt("categorieslimit", 3);
					}
					return _limitCategories;
				}

				public Integer getLimitMinCategories() {
					if (_limitMinCategories == null) {
						_limitMinCategories = optInt("categoriesmin", 1);
					}
					return _limitMinCategories;
				}

				/**
				 * Only the value 1 counts as true; a missing key, 0 or any other number gives
				 * false.
				 */
				public boolean isVideoWithImage() {
					if (_isVideoWithImage == null) {
						_isVideoWithImage = optInt("videowithimage", 0) == 1;
					}
					return _isVideoWithImage;
				}

				public boolean isPhraseWithAudio() {
					if (_isPhraseWithAudio == null) {
						_isPhraseWithAudio = optInt("phrasewithaudio", 0) == 1;
					}
					return _isPhraseWithAudio;
				}

				public int getLimitFilterCategories() {
					if (_limitFilterCategories == null) {
						_limitFilterCategories = optInt("filtercategorieslimit", 3);
					}
					return _limitFilterCategories;
				}

				public String getDefaultCategory() {
					if (_defaultCategory == null){
						_defaultCategory = optString("defaultcategory", "E0E");
					}
					return _defaultCategory;
				}
			}

			/**
			 * Same structure as PostSettings, with smaller text limits and its own key names, such
			 * as noteslimit and tagslimit.
			 */
			public class EQPostSettings extends JsonEntry {
				private MediaSettings _mediaSettings;
				private Integer _limitText;
				private Integer _limitTextNotes;
				private Integer _limitTextTags;
				private Integer _limitTextComment;

				EQPostSettings(JSONObject jObject) {
					super(jObject);
				}

				/**
				 * Registers the same fallbacks as PostSettings.getMediaSettings.
				 */
				public MediaSettings getMediaSettings() {
					if (_mediaSettings == null) {
						JSONObject jObject = optObject("settings");
						if (jObject == null) {
							jObject = new JSONObject();
						}
						_mediaSettings = new MediaSettings(jObject);
						_mediaSettings.putDefaultSettings(MediaSettings.SettingsImage, new ImageSettings(new JSONObject(), 1920, 1080, "")
							.putDefaultThumbnailSettings(1, new ImageSettings(new JSONObject(), 400, 400, "_small")));
						_mediaSettings.putDefaultSettings(MediaSettings.SettingsAudio, new AudioSettings(new JSONObject(), 120));
						_mediaSettings.putDefaultSettings(MediaSettings.SettingsVideo, new VideoSettings(new JSONObject(), 640, 480, 10)
							.putDefaultThumbnailSettings(1, new ImageSettings(new JSONObject(), 400, 400, "_small")));
					}
					return _mediaSettings;
				}

				public int getLimitText() {
					if (_limitText == null) {
						_limitText = optInt("textlimit", 200);
					}
					return _limitText;
				}

				public int getLimitTextNotes() {
					if (_limitTextNotes == null){
						_limitTextNotes = optInt("noteslimit", 200);
					}
					return _limitTextNotes;
				}

				public int getLimitTextTags() {
					if (_limitTextTags == null) {
						_limitTextTags = optInt("tagslimit", 100);
					}
					return _limitTextTags;
				}

				public Integer getLimitTextComment() {
					if (_limitTextComment == null){
						_limitTextComment = optInt("commentlimit", 200);
					}
					return _limitTextComment;
				}
			}

			public class ChatSettings extends JsonEntry {
				private MediaSettings _mediaSettings;

				ChatSettings(JSONObject jObject) {
					super(jObject);
				}

				/**
				 * Chat registers smaller thumbnails than posts do: 200x200 "_small" for images and
				 * 150x150 "_thumb" for video frames.
				 */
				public MediaSettings getMediaSettings() {
					if (_mediaSettings == null) {
						JSONObject jObject = optObject("settings");
						if (jObject == null) {
							jObject = new JSONObject();
						}
						_mediaSettings = new MediaSettings(jObject);
						_mediaSettings.putDefaultSettings(MediaSettings.SettingsImage, new ImageSettings(new JSONObject(), 1920, 1080, "")
							.putDefaultThumbnailSettings(1, new ImageSettings(new JSONObject(), 200, 200, "_small")));
						_mediaSettings.putDefaultSettings(MediaSettings.SettingsAudio, new AudioSettings(new JSONObject(), 120));
						_mediaSettings.putDefaultSettings(MediaSettings.SettingsVideo, new VideoSettings(new JSONObject(), 640, 480, 10)
							.putDefaultThumbnailSettings(1, new ImageSettings(new JSONObject(), 150, 150, "_thumb")));
					}
					return _mediaSettings;
				}
			}

			public class AvatarsSettings extends JsonEntry {
				private MediaSettings _mediaSettings;

				AvatarsSettings(JSONObject jObject) {
					super(jObject);
				}

				/**
				 * Registers only an image fallback, with a 200x200 "_avatar200" thumbnail. Audio
				 * or video requested here is built from the document alone.
				 */
				public MediaSettings getMediaSettings() {
					if (_mediaSettings == null) {
						JSONObject jObject = optObject("settings");
						if (jObject == null) {
							jObject = new JSONObject();
						}
						_mediaSettings = new MediaSettings(jObject);
						_mediaSettings.putDefaultSettings(MediaSettings.SettingsImage, new ImageSettings(new JSONObject(), 1920, 1080, "")
							.putDefaultThumbnailSettings(1, new ImageSettings(new JSONObject(), 200, 200, "_avatar200")));
					}
					return _mediaSettings;
				}

				public IImageSettings getImageSettings() {
					return getMediaSettings().getImage();
				}
			}

			/**
			 * Resolves settings per media type from keys "1" (audio), "2" (video) and "3" (image)
			 * of the settings object, and caches each result.
			 */
			public class MediaSettings extends JsonEntry {
				private static final int SettingsAudio = 1;
				private static final int SettingsVideo = 2;
				private static final int SettingsImage = 3;
				/**
				 * Holds at most one entry per type key, and each key is only written with its
				 * matching class, which keeps the casts in the getters valid.
				 */
				private Map<Integer, BaseSettings> _settingsMap;
				private Map<Integer, BaseSettings> _settingsDefaultMap;

				MediaSettings(JSONObject jObject) {
					super(jObject);
					_settingsMap = new HashMap<>();
					_settingsDefaultMap = new HashMap<>();
				}

				MediaSettings putDefaultSettings(int type, BaseSettings settings) {
					_settingsDefaultMap.put(type, settings);
					return this;
				}

				/**
				 * A cached object wins. Otherwise the registered fallback is used if the document
				 * entry is empty; failing that, a new AudioSettings is built over the entry. With
				 * {"1": {"duration": 60}} the duration is 60; with "1" missing under PostSettings,
				 * the fallback gives 120.
				 */
				public IAudioSettings getAudio() {
					Integer type = SettingsAudio;

					AudioSettings settings = (AudioSettings) _settingsMap.get(type);
					if (settings == null) {
						JSONObject j = getSettings(SettingsAudio);
						// The fallback applies only when a default is registered and the entry is
						// empty; a partly filled entry is not merged with the fallback.
						settings = _settingsDefaultMap.containsKey(type) && j.length() == 0 ? (AudioSettings) _settingsDefaultMap.get(type) : null;
						if (settings == null) {
							settings = new AudioSettings(j);
						}
						_settingsMap.put(type, settings);
					}
					return settings;
				}

				public IVideoSettings getVideo() {
					Integer type = SettingsVideo;

					VideoSettings settings = (VideoSettings) _settingsMap.get(type);
					if (settings == null) {
						JSONObject j = getSettings(SettingsVideo);
						settings = _settingsDefaultMap.containsKey(type) && j.length() == 0 ? (VideoSettings) _settingsDefaultMap.get(type) : null;
						if (settings == null) {
							settings = new VideoSettings(j);
						}
						_settingsMap.put(type, settings);
					}
					return settings;
				}

				/**
				 * Example: {"3": {"width": 800}} yields width 800 and height 1280, taken from the
				 * one-argument ImageSettings. The registered 1080 does not apply, because a
				 * non-empty entry bypasses the fallback.
				 */
				public IImageSettings getImage() {
					Integer type = SettingsImage;

					ImageSettings settings = (ImageSettings) _settingsMap.get(type);
					if (settings == null) {
						JSONObject j = getSettings(SettingsImage);
						settings = _settingsDefaultMap.containsKey(type) && j.length() == 0 ? (ImageSettings) _settingsDefaultMap.get(type) : null;
						if (settings == null) {
							settings = new ImageSettings(j);
						}
						_settingsMap.put(type, settings);
					}
					return settings;
				}

				/**
				 * A missing entry becomes an empty object, which the getters treat as absent.
				 */
				private JSONObject getSettings(int key) {
					JSONObject settings = optJObject(String.valueOf(key));

					return settings == null ? new JSONObject() : settings;
				}
			}

			/**
			 * Image dimensions, quality, suffix and thumbnail settings, each read once and falling
			 * back to the constructor's defaults.
			 */
			public class ImageSettings extends BaseSettings implements IImageSettings {
				private Map<Integer, IImageSettings> _imgSettingsMap;
				private JSONObject _jThumbnails;
				private Integer _thumbType;
				private Integer _width;
				private Integer _height;
				private Integer _quality;
				private String _fileSuffix;

				private Map<Integer, IImageSettings> _defImgSettingsMap;

				private final int _defaultWidth;
				private final int _defaultHeight;
				private final String _defaultFileSuffix;

				/**
				 * Used for settings built from document entries; the defaults are 1280x1280 with
				 * no suffix.
				 */
				public ImageSettings(JSONObject jThumbnails) {
					super(jThumbnails);
					_defaultWidth = 1280;
					_defaultHeight = 1280;
					_defaultFileSuffix = "";
					_imgSettingsMap = new HashMap<>();
					_defImgSettingsMap = new HashMap<>();
				}

				public ImageSettings(JSONObject jThumbnails, final int defaultWidth, final int defaultHeight, final String defaultFileSuffix) {
					super(jThumbnails);
					_defaultWidth = defaultWidth;
					_defaultHeight = defaultHeight;
					_defaultFileSuffix = defaultFileSuffix;
					_imgSettingsMap = new HashMap<>();
					_defImgSettingsMap = new HashMap<>();
				}

				ImageSettings putDefaultThumbnailSettings(int type, IImageSettings settings) {
					_defImgSettingsMap.put(type, settings);
					return this;
				}

				@Override
				public int getWidth() {
					if (_width == null) {
						_width = optInt("width", _defaultWidth);
					}
					return _width;
				}

				@Override
				public int getHeight() {
					if (_height == null) {
						_height = optInt("height", _defaultHeight);
					}
					return _height;
				}

				@Override
				public int getQuality() {
					// The document gives quality as a fraction, which is scaled to a percentage
					// and truncated: the default 0.95 gives 95, and 0.876 gives 87.
					if (_quality == null) {
						_quality = (int) (optFloat("quality", 0.95f) * 100);
					}
					return _quality;
				}

				public int getThumbType() {
					if (_thumbType == null) {
						_thumbType = optInt("type", 1);
					}
					return _thumbType;
				}

				@Override
				public String getFileSuffix() {
					if (_fileSuffix == null) {
						_fileSuffix = optString("suffix", _defaultFileSuffix);
					}
					return _fileSuffix;
				}

				@Override
				public IImageSettings getThumbSmallSettings() {
					return getThumbnailSettings(1);
				}

				/**
				 * Lookup order: the cached result first, then a "thumbnails" entry for that type
				 * (built as a new ImageSettings with 1280x1280 defaults), then the registered
				 * fallback. The result is cached even when it is null, so a type with neither
				 * source returns null on every call.
				 */
				private IImageSettings getThumbnailSettings(int type) {
					IImageSettings settings;
					if (_imgSettingsMap.containsKey(type)) {
						settings = _imgSettingsMap.get(type);
					} else {
						JSONObject j = getJThumbSettings(type);

						if (j != null) {
							settings = new ImageSettings(j);
							_imgSettingsMap.put(type, settings);
						} else {
							settings = _defImgSettingsMap.get(type);
							_imgSettingsMap.put(type, settings);
						}
					}

					return settings;
				}

				private JSONObject getJThumbSettings(int type) {
					JSONObject settings = null;
					JSONObject jThumbs = getJThumbnails();
					if (jThumbs != null) {
						settings = jThumbs.optJSONObject(String.valueOf(type));
					}
					return settings;
				}

				/**
				 * A null result is not cached, so the lookup repeats on later calls.
				 */
				private JSONObject getJThumbnails() {
					if (_jThumbnails == null) {
						_jThumbnails = optJObject("thumbnails");
					}
					return _jThumbnails;
				}
			}

			/**
			 * Video limits. The defaults are 800x600 and duration 15 unless the four-argument
			 * constructor sets others.
			 */
			public class VideoSettings extends BaseSettings implements IVideoSettings {
				public static final int TypeDefault = 0;
				private JSONObject _jThumbnails;
				private Integer _width;
				private Integer _height;
				private Integer _maxRate;
				private Integer _quality;
				private Integer _limitDuration;
				private Integer _settingsType;

				private int _defaultWidth = 800;
				private int _defaultHeight = 600;
				private int _defaultDuration = 15;

				private Map<Integer, IImageSettings> _imgSettingsMap;
				private Map<Integer, IImageSettings> _defImgSettingsMap;

				/**
				 * Used for document entries, keeping the 800x600 and 15 defaults.
				 */
				VideoSettings(JSONObject jThumbnails) {
					super(jThumbnails);
					_imgSettingsMap = new HashMap<>();
					_defImgSettingsMap = new HashMap<>();
				}

				public VideoSettings(JSONObject jThumbnails, int defaultWidth, int defaultHeight, int defaultDuration) {
					super(jThumbnails);
					_defaultWidth = defaultWidth;
					_defaultHeight = defaultHeight;
					_defaultDuration = defaultDuration;
					_imgSettingsMap = new HashMap<>();
					_defImgSettingsMap = new HashMap<>();
				}

				VideoSettings putDefaultThumbnailSettings(int type, IImageSettings settings) {
					_defImgSettingsMap.put(type, settings);
					return this;
				}

				/**
				 * Returns the moment duration held by ShareSettingHelper; the duration read from
				 * the document is stored in _limitDuration.
				 */
				@Override
				public int getLimitDuration() {
					if (_limitDuration == null) {
						_limitDuration = optInt("duration", _defaultDuration);
					}
					return ShareSettingHelper.getInstance().getMomentDuring();
				}

				@Override
				public int getQuality() {
					// Defaults to 1, the same value as QualityMedium in BaseSettings.
					if (_quality == null) {
						_quality = optInt("quality", 1);
					}
					return _quality;
				}


				public int getSettingsType() {
					if (_settingsType == null) {
						_settingsType = optInt("settings_type", TypeDefault);
					}
					return _settingsType;
				}

				@Override
				public int getWidth() {
					if (_width == null) {
						_width = optInt("width", _defaultWidth);
					}
					return _width;
				}

				@Override
				public int getHeight() {
					if (_height == null) {
						_height = optInt("height", _defaultHeight);
					}
					return _height;
				}

				@Override
				public int getMaxRate() {
					if (_maxRate == null) {
						_maxRate = optInt("maxFrameRate", 30);
					}
					return _maxRate;
				}

				@Override
				public IImageSettings getThumbSmallSettings() {
					return getThumbnailSettings(1);
				}

				/**
				 * Same lookup order and null caching as ImageSettings.getThumbnailSettings;
				 * thumbnails built from the document use the 1280x1280 defaults.
				 */
				private IImageSettings getThumbnailSettings(int type) {
					IImageSettings settings;
					if (_imgSettingsMap.containsKey(type)) {
						settings = _imgSettingsMap.get(type);
					} else {
						JSONObject j = getJThumbSettings(type);
						if (j != null) {
							settings = new ImageSettings(j);
							_imgSettingsMap.put(type, settings);
						} else {
							settings = _defImgSettingsMap.get(type);
							_imgSettingsMap.put(type, settings);
						}
					}

					return settings;
				}

				private JSONObject getJThumbSettings(int type) {
					JSONObject settings = null;
					JSONObject jThumbs = getJThumbnails();
					if (jThumbs != null) {
						settings = jThumbs.optJSONObject(String.valueOf(type));
					}
					return settings;
				}

				public JSONObject getJThumbnails() {
					if (_jThumbnails == null) {
						_jThumbnails = optJObject("thumbnails");
					}
					return _jThumbnails;
				}

			}

			/**
			 * Audio limits. The duration defaults to 15 unless the two-argument constructor
			 * supplies another, such as 120 in the registered fallbacks.
			 */
			public class AudioSettings extends BaseSettings implements IAudioSettings {
				public static final int TypeDefault = 0;
				private Integer _limitDuration;
				private Integer _quality;
				private Integer _settingsType;
				private int _defaultLimitDuration = 15;

				AudioSettings(JSONObject jThumbnails) {
					super(jThumbnails);
				}

				public AudioSettings(JSONObject jThumbnails, int defaultLimitDuration) {
					super(jThumbnails);
					_defaultLimitDuration = defaultLimitDuration;
				}

				@Override
				public int getLimitDuration() {
					if (_limitDuration == null) {
						_limitDuration = optInt("duration", _defaultLimitDuration);
					}
					return _limitDuration;
				}

				public int getQuality() {
					if (_quality == null) {
						_quality = optInt("quality", 1);
					}
					return _quality;
				}

				public int getSettingsType() {
					if (_settingsType == null) {
						_settingsType = optInt("settings_type", TypeDefault);
					}
					return _settingsType;
				}
			}

			/**
			 * Shared base that gives every media type a size limit.
			 */
			public class BaseSettings extends JsonEntry {
				public static final int QualityLow = 0;
				public static final int QualityMedium = 1;
				public static final int QualityHighest = 2;
				private Long _limitSize;

				BaseSettings(JSONObject jObject) {
					super(jObject);
				}

				/**
				 * Defaults to 0 when sizelimit is missing; the Long field caches the value after
				 * the first read.
				 */
				public long getLimitSize() {
					if (_limitSize == null) {
						_limitSize = optLong("sizelimit", 0);
					}
					return _limitSize;
				}
			}
		}
	}
}
