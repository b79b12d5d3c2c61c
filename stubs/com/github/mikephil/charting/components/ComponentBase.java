package com.github.mikephil.charting.components;

/** Stand-in for MPAndroidChart's chart part that can be switched off (see BarChart). */
public class ComponentBase {

    private boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
