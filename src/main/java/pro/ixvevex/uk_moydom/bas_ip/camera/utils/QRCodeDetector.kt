/*
 * Decodes QR codes through a wrapped BarcodeDetector, either from a still Bitmap or from a live
 * back-camera preview. For a still image, useImage downscales the bitmap, boosts its contrast,
 * runs detection once and returns the first value as text. For the camera, useCamera builds a
 * CameraSource fed by this detector, so each preview frame passes through the overridden detect.
 * That method crops the frame to a centred square, sensitiveBox, which initSensitiveBox computes
 * from the preview size once the camera starts. A processor forwards each result to the caller and
 * keeps the latest set; close releases the camera that useCamera stored.
 */
package pro.ixvevex.uk_moydom.bas_ip.camera.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.Rect
import android.graphics.YuvImage
import android.util.Log
import android.util.SparseArray
import android.view.SurfaceHolder
import com.google.android.gms.common.images.Size
import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.Frame
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector
import java.io.ByteArrayOutputStream
import kotlin.math.min
import kotlin.math.pow

/**
 * Acts as a Mobile Vision Detector by delegating isOperational and setFocus to barcodeDetector,
 * and detection after cropping.
 */
class QRCodeDetector(private val barcodeDetector: BarcodeDetector) : Detector<Barcode>() {
    /**
     * Set by useCamera; close releases it and sets it back to null.
     */
    private var camera: CameraSource? = null
    var lastDetectionsNumber = 0
        private set
    var lastDetections: SparseArray<Barcode>? = null
        private set
    /**
     * Preview-space crop area; it stays an empty Rect until initSensitiveBox runs on camera start.
     */
    private var sensitiveBox = Rect()

    /**
     * Returns the displayValue of the first barcode found, or an empty string when none is found
     * or any exception is thrown.
     */
    fun useImage(bitmap: Bitmap): String {
        try {
            var frame: Frame
            // When both sides are at least 300, the shorter side is scaled to 300, e.g. 1200x900
            // becomes 400x300.
            val resized = resizeBitmap(bitmap, 300)
            // A value of 100 gives a contrast factor of ((100 + 100) / 100)^2 = 4.
            val bmp = adjustedContrast(resized, 100.0)
            frame = Frame.Builder().setBitmap(bmp).build()
            val barcodes = barcodeDetector.detect(frame)
            // The caller's bitmap is recycled here, so it must not be used after this call.
            bitmap.recycle()
            frame.bitmap.recycle()
            resized.recycle()
            bmp.recycle()
            if (barcodes.size() > 0) {
                return barcodes.valueAt(0).displayValue
            }
        } catch (e: Exception) {
        }
        return ""
    }

