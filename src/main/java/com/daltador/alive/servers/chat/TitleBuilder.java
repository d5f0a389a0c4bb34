/*
 * Builds a title as an ordered list of strings: the language, then the text (an empty string if it
 * is null), then the transcription and comment when they are set. Positions are not fixed: with no
 * transcription, the comment moves to index 2. Example: language "en", no text, comment "x" gives
 * ["en", "", "x"].
 */
package com.daltador.alive.servers.chat;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class TitleBuilder {
	private String _language;
	private String _text;
	private String _transcription;
	private String _comment;
	
	public TitleBuilder(String language) {
		_language = language;
	}
	
	public List<String> build() {
		List<String> result = new ArrayList<String>(4);
		
		// A null or empty language throws, and this check also covers a builder that has been
		// cleared.
		if(TextUtils.isEmpty(_language))
			throw new IllegalArgumentException("Language");

		result.add(_language);
		result.add(_text == null ? "" : _text);
		
		if(_transcription != null)
			result.add(_transcription);
		
		if(_comment != null)
			result.add(_comment);
		
		return result;
	}
	
	public TitleBuilder setLanguage(String language) {
		_language = language;
		return this;
	}
	
	public TitleBuilder setText(String text) {
		_text = text;
		return this;
	}
	
	public TitleBuilder setTranscription(String transcription) {
		_transcription = transcription;
		return this;
	}
	
	public TitleBuilder setComment(String comment) {
		_comment = comment;
		return this;
	}
	
	public void clear() {
		// Clears the language along with the other fields, so setLanguage must be called again
		// before build.
		_text = _transcription = _comment = _language = null;
	}

}
