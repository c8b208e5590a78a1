/* Stand-in for the MPAndroidChart library (com.github.mikephil.charting), which the registry does not serve: only the members the app calls. */
package com.github.mikephil.charting.components;

/** The legend of the data sets; the charts here keep only whether it is on, and draw none. */
public class Legend extends ComponentBase {
}
