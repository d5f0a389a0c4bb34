/*
 * Address component made of a long name, a short name and a list of type strings.
 */
package com.daltador.moment.main.interfaces;

import java.util.List;

public interface IMGoogleAddressComponent {
    String getLongName();

    String getShortName();

    List<String> getTypes();
}
