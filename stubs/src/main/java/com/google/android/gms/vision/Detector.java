// Stand-in for Google Play services' vision Detector (play-services-vision is not served): the
// members the app calls. receiveFrame runs detect on a frame and hands the result to the processor,
// as the library does for each camera frame.
package com.google.android.gms.vision;

import android.util.SparseArray;

public abstract class Detector<T> {

    private Processor<T> processor;
    private SparseArray<T> lastItems;

    public abstract SparseArray<T> detect(Frame frame);

    public boolean isOperational() {
        return true;
    }

    /**
     * True when the last frame had an item with this id.
     */
    public boolean setFocus(int id) {
        return lastItems != null && lastItems.indexOfKey(id) >= 0;
    }

    public void setProcessor(Processor<T> processor) {
        this.processor = processor;
    }

    public void receiveFrame(Frame frame) {
        SparseArray<T> items = detect(frame);
        lastItems = items;
        if (processor != null) {
            processor.receiveDetections(new Detections<>(items, frame.getMetadata(), isOperational()));
        }
    }

    public interface Processor<T> {
        void release();

        void receiveDetections(Detections<T> detections);
    }

    public static class Detections<T> {
        private final SparseArray<T> detectedItems;
        private final Frame.Metadata frameMetadata;
        private final boolean operational;

        public Detections(SparseArray<T> detectedItems, Frame.Metadata frameMetadata, boolean operational) {
            this.detectedItems = detectedItems;
            this.frameMetadata = frameMetadata;
            this.operational = operational;
        }

        public SparseArray<T> getDetectedItems() {
            return detectedItems;
        }

        public Frame.Metadata getFrameMetadata() {
            return frameMetadata;
        }

        public boolean detectorIsOperational() {
            return operational;
        }
    }
}
