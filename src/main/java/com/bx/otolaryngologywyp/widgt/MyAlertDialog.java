package com.bx.otolaryngologywyp.widgt;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * A question with two buttons; a button runs its listener, if any, and closes the dialog.
 */
public class MyAlertDialog {

    /**
     * @param cancelable             the back key closes it
     * @param canceledOnTouchOutside a touch outside closes it
     * @param singleButton           only the first button is shown
     */
    public static AlertDialog create(Context context, String title, String message,
                                     String firstText, View.OnClickListener firstListener,
                                     String secondText, View.OnClickListener secondListener,
                                     boolean cancelable, boolean canceledOnTouchOutside, boolean singleButton) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(firstText, runs(firstListener));
        // With singleButton, secondText and secondListener are ignored.
        if (!singleButton) {
            builder.setNegativeButton(secondText, runs(secondListener));
        }
        AlertDialog dialog = builder.create();
        // Passing true here also makes the platform dialog cancelable, even when cancelable was
        // false.
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        return dialog;
    }

    /**
     * A null listener leaves the button only closing the dialog; otherwise the listener gets the
     * pressed button view.
     */
    private static DialogInterface.OnClickListener runs(View.OnClickListener listener) {
        return (dialog, which) -> {
            if (listener != null) {
                // which is the pressed button's constant, so getButton returns that very button.
                listener.onClick(((AlertDialog) dialog).getButton(which));
            }
        };
    }
}
