/*
 * Activity built on BaseActivity whose getContentId returns 0 as its layout id.
 */
package com.bx.otolaryngologywyp.mvp.ui.activity;

import com.bx.otolaryngologywyp.base.activity.BaseActivity;

public class Webviewactiivty extends BaseActivity {

    @Override
    protected int getContentId() {
        return 0;
    }
}
