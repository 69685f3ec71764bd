// Stand-in for Google Play services' vision CameraSource (play-services-vision is not served). There
// is no camera here: a started source delivers no frames of its own. deliverFrame hands it one (a
// picture the "camera" sees), which goes to the detector as a camera frame would.
package com.google.android.gms.vision;

import android.content.Context;
import android.view.SurfaceHolder;

import com.google.android.gms.common.images.Size;

public class CameraSource {

    public static final int CAMERA_FACING_BACK = 0;

    /**
     * The preview size the stand-in reports once started.
     */
    private static final Size PREVIEW_SIZE = new Size(640, 480);

    private final Detector<?> detector;
    private boolean started;

    private CameraSource(Detector<?> detector) {
        this.detector = detector;
    }

    public CameraSource start(SurfaceHolder surfaceHolder) {
        started = true;
        return this;
    }

    public void stop() {
        started = false;
    }

    public void release() {
        started = false;
    }

    /**
     * Null until the source has started.
     */
    public Size getPreviewSize() {
        return started ? PREVIEW_SIZE : null;
    }

    /**
     * Passes the frame to the detector while the source runs; returns whether it did.
     */
    public boolean deliverFrame(Frame frame) {
        if (!started) {
            return false;
        }
        detector.receiveFrame(frame);
        return true;
    }

    public static class Builder {
        private final Detector<?> detector;

        public Builder(Context context, Detector<?> detector) {
            this.detector = detector;
        }

        public Builder setFacing(int facing) {
            return this;
        }

        public Builder setRequestedFps(float fps) {
            return this;
        }

        public Builder setAutoFocusEnabled(boolean autoFocusEnabled) {
            return this;
        }

        public CameraSource build() {
            return new CameraSource(detector);
        }
    }
}
