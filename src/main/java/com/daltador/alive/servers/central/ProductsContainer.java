/*
 * Keeps the account's product list in display order and hands it to listeners. getProducts serves
 * the cached state unless it is empty or a reload is forced; otherwise a background task merges
 * installed, stored and fetched products, de-duplicated by product id, sorts them and publishes
 * the result on the main thread. Product-change broadcasts re-sort the current models and notify
 * every registered listener, while reset swaps in a fresh state holder so in-flight loads are
 * discarded. The receiver is registered in the constructor and must be released with unregister().
 */
package com.daltador.alive.servers.central;

import android.os.AsyncTask;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.daltador.alive.common.entities.products.IProduct;
import com.daltador.alive.common.installation.EProductAction;
import com.daltador.alive.data_access_layer.providers.ProviderProduct;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.hp_interfaces.HPContext;
import com.daltador.alive.models.ModelProduct;
import com.daltador.alive.servers.ExecutorHolder;
import com.daltador.alive.servers.receivers.ReceiverProduct;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public class ProductsContainer extends HPContext {
    /**
     * Larger size first: compare(100, 40) gives 40 - 100 = -60, so the 100 product sorts ahead.
     */
    private Comparator<ModelProduct> SIZE_COMPARATOR = new Comparator<ModelProduct>() {
        @Override
        public int compare(ModelProduct one, ModelProduct two) {
            return (int) (two.getSize() - one.getSize());
        }
    };

    /**
     * Ascending sort key: a key of 2 sorts before 5.
     */
    private Comparator<ModelProduct> SORT_KEY_COMPARATOR = new Comparator<ModelProduct>() {
        @Override
        public int compare(ModelProduct one, ModelProduct two) {
            return one.getSortKey() - two.getSortKey();
        }
    };

    /**
     * Only change broadcasts reach this set; getProducts callers are answered directly and need
     * not be in it.
     */
    private Set<ProductListener> _listeners = new HashSet<>();
    /**
     * Holds the sorted models and installing count; the holder object itself is replaced on reset,
     * which is how pending loads detect a reset.
     */
    private AtomicReference<State> _state = new AtomicReference<>(State.EMPTY);
    private ReceiverProduct _receiver = new ReceiverProduct() {
        @Override
        public void onProductChanged(String productId) {
            // Re-sorts the existing models without reloading, since a change may move a product
            // between the installing, installed and other groups.
            State newState = sort(_state.get().getModels());
            _state.set(newState);
            notifyListeners(newState.getModels());
        }
    };

    public ProductsContainer(IHPAccountEnvironment environment) {
        super(environment);
        // Registered with the application context for the container's whole life, so unregister()
        // is needed to release it.
        LocalBroadcastManager.getInstance(ContextHelper.getApplication()).registerReceiver(_receiver, ReceiverProduct.getFilter());
    }

    public void reset() {
        // Swaps in a new reference; a running TaskLoad still holds the old one, so its result is
        // dropped.
        _state = new AtomicReference<>(State.EMPTY);
    }

    public void onStartListen(ProductListener listener) {
        _listeners.add(listener);
    }

    public void onStopListen(ProductListener listener) {
        _listeners.remove(listener);
    }

    private void notifyListeners(List<ModelProduct> products) {
        for (ProductListener listener : _listeners)
            listener.onLoaded(products);
    }

    public void getProducts(final ProductListener listener, boolean forceLoad) {
        final State state = _state.get();
        final List<ModelProduct> products = state.getModels();
        if (!products.isEmpty() && !forceLoad) {
            sort(products);
            // The cached list is delivered synchronously on the caller's thread.
            listener.onLoaded(products);
            return;
        }

        // Captures the holder current now; onPostExecute compares it by identity with the field to
        // see whether reset ran meanwhile.
        final AtomicReference<State> stateRef = _state;
        // Only this caller is told about the loaded list, not the registered listeners; the task
        // runs on the shared executor with 3 as its fetch count.
        new TaskLoad() {
            @Override
            protected void onPostExecute(State newState) {
                super.onPostExecute(newState);
                // Publishes the freshly loaded state even if a change re-sorted the old one
                // meanwhile; only a reset in between drops it.
                if (stateRef == _state) {
                    _state.set(newState);
                    listener.onLoaded(newState.getModels());
                }
            }
        }.executeOnExecutor(ExecutorHolder.EXECUTOR, 3);
    }

    /**
     * Number of products in the installing group of the current state; 0 before any load.
     */
    public int getInProgressCount() {
        return _state.get().getInProgress();
    }

    private abstract class TaskLoad extends AsyncTask<Integer, Integer, State> {
        @Override
        protected State doInBackground(Integer... params) {
            State state;

            try {
                // The count passed to executeOnExecutor, handed on to fetchProducts.
                int receivedCount = params[0];
                ProviderProduct productsProvider = getProviders().product();

                // Installed products come first, so when an id also appears among stored products
                // the installed entry wins the de-duplication below.
                List<IProduct> localProducts = getEnvironment().getProcessors().installation().getProducts();
                localProducts.addAll(productsProvider.getAllProducts());

                List<ModelProduct> finalProducts = new ArrayList<>();
                Set<String> productIds = new HashSet<>();

                for (IProduct product : localProducts) {
                    // Set.add returns false for an id already seen, so a second product with id
                    // "x" is skipped.
                    if (productIds.add(product.getProductId()))
                        finalProducts.add(new ModelProduct(getEnvironment(), product));
                }

                // Fetched products fill in only ids absent from the local lists.
                for (IProduct product : getEnvironment().getDataProviders().product().fetchProducts(receivedCount))
                    if (!productIds.contains(product.getProductId()))
                        finalProducts.add(new ModelProduct(getEnvironment(), product));

                state = sort(finalProducts);
            } catch (Exception e) {
                // Any failure yields an empty state, and it is still published.
                state = State.EMPTY;
                LogWriter.e(e);
            }
            return state;
        }
    }

    /**
     * Pairs an ordered model list with the count of products still installing, both held in final
     * fields.
     */
    private static class State {
        /**
         * Shared by every empty container and may reach listeners after a failed load, so its list
         * must not be modified.
         */
        public static final State EMPTY = new State(new ArrayList<ModelProduct>(), 0);
        private final List<ModelProduct> _models;
        private final int _inProgress;

        public State(List<ModelProduct> products, int inProgress) {
            _models = products;
            _inProgress = inProgress;
        }

        public List<ModelProduct> getModels() {
            return _models;
        }

        int getInProgress() {
            return _inProgress;
        }
    }

    /**
     * Partitions models into installing (any action other than NONE or INSTALLED), installed
     * (INSTALLED with a positive local id) and other, sorts the first two by size descending and
     * the last by sort key, then joins them in that order. Example: an INSTALLED product with
     * local id 0 lands in other, and two installing products give inProgress 2.
     */
    private State sort(List<ModelProduct> models) {
        List<ModelProduct> result = new ArrayList<>(models.size());
        List<ModelProduct> installing = new ArrayList<>();
        List<ModelProduct> installed = new ArrayList<>();
        List<ModelProduct> other = new ArrayList<>();

        for (ModelProduct pm : models) {
            EProductAction action = pm.getAction();

            if (action == EProductAction.NONE || action == EProductAction.INSTALLED) {
                if (action == EProductAction.INSTALLED && pm.getLocalId() > 0)
                    installed.add(pm);
                else
                    other.add(pm);
            } else
                installing.add(pm);
        }

        Collections.sort(installing, SIZE_COMPARATOR);
        Collections.sort(installed, SIZE_COMPARATOR);
        Collections.sort(other, SORT_KEY_COMPARATOR);

        result.addAll(installing);
        result.addAll(installed);
        result.addAll(other);

        return new State(result, installing.size());
    }

    /**
     * Releases the receiver registered in the constructor; afterwards change broadcasts no longer
     * re-sort or notify.
     */
    public void unregister() {
        LocalBroadcastManager.getInstance(ContextHelper.getApplicationContext()).unregisterReceiver(_receiver);
    }
}
