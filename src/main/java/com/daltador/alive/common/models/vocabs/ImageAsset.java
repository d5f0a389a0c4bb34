/*
 * Read-only view over a JSON object holding an icon, its 2x variant and a hash for each; every
 * getter reads one key through JsonEntry's optString.
 */
package com.daltador.alive.common.models.vocabs;

import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONObject;

public class ImageAsset extends JsonEntry {

    public ImageAsset(JSONObject jo) {
        super(jo);
    }

    public ImageAsset() {}

    public String getIcon() { return optString("Icon"); }
    public String getIcon2X() { return optString("Icon2x"); }
    public String getIconHash() { return optString("IconHash"); }
    public String getIcon2XHash() { return optString("Icon2xHash"); }
}
