package com.daltador.alive.help_classes;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.entities.Common;

/**
 * Fills the bottom navigation tabs. initTabControl tags the view with its tab type, readable back
 * through getTag, and sets the label, its color and the icon for the selection state. setBadges
 * shows a positive count or removes the badge. Label and icon come from switches over the tab
 * type, and any type they do not list gets an empty name or a null bitmap.
 */
public class DecoratorNavigationTabs {
    public static final DecoratorNavigationTabs INSTANCE = new DecoratorNavigationTabs();

    //region public
    public void initTabControl(View viewTab, Common.ENavigationTabs tabType, boolean selected) {
        viewTab.setTag(tabType);
        //name
        TextView txtName = (TextView) viewTab.findViewById(R.id.txtName);
        txtName.setText(getNameByTabType(tabType));
        // Selected tabs use lrp_orange3 for the label and unselected tabs lrp_black4.
        txtName.setTextColor(ContextHelper.getColor(selected ? R.color.lrp_orange3 : R.color.lrp_black4));
        //image
        ImageView imgAva = (ImageView) viewTab.findViewById(R.id.imgAva);
        imgAva.setImageBitmap(getImage(tabType, selected));
    }

    /**
     * Zero or a negative count hides the badge with GONE, which also frees its layout space.
     */
    public void setBadges(View viewTab, int count) {
        final TextView txtBadge = (TextView) viewTab.findViewById(R.id.txtBadge);
        if (count > 0) {
            txtBadge.setVisibility(View.VISIBLE);
            txtBadge.setText(String.valueOf(count));
        } else {
            txtBadge.setVisibility(View.GONE);
        }
        txtBadge.invalidate();
    }

    /**
     * Returns an empty string for any tab type not listed in the switch.
     */
    public String getNameByTabType(Common.ENavigationTabs navigationTabs) {
        String result = "";
        switch (navigationTabs) {
            case MOMENTS:
                result = ContextHelper.getString(R.string.moments);
                break;

            case CHAT:
                result = ContextHelper.getString(R.string.chat);
                break;

            case PALS:
                result = ContextHelper.getString(R.string.discover);
                break;

            case ME:
                result = ContextHelper.getString(R.string.me);
                break;
        }
        return result;
    }
    //endregion

    //region private
    private Bitmap getImage(Common.ENavigationTabs navigationTabs, boolean selected) {
        Bitmap result = null;
        switch (navigationTabs) {
            case MOMENTS:
                // This mapping runs the same way as the other tabs: the selected state loads
                // the active moments icon, and the unselected state loads the plain one.
                result = UILHelper.loadImage(selected ? R.drawable.ic_menu_moments_active : R.drawable.ic_menu_moments);
                break;

            case CHAT:
                result = UILHelper.loadImage(selected ? R.drawable.ic_menu_chat_active : R.drawable.ic_menu_chat);
                break;

            case PALS:
                result = UILHelper.loadImage(selected ? R.drawable.ic_menu_discover_active : R.drawable.ic_menu_discover);
                break;

            case ME:
                result = UILHelper.loadImage(selected ? R.drawable.ic_menu_me_active : R.drawable.ic_menu_me);
                break;
        }
        return result;
    }
    //endregion
}
