/*
 * Lists phrasebooks in a RecyclerView, with each row shown by a ControllerPhraseBookItem.
 * PhraseBookUsageCounter is both the sort comparator and the usage tracker. Each bind passes a row
 * its model plus a map of products keyed by product id. The map is built lazily from the account
 * environment and dropped on every reload, so the next bind rebuilds it. updateCounts records
 * usage and refreshes rows but does not re-sort, so the order changes only on the next setItems.
 */
package com.daltador.alive.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.controllers.ControllerPhraseBookItem;
import com.daltador.alive.entities.phrasebook.IModelPhrasebook;
import com.daltador.alive.entities.products.Product;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.servers.phrasebook.PhraseBookUsageCounter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdapterPhraseBooks extends RecyclerView.Adapter {

    private final Context _context;
    private ControllerPhraseBookItem.IListener _listener;

    private String _phraseBookLanguage;
    private List<IModelPhrasebook> _items = new ArrayList<>();
    private IHPAccountEnvironment _environment;
    private Map<String, Product> _products;
    private PhraseBookUsageCounter _phraseBookUsageCounter;

    public AdapterPhraseBooks(Context context, String phraseBookLanguage, IHPAccountEnvironment environment) {
        _context = context;
        _phraseBookLanguage = phraseBookLanguage;
        _environment = environment;
        // The counter gets the same environment, so usage counts belong to this account.
        _phraseBookUsageCounter = new PhraseBookUsageCounter(context, _environment);
    }

    public void setListener(ControllerPhraseBookItem.IListener listener) {
        _listener = listener;
    }

    public void setPhraseBookLanguage(String phraseBookLanguage) {
        _phraseBookLanguage = phraseBookLanguage;
    }

    public String getPhraseBookLanguage() {
        return _phraseBookLanguage;
    }

    public List<IModelPhrasebook> getItems() {
        return _items;
    }

    public void setItems(Collection<IModelPhrasebook> items) {
        _items.clear();
        _items.addAll(items);

        // Sorting happens before the refresh, so bound positions follow the usage order.
        Collections.sort(_items, _phraseBookUsageCounter);
        reload();
    }

    public void reload() {
        // Dropping the cache makes the next getProducts read the products again.
        _products = null;
        notifyDataSetChanged();
    }

    public Map<String, Product> getProducts() {
        // Built on first use after a reload; if two products share an id, the later one replaces
        // the earlier in the map.
        if (_products == null) {
            _products = new HashMap<>();

            for (Product product : _environment.getDataProviders().product().getAllProducts())
                _products.put(product.getProductId(), product);
        }
        return _products;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The language and listener are fixed when the holder is created, so setPhraseBookLanguage
        // and setListener affect only holders created afterwards.
        ControllerPhraseBookItem controllerPhraseBookItem = new ControllerPhraseBookItem(_context, _phraseBookLanguage);
        controllerPhraseBookItem.setListener(_listener);

        View view = controllerPhraseBookItem.getView();
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));

        RecyclerView.ViewHolder result = new RecyclerView.ViewHolder(view) {
        };

        return result;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast assumes the view's tag is its ControllerPhraseBookItem; this adapter never sets
        // that tag itself.
        ControllerPhraseBookItem controllerPhraseBookItem = (ControllerPhraseBookItem) holder.itemView.getTag();
        controllerPhraseBookItem.setData(_items.get(position), getProducts());
    }

    @Override
    public int getItemCount() {
        return _items.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they identify a slot rather than a particular phrasebook.
        return position;
    }

    public void updateCounts(IModelPhrasebook modelPhraseBook) {
        _phraseBookUsageCounter.updateCounts(modelPhraseBook);
        notifyDataSetChanged();
    }

}
