/*
 * Reads and appends help entries. HelpSection implements it on top of JSON.
 */
package com.daltador.alive.entities.profile;

import java.util.List;

public interface IProfileHelpSection {

    List<ProfileHelp> getSections();

    void addSection(ProfileHelp value);
}
