/*
 * Read access to a chosen help category's root and sub codes and names.
 */
package com.daltador.alive.ui.view.findpal;

import org.json.JSONArray;

public interface INeedHelpWith {

  JSONArray getCodes();

  String getRootCategoryCode();

  String getRootCategoryName();

  String getSubCategoryCode();

  String getSubCategoryName();
  
}
