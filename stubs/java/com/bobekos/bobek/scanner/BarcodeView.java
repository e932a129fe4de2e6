// Stand-in for the SimpleBarcodeScanner view (not served by any registry). The camera is a device
// that is not rebuilt: the view shows nothing and its stream emits the barcodes handed to it
// (detect: what the camera would read).
package com.bobekos.bobek.scanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.vision.barcode.Barcode;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class BarcodeView extends FrameLayout {
    private final PublishSubject<Barcode> barcodes = PublishSubject.create();
    private int facing;
    private int formats;

    public BarcodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarcodeView setFacing(int facing) {
        this.facing = facing;
        return this;
    }

    public BarcodeView setBarcodeFormats(int formats) {
        this.formats = formats;
        return this;
    }

    /** What the camera delivers when it reads a code: the barcode of that format and text. */
    public void detect(int format, String text) {
        Barcode barcode = new Barcode();
        barcode.format = format;
        barcode.rawValue = text;
        barcode.displayValue = text;
        barcodes.onNext(barcode);
    }

    public Observable<Barcode> getObservable() {
        return barcodes.filter(barcode -> (barcode.format & formats) != 0);
    }
}