    @SuppressLint("MissingPermission")
    fun useCamera(
            context: Context,
            surfaceHolder: SurfaceHolder,
            sensitiveBoxPercent: Int,
            onStarted: (CameraSource) -> Unit,
            onDetections: (SparseArray<Barcode>) -> Unit) {
        if (isOperational()) {
            Log.i("", "")
        }
        // Passing this as the detector routes every camera frame through the cropping detect
        // below.
        val camera = CameraSource.Builder(context, this)
                .setFacing(CameraSource.CAMERA_FACING_BACK)
                .setRequestedFps(27f)
                // Включаем авто фокус
                .setAutoFocusEnabled(true)
                .build()
        this.camera = camera
        // Starts at once if the surface already exists; otherwise surfaceCreated starts the
        // camera.
        if (surfaceHolder.surface.isValid) {
            camera.start(surfaceHolder)
            initSensitiveBox(camera.previewSize, sensitiveBoxPercent)
            onStarted(camera)
        }
        surfaceHolder.addCallback(object: SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                camera.start(holder)
                initSensitiveBox(camera.previewSize, sensitiveBoxPercent)
                onStarted(camera)
            }

            // Stops the preview and unregisters itself, so this callback is not run for a later
            // surface.
            override fun surfaceDestroyed(holder: SurfaceHolder) {
                camera.stop()
                holder.removeCallback(this)
            }

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}
        })

        // Передаём найденные коды слушателю и запоминаем последние
        setProcessor(object: Processor<Barcode> {
            override fun release() {}

            // Forwards the items first, then records their count and the set for later reads.
            override fun receiveDetections(detections: Detections<Barcode>) {
                onDetections(detections.detectedItems)
                lastDetectionsNumber = detections.detectedItems.size()
                lastDetections =  detections.detectedItems
            }
        })
    }

    /**
     * Frees the camera and clears lastDetections; lastDetectionsNumber keeps its last value.
     */
    fun close() {
        if (camera != null) {
            camera!!.release()
            camera = null
        }
        lastDetections = null
    }

    /**
     * Integer division truncates before scaling: a 1280x720 preview at 80 percent gives 720/100 =
     * 7, 7*80 = 560, half 280, so the box is (360, 80, 920, 640).
     */
    internal fun initSensitiveBox(cameraSize: Size, sensitiveBoxPercent: Int) {
        val fixedSize = (min(cameraSize.width, cameraSize.height) / 100) * sensitiveBoxPercent
        val halfFixedSize = fixedSize / 2
        sensitiveBox = Rect(
                (cameraSize.width / 2) - halfFixedSize,
                (cameraSize.height / 2) - halfFixedSize,
                (cameraSize.width / 2) + halfFixedSize,
                (cameraSize.height / 2) + halfFixedSize)
    }

    /**
     * Compresses only the sensitiveBox region of the NV21 grayscale data to a JPEG at quality 100
     * and decodes it into a cropped bitmap. Any exception falls back to the full frame. Result
     * coordinates are relative to whichever image was scanned.
     */
    override fun detect(frame: Frame): SparseArray<Barcode> {
        return try {
            val out = ByteArrayOutputStream()
            YuvImage(frame.grayscaleImageData.array(), ImageFormat.NV21, frame.metadata.width, frame.metadata.height, null)
                    // Копируем элемент фрейма
                    .compressToJpeg(sensitiveBox, 100, out)
            val data = out.toByteArray()
            val bmp = BitmapFactory.decodeByteArray(data, 0, data.size)
            val croppedFrame = Frame.Builder().setBitmap(bmp).build()
            barcodeDetector.detect(croppedFrame)
        } catch (e: Exception) {
            barcodeDetector.detect(frame)
        }
    }

    override fun isOperational(): Boolean {
        return barcodeDetector.isOperational
    }

    override fun setFocus(id: Int): Boolean {
        return barcodeDetector.setFocus(id)
    }

    /**
     * Maps each channel c to ((c/255 - 0.5) * k + 0.5) * 255 and clamps it to 0..255, leaving
     * alpha unchanged. With k = 4, red 100 becomes 17 and red 160 becomes 257, which is clamped to
     * 255.
     */
    private fun adjustedContrast(src: Bitmap, value_: Double): Bitmap {
        // image size
        val width = src.width
        val height = src.height
        // create output bitmap
        val bmOut = Bitmap.createBitmap(width, height, src.config ?: Bitmap.Config.ARGB_8888)
        // color information
        var A: Int
        var R: Int
        var G: Int
        var B: Int
        var pixel: Int
        var value = value_
        // get contrast value
        value = (100.0 + value) / 100.0
        // scan through all pixels
        val intValue = value.pow(2.0)
        for (x in 0 until width) {
            for (y in 0 until height) {
                // get pixel color
                pixel = src.getPixel(x, y)
                A = Color.alpha(pixel)
                // apply filter contrast for every channel R, G, B
                R = ((((Color.red(pixel) / 255.0 - 0.5) * intValue + 0.5) * 255.0).toInt())
                R = if (R < 0) {
                    0
                } else if (R > 255) {
                    255
                } else {
                    R
                }
                G = ((((Color.green(pixel) / 255.0 - 0.5) * intValue + 0.5) * 255.0).toInt())
                G = if (G < 0) {
                    0
                } else if (G > 255) {
                    255
                } else {
                    G
                }
                B = ((((Color.blue(pixel) / 255.0 - 0.5) * intValue + 0.5) * 255.0).toInt())
                B = if (B < 0) {
                    0
                } else if (B > 255) {
                    255
                } else {
                    B
                }
                // set new pixel color to output image
                bmOut.setPixel(x, y, Color.argb(A, R, G, B))
            }
        }
        // return final image
        return bmOut
    }

    /**
     * Scales the image so its shorter side equals minSize while keeping its aspect ratio. If
     * either side is below minSize, it returns the same instance unchanged.
     */
    private fun resizeBitmap(srcBmp: Bitmap, minSize: Int = 500): Bitmap {
        var result = srcBmp
        if (srcBmp.width >= minSize && srcBmp.height >= minSize) {
            result = if (srcBmp.width > srcBmp.height) {
                Bitmap.createScaledBitmap(srcBmp, srcBmp.width * minSize / srcBmp.height, minSize, false)
            } else {
                Bitmap.createScaledBitmap(srcBmp, minSize, srcBmp.height * minSize / srcBmp.width, false)
            }
        }
        return result
    }

}
