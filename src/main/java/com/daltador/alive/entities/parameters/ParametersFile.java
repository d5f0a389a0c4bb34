/*
 * Describes a media file by a stored path, a flag saying whether that path is relative, and a
 * free-form tag, and converts these to and from parameter text with '$' and '|' delimiters. A
 * relative path is resolved against the media location of the IElementNotifier given to create,
 * and getPath, isExists and getSize all depend on that. initialize and getParameters pass the path
 * through ParametersParser's unescape and escape helpers.
 */
package com.daltador.alive.entities.parameters;

import android.text.TextUtils;

import com.daltador.alive.common.entities.interfaces.IElementNotifier;
import com.daltador.alive.entities.Common;
import com.daltador.alive.entities.ParametersParser;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.io.FilenameUtils;

public class ParametersFile extends ParametersBase {
	
	//Parameters default
	public static final ParametersFile Default = new ParametersFile("", true);
	
	//Parameters
	public static final String TFile = "File";
	private static final String TPath = "Path";
	private static final String TRelative = "Own";
	private static final String TTag = "Tag";
	
	//Parsers
	private static final String KeyDelimiter = "$";
	private static final String PairDelimiter = "|";
	private static final ParametersParser _parser = new ParametersParser(KeyDelimiter, PairDelimiter);
	
	private String _path;
	private boolean _isRelative;
	private String _tag;

	protected ParametersParser getParser() {
		return _parser;
	}
	
	private ParametersFile(String path, boolean relative) {
		_path = path;
		_isRelative = relative;
		_tag = "";
	}
	
	public ParametersFile() {
		super();
	}
	
	/**
	 * Parameters definition
	 */
	public int getProtocol() {
		return 1;
	}
	
	public String getName() {		
		// Returns the last path segment, so "books/a/cover.png" gives "cover.png", or an empty
		// string when no path is set.
		return !TextUtils.isEmpty(_path) ? FilenameUtils.getName(_path) : "";
	}
	
	public String getNameCompound() {	
		return (_isRelative) ? _path : getName();
	}
	
	/**
	 * If relative, need INotifier(IElementNotifier) getter to consist full path 
	 */
	public String getPath() {
		// For a relative path, the notifier must be an IElementNotifier or the cast throws. For
		// example, "a.png" with media location /data/m gives /data/m/a.png.
		return _isRelative ? new File(((IElementNotifier)getNotifier()).getMediaLocation(), _path).getAbsolutePath() : _path;		
	}
	
	public void setRelativeFile(String fileName) {
		_path = fileName;
		_isRelative = true;
	}
	
	public boolean isRelative() {
		return _isRelative;
	}

	public String getTag()
    {
		return _tag;
	}
	
    public void setTag(String value) {
        _tag = value;
    }
    
	public String getParameters(int fullness, Common.ECompatibility mode) {
		Map<String, String> values = new HashMap<String, String>();
		provideCompatibility(values, fullness, mode);
		// The path is escaped before it is compared with Default's raw path, and initialize
		// unescapes it when reading.
		setValue(values, TPath, ParametersParser.escapeText(_path), Default._path);
		setValue(values, TRelative, _isRelative, Default.isRelative());
		setValue(values, TTag, _tag, Default.getTag());
		return ParametersParser.generateString(getProtocol(), values, fullness);		
	}

	protected void initialize(String parameters) {
		int version = getParser().getParametersVersion(parameters);
		setVersion(version);
		if (getProtocol() < version)
			return;
		Map<String, String> values = getParser().parseParameters(parameters);
		if (version == 1) {
			_path = ParametersParser.unescapeText(readValue(values, TPath, Default._path, String.class));
			_isRelative = readValue(values, TRelative, Default.isRelative(), Boolean.class);
			_tag = readValue(values, TTag, Default.getTag(), String.class);
		}
	}

	@Override
	protected void initializeDefault() {
		copy(Default);
	}
	
	/**
	 * Clears the path and marks it absolute, unlike Default, which is relative.
	 */
	public void resetFile() {
		_isRelative = false;
		_path = "";
		_tag = "";
	}
	
	public boolean isExists() {
		return new File(getPath()).exists();
	}
	
	public void copy(ParametersFile source) {
		copy(source, true);
	}

	void copy(ParametersFile source, boolean withNotify) {
		if (source == null) return;
		_path = source._path;
		_isRelative = source.isRelative();
		_tag = source.getTag();
	}	

	/**
	 * Construct
	 */
	public static ParametersFile create(IElementNotifier notifier, String parameters) {
		return build(new ParametersFile(), notifier, parameters);
	}
	public static ParametersFile create(IElementNotifier notifier) {
		return ParametersFile.create(notifier, "");
	}

	/**
	 * Returns 0 when the resolved file does not exist.
	 */
	public long getSize() {
		long retValue = 0;
		File file = new File(getPath());
		if (file.exists())
			retValue = file.length();
		return retValue;
	}
}
