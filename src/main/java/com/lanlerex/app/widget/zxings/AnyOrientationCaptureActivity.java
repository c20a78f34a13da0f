package com.lanlerex.app.widget.zxings;

import com.journeyapps.barcodescanner.CaptureActivity;

/**
 * The scan screen, turning with the device (screenOrientation fullSensor in the manifest).
 */
public class AnyOrientationCaptureActivity extends CaptureActivity {
}
