/*
 * Wires ImageSelectFragment to its layout. bFirst is both stored and clickable, the two image
 * views are only stored, and bSecond and bNext only get click listeners. All three buttons call
 * the same onClick, which chooses its action by view id.
 */
package com.BeldeRa.Mixer.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.BeldeRa.Mixer.R;

@SuppressWarnings("ALL")
public class ImageSelectFragment$$ViewBinder<T extends ImageSelectFragment>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bFirst, "field 'bFirst' and method 'onClick'");
    // Stored as a plain View without a cast, since the fragment declares the field as View.
    target.bFirst = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image1, "field 'image1'");
    target.image1 = finder.castView(view, R.id.image1, "field 'image1'");
    view = finder.findRequiredView(source, R.id.image2, "field 'image2'");
    target.image2 = finder.castView(view, R.id.image2, "field 'image2'");
    view = finder.findRequiredView(source, R.id.bSecond, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bNext, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears only the three stored fields, since bSecond and bNext were never kept.
   */
  @Override public void unbind(T target) {
    target.bFirst = null;
    target.image1 = null;
    target.image2 = null;
  }
}
