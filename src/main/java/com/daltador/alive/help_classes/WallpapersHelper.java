/*
 * Holds the wallpaper catalogue in a lazily built singleton. getWallpapersMap builds the
 * id-to-entry map on its first call, getWallpapersKeyList copies that map's keys, and the resource
 * getters look entries up by id.
 */
package com.daltador.alive.help_classes;

import com.daltador.alive.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class WallpapersHelper {
    public static WallpapersHelper INSTANCE = new WallpapersHelper();
    private Map<Integer,WallpaperEntry> _wallpapersMap;
    private List<Integer> _wallpapersKeyList;

    public final Integer
        Default = 0;

    public class WallpaperEntry {
        private final int _id;
        private final int _resourceId;
        private final int _resourceIdSmall;
        private final String _name;

        public WallpaperEntry(int id, String name, int resourceId, int resourceIdSmall) {
            _id = id;
            _resourceId = resourceId;
            _resourceIdSmall = resourceIdSmall;
            _name = name;
        }

        public int getId(){
            return _id;
        }

        public int getResourceId(){
            return _resourceId;
        }

        public int getResourceIdSmall(){
            return _resourceIdSmall;
        }

        public String getName(){
            return _name;
        }
    }

    public Map<Integer, WallpaperEntry> getWallpapersMap(){
        if (_wallpapersMap == null){
            // LinkedHashMap keeps insertion order, so the key list follows the order of the puts
            // here; the entry name is read from string resources on the first call.
            _wallpapersMap = new LinkedHashMap<>();

            _wallpapersMap.put(Default, new WallpaperEntry(Default, ContextHelper.getString(R.string.glass), R.drawable.profile_back_0, R.drawable.profile_back_0_small));

        }
        return _wallpapersMap;
    }

    public List<Integer> getWallpapersKeyList(){
        if (_wallpapersKeyList == null){
            // The key list is copied once and cached, so it reflects the map as it was on the
            // first call.
            _wallpapersKeyList = new ArrayList<>(getWallpapersMap().keySet());
        }

        return _wallpapersKeyList;
    }

    public int getWallpaperResource(int id){
        // An id not in the map makes get return null, and this call throws NullPointerException;
        // only Default (0) is registered.
        return getWallpapersMap().get(id).getResourceId();
    }

    public int getWallpaperResourceSmall(int id){
        return getWallpapersMap().get(id).getResourceIdSmall();
    }
}
