/*
 * Base for the second style of find-pals filter controller. It has the same filter-row toggling
 * and search logging as the first style, but its menu items show only a text label at R.id.tvText
 * and always hide the R.id.ivVip view. initControl shows either placeholder text or a
 * callback-filled value panel. logActionFindPals builds a key/value map and an underscore-joined
 * usage mask from a ParametersFindPals, then hands both to FlurryService.logEvent. The
 * constructor's environment is kept for subclasses via getEnvironment.
 */
package com.daltador.alive.controllers;

import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.entities.Common;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ParametersFindPals;
import com.daltador.alive.servers.AppServices;
import com.daltador.alive.servers.IAppRemoteConfigService;
import com.daltador.alive.services.FlurryService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

abstract class AbstractControllerFindPal2 {
    static final int AgeFrom = 18;
    static final int AgeTo = 70;
    static final int MaxFilterCount = 3;
    private IHPAccountEnvironment _environment;

    AbstractControllerFindPal2(IHPAccountEnvironment environment) {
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
     * The item view is found by itemResID inside viewRoot and must contain both R.id.tvText and
     * R.id.ivVip. The VIP marker is set to GONE on every call, and no icon lookup happens here.
     */
    View initMenuItem(int itemResID, View viewRoot, boolean showVip) {
        final String name = getNameById(itemResID);
        final View viewContainer = viewRoot.findViewById(itemResID);
        TextView txtName = viewContainer.findViewById(R.id.tvText);
        txtName.setText(name);

        View ivVip = viewContainer.findViewById(R.id.ivVip);
        ivVip.setVisibility(View.GONE);
        return viewContainer;
    }

    <T> void initControl(final View viewContainer, final List<T> listSelected, final IControlInit<T> callback) {
        // A null callback returns before anything is cleared, leaving earlier panel children in
        // place.
        if (callback == null) {
            return;
        }

        final LinearLayout pnlValue = viewContainer.findViewById(R.id.pnlValue);
        pnlValue.removeAllViews();
        final TextView txtValue = viewContainer.findViewById(R.id.txtValue);

        // Both null and empty selections fall back to the placeholder text and hide the emptied
        // panel.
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
     * Worked example: only nationality {"DE"} and ages 20/-1 set gives mask "nat_age", with
     * Nationality "DE" and Age "> 20". Every other key except Source is "empty".
     */
    void logActionFindPals(ParametersFindPals parameters, String source) {
        if (parameters == null) {
            return;
        }
        StringBuilder mask = new StringBuilder();
        Map<String, String> parametersList = new HashMap<>();
        parametersList.put("Source", source);
        appendParameter(parametersList, "Text", parameters.getText(), mask, "txt");
        // NONE is mapped to an empty string so it is logged as "empty" and skipped in the mask.
        appendParameter(parametersList, "Gender", parameters.getGender() == Common.EGender.NONE ? "": parameters.getGender().toString(), mask, "sex");
        appendParameter(parametersList, "Language Speak", parameters.getFluentLanguage(), mask, "spk");
        appendParameter(parametersList, "Language Learning", parameters.getLearningLanguage(), mask, "lrn");
        appendParameter(parametersList, "Location", parameters.getCurrentLocation(), mask, "loc");
        appendParameter(parametersList, "Nationality", parameters.getNationality(), mask, "nat");
        appendParameter(parametersList, "Last Seen", parameters.getLastSeen(), mask, "see");
        appendParameter(parametersList, "Age", getAgeRange(new Pair<Integer, Integer>(parameters.getAgeFrom(), parameters.getAgeTo())), mask, "age");

        // Stops the Usage Mask value from ever being an empty string.
        if (mask.length() == 0){
            mask.append("empty");
        }
        parametersList.put("Usage Mask", mask.toString());

        FlurryService.logEvent("Action Find Pals", parametersList);
    }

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
     * A null or zero-length array logs "empty". Otherwise, elements are joined with ", " and the
     * mask token is appended after a "_" separator when needed.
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
     * Each negative bound is treated as missing. For example, (18,70) gives "18 - 70", (25,-1)
     * gives "> 25", (-1,40) gives "< 40", and both negative gives an empty string.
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
