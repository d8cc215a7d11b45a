/*
 * Builds its whole content in code: a spinner centred above a message, padded by 24 dp converted
 * to pixels, in a dialog that a touch outside does not close.
 */
package com.bx.otolaryngologywyp.widgt;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A spinner with a message while a request runs.
 */
public class LoadingDialog extends android.app.Dialog {

    public LoadingDialog(Context context, String message) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // This converts 24 dp to pixels, for example 48 px at density 2.0 or 36 px at 1.5; the
        // cast truncates any fraction.
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(message);
        layout.addView(text);
        setContentView(layout);
        // Only outside touches are disabled; the back key can still cancel the dialog.
        setCanceledOnTouchOutside(false);
    }
}
