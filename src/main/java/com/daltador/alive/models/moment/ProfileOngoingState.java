/*
 * Plain mutable holder of profile display values with public fields and no logic; any field left
 * unset stays null or false.
 */
package com.daltador.alive.models.moment;

import com.daltador.alive.entities.Common;
import com.daltador.alive.models.ModelCountry;

public class ProfileOngoingState {

    public CharSequence FirstName;
    public Common.EGender Gender;
    public CharSequence Age;
    public ModelCountry Nationality;
    public String LastActivity;
    public boolean WithPrivileges;
}
