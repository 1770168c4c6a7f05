/*
 * Binds SplashActivity's main RelativeLayout, with id mSplash_MainView, into its mSplashMainView
 * field, throwing if the view is absent. unbind clears that field and throws if called a second
 * time.
 */
package com.jalleto.statussaverforwhatsapp;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SplashActivity_ViewBinding implements Unbinder {
  public SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.mSplashMainView = Utils.findRequiredViewAsType(source, R.id.mSplash_MainView, "field 'mSplashMainView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSplashMainView = null;
  }
}
