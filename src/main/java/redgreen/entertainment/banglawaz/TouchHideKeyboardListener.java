/*
 * On the first touch of a gesture (ACTION_DOWN), it hides the soft keyboard using the search
 * field's window token. The input method manager comes from the suggestion adapter's context.
 * Returning false leaves the touch unconsumed, so the touched view still handles it.
 */
package redgreen.entertainment.banglawaz;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class TouchHideKeyboardListener implements View.OnTouchListener {
  final UsearchActivity.SuggestionAdapter owner;

  TouchHideKeyboardListener(UsearchActivity.SuggestionAdapter owner) {
    this.owner = owner;
  }

  public boolean onTouch(View view, MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      InputMethodManager inputMethodManager = (InputMethodManager) owner.getContext()
          .getSystemService(Context.INPUT_METHOD_SERVICE);
      inputMethodManager.hideSoftInputFromWindow(owner.activity.searchField.getWindowToken(), 0);
    }
    return false;
  }
}
