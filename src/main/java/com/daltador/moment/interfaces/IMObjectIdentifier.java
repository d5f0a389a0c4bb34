/*
 * Identity of a moment object: id, owner, sub-profiles, creation date and identifier. It is
 * comparable against a String.
 */
package com.daltador.moment.interfaces;

import java.util.Collection;

public interface IMObjectIdentifier extends Comparable<String> {
    String getOwnerId();
    String getId();
    Collection<String> getSubProfiles();
    String getCreationDate();
    String getIdentifier();
}
