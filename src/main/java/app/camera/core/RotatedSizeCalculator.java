/*
 * Works out the output size for a use case once the target rotation is applied relative to the
 * camera sensor. The constructor caches the sensor rotation, the lens-facing value and the
 * requested aspect ratio. getRotatedSize then swaps width and height when the relative rotation is
 * a quarter turn.
 */
package app.camera.core;

import android.util.Rational;
import android.util.Size;

import network.RotationUtils;

import cameraimpl.OutputSettings;
import cameraimpl.SensorInfo;

public final class RotatedSizeCalculator {
    public final Rational mAspectRatio;
    public final boolean mIsLandscape;
    public final int mSensorRotation;
    public final int mSensorRotation2;

    public RotatedSizeCalculator(SensorInfo cameraInfo, Rational targetRatio) {
        this.mSensorRotation = cameraInfo.getSensorRotationDegrees();
        this.mSensorRotation2 = cameraInfo.getLensFacing();
        this.mAspectRatio = targetRatio;
        // A null ratio counts as landscape. A 4/3 ratio gives 4 >= 3, so it is landscape; 3/4
        // gives 3 < 4, so it is not.
        this.mIsLandscape = targetRatio == null || targetRatio.getNumerator() >= targetRatio.getDenominator();
    }

    public final Size getRotatedSize(OutputSettings config) {
        int rotation = config.getTargetRotation();
        Size resolution = config.getResolution();
        // There is no size to rotate, so a missing resolution comes back as null.
        if (resolution == null) {
            return resolution;
        }
        // The target rotation is normalized first. The cached sensor rotation is passed as is, and
        // the third argument is whether the lens-facing value equals 1.
        int relativeRotation = RotationUtils.getRelativeRotation(RotationUtils.normalizeDegrees(rotation), this.mSensorRotation, 1 == this.mSensorRotation2);
        // A quarter turn swaps width and height
        if (relativeRotation == 90 || relativeRotation == 270) {
            return new Size(resolution.getHeight(), resolution.getWidth());
        }
        return resolution;
    }
}
