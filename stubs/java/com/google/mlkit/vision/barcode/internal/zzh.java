// Stand-in for the ML Kit barcode scanner (scans on the worker executor).
package com.google.mlkit.vision.barcode.internal;

import android.util.Log;

import app.compat.CompatHolder;
import image.ScanImage;
import java.util.List;
import java.util.concurrent.Executor;
import options.ScannerOptions;
import scanner.Detector;
import tasks.Result;

public class zzh {
    public static final ScannerOptions g = new ScannerOptions();
    private final Detector detector;
    private final Executor executor;
    private final String module;

    public zzh(Detector detector, Executor executor, String module) {
        this.detector = detector;
        this.executor = executor;
        this.module = module;
    }

    public Result i(ScanImage image) {
        Result task = new Result();
        executor.execute(() -> {
            try {
                List barcodes = detector.detect(image);
                Log.d(module, barcodes.size() + " barcode(s) in " + image.width + "x" + image.height);
                task.setResult(new CompatHolder(this, image.width, image.height).wrapBarcodes(barcodes).getResult());
            } catch (Exception e) {
                task.setException(e);
            }
        });
        return task;
    }
}
