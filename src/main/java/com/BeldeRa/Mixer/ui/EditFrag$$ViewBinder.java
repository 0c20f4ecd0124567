/*
 * Sets EditFrag's cropImageView from the view R.id.cropImageView in the bound layout, treating a
 * missing view as an error, and clears the field again on unbind.
 */
package com.BeldeRa.Mixer.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.BeldeRa.Mixer.R;

public class EditFrag$$ViewBinder<T extends EditFrag> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cropImageView, "field 'cropImageView'");
    target.cropImageView = finder.castView(view, R.id.cropImageView, "field 'cropImageView'");
  }

  @Override public void unbind(T target) {
    target.cropImageView = null;
  }
}
