/*
 * Represents a moment post or comment as a JSON object and implements the post, creation and
 * comment interfaces over it. Most getters read a short key once and cache it, while nested parts
 * such as post data and dynamic data are wrapped in their own entry types, with defaults created
 * when their key is absent. Setters keep the cache and the JSON in step; setMemento and merge
 * replace the whole JSON from another object after clearing most caches. getEditObject,
 * getRemoveCommentObject, getRequestObject and getLastPost build reduced or reshaped JSON forms of
 * the same data.
 */
package com.daltador.moment.jemodels;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;
import com.daltador.moment.MomentsExtensions;
import com.daltador.moment.interfaces.IMComment;
import com.daltador.moment.interfaces.IMoment;
import com.daltador.moment.interfaces.IMomentCreate;

import java.text.ParseException;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class JEMomentObject extends JsonEntry implements IMoment, IMomentCreate, IMComment {
	/**
	 * Values for the 'susp' key written through setSuspected; the field comment below gives their
	 * meaning.
	 */
	public static final int SUSPECTED_NONE = 0;
	public static final int SUSPECTED_REPORT_RESTRICTION = 1;
	public static final int SUSPECTED_MANY_POSTS = 2;
	private String _objectId;
	private String _ownerId;
	private Integer _postType;
	private Integer _contentType;
	/**
	 * Starts as null, so getVisibleState reads "st" on first use; setMemento resets the cache
	 * to null as well.
	 */
	private Integer _visibleState = null;
	private int _suspected = 0;  // 0:normal , 1 : Report Restriction , 2: Many posts restrict
	private int strangeUpdate;
	private int _info = 0;
	public void setSuspected(int suspected) {
		_suspected = suspected;
		put("susp", suspected);
	}

	public void setInfo(int info) {
		put("info", info);
	}

	private Date _creationDate;
	private Date _modifyDate;
	private Date _bodyUpdateDate;
	private String _mLang;
	private List<String> _categories;
	private JEMomentPostData _data;
	private JEMomentLocation _location;
	private String _guid;
	private JEMomentsDynamic _dynamic;
	private JEMomentAdditionalData _additionalData;
	private Integer _commentLevel;
	private String _targetId;
	private Long _targetType;
	private Float _popularMultiplier;
	private Integer _popularValue;

	public int getCommentLevel() {
		if (_commentLevel == null) {
			_commentLevel = optInt("lvl", 0);
		}
		return _commentLevel;
	}

	public void setCommentLevel(Integer commentLevel) {
		this._commentLevel = commentLevel;
		put("lvl", commentLevel);
	}

	public float getPopularMultiplier() {
		if (_popularMultiplier == null) {
			_popularMultiplier = optFloat("popmp", 0.0F);
		}
		return _popularMultiplier;
	}

	public int getPopularValue() {
		if (_popularValue == null) {
			_popularValue = optInt("popval", 0);
		}
		return _popularValue;
	}

	public JEMomentObject() {
		super(new JSONObject());
	}

	public JEMomentObject(JSONObject jObject) {
		super(jObject);
	}

	@Override
	public String getPostId() {
		if (_objectId == null) {
			_objectId = optString("id");
		}
		return _objectId;
	}

	@Override
	public String getOwnerId() {
		if (_ownerId == null) {
			_ownerId = optString("uid");
		}
		return _ownerId;
	}

	@Override
	public int getPostType() {
		if (_postType == null) {
			_postType = optInt("tp");
		}
		return _postType;
	}

	@Override
	public int getContentType() {
		if (_contentType == null) {
			_contentType = optInt("ctp");
		}
		return _contentType;
	}

	@Override
	public int getVisibleState() {
		if (_visibleState == null) {
			_visibleState = optInt("st");
		}
		return _visibleState;
	}

	@Override
	public synchronized Date getCreationDateTime() {
		if (_creationDate == null) {
			try {
				_creationDate = MomentsExtensions.toDate(getCreationDate());
			} catch (ParseException e) {
				LogWriter.e(e);
				_creationDate = new Date();
			}
		}
		return _creationDate;
	}

	@Override
	public String getCreationDate() {
		return optString("crdate");
	}

	@Override
	public Date getModifyDateTime() {
		// Unlike getCreationDateTime there is no fallback here: a parse failure leaves the cache
		// null, so the call returns null and the next call retries.
		if (_modifyDate == null) {
			try {
				_modifyDate = MomentsExtensions.toDate(optString("update"));
			} catch (ParseException e) {
				LogWriter.e(e);
			}
		}
		return _modifyDate;
	}

	private String getModifyDate() {
		return optString("update");
	}

	@Override
	public Date getBodyUpdateTime() {
		// Follows the same rule as getModifyDateTime: a parse failure returns null and the next
		// call retries.
		if (_bodyUpdateDate == null) {
			try {
				_bodyUpdateDate = MomentsExtensions.toDate(optString("bupdate"));
			} catch (ParseException e) {
				LogWriter.e(e);
			}
		}
		return _bodyUpdateDate;
	}

	private String getBodyUpdate() {
		return optString("bupdate");
	}

	private JSONObject getDynamic() {
		return hasKey("dynamic") ? optJObject("dynamic") : new JSONObject();
	}

	@Override
	public String getMLang() {
		if (_mLang == null) {
			_mLang = optString("lng");
		}
		return _mLang;
	}

	@Override
	public List<String> getCategoriesMoments() {
		if (_categories == null) {
			_categories = JsonHelper.getListString(this.optArray("cats"));
		}
		return _categories;
	}

	@Override
	public JEMomentsDynamic getDynamicData() {
		if (_dynamic == null) {
			// A missing 'dynamic' key gives JEMomentsDynamic.create(), which is cached but not put
			// under 'dynamic'.
			_dynamic = hasKey("dynamic") ? new JEMomentsDynamic(optJObject("dynamic")) : JEMomentsDynamic.create();
		}
		return _dynamic;
	}

	@Override
	public JEMomentPostData getPostData() {
		if (_data == null) {
			// Follows the same pattern for 'data': an absent key gives JEMomentPostData.create(),
			// which is only cached; setPostData is what writes 'data'.
			_data = hasKey("data") ? new JEMomentPostData(optJObject("data")) : JEMomentPostData.create();
		}
		return _data;
	}

	@Override
	public String getGuid() {
		if (_guid == null) {
			_guid = optString("guid");
		}
		return _guid;
	}

	@Override
	public String getTargetId() {
		if (_targetId == null) {
			_targetId = optString("tid");
		}
		return _targetId;
	}

	@Override
	public boolean supportGift() {
		return getPostData().getGiftSettings().supportGift();
	}

	@Override
	public IMomentGiftSettings giftSettings() {
		return getPostData().getGiftSettings();
	}

	@Override
	public long getTargetType() {
		if (_targetType == null) {
			_targetType = optLong("ttp", 0L);
		}
		return _targetType;
	}

	@Override
	public JEMomentOrigin getOrigin() {
		JEMomentPostData data = getPostData();
		return data != null ? data.getOrigin() : null;
	}

	@Override
	public void setTargetId(String targetId) {
		this._targetId = targetId;
		put("tid", targetId);
	}

	@Override
	public void setTargetType(long targetType) {
		this._targetType = targetType;
		put("ttp", targetType);
	}

	@Override
	public JSONObject getLastPost() {
		// Pairs the post id with the raw 'update' string rather than the parsed date; a failing
		// put is logged and the partly filled object is still returned.
		JSONObject object = new JSONObject();
		try {
			object.put("id", getPostId());
			object.put("update", getModifyDate());
		} catch (Exception e) {
			LogWriter.e(e);
		}
		return object;
	}

	@Override
	public JEMomentAdditionalData getAdditionalData() {
		if (_additionalData == null) {
			// Never read from the JSON: the first call creates an empty JEMomentAdditionalData and
			// every later call returns that same instance.
			_additionalData = new JEMomentAdditionalData();
		}
		return _additionalData;
	}

	@Override
	public void setEmotion(int emotion) {
		getDynamicData().setLike(emotion);
	}

	@Override
	public int getStrangeUpdate() {
		return optInt("supd", 0);
	}

	@Override
	public void setStrangeUpdate(int supd) {
		put("supd", supd);
	}

	@Override
	public void setOwnerId(String ownerId) {
		// If StringHelper.isEmpty reports the id as empty, the call does nothing and the current
		// 'uid' stays.
		if (StringHelper.isEmpty(ownerId)) {
			return;
		}
		_ownerId = ownerId;
		put("uid", ownerId);
	}

	@Override
	public void setPostId(String postId) {
		this._objectId = postId;
		put("id", postId);
	}

	@Override
	public void setPostType(int postType) {
		this._postType = postType;
		put("tp", postType);
	}

	@Override
	public void setContentType(int contentType) {
		this._contentType = contentType;
		put("ctp", contentType);
	}

	@Override
	public void setVisibleState(int visibleState) {
		// Bits are OR-ed into the current state, so they can only be added: a current state of 1
		// with 4 gives 5, and passing 0 leaves the state unchanged.
		this._visibleState = getVisibleState() | visibleState;
		put("st", _visibleState);
	}

	@Override
	public void setMainLanguage(String mainLanguage) {
		this._mLang = mainLanguage;
		put("lng", mainLanguage);
	}

	@Override
	public void setCategory(List<String> categories) {
		try {
			this._categories = categories;
			put("cats", new JSONArray(categories));
		} catch (Exception e) {
			LogWriter.e(e);
		}
	}

	@Override
	public void setPostData(JEMomentPostData data) {
		this._data = data;
		put("data", data.toJObject());
	}

	@Override
	public void setGUID(String guid) {
		this._guid = guid;
		put("guid", guid);
	}

	@Override
	public synchronized void setMemento(JEMomentObject source) {
		if (source == null) {
			return;
		}
		// Clears these caches so the getters re-read the copied JSON. _targetId, _targetType,
		// _location, _additionalData, _popularMultiplier, _popularValue and _suspected are not
		// reset, so any values cached earlier stay.
		this._objectId = null;
		this._ownerId = null;
		this._postType = null;
		this._contentType = null;
		this._visibleState = null;
		this._creationDate = null;
		this._modifyDate = null;
		this._bodyUpdateDate = null;
		this._mLang = null;
		this._categories = null;
		this._data = null;
		this._guid = null;
		this._dynamic = null;
		this._commentLevel = null;
		try {
			copyFrom(source.toJObject());
		} catch (Exception e) {
			LogWriter.e(e);
		}
	}

	@Override
	public JSONObject getRequestObject() {
		JSONObject temp = toJObject();
		try {
			// 'data' is replaced by the post data's string form rather than a nested object, in
			// the JSON returned by toJObject.
			temp.put("data", getPostData().toString());
		} catch (Exception e) {
			LogWriter.e(e);
		}
		return temp;
	}

	public JEMomentObject getRemoveCommentObject() {
		JEMomentObject temp = getEditObject();
		// getTargetId must parse as a long here; unlike the puts in getEditObject, this parse is
		// outside a try, so a non-numeric 'tid' throws to the caller.
		temp.put("tid", Long.valueOf(getTargetId()));
		temp.put("ttp", getTargetType());
		return temp;
	}

	@Override
	public JEMomentObject getEditObject() {
		JEMomentObject object = new JEMomentObject();
		try {
			// The id is parsed first, so a non-numeric id throws before 'guid', 'uid' and 'st' are
			// set; the error is logged and an object with none of these keys is returned.
			object.put("id", Long.valueOf(getId()));
			object.put("guid", getGuid());
			object.put("uid", getOwnerId());
			object.put("st", getVisibleState());
		} catch (Exception e) {
			LogWriter.e(e);
		}
		return object;
	}

	@Override
	public String getId() {
		return getPostId();
	}

	@Override
	public String getIdentifier() {
		return getGuid();
	}

	public JEMomentObject merge(JEMomentObject moment) {
		// Merging is a full replacement: this object takes the source's JSON and returns itself
		// for chaining, and a null source leaves it unchanged.
		setMemento(moment);

		return this;
	}

	@Override
	public int compareTo(String o) {
		return getId().compareTo(o);
	}

	public void setGeoData(JEMomentLocation location) {
		if(location != null) {
			_location = location;
			put("geodata", location.toJObject());
		}
	}

	public boolean hasVisibleState(int state) {
		// True only when every bit of state is set, e.g. a current state of 7 with state 5 gives
		// true, and 4 with 5 gives false; a state of 0 is always true.
		return (getVisibleState() & state) == state;
	}

	@Override
	public Collection<String> getSubProfiles() {
		return null;
	}

}
