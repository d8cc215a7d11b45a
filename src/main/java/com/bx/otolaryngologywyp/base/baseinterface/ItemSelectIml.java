/*
 * Reports the selection state of a list, either one position or several.
 */
package com.bx.otolaryngologywyp.base.baseinterface;

import java.util.List;

public interface ItemSelectIml {
    int getSelectedPosition();

    List<Integer> getSelectedPositions();
}
