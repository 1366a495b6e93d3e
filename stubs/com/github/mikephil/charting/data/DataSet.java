// Stand-in for the MPAndroidChart chart library, which no registry here serves: the entries of
// one data set and the colours it is drawn in; its label is not drawn.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

public abstract class DataSet {

    private final List<Entry> entries;
    private int[] colors = {Color.DKGRAY};

    public DataSet(List<Entry> entries, String label) {
        this.entries = entries;
    }

    public List<Entry> getEntries() {
        return entries;
    }

    public void setColors(int[] colors) {
        this.colors = colors;
    }

    public void setColor(int color) {
        this.colors = new int[] {color};
    }

    /** The colour of entry i: the colours repeat when there are fewer of them than entries. */
    public int getColor(int i) {
        return colors[i % colors.length];
    }

    public int getColor() {
        return colors[0];
    }
}
