// Stand-in for the SimpleBarcodeScanner view (not served by any registry). The camera is a device
// that is not rebuilt: the view shows nothing and its stream emits the barcodes handed to it.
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

    public Observable<Barcode> getObservable() {
        return barcodes.filter(barcode -> (barcode.format & formats) != 0);
    }
}
