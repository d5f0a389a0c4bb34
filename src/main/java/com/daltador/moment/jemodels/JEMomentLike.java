/*
 * Wraps a JSON object describing a like on a target and exposes its keys through IMomentLike. Each
 * getter reads its short key from the wrapped JSON once and caches the value in a field, so later
 * JSON changes reach a getter only after its cache is cleared. setMemento clears every cached
 * field and then copies another like's JSON in. Setters write into the JSON, and only
 * setVisibleState and setIsChanged also refresh their caches.
 */
package com.daltador.moment.jemodels;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.moment.MomentsExtensions;
import com.daltador.moment.interfaces.IMomentLike;

import java.util.Collection;
import java.util.Date;

import org.json.JSONObject;

public class JEMomentLike extends JsonEntry implements IMomentLike {
	private String _likeId;
	private String _ownerId;
	private Integer _likeType;
	private Integer _visibleState;
	private Date _creationDate;
	private Date _modifyDate;
	private String _data;
	private String _guid;
	private String _targetId;
	private Integer _targetType;
	private Integer _changed;
	private boolean isChanged;

	public JEMomentLike(JSONObject jObject) {
		super(jObject);
	}

	public JEMomentLike() {
	}

	@Override
	public String getLikeId() {
		// The cache is null until the first call, so the JSON key is read once per object, or once
		// after each setMemento.
		if (_likeId == null) {
			_likeId = optString("id");
		}
		return _likeId;
	}

	@Override
	public String getOwnerId() {
		if (_ownerId == null) {
			_ownerId = optString("uid");
		}
		return _ownerId;
	}

	@Override
	public int getLikeType() {
		if (_likeType == null) {
			_likeType = optInt("tp", 0);
		}
		return _likeType;
	}

	@Override
	public int getVisibleState() {
		if (_visibleState == null) {
			_visibleState = optInt("st", 0);
		}
		return _visibleState;
	}

	public void setVisibleState(int visibleState) {
		this._visibleState = visibleState;
		put("st", visibleState);
	}

	@Override
	public String getId() {
		return getLikeId();
	}

	@Override
	public String getIdentifier() {
		return getGuid();
	}

	@Override
	public String getCreationDate() {
		return optString("crdate");
	}

	/**
	 * Parses 'crdate' on the first call; if parsing throws, the error is logged and the current
	 * time is cached, so every later call returns that same fallback instant instead of retrying.
	 */
	public Date getCreationDateData() {
		if (_creationDate == null) {
			try {
				_creationDate = MomentsExtensions.toDate(optString("crdate"));
			} catch (Exception e) {
				LogWriter.e(e);
				_creationDate = new Date();
			}
		}
		return _creationDate;
	}

	@Override
	public Date getModifyDate() {
		if (_modifyDate == null) {
			try {
				_modifyDate = MomentsExtensions.toDate(optString("update"));
			} catch (Exception e) {
				LogWriter.e(e);
				_modifyDate = new Date();
			}
		}
		return _modifyDate;
	}

	@Override
	public String getData() {
		if (_data == null) {
			_data = optString("data");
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
	public int getTargetType() {
		if (_targetType == null) {
			_targetType = optInt("ttp");
		}
		return _targetType;
	}

	public void setParentId(String pid) {
		put("pid", pid);
	}

	@Override
	public boolean isChanged() {
		// 'changed' is read as an int and any value above zero counts as true, e.g. 2 gives true
		// while 0 or -1 gives false.
		if (_changed == null) {
			_changed = optInt("changed");
		}
		return _changed > 0;
	}

	public void setOwnerUserId(String ownerId) {
		put("uid", ownerId);
	}

	/**
	 * Writes only 'tp'; a value getLikeType has already cached is not replaced.
	 */
	public void setLikeType(int emotion) {
		put("tp", emotion);
	}

	public void setLikeGuid(String guid) {
		put("guid", guid);
	}

	public void setTargetId(String tid) {
		put("tid", tid);
	}

	public void setTargetType(int ttp) {
		put("ttp", ttp);
	}

	public void setMemento(JEMomentLike source) {
		if (source == null) {
			return;
		}
		// Every cache is cleared before copying so each getter re-reads the source's values
		// instead of returning this object's old ones; a failed copy is only logged.
		_likeId = null;
		_ownerId = null;
		_likeType = null;
		_visibleState = null;
		_creationDate = null;
		_modifyDate = null;
		_data = null;
		_guid = null;
		_targetId = null;
		_targetType = null;
		_changed = null;
		try {
			copyFrom(source.toJObject());
		} catch (Exception e) {
			LogWriter.e(e);
		}
	}

	public void setIsChanged(boolean isChanged) {
		// Stored as 1 or 0 both in the cache and under 'changed', which matches the above-zero
		// test isChanged uses to read it back.
		_changed = isChanged ? 1 : 0;
		put("changed", _changed);
	}

	@Override
	public int compareTo(String o) {
		String val = getLikeId();
		// An empty id sorts before anything, so the result is -1 even when o is also empty;
		// otherwise plain String order applies, e.g. "12" against "9" is negative.
		if (StringHelper.isEmpty(val)) {
			return -1;
		}
		return val.compareTo(o);
	}

	@Override
	public Collection<String> getSubProfiles() {
		return null;
	}
}
