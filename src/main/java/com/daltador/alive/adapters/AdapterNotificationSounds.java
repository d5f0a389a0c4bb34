/*
 * List adapter over the notification sound keys held by NotificationSoundHelper. Each row is a
 * ControllerNotificationSound, marked selected when its key equals the stored selected id. The
 * count and items are read from the helper's list on every call, so rows follow the helper's
 * current keys.
 */
package com.daltador.alive.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daltador.alive.controllers.ControllerNotificationSound;
import com.daltador.alive.help_classes.NotificationSoundHelper;

public class AdapterNotificationSounds extends BaseAdapter {

    private final Context _context;
    /**
     * Key of the selected sound; it starts as "sp0" until setSelectedId replaces it.
     */
    private String _selectedId = "sp0";

    public AdapterNotificationSounds(Context context) {
        this._context = context;
    }

    @Override
    public int getCount() {
        return NotificationSoundHelper.INSTANCE.getSoundsKeyList().size();
    }

    @Override
    public String getItem(int position) {
        // A position past the end returns null instead of throwing.
        if (NotificationSoundHelper.INSTANCE.getSoundsKeyList().size() > position) {
            return NotificationSoundHelper.INSTANCE.getSoundsKeyList().get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * This stores the key only; the list shows the new selection after the adapter is refreshed.
     */
    public void setSelectedId(String selectedId) {
        this._selectedId = selectedId;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        String soundData = getItem(position);
        ControllerNotificationSound cnr;
        if (convertView == null) {
            cnr = new ControllerNotificationSound(_context);
            convertView = cnr.getView();
        } else {
            // Reuse assumes the tag of a recycled row holds its ControllerNotificationSound.
            cnr = (ControllerNotificationSound) convertView.getTag();
        }

        cnr.setData(soundData);
        // compareTo returns 0 only for equal strings, so exactly the row whose key matches
        // _selectedId is marked.
        cnr.setSelected(_selectedId.compareTo(soundData) == 0);

        return convertView;
    }
}
