/*
 * Describes an audio attachment as JSON with a file url and a duration; both are cached on first
 * read, and the setters return this for chaining.
 */
package com.daltador.moment.jemodels;

import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.moment.main.interfaces.IMEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class JEMomentPostAudio extends JsonEntry {
	private String _fileUrl;
	private Integer _duration;

	public JEMomentPostAudio() {
		super(new JSONObject());
	}

	public JEMomentPostAudio(JSONObject jObject) {
		super(jObject);
	}

	public static JEMomentPostAudio create() {
		return new JEMomentPostAudio(new JSONObject());
	}

	public int getDuration() {
		if (_duration == null) {
			try {
				_duration = optInt("duration");
			} catch (Exception e) {
				LogWriter.e(e);
			}
		}
		return _duration;
	}

	public JEMomentPostAudio setDuration(int duration) {
		this._duration = duration;
		put("duration", duration);
		return this;
	}

	public List<String> getFileUrls(IMEnvironment env) {
		List<String> urls = new ArrayList<>();
		// The stored url is taken as relative to the environment's home path, e.g. home "/data/h"
		// and url "a.m4a" give "/data/h/a.m4a" where the separator is '/'; the list always holds
		// exactly one entry.
		String path = env.getHomeAbsolutePath() + File.separator;
		urls.add(path + getFileUrl());
		return urls;
	}

	public String getFileUrl() {
		if (_fileUrl == null)
			_fileUrl = optString("url");
		return _fileUrl;
	}

	public JEMomentPostAudio setFileUrl(String url) {
		this._fileUrl = url;
		// Double quotes are removed only in the JSON value, while the cache keeps the argument as
		// given; a null url throws.
		put("url", url.replace("\"", ""));
		return this;
	}

	protected void setMemento(JEMomentPostAudio source) {
		this._fileUrl = null;
		// The duration cache is cleared so getDuration reads it again from the copied JSON.
		// A null source throws.
		this._duration = null;
		try {
			copyFrom(source.toJObject());
		} catch (Exception e) {
			LogWriter.e(e);
		}
	}
}
