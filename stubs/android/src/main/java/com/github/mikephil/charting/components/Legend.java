// Stand-in for MPAndroidChart's Legend: only its enabled flag is used (the app turns it off).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
