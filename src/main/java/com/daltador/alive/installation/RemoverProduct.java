/*
 * Removes an installed product from the data providers by product id. Meaning merge rows go first,
 * then preset and folder proxies, then game and overrider proxies, and finally the product record.
 * Any exception is logged and execute returns false; deletions that already ran are not undone
 * here. deleteDirectory separately removes a directory tree and only logs failures.
 */
package com.daltador.alive.installation;

import com.daltador.alive.common.entities.products.IProduct;
import com.daltador.alive.data_access_layer.providers.ProviderProduct;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.LogWriter;

import java.io.File;

import org.apache.commons.io.FileUtils;

public class RemoverProduct
{
    private final IProduct _product;


    public RemoverProduct(IProduct product)
    {
        _product = product;
    }

    public boolean execute(IHPAccountEnvironment environment)
    {
        ProviderProduct providerProduct = environment.getDataProviders().product();

        try
        {
            int productId = _product.getId();

            environment.getDataProviders().mergeMeaning().deleteByProduct(productId);

            environment.getDataProviders().proxyPreset().deleteByProduct(productId);
            environment.getDataProviders().proxyFolder().deleteByProduct(productId);

            environment.getDataProviders().proxyGame().deleteByProduct(productId);
            environment.getDataProviders().proxyOverrider().deleteByProduct(productId);

            // The product record is deleted last, so it still exists if any earlier deletion
            // throws.
            providerProduct.delete(_product);
        }
        catch (Exception ex)
        {
            LogWriter.e(ex);
            return false;
        }

        return true;
    }

    public static void deleteDirectory(File location)
    {
        try
        {
            // A null location is ignored, and a deletion error is only logged.
            if (location != null)
                FileUtils.deleteDirectory(location);
        }
        catch (Exception ex)
        {
            LogWriter.e(ex);
        }
    }
}
