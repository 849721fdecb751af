package redgreen.entertainment.banglawaz;

import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * Routes content, menu and lifecycle calls through an AppCompatDelegate so this PreferenceActivity
 * can use AppCompat features.
 */
public abstract class DelegatePreferenceActivity extends PreferenceActivity {
  private AppCompatDelegate delegate;

  /**
   * Created on first use, so every override shares one delegate for the life of the activity.
   */
  private AppCompatDelegate getDelegate() {
    if (delegate == null) {
      delegate = AppCompatDelegate.create(this, null);
    }

    return delegate;
  }

  public androidx.appcompat.app.a_2 getSupportActionBar() {
    return getDelegate().d();
  }

  @Override
  public void addContentView(View view, ViewGroup.LayoutParams params) {
    getDelegate().a(view, params);
  }

  @Override
  public MenuInflater getMenuInflater() {
    return getDelegate().c();
  }

  @Override
  public void invalidateOptionsMenu() {
    getDelegate().f();
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    getDelegate().onConfigurationChanged(newConfig);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Both delegate calls run before super.onCreate; keep this order so the delegate is set up
    // before the framework creates the activity.
    getDelegate().e();
    getDelegate().a(savedInstanceState);
    super.onCreate(savedInstanceState);
  }

  @Override
  protected void onDestroy() {
    // Delegate teardown runs after super.onDestroy, the reverse of creation.
    super.onDestroy();
    getDelegate().g();
  }

  @Override
  protected void onPostCreate(Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    getDelegate().b(savedInstanceState);
  }

  @Override
  protected void onPostResume() {
    super.onPostResume();
    getDelegate().h();
  }

  @Override
  protected void onStop() {
    super.onStop();
    getDelegate().j();
  }

  @Override
  protected void onTitleChanged(CharSequence title, int color) {
    super.onTitleChanged(title, color);
    getDelegate().setTitle(title);
  }

  @Override
  public void setContentView(int layoutResID) {
    // Every setContentView variant goes through the delegate, so AppCompat owns the content
    // layout.
    getDelegate().c(layoutResID);
  }

  @Override
  public void setContentView(View view) {
    getDelegate().setContentView(view);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    getDelegate().b(view, params);
  }
}
