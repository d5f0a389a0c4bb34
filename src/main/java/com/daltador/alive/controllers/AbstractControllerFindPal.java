/*
 * Base for find-pals filter controllers. Subclasses map a menu item's resource ID to a display
 * name and an optional icon, and initMenuItem binds these into that item's view. initControl
 * switches a filter row between placeholder text and a value panel that a caller-supplied callback
 * fills. logActionFindPals flattens a ParametersFindPals search into a string map plus an
 * underscore-joined usage mask and passes both to FlurryService.logEvent.
 */
package com.daltador.alive.controllers;

import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.entities.Common;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ParametersFindPals;
import com.daltador.alive.help_classes.UILHelper;
import com.daltador.alive.servers.AppServices;
import com.daltador.alive.servers.IAppRemoteConfigService;
import com.daltador.alive.services.FlurryService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

abstract class AbstractControllerFindPal {
    static final int AgeFrom = 18;
    static final int AgeTo = 70;
    static final int MaxFilterCount = 3;
    private IHPAccountEnvironment _environment;

    AbstractControllerFindPal(IHPAccountEnvironment environment) {
        _environment = environment;
    }

    interface IControlInit<T> {
        void initControl(ViewGroup viewContainer, List<T> listSelected);
    }

    enum EShowType {
        Country, Language
    }

    protected IHPAccountEnvironment getEnvironment() {
        return _environment;
    }

    protected static IAppRemoteConfigService getRemoteConfigService() {
        return AppServices.getRemoteConfigService();
    }

    abstract String getNameById(int itemResID);

    abstract Integer getImageById(int itemResID);

    /**
     * itemResID is both the view ID looked up under viewRoot and the key for the two subclass
     * lookups. That view must contain R.id.txt, and R.id.img as well when an image ID is returned.
     * A null image leaves the icon view untouched.
     */
    View initMenuItem(int itemResID, View viewRoot) {
        final String name = getNameById(itemResID);
        final View viewContainer = viewRoot.findViewById(itemResID);
        Integer imageResID = getImageById(itemResID);
        if (imageResID != null) {
            ImageView imgIcon = viewContainer.findViewById(R.id.img);
            UILHelper.displayImage(imgIcon, imageResID);
        }
        TextView txtName = viewContainer.findViewById(R.id.txt);
        txtName.setText(name);
        return viewContainer;
    }

    <T> void initControl(final View viewContainer, final List<T> listSelected, final IControlInit<T> callback) {
        // With no callback, the method returns before the panel is cleared, so any previously
        // shown values stay on screen.
        if (callback == null) {
            return;
        }

        final LinearLayout pnlValue = viewContainer.findViewById(R.id.pnlValue);
        pnlValue.removeAllViews();
        final TextView txtValue = viewContainer.findViewById(R.id.txtValue);

        // A null list and an empty list are treated alike: the placeholder is shown and the
        // freshly cleared panel is hidden.
        if (listSelected == null || listSelected.size() == 0) {
            txtValue.setVisibility(View.VISIBLE);
            pnlValue.setVisibility(View.GONE);
            return;
        }

        callback.initControl(pnlValue, listSelected);
        txtValue.setVisibility(View.GONE);
        pnlValue.setVisibility(View.VISIBLE);
    }

    /**
     * Worked example: text "hi", gender set, ages -1/-1, and everything else empty gives mask
     * "txt_sex". The map then holds Source, Text, Gender, and "empty" for the other six keys.
     */
    void logActionFindPals(ParametersFindPals parameters, String source) {
        if (parameters == null) {
            return;
        }
        StringBuilder mask = new StringBuilder();
        Map<String, String> parametersList = new HashMap<>();
        parametersList.put("Source", source);
        appendParameter(parametersList, "Text", parameters.getText(), mask, "txt");
        // NONE becomes an empty string, so it is logged as "empty" and adds nothing to the mask.
        appendParameter(parametersList, "Gender", parameters.getGender() == Common.EGender.NONE ? "": parameters.getGender().toString(), mask, "sex");
        appendParameter(parametersList, "Language Speak", parameters.getFluentLanguage(), mask, "spk");
        appendParameter(parametersList, "Language Learning", parameters.getLearningLanguage(), mask, "lrn");
        appendParameter(parametersList, "Location", parameters.getCurrentLocation(), mask, "loc");
        appendParameter(parametersList, "Nationality", parameters.getNationality(), mask, "nat");
        appendParameter(parametersList, "Last Seen", parameters.getLastSeen(), mask, "see");
        appendParameter(parametersList, "Age", getAgeRange(new Pair<Integer, Integer>(parameters.getAgeFrom(), parameters.getAgeTo())), mask, "age");

        // Guarantees the Usage Mask entry is never blank when no filter is set.
        if (mask.length() == 0){
            mask.append("empty");
        }
        parametersList.put("Usage Mask", mask.toString());

        FlurryService.logEvent("Action Find Pals", parametersList);
    }

    /**
     * Every call writes exactly one map key: either the value or "empty". The mask is extended
     * only for a non-empty value, with "_" inserted when the mask already has content.
     */
    private void appendParameter(Map<String, String> list, String key, String value, StringBuilder mask, String maskChar) {
        if (!StringHelper.isEmpty(value)) {
            if (mask.length() > 0) {
                mask.append("_");
            }
            mask.append(maskChar);
            list.put(key, value);
        } else {
            list.put(key, "empty");
        }
    }

    /**
     * Array elements are joined with ", ", so {"en","fr"} gives "en, fr". A non-empty array counts
     * as set even if its elements are blank.
     */
    private void appendParameter(Map<String, String> list, String key, String[] values, StringBuilder mask, String maskChar) {
        if (values != null && values.length > 0) {
            if (mask.length() > 0) {
                mask.append("_");
            }
            mask.append(maskChar);

            StringBuilder val = new StringBuilder();
            for (int i = 0; i < values.length; i++) {
                val.append(values[i]);
                if (i + 1 < values.length) {
                    val.append(", ");
                }
            }
            list.put(key, val.toString());
        }  else {
            list.put(key, "empty");
        }
    }

    /**
     * A negative bound means unset. For example, (18,70) gives "18 - 70", (30,-1) gives "> 30",
     * (-1,50) gives "< 50", and (-1,-1) gives an empty string, which logs as "empty".
     */
    private String getAgeRange(Pair<Integer,Integer> value) {
        if (value.first >= 0 && value.second >= 0) {
            return String.format("%s - %s", String.valueOf(value.first), String.valueOf(value.second));
        } else if (value.first >= 0) {
            return String.format("> %s", String.valueOf(value.first));
        } else if (value.second >= 0) {
            return String.format("< %s", String.valueOf(value.second));
        }
        return "";
    }
}
