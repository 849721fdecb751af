/*
 * Text watcher on the search box that, for each non-empty edit, cancels any running suggestion
 * task and starts a new SuggestionLoadTask for the current text.
 */
package redgreen.entertainment.banglawaz;

import android.text.Editable;
import android.text.TextWatcher;

class SearchTextWatcher implements TextWatcher
{

    final UsearchActivity activity;

    SearchTextWatcher(UsearchActivity activity)
    {
        this.activity = activity;
    }
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        if(s != null && s.length() > 0)
        {
            // Cancels the previous task so only the newest text's suggestions load; clearing the
            // box starts nothing and leaves the last task alone.
            if(activity.suggestionTask != null)
                activity.suggestionTask.cancel(true);
            // The activity.new form is required because SuggestionLoadTask is an inner class of
            // UsearchActivity.
            activity.suggestionTask = activity.new SuggestionLoadTask(activity,s.toString());
            activity.suggestionTask.execute();
        }
    }

    @Override
    public void	afterTextChanged(Editable s) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
								  int after) {
	}

}
