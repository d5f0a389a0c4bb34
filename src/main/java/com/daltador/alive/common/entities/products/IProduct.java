/*
 * Contract for an installable product entry: identifiers, state, sort key, type code, texts, size,
 * version, image and file references, raw data and its install action.
 */
package com.daltador.alive.common.entities.products;

import com.daltador.alive.common.data_access_layer.providers.IEntry;
import com.daltador.alive.common.installation.ProductAction;

public interface IProduct extends IEntry
{

	String getProductId();

	int getState();

	int getSortKey();

	int getType();

	String getTitle();

	String getDescription();

	long getSize();

	int getVersion();

	String getImage();

	String getFile();

	void setId(int id);

	String getData();

	ProductAction getAction();
}
