// Stand-in for the wheel picker library com.zyyoona7.wheel (not served): written from this app's calls.
package com.zyyoona7.wheel.adapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The items of a wheel and which of them is selected.
 */
public class ArrayWheelAdapter {

    private List<?> data = new ArrayList<>();
    private int selectedPosition;

    public void setData(List<?> data) {
        this.data = data == null ? new ArrayList<>() : data;
    }

    public int getItemCount() {
        return data.size();
    }

    public Object getItem(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public Object getSelectedItem() {
        return getItem(selectedPosition);
    }
}
