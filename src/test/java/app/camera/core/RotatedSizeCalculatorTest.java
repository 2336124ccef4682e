/*
 * Checks RotatedSizeCalculator.getRotatedSize with a fixed sensor mounted at 90 degrees, feeding
 * it each of the four target rotations for a 640x480 resolution and a null one.
 */
package app.camera.core;

import static org.junit.Assert.*;

import android.util.Size;
import cameraimpl.OutputSettings;
import cameraimpl.SensorInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RotatedSizeCalculatorTest {
    /**
     * Builds a calculator around a sensor fixed at 90 degrees, with null as the second constructor
     * argument, and asks for the size at the given target rotation.
     */
    static Size rotate(int rotation, Size size) {
        SensorInfo sensor = new SensorInfo() {
            public int getSensorRotationDegrees() { return 90; }
            public int getLensFacing() { return 1; }
        };
        return new RotatedSizeCalculator(sensor, null).getRotatedSize(new OutputSettings() {
            public int getTargetRotation() { return rotation; }
            public Size getResolution() { return size; }
        });
    }

    // Width and height swap only when target and sensor rotations are a quarter turn apart.
    @Test
    public void swapsForQuarterTurnsOnly() {
        Size size = new Size(640, 480), swapped = new Size(480, 640);
        // Read as Surface rotation constants, 0 and 2 are a quarter turn from the sensor's 90
        // degrees, so they expect 480x640, while 1 and 3 keep 640x480.
        assertEquals(swapped, rotate(0, size));
        assertEquals(size, rotate(1, size));
        assertEquals(swapped, rotate(2, size));
        assertEquals(size, rotate(3, size));
        // A null resolution comes back as null rather than throwing.
        assertNull(rotate(0, null));
    }
}
