/*
 * Maps a build mode number to a display name: 1 gives "Live", and any other value gives an empty
 * string.
 */
package com.daltador.alive.help_classes;

public class StringConsts {
    public static String getModeName(int buildMode){
        switch (buildMode){
            case 1: return "Live";
        }
        return "";
    }
}
