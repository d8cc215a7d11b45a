/*
 * Callback that receives the position of a clicked item.
 */
package com.bx.otolaryngologywyp.base.baseinterface;

public interface BaseClickListener {
    void onClick(int position);
}
