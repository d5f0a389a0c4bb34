/*
 * Builds a searchable list panel. The constructor inflates the layout, wires the cancel button and
 * the title, attaches the caller's adapter to the recycler, and fills it once with an empty
 * search. Each edit of the search field queries the phone catalog again through showSearchResult
 * and merges the matching items into the same adapter. getView returns the panel for the caller to
 * attach.
 */
package com.daltador.alive.ui.view.view_controller;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterSimpleCategory2;
import com.daltador.alive.adapters.decorators.RecyclerSectionItemDecoration;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.controllers.catalog.ICatalogModel;
import com.daltador.alive.help_classes.catalogs.loaders.IModelCatalogs;
import com.daltador.alive.help_classes.refactor.BaseService;
import com.daltador.alive.help_classes.refactor.CatalogsService;
import com.daltador.alive.help_classes.refactor.service.PhoneService;
import com.daltador.alive.models.ModelCountryPhone;
import com.daltador.alive.ui.custom.AttractionsRecyclerView;

import java.util.List;

public class ViewControllerSimpleList {
    private View _view;

    public ViewControllerSimpleList(Context context, ViewGroup parent,
                                    AdapterSimpleCategory2 adapter,
                                    @StringRes int resourceTitle,
                                    View.OnClickListener callbackCancel) {
        // Inflated against parent without attaching, so the caller must add getView() to a
        // container itself.
        _view = LayoutInflater.from(context).inflate(R.layout.vc_simple_list, parent, false);
        _view.findViewById(R.id.btnCancel).setOnClickListener(callbackCancel);
        AttractionsRecyclerView attractionsRecyclerView = _view.findViewById(R.id.list);

        attractionsRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        //Add decoration.
        RecyclerSectionItemDecoration sectionItemDecoration = adapter.getSectionDecorator();
        if (sectionItemDecoration != null) {
            attractionsRecyclerView.addItemDecoration(sectionItemDecoration);
        }

        attractionsRecyclerView.setAdapter(adapter);
        EditText etSearch = _view.findViewById(R.id.etSearch);

        // An empty key keeps every catalog item, since String.contains of an empty string is
        // always true.
        showSearchResult(adapter, "");

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String key = s.toString();
                showSearchResult(adapter, key);
            }
        });
        TextView textView = _view.findViewById(R.id.tVTitle);
        textView.setText(resourceTitle);

    }

    /**
     * Fetches the phone catalog and keeps items whose phone code contains key exactly as typed, or
     * whose name contains it ignoring case. For example, the key "NOR" matches the name "Norway"
     * because both sides are lowercased, while phone codes are matched as plain substrings.
     */
    private void showSearchResult(AdapterSimpleCategory2 adapter, String key) {
        CatalogsService.getService(PhoneService.class)
                .getReserve(new BaseService.ICatalogsCallback() {

                    @Override
                    public void onSuccess(IModelCatalogs catalogs) {
                        // An empty catalog or a null adapter leaves the current list unchanged.
                        // Every item is cast to ModelCountryPhone, so the catalog must hold only
                        // that type.
                        if (!catalogs.isEmpty() && adapter != null) {
                            List<ICatalogModel> find = Functions.findAll(catalogs.getItems(), item ->
                                    ((ModelCountryPhone) item).getPhoneCode().contains(key) ||
                                            item.getName().toLowerCase().contains(key.toLowerCase()));
                            // Matches are handed to mergeItems rather than set directly, so how
                            // existing rows are replaced depends on the adapter.
                            adapter.mergeItems(find);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {

                    }

                });
    }

    public View getView() {
        return _view;
    }
}
