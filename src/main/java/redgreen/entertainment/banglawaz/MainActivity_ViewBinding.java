/*
 * Binds and clears MainActivity's pager view. The constructor looks up R.id.pager as a required
 * WrapContentViewPager, and unbind sets the field to null, throwing IllegalStateException on a
 * second call.
 */
package redgreen.entertainment.banglawaz;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import redgreen.entertainment.utility.WrapContentViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity activity;

  public MainActivity_ViewBinding(MainActivity activity, View view) {
    this.activity = activity;
    activity.pager = Utils.findRequiredViewAsType(view, R.id.pager, "field 'pager'", WrapContentViewPager.class);
  }

  @Override
  public void unbind() {
    final MainActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;
    activity.pager = null;
  }
}
