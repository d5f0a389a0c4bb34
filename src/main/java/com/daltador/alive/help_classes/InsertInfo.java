/*
 * Holds one text string, set in the constructor and read back through getText.
 */
package com.daltador.alive.help_classes;

public class InsertInfo {
    private String _text;

    public InsertInfo(String text){
        _text = text;
    }

    public String getText() {
        return _text;
    }
}
