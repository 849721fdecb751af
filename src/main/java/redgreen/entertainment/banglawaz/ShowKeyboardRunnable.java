/*
 * Run as a task: it focuses the search field and then asks the input method manager to show the
 * soft keyboard for that field. The focus request comes first so the keyboard attaches to the
 * field.
 */
package redgreen.entertainment.banglawaz;

import android.view.inputmethod.InputMethodManager;

class ShowKeyboardRunnable implements Runnable {
  final UsearchActivity activity;

  ShowKeyboardRunnable(UsearchActivity activity, InputMethodManager inputMethodManager) {
    this.activity = activity;
    this.inputManager = inputMethodManager;
  }

  final InputMethodManager inputManager;

  public void run() {
    activity.searchField.requestFocus();
    inputManager.showSoftInput(activity.searchField, 0);
  }
}
