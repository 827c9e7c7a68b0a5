/*
 * Stand-in for the camera that the QR scanner (me.dm7 ZXingScannerView) reads. A camera is a
 * device these machines lack, so a user hands the scanner the payload a QR code would hold: this
 * class draws that payload as a QR code picture with zxing, reads the picture back with zxing as
 * the scanner does with a camera frame, and gives the decoded result to the screen's
 * ResultHandler.
 */
package me.dm7.barcodescanner.zxing;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

public final class QrCameraStandIn {
    private static final int FRAME_SIZE = 400;

    private QrCameraStandIn() {
    }

    /**
     * Shows the payload to the scanner; the handler gets the decoded result, as after a real scan.
     * Throws when the payload cannot be drawn or read back.
     */
    public static Result show(ZXingScannerView.ResultHandler handler, String payload) throws Exception {
        Result result = decode(frameOf(payload));
        handler.handleResult(result);
        return result;
    }

    /** The camera frame: the QR code drawn black on white. */
    static int[] frameOf(String payload) throws WriterException {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 4);
        BitMatrix matrix = new QRCodeWriter().encode(payload, BarcodeFormat.QR_CODE, FRAME_SIZE, FRAME_SIZE, hints);
        int[] pixels = new int[FRAME_SIZE * FRAME_SIZE];
        for (int y = 0; y < FRAME_SIZE; y++) {
            for (int x = 0; x < FRAME_SIZE; x++) {
                pixels[y * FRAME_SIZE + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        return pixels;
    }

    static Result decode(int[] frame) throws Exception {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(hints);
        return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(FRAME_SIZE, FRAME_SIZE, frame))));
    }
}
