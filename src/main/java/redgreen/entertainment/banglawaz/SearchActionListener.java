/*
 * Reacts to the keyboard's search action only when the field has text. It runs performSearch,
 * closes the suggestion dropdown and returns true to consume the event. Otherwise it returns false
 * so default handling continues.
 */
package redgreen.entertainment.banglawaz;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchActionListener implements TextView.OnEditorActionListener {
  final UsearchActivity activity;

  SearchActionListener(UsearchActivity activity) {
    this.activity = activity;
  }

  public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
    if (actionId == EditorInfo.IME_ACTION_SEARCH && textView.getText().length() > 0) {
      activity.performSearch();
      activity.searchField.dismissDropDown();
      return true;
    }
    return false;
  }
}
