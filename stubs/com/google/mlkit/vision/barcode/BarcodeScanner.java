// Stand-in for ML Kit barcode scanning (com.google.mlkit:barcode-scanning, not served by the
// registry): finds the QR codes of an image with ZXing (the only format the app reads here).
package com.google.mlkit.vision.barcode;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.ArrayList;
import java.util.List;

public class BarcodeScanner {
    private final BarcodeScannerOptions options;

    BarcodeScanner(BarcodeScannerOptions options) {
        this.options = options;
    }

    public Task<List<Barcode>> process(InputImage image) {
        List<Barcode> barcodes = new ArrayList<>();
        if ((options.formats & Barcode.FORMAT_QR_CODE) != 0) {
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(image.getLuminance(),
                    image.getWidth(), image.getHeight(), 0, 0, image.getWidth(), image.getHeight(), false);
            try {
                Result result = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)));
                barcodes.add(new Barcode(Barcode.FORMAT_QR_CODE, result.getText()));
            } catch (NotFoundException e) {
                // no code in this frame
            } catch (ReaderException e) {
                return Tasks.forException(e);
            }
        }
        return Tasks.forResult(barcodes);
    }

    public void close() {
        // nothing is held between frames
    }
}
