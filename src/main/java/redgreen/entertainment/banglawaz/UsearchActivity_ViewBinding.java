/*
 * Binds UsearchActivity's recyclerView to the videosListView view inside the given source view,
 * and unbind clears that field again; ButterKnife.bind(this) in the activity uses this class.
 */
package redgreen.entertainment.banglawaz;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class UsearchActivity_ViewBinding implements Unbinder {
  private UsearchActivity target;

  public UsearchActivity_ViewBinding(UsearchActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.videosListView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UsearchActivity target = this.target;
    // target is set to null on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
