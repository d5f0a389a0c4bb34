/*
 * Wraps the crs list of IMChatRooms, stored and returned by reference and null until set.
 */
package com.daltador.chat.entities;

import java.util.ArrayList;

public class IMData {
    private ArrayList<IMChatRooms> crs;


    public ArrayList<IMChatRooms> getCrs() {
        return crs;
    }

    public void setCrs(ArrayList<IMChatRooms> crs) {
        this.crs = crs;
    }


}
