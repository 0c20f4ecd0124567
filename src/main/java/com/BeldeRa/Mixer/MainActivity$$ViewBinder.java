/*
 * Binds the activity's toolbar, ad view and floating action button from the source into the
 * target's fields, and each lookup fails through the finder if its view is missing; unbind clears
 * all three fields.
 */
package com.BeldeRa.Mixer;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.google.android.gms.ads.AdView;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.adView, "field 'adView'");
    target.adView = finder.castView(view, R.id.adView, "field 'adView'");
    view = finder.findRequiredView(source, R.id.fab, "field 'fab'");
    target.fab = finder.castView(view, R.id.fab, "field 'fab'");
  }

  /**
   * Only the field references are dropped here; the views themselves are left untouched.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.adView = null;
    target.fab = null;
  }
}
