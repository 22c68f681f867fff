package com.telnetra.announce.camera;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * The scan screen's camera: opens the device's back camera into the preview surface and hands
 * preview frames, one per request, to the decoder.
 */
public class CameraManager {

    private Camera camera;
    private Point cameraResolution;
    private boolean previewing;

    public CameraManager(Context context) {
    }

    public boolean isOpen() {
        return camera != null;
    }

    public void openDriver(SurfaceHolder holder) throws IOException {
        // Opens the first back-facing camera; null means the device has none.
        Camera theCamera = Camera.open();
        if (theCamera == null) {
            throw new IOException("no camera on this device");
        }
        Camera.Size size;
        try {
            theCamera.setPreviewDisplay(holder);
            size = theCamera.getParameters().getPreviewSize();
        } catch (IOException e) {
            // On a failed setup the camera is released, so it is not left held by this app.
            theCamera.release();
            throw e;
        } catch (RuntimeException e) {
            theCamera.release();
            throw e;
        }
        cameraResolution = new Point(size.width, size.height);
        // Set only after setup succeeded, so isOpen() stays false after a failed open.
        camera = theCamera;
    }

    public void closeDriver() {
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    /** The preview size in the camera's own (landscape) orientation. */
    public Point getCameraResolution() {
        return cameraResolution;
    }

    public void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public void stopPreview() {
        if (camera != null && previewing) {
            // Clears a pending one-shot request so no frame reaches the decoder after preview
            // stops.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewing = false;
        }
    }

    /** Sends the next preview frame to the handler as message what, arg1 width, arg2 height, obj data. */
    public void requestPreviewFrame(final Handler handler, final int what) {
        if (camera != null && previewing) {
            // One-shot: a single frame is delivered, so the decoder must request again for each
            // next frame.
            camera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
                @Override
                public void onPreviewFrame(byte[] data, Camera c) {
                    // Width and height come from the preview size read at open, in landscape
                    // orientation.
                    handler.obtainMessage(what, cameraResolution.x, cameraResolution.y, data).sendToTarget();
                }
            });
        }
    }
}
