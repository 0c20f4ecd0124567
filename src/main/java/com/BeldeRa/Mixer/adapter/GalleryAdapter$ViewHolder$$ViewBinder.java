/*
 * Binds a gallery row's image view, container and viewAlpha view into the holder and wires the
 * container's touch events. A click goes through a debouncing listener to the holder's onClick,
 * and a long click goes to its onLongClick, whose result is passed back. Unbind clears the three
 * fields, but the listeners stay attached to the views.
 */
package com.BeldeRa.Mixer.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.BeldeRa.Mixer.R;

public class GalleryAdapter$ViewHolder$$ViewBinder<T extends GalleryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.img, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.cont, "field 'cont', method 'onClick', and method 'onLongClick'");
    target.cont = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.onClick(p0);
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        // The holder's onLongClick always returns true, so the long press counts as consumed.
        return target.onLongClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_alpha, "field 'viewAlpha'");
    target.viewAlpha = view;
  }

  @Override public void unbind(T target) {
    target.imageView = null;
    target.cont = null;
    target.viewAlpha = null;
  }
}
