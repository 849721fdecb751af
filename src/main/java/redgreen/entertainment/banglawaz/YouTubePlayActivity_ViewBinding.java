/*
 * ButterKnife binding that sets YouTubePlayActivity.recyclerView from the videosListView1 view
 * when constructed and nulls it again on unbind.
 */
package redgreen.entertainment.banglawaz;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class YouTubePlayActivity_ViewBinding implements Unbinder
{
  private YouTubePlayActivity target;

  public YouTubePlayActivity_ViewBinding(YouTubePlayActivity target, View source)
  {
    this.target = target;

    // Throws if the view is missing or not a RecyclerView; the quoted string names the field in
    // that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.videosListView1, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind()
  {
    YouTubePlayActivity target = this.target;
    // unbind works once; a second call throws because target has already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
