/*
 * Runnable that focuses SendEmailActivity's message field and then shows the soft keyboard for it
 * using the supplied input method manager.
 */
package redgreen.entertainment.banglawaz;

import android.view.inputmethod.InputMethodManager;

class ShowMessageKeyboardRunnable implements Runnable {

    final SendEmailActivity activity;
    final InputMethodManager manager;

    ShowMessageKeyboardRunnable(SendEmailActivity activity, InputMethodManager manager)
    {
        this.activity = activity;
        this.manager = manager;
    }

    @Override
    public void run()
    {
        // Focus comes first because showSoftInput acts on a view that currently holds focus.
        activity.messageView.requestFocus();
        manager.showSoftInput(activity.messageView, 0);
    }

}
