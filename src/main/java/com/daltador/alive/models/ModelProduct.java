/*
 * Adapts one installable product for a list view. The constructor subscribes this model to the
 * product's action, so progress and action changes reach the bound view, while install, pause and
 * uninstall go to the account's installation processor. compareOrder ranks in-progress products
 * first, then products with a positive local id, then the rest. getAction reports INSTALLED for
 * products with a positive local id when no action is pending.
 */
package com.daltador.alive.models;

import com.daltador.alive.R;
import com.daltador.alive.common.entities.products.IProduct;
import com.daltador.alive.common.installation.EProductAction;
import com.daltador.alive.common.models.IProductProgressListener;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.hp_interfaces.HPContext;
import com.daltador.alive.ui.view_controller.view_context.ViewAvatarBinder;
import com.daltador.alive.ui.view_controller.view_context.ViewWithImageModelContext;

public class ModelProduct extends HPContext implements IProductProgressListener {
    private ViewWithImageModelContext<IViewProduct> _viewContext = new ViewWithImageModelContext<>(new ViewAvatarBinder(false, R.drawable.ic_atom));
    private String _avatarUri;
    private final IProduct _product;

    public ModelProduct(IHPAccountEnvironment environment, IProduct product) {
        super(environment);
        _product = product;
        // Registering here routes progress and action changes from the product's action to this
        // model, which forwards them to the bound view.
        _product.getAction().setListener(this);
    }

    public void setView(IViewProduct view) {
        _viewContext.set(view);
        // The image is bound after the view is set; the storage URI is computed once and cached in
        // _avatarUri.
        _viewContext.bindImage(getAvatarUri());
    }


    public void compareAndResetView(IViewProduct viewProduct) {
        _viewContext.compareAndReset(viewProduct);
    }

    protected IViewProduct getView() {
        return _viewContext.get();
    }

    private String getAvatarUri() {
        String uri = _avatarUri;
        if (uri == null) {
            uri = getEnvironment().getResourcesContext().getStorageUri(_product.getImage());
            _avatarUri = uri;
        }
        return uri;
    }

    public String getTitle() {
        return _product.getTitle();
    }

    public String getDescription() {
        return _product.getDescription();
    }

    public boolean install() {
        // A positive local id makes install return false without reaching the installation
        // processor; pause does the same.
        if (_product.getId() > 0) return false;
        return getEnvironment().getProcessors().installation().install(_product, true);
    }

    public boolean pause() {
        if (_product.getId() > 0) return false;
        return getEnvironment().getProcessors().installation().pause(_product);

    }

    public boolean uninstall() {
        return getEnvironment().getProcessors().installation().uninstall(_product);
    }

    @Override
    public void onProgressChanged(int progress, int percent) {
        IViewProduct view = getView();
        // Events that arrive while no view is bound are dropped.
        if (view != null) {
            view.onProgressChanged(progress, percent);
        }
    }

    @Override
    public void onActionChanged(EProductAction action) {
        IViewProduct view = getView();
        if (view != null) {
            view.onActionChanged(action);
        }
    }

    private boolean inProgress() {
        return _product.getAction().inProgress();
    }

    /**
     * Negative when this product sorts first. Example: an in-progress product (weight 0) against
     * one with no positive local id (weight 2) gives -2.
     */
    public int compareOrder(ModelProduct another) {
        return weight() - another.weight();
    }

    /**
     * Being in progress outranks a positive local id, which outranks everything else.
     */
    private int weight() {
        if (inProgress()) return 0;
        if (_product.getId() > 0) return 1;
        return 2;
    }

    public long getSize() {
        return _product.getSize();
    }

    public int getSortKey() {
        return _product.getSortKey();
    }

    public int getOffset() {
        return _product.getAction().getOffset();
    }

    public EProductAction getAction() {
        EProductAction productAction = _product.getAction().getState();
        // A product with no pending action but a positive local id reports INSTALLED.
        if (productAction == EProductAction.NONE && _product.getId() > 0) {
            productAction = EProductAction.INSTALLED;
        }
        return productAction;
    }

    public int getLocalId() {
        return _product.getId();
    }
}
