/*
 * Adapter for picking a country by phone code. At construction it loads the locale's countries,
 * adds one row per dialling code, and fills a map from code to country. A background task then
 * works out which codes are not the start of any longer code. Callers reading typed digits use
 * isCodeFinal, getCodeCountry and getCountryCodeMaxLength together to decide when a code is
 * complete. getView highlights the rows of the country last passed to setCurrentItem.
 */
package com.daltador.alive.adapters;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltador.alive.R;
import com.daltador.alive.common.servers.web.entities.JCountryData;
import com.daltador.alive.controllers.ControllerCountry;
import com.daltador.alive.controllers.ControllerCountryPhone;
import com.daltador.alive.hellpal.IProcessActionCallback;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.catalogs.ICatalogsService;
import com.daltador.alive.models.ModelCountry;
import com.daltador.alive.servers.ExecutorHolder;
import com.daltador.alive.servers.web.entities.JCountryEntry;
import com.daltador.alive.ui.custom.SectionalListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AdapterCountryPhone extends SectionalListView.SectionalListAdapter {
    private final String _locale;
    private LayoutInflater _layoutInflater;

    private IProcessActionCallback<List<JCountryEntry>> _callback;
    private String _currentCountry;
    private boolean _isHasSelectItem;
    private int _countryCodeMaxLength;
    /**
     * Lower bound applied by getCountryCodeMaxLength.
     */
    private static final int CountryCodeMinLength = 4;
    //Страна по телефонному коду
    private Map<String, JCountryEntry> _codeCountries;
    //Коды, которые не являются началом других кодов
    private volatile Set<String> _codeFinal;

    public AdapterCountryPhone(Context context, String locale) {
        _layoutInflater = LayoutInflater.from(context);
        _codeCountries = new HashMap<String, JCountryEntry>();
        _codeFinal = new HashSet<String>();
        _locale = locale;
        loadItems(getCatalogService().getCountries(locale));
    }

    private void loadItems(List<JCountryEntry> data) {
        List<ModelCountry> list = new ArrayList<ModelCountry>();

        // The code string begins and ends with commas, for example ",7,1,1242,", so each code is
        // delimited on both sides for the regex below.
        StringBuilder codes = new StringBuilder(",");
        if (data != null) {
            for (JCountryEntry entry : data) {
                JCountryData info = entry.getData();
                JCountryData.JCountryPhone phone = info.getPhone();
                // Countries without a phone code get neither a row nor a map entry.
                if (phone.isCodeEmpty()) {
                    //Пропустим страны без кода
                    continue;
                }
                for (String code : phone.getCodes()) {
                    // A country with two codes produces two rows, each carrying one of the codes.
                    ModelCountry item = ModelCountry.newInstance(entry, getAppLanguage());
                    list.add(item.setCountryCode(code));

                    // The row is added even for a repeated code, but the map keeps the first
                    // country seen for it; code "1" is the exception, where the USA entry replaces
                    // the earlier one. Repeats are not appended to the code string and do not
                    // change the maximum length.
                    if (_codeCountries.containsKey(code)) {
                        if (!(code.equals("1") && entry.getShortName().equals("USA"))) {
                            continue;
                        }
                    }
                    _codeCountries.put(code, entry);
                    codes.append(code).append(",");
                    _countryCodeMaxLength = Math.max(_countryCodeMaxLength, code.length());
                }
            }
        }

        /* Вызываем в отдельном потоке */
        new AsyncTask<Pair<String, Set<String>>, Integer, Set<String>>() {
            @Override
            protected Set<String> doInBackground(Pair<String, Set<String>>[] params) {
                Set<String> result = new HashSet<String>();
                Pair<String, Set<String>> codes = params[0];
                for (String code : codes.second) {
                    // The pattern ",<code>[0-9]+," finds another code that starts with this one
                    // and has more digits. With ",1,1242,44," code "1" matches ",1242," and is not
                    // final, while "1242" and "44" are final.
                    Pattern p = Pattern.compile(String.format(",%s[0-9]+,", code));
                    Matcher m = p.matcher(codes.first);
                    //Пропускаем коды, с которых начинается какой-либо другой код
                    if (m.find()) {
                        continue;
                    }
                    result.add(code);
                }
                return result;
            }

            @Override
            protected void onPostExecute(Set<String> strings) {
                super.onPostExecute(strings);
                _codeFinal = strings;
            }
        }.executeOnExecutor(ExecutorHolder.EXECUTOR, new Pair<String, Set<String>>(codes.toString(), _codeCountries.keySet()));

        setAllItems(list);
    }

    /**
     * Возвращает true, если код не является началом какого-либо другого кода.
     */
    public boolean isCodeFinal(String code) {
        return _codeFinal.contains(code);
    }

    public JCountryEntry getCodeCountry(String code) {
        return _codeCountries.get(code);
    }


    private ICatalogsService getCatalogService() {
        return ContextHelper.getApplication().getAppServices().getCatalogsService();
    }

    /**
     * Returns the longest registered code length, but at least 4, and stores the raised value
     * back; a longest code of 3 digits gives 4.
     */
    public int getCountryCodeMaxLength() {
        if (_countryCodeMaxLength < CountryCodeMinLength) {
            _countryCodeMaxLength = CountryCodeMinLength;
        }
        return _countryCodeMaxLength;
    }

    /**
     * Returns the matching index, or 0 when the key is empty or not found; the flag separates a
     * true match at 0 from the fallback.
     */
    public int setCurrentItem(String key) {
        _isHasSelectItem = false;
        _currentCountry = key;

        if (!TextUtils.isEmpty(_currentCountry)) {
            List<ModelCountry> list = getSortedItems();

            for (int index = 0; index < list.size(); index++) {
                ModelCountry model = list.get(index);

                int iComp = model.getShortName().compareTo(_currentCountry);
                if (iComp == 0) {
                    _isHasSelectItem = true;
                    return index;
                }
            }
        }
        return 0;
    }

    @Override
    public String getAppLanguage() {
        return _locale;
    }

    public View getCountryView(JCountryEntry entry) {
        // Builds a standalone country view with the control_icontext layout and no parent.
        ControllerCountry model = ControllerCountry.newInstance(null, R.layout.control_icontext, ModelCountry.newInstance(entry, getAppLanguage()));
        return model.getView();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ModelCountry item = (ModelCountry) getItem(position);
        ControllerCountryPhone model;
        if (convertView == null) {
            model = ControllerCountryPhone.newInstance(_layoutInflater, R.layout.layout_countryphone);
        } else {
            // A recycled view must carry its ControllerCountryPhone as its tag, or this cast
            // fails.
            model = (ControllerCountryPhone) convertView.getTag();
        }
        // Because a country can have several rows, every row of the selected country gets the
        // highlight; all other rows are reset to white for recycling.
        if (_isHasSelectItem && item.getShortName().equals(_currentCountry)) {
            model.getView().setBackgroundResource(R.color.lrp_gray7_transparency);
        } else {
            model.getView().setBackgroundResource(R.color.lrp_white);
        }
        model.setModel(item);
        return model.getView();
    }

    /**
     * A null key gives -1, and items with a null or empty short name are skipped.
     */
    public int getPosition(String key) {
        if (key == null) {
            return -1;
        }

        List<ModelCountry> list = getSortedItems();

        for (int index = 0; index < list.size(); index++) {
            ModelCountry item = list.get(index);
            if (TextUtils.isEmpty(item.getShortName())) {
                continue;
            }
            int iComp = item.getShortName().compareTo(key);
            if (iComp == 0) {
                return index;
            }
        }
        return -1;
    }
}
