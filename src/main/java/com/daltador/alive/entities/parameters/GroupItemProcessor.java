/*
 * Converts group items between their stored string form and live objects for two group types,
 * fonts and font ids. It also builds fonts, taking the size and style from ParametersFont.Default
 * for any argument the caller leaves out.
 */
package com.daltador.alive.entities.parameters;

import com.daltador.alive.entities.Common;

public class GroupItemProcessor {
  public static Object getGroupItem(String parameters, Common.EGroupType typeOfItem) {
    Object item = null;
    switch (typeOfItem) {
      case FONT: {
        // No notifier is attached to a font built here.
        item = ParametersFont.create(null, parameters);
        break;
      }
      case FONT_ID: {
        // The item is a boxed Integer; non-numeric text throws NumberFormatException.
        item = Integer.parseInt(parameters);
        break;
      }

    }
    // Group types without a case give null.
    return item;
  }

  public static String getParameters(Object groupItem, Common.EGroupType typeOfItem, int version,
      Common.ECompatibility compatibility) {
    // Group types without a case give an empty string.
    String parameters = "";
    switch (typeOfItem) {
      case FONT: {
        // For FONT the item must be a ParametersBase, otherwise the cast throws
        // ClassCastException.
        parameters = ((ParametersBase) groupItem).getParameters(version, compatibility);
        break;
      }
      case FONT_ID: {
        parameters = String.valueOf(groupItem);
        break;
      }

    }
    return parameters;
  };

  public static ParametersFont getFontItem(String parameters) {
    return getFontItem(parameters, "", ParametersFont.Default.getSizeF(),
        ParametersFont.Default.getStyle());
  }

  public static ParametersFont getFontItem(String parameters, String fontName) {
    return getFontItem(parameters, fontName, ParametersFont.Default.getSizeF(),
        ParametersFont.Default.getStyle());
  }

  public static ParametersFont getFontItem(String parameters, float size) {
    return getFontItem(parameters, "", size, ParametersFont.Default.getStyle());
  }

  public static ParametersFont getFontItem(String parameters, String fontName, float size) {
    return getFontItem(parameters, fontName, size, ParametersFont.Default.getStyle());
  }

  /**
   * This overload and the next are the only ones that call ParametersFont.create; an empty font
   * name is used when none is given.
   */
  public static ParametersFont getFontItem(String parameters, float size, int style) {
    return ParametersFont.create(null, parameters, "", size, style);
  }

  public static ParametersFont getFontItem(String parameters, String fontName, float size,
      int style) {
    return ParametersFont.create(null, parameters, fontName, size, style);
  }
}
