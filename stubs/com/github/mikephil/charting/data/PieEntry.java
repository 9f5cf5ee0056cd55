// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served only by JitPack): one
// slice, a value with its label.
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {
    private String label;

    public PieEntry(String label, float value) {
        super(0f, value);
        this.label = label;
    }

    public PieEntry(float value, String label) {
        this(label, value);
    }

    public PieEntry(float value, String label, Object data) {
        super(0f, value, data);
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public float getValue() {
        return getY();
    }
}
