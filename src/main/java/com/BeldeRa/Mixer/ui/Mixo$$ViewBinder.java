/*
 * Connects a Mixo fragment to its inflated layout. bind looks up each widget id in the source
 * view, casts it to the type of the matching Mixo field and stores it there. It also wires the
 * five button cards to Mixo.onClick through debouncing listeners. unbind clears the same fields so
 * the fragment drops its references to the views. Binding has to finish before any Mixo code reads
 * these fields, which is why Mixo binds right after inflating its layout.
 */
package com.BeldeRa.Mixer.ui;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.BeldeRa.Mixer.R;

public class Mixo$$ViewBinder<T extends Mixo> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup because the click-bound cards need the raw View to
    // attach their listener.
    View view;
    // findRequiredView fails with the given description when the id is absent from source, so
    // every listed id must exist in the layout. castView then casts the view to the declared type
    // of the target field.
    view = finder.findRequiredView(source, R.id.mainlayout, "field 'mainlayout'");
    target.mainlayout = finder.castView(view, R.id.mainlayout, "field 'mainlayout'");
    // The bPrivacy id is stored in the cardView field, and the description text names the field
    // rather than the id.
    view = finder.findRequiredView(source, R.id.bPrivacy, "field 'cardView'");
    target.cardView = finder.castView(view, R.id.bPrivacy, "field 'cardView'");
    view = finder.findRequiredView(source, R.id.basic, "field 'basic'");
    target.basic = finder.castView(view, R.id.basic, "field 'basic'");
    view = finder.findRequiredView(source, R.id.eye, "field 'eye'");
    target.eye = finder.castView(view, R.id.eye, "field 'eye'");
    view = finder.findRequiredView(source, R.id.half, "field 'half'");
    target.half = finder.castView(view, R.id.half, "field 'half'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = finder.castView(view, R.id.line, "field 'line'");
    view = finder.findRequiredView(source, R.id.basic1, "field 'basic1'");
    target.basic1 = finder.castView(view, R.id.basic1, "field 'basic1'");
    view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
    target.progress = finder.castView(view, R.id.progress, "field 'progress'");
    view = finder.findRequiredView(source, R.id.basic2, "field 'basic2'");
    target.basic2 = finder.castView(view, R.id.basic2, "field 'basic2'");
    view = finder.findRequiredView(source, R.id.basicimage1, "field 'basicimage1'");
    target.basicimage1 = finder.castView(view, R.id.basicimage1, "field 'basicimage1'");
    view = finder.findRequiredView(source, R.id.basicimage2, "field 'basicimage2'");
    target.basicimage2 = finder.castView(view, R.id.basicimage2, "field 'basicimage2'");
    view = finder.findRequiredView(source, R.id.basicimage3, "field 'basicimage3'");
    target.basicimage3 = finder.castView(view, R.id.basicimage3, "field 'basicimage3'");
    view = finder.findRequiredView(source, R.id.basicimage4, "field 'basicimage4'");
    target.basicimage4 = finder.castView(view, R.id.basicimage4, "field 'basicimage4'");
    view = finder.findRequiredView(source, R.id.basiceye1, "field 'basiceye1'");
    target.basiceye1 = finder.castView(view, R.id.basiceye1, "field 'basiceye1'");
    view = finder.findRequiredView(source, R.id.basiceye2, "field 'basiceye2'");
    target.basiceye2 = finder.castView(view, R.id.basiceye2, "field 'basiceye2'");
    view = finder.findRequiredView(source, R.id.basiceye3, "field 'basiceye3'");
    target.basiceye3 = finder.castView(view, R.id.basiceye3, "field 'basiceye3'");
    view = finder.findRequiredView(source, R.id.basicline1, "field 'basicline1'");
    target.basicline1 = finder.castView(view, R.id.basicline1, "field 'basicline1'");
    view = finder.findRequiredView(source, R.id.basicline2, "field 'basicline2'");
    target.basicline2 = finder.castView(view, R.id.basicline2, "field 'basicline2'");
    view = finder.findRequiredView(source, R.id.basichalf1, "field 'basichalf1'");
    target.basichalf1 = finder.castView(view, R.id.basichalf1, "field 'basichalf1'");
    view = finder.findRequiredView(source, R.id.basichalf2, "field 'basichalf2'");
    target.basichalf2 = finder.castView(view, R.id.basichalf2, "field 'basichalf2'");
    view = finder.findRequiredView(source, R.id.score, "field 'score'");
    target.score = finder.castView(view, R.id.score, "field 'score'");
    view = finder.findRequiredView(source, R.id.total, "field 'total'");
    target.total = finder.castView(view, R.id.total, "field 'total'");
    // The five button cards all follow this pattern: store the field, then route clicks to
    // target.onClick with the clicked View, which Mixo switches on by id.
    view = finder.findRequiredView(source, R.id.buttonbasic, "field 'buttonbasic' and method 'onClick'");
    target.buttonbasic = finder.castView(view, R.id.buttonbasic, "field 'buttonbasic'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches doClick
    // once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.buttoneye, "field 'buttoneye' and method 'onClick'");
    target.buttoneye = finder.castView(view, R.id.buttoneye, "field 'buttoneye'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.buttonline, "field 'buttonline' and method 'onClick'");
    target.buttonline = finder.castView(view, R.id.buttonline, "field 'buttonline'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.buttonhalf, "field 'buttonhalf' and method 'onClick'");
    target.buttonhalf = finder.castView(view, R.id.buttonhalf, "field 'buttonhalf'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.buttonshare, "field 'buttonshare' and method 'onClick'");
    target.buttonshare = finder.castView(view, R.id.buttonshare, "field 'buttonshare'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls all 27 fields that bind set, so the fragment stops holding the views. The click
   * listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    // The order matches bind, which makes it easy to check that no bound field is left out.
    target.mainlayout = null;
    target.cardView = null;
    target.basic = null;
    target.eye = null;
    target.half = null;
    target.line = null;
    target.basic1 = null;
    target.progress = null;
    target.basic2 = null;
    target.basicimage1 = null;
    target.basicimage2 = null;
    target.basicimage3 = null;
    target.basicimage4 = null;
    target.basiceye1 = null;
    target.basiceye2 = null;
    target.basiceye3 = null;
    target.basicline1 = null;
    target.basicline2 = null;
    target.basichalf1 = null;
    target.basichalf2 = null;
    target.score = null;
    target.total = null;
    target.buttonbasic = null;
    target.buttoneye = null;
    target.buttonline = null;
    target.buttonhalf = null;
    target.buttonshare = null;
  }
}
