/*
 * Mutable search entry holding an id, a text and an integer place, with value equality over text
 * and place.
 */
package com.daltador.alive.common.entities;

/**
 * Equality and hashCode use text and place only, not id.
 */
public class SearchItem implements ISearchItem {

    private int _id;
    private String _text;
    private int _place;

    public SearchItem(){
        // Starts with empty, non-null text and place 0.
        this(new String(), 0);
    }

    public SearchItem(String text, int place){
        this(0, text, place);
    }

    public SearchItem(int id, String text, int place){
        _id = id;
        _text = text;
        _place = place;
    }

    @Override
    public int getId() {
        return _id;
    }

    public void setId(int value) {
        _id = value;
    }

    public String getText() {
        return _text;
    }

    public void setText(String value) {
        _text = value;
    }

    public int getPlace() {
      return _place;
    }

    public void setPlace(int value) {
        _place = value;
    }

    public String toString() {
      return getText();
    }

    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      // Because this compares getClass, a subclass instance never equals a plain SearchItem.
      if (obj == null || obj.getClass() != getClass()) {
        return false;
      }
      SearchItem si = (SearchItem) obj;
      // Two null texts count as equal, and a null text never equals a non-null one.
      return _place == si._place && (_text == si._text || _text != null && _text.equals(si._text));
    }

    public int hashCode() {
      // Example: text ab with place 2 gives 31*3105+2 = 96257. Changing text or place while the
      // item is a key in a hash set or map changes this value, and lookups then miss the item.
      return 31 * (_text == null ? 0 : _text.hashCode()) + _place;
    }

}
