/*
 * Two threads share the work: this handler runs on the thread that built it, and decodeHandler
 * runs on its own "decode" HandlerThread, which is the only place the reader decodes. Each cycle
 * asks CameraManager for one preview frame, delivered to decodeHandler as DECODE. decode then
 * posts DECODE_SUCCEEDED or DECODE_FAILED back here, and a failure asks for the next frame only
 * while scanning is true. After a success the loop stays stopped until an R.id.restart_preview
 * message arrives. quitSynchronously stops the preview and ends the worker thread.
 */
package com.telnetra.announce.util;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.telnetra.announce.R;
import com.telnetra.announce.camera.CameraManager;
import com.telnetra.announce.mine.CaptureActivity;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.Set;

/**
 * Drives scanning for CaptureActivity: starts the preview, decodes preview frames on a worker
 * thread within the activity's framing rect, and hands the first result to
 * CaptureActivity.handleDecode. decodeMode bit 0x100 reads one-dimensional barcodes, 0x200 QR
 * codes (0x300 both).
 */
public class CaptureHandler extends Handler {

    /**
     * DECODE goes to the worker handler. The other two codes come back to this handler.
     */
    private static final int DECODE = 1;
    private static final int DECODE_SUCCEEDED = 2;
    private static final int DECODE_FAILED = 3;

    private final CaptureActivity activity;
    private final CameraManager cameraManager;
    private final MultiFormatReader reader = new MultiFormatReader();
    private final HandlerThread decodeThread = new HandlerThread("decode");
    private final Handler decodeHandler;
    private boolean scanning;

    public CaptureHandler(CaptureActivity activity, CameraManager cameraManager, int decodeMode) {
        this.activity = activity;
        this.cameraManager = cameraManager;
        // With decodeMode 0x300 both bits are set, so the set holds the nine one-dimensional
        // formats plus QR_CODE.
        Set<BarcodeFormat> formats = EnumSet.noneOf(BarcodeFormat.class);
        if ((decodeMode & 0x100) != 0) {
            formats.addAll(EnumSet.of(BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.UPC_A, BarcodeFormat.UPC_E,
                    BarcodeFormat.CODE_39, BarcodeFormat.CODE_93, BarcodeFormat.CODE_128, BarcodeFormat.ITF, BarcodeFormat.CODABAR));
        }
        if ((decodeMode & 0x200) != 0) {
            formats.add(BarcodeFormat.QR_CODE);
        }
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        reader.setHints(hints);
        // The thread is started before getLooper is called, because getLooper on an unstarted
        // HandlerThread returns null.
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Frames come as (data, width, height) from CameraManager.requestPreviewFrame.
                if (msg.what == DECODE) {
                    decode((byte[]) msg.obj, msg.arg1, msg.arg2);
                }
            }
        };
        // The preview starts before restartPreviewAndDecode, which requests a frame at once.
        cameraManager.startPreview();
        restartPreviewAndDecode();
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == DECODE_SUCCEEDED) {
            // Clearing scanning stops the frame loop: later failures request no frames until
            // restart_preview.
            scanning = false;
            activity.handleDecode((Result) msg.obj, new Bundle());
        } else if (msg.what == DECODE_FAILED) {
            // A failure that arrives after a success or after quitSynchronously does not reopen
            // the loop.
            if (scanning) {
                cameraManager.requestPreviewFrame(decodeHandler, DECODE);
            }
        } else if (msg.what == R.id.restart_preview) {
            restartPreviewAndDecode();
        }
    }

    private void restartPreviewAndDecode() {
        scanning = true;
        cameraManager.requestPreviewFrame(decodeHandler, DECODE);
    }

    public void quitSynchronously() {
        // scanning is cleared first, so a DECODE_FAILED handled before the removals below asks for
        // no new frame.
        scanning = false;
        cameraManager.stopPreview();
        decodeThread.quit();
        try {
            // Waits at most 500 ms for the worker to finish the frame it is decoding.
            decodeThread.join(500L);
        } catch (InterruptedException e) {
            // Continue shutting down.
        }
        // Drops any result the worker posted while stopping, so handleDecode is not called after
        // shutdown.
        removeMessages(DECODE_SUCCEEDED);
        removeMessages(DECODE_FAILED);
    }

    private void decode(byte[] data, int width, int height) {
        // The preview is landscape; turn its luminance plane upright, as the framing rect is.
        byte[] rotated = new byte[width * height];
        // This is a clockwise quarter turn: pixel (x, y) of the width-by-height frame lands at row
        // x, column height-1-y. With width 4 and height 3, pixel (0,0) goes to index 2.
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                rotated[x * height + height - y - 1] = data[x + y * width];
            }
        }
        Rect rect = activity.getFramingRect();
        Result result = null;
        try {
            // Width and height are swapped because the rotated buffer is height pixels wide and
            // width pixels tall. The framing rect crops in those upright coordinates.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(rotated, height, width,
                    rect.left, rect.top, rect.width(), rect.height(), false);
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (Exception e) {
            // Nothing readable in this frame (or no framing rect yet): try the next one.
        } finally {
            // Runs for every frame, found or not, so each decodeWithState starts from a cleared
            // reader.
            reader.reset();
        }
        if (result != null) {
            Message.obtain(this, DECODE_SUCCEEDED, result).sendToTarget();
        } else {
            sendEmptyMessage(DECODE_FAILED);
        }
    }
}
