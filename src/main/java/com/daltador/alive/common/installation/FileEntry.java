/*
 * Holds one archive entry's name, byte offset, size and type, read from a JSON object under short
 * keys; missing keys yield an empty name and zeros through optString and optInt. StreamSplitter2
 * treats a positive type as a directory and the size as the number of bytes to copy.
 */
package com.daltador.alive.common.installation;

import com.daltador.alive.common.serialization.JsonEntry;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class FileEntry {

	private String _name;
	private int _offset,
			    _size,
			    _type;

	public FileEntry(JSONObject src) {
		_name =   src.optString("nm");
		_offset = src.optInt("ost");
        _size =   src.optInt("sz");
        _type =   src.optInt("tp");
	}

	public String getName() {
		return _name;
	}

    public int getOffset() {
        return _offset;
    }

    public int getSize() {
        return _size;
    }

    public int getType() {
        return _type;
    }

    public static final JsonEntry.IListCreator<FileEntry> JSON_CREATOR = new JsonEntry.IListCreator<FileEntry>() {

        @Override
        public List<FileEntry> newList() {
            return new ArrayList<>();
        }

        @Override
        public FileEntry newItem(String key, JSONObject src) {
            return new FileEntry(src);
        }

    };

}
