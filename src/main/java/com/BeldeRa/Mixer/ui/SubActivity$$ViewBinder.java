/*
 * Sets SubActivity's toolbar and adView fields from R.id.toolbar and R.id.adView in the bound
 * layout, treating either missing view as an error; unbind sets both fields to null.
 */
package com.BeldeRa.Mixer.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.BeldeRa.Mixer.R;

public class SubActivity$$ViewBinder<T extends SubActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.adView, "field 'adView'");
    target.adView = finder.castView(view, R.id.adView, "field 'adView'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.adView = null;
  }
}
