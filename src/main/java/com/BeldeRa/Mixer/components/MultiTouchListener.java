/*
 * Drags a view so that the point first touched stays under the finger.
 */
package com.BeldeRa.Mixer.components;

import android.view.MotionEvent;
import android.view.View;

/**
 * Drags the touched view with the finger.
 */
public class MultiTouchListener implements View.OnTouchListener {

    private float offsetX, offsetY;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A finger at rawX 300 on a view at x 100 stores 200, so a later move to 350
                // places the view at 150.
                offsetX = event.getRawX() - view.getX();
                offsetY = event.getRawY() - view.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                view.setX(event.getRawX() - offsetX);
                view.setY(event.getRawY() - offsetY);
                break;
        }
        // Consuming the down event keeps the move events coming.
        return true;
    }
}
