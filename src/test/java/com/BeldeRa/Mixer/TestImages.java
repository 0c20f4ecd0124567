package com.BeldeRa.Mixer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * Photos drawn for the tests, a look-up of a shown text, a tap on a dialog item, and a reset of
 * FileProvider's roots.
 */
public final class TestImages {

    /**
     * A face-like photo: a skin-coloured oval with two dark eyes and a mouth on a flat background.
     */
    public static Bitmap face(int width, int height) {
        Bitmap bitmap = flat(width, height, Color.rgb(40, 120, 200));
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(Color.rgb(230, 190, 160));
        // For 300 by 400, the oval spans x 75 to 225 and y 60 to 340. The eyes sit at (120, 160)
        // and (180, 160) with radius 9, and the mouth spans x 126 to 174 and y 260 to 272.
        canvas.drawOval(new RectF(width * 0.25f, height * 0.15f, width * 0.75f, height * 0.85f), paint);
        paint.setColor(Color.rgb(30, 20, 10));
        canvas.drawCircle(width * 0.4f, height * 0.4f, width * 0.03f, paint);
        canvas.drawCircle(width * 0.6f, height * 0.4f, width * 0.03f, paint);
        canvas.drawRect(width * 0.42f, height * 0.65f, width * 0.58f, height * 0.68f, paint);
        return bitmap;
    }

    public static Bitmap flat(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    public static String write(Bitmap bitmap, File file) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG is lossy, so decoded pixels differ slightly from the drawn ones.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file.getAbsolutePath();
    }

    /**
     * The shown TextView under root whose text is text, or null.
     */
    public static TextView findText(View root, String text) {
        // Matches the whole text exactly and searches depth-first, returning the first match in
        // child order.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Taps an item of the list dialog shown last, then runs what that posted.
     */
    public static void tapDialogItem(int item) {
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Uses the list child at the same index, which matches the position only while the list
        // shows its first row.
        list.performItemClick(list.getChildAt(item), item, item);
        // Runs the work the click posted, such as starting an activity.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * FileProvider keeps the storage roots of the first test in a static cache; each test has
     * storage folders of its own.
     */
    public static void forgetFileProviderRoots() throws Exception {
        // The cache is a private static field, reached by reflection and emptied in place.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }
}
