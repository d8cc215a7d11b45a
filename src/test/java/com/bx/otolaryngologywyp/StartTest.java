/*
 * Checks where the app starts: logged out, MainActivity finishes and starts the login screen;
 * logged in as MEMBER, it shows four tabs with 我的 last.
 */
package com.bx.otolaryngologywyp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bx.otolaryngologywyp.mvp.ui.activity.LoginActivity;
import com.bx.otolaryngologywyp.mvp.ui.activity.MainActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

public class StartTest extends AppTestCase {

    @Test
    public void loggedOutStartGoesToLogin() {
        MainActivity main = launch(MainActivity.class);
        assertTrue(main.isFinishing());
        // started() returns the intent MainActivity launched before finishing.
        assertEquals(LoginActivity.class.getName(), started(main).getComponent().getClassName());
    }

    @Test
    public void loggedInStartShowsFourTabs() throws Exception {
        logIn(MEMBER);
        MainActivity main = launch(MainActivity.class);
        TabLayout tab = main.findViewById(R.id.main_tab);
        assertEquals(4, tab.getTabCount());
        assertEquals("我的", tab.getTabAt(3).getText());
    }
}
