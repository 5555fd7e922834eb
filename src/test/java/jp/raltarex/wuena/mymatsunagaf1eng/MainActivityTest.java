/*
 * Runs MainActivity under Robolectric on a fixed 360x640dp xxhdpi screen and takes the panel as
 * the first child of the content view. Tests draw frames onto an offscreen bitmap canvas and send
 * taps through the activity. They then check the panel's pai, ct and dirty flag.
 */
package jp.raltarex.wuena.mymatsunagaf1eng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class MainActivityTest {
    private MainActivity activity;
    private MyMatsunagaf1Eng view;
    private Canvas canvas;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The cast assumes the panel is the first child of android.R.id.content and fails if the
        // layout puts anything else there.
        view = (MyMatsunagaf1Eng) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // setup() has already laid the view out, so width and height are its real size; a zero
        // size would make createBitmap throw.
        canvas = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
    }

    private void draw() {
        view.draw(canvas);
    }

    /** A tap as the window delivers it: a down and an up in the middle of the view. */
    private void touch() {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The activity dispatches in window coordinates, so the view's window offset is added to
        // its half size to hit its centre.
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            activity.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        }
    }

    @Test
    public void launchShowsThePanelAndStoresTheDensity() {
        assertEquals(MyMatsunagaf1Eng.class, view.getClass());
        assertEquals(activity.getResources().getDisplayMetrics().densityDpi, MainActivity.ritsu);
    }

    @Test
    public void eachDrawAddsOneTerm() {
        draw();
        assertEquals(3.122498999199199, view.pai, 0);
        draw();
        assertEquals(3.138470965295043, view.pai, 0);
        for (int i = 0; i < 40; i++) draw();
        // After 42 draws the value must be within 1e-15 of Math.PI.
        assertEquals(Math.PI, view.pai, 1e-15);
    }

    @Test
    public void touchesStartStopAndReset() {
        touch();
        draw();
        assertTrue("a running series asks for the next frame", view.isDirty());
        draw();
        // The second tap stops the series, so the next draw leaves the view clean.
        touch();
        draw();
        assertFalse("a stopped series asks for no frame", view.isDirty());
        // The third tap resets the series, so one draw gives ct 1 and the same first-term value as
        // a fresh launch.
        touch();
        draw();
        assertEquals(1, view.ct);
        assertEquals(3.122498999199199, view.pai, 0);
    }
}
