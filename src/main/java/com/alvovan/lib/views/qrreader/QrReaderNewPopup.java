/*
 * Hosts a back-camera barcode scanner limited to QR codes, a close button, and an underlined label
 * that opens a web page in a custom tab. The scanner subscription is held in disposable. The first
 * decoded value reaches the listener once. A stream error, a close click or a completed scan all
 * end in dismiss, which disposes the subscription and notifies the listener. With no listener set,
 * the callbacks are skipped.
 */
package com.alvovan.lib.views.qrreader;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bobekos.bobek.scanner.BarcodeView;
import com.google.android.gms.vision.barcode.Barcode;
import com.alvovan.lib.R;
import com.alvovan.lib.activities.Logger;
import com.alvovan.lib.listeners.QRListener;
import com.alvovan.lib.utils.ShareUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class QrReaderNewPopup extends FrameLayout {
    private static final String TAG = QrReaderNewPopup.class.getCanonicalName();
    private Disposable disposable;

    private QRListener listener;


    public QrReaderNewPopup(Context context) {
        super(context);
        init();
    }

    public QrReaderNewPopup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public QrReaderNewPopup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public QrReaderNewPopup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }


    private void init() {

        inflate(getContext(), R.layout.qr_reader_new_layout, this);
        BarcodeView barcodeView = findViewById(R.id.qr_reader_surfaceview);
        barcodeView.setFacing(Camera.CameraInfo.CAMERA_FACING_BACK);

        barcodeView.setBarcodeFormats(Barcode.QR_CODE);
        // Results are observed on the main thread, so listener calls and dismiss run on the UI
        // thread; any stream error dismisses the popup.
        disposable = barcodeView.getObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(barcode -> onQRDetected(barcode.displayValue), throwable -> dismiss());

        ImageView closeButton = findViewById(R.id.close_btn);
        TextView learnMoreLabel = findViewById(R.id.learn_more_label);

        // The underline covers the whole label text, as it comes from the layout.
        SpannableString content = new SpannableString(learnMoreLabel.getText());
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        learnMoreLabel.setText(content);
        learnMoreLabel.setOnClickListener(v -> {
            ShareUtils.openCustomTabUrl(getContext(), "https://blog.app.example/qr-login/?utm_source=sign-in&utm_medium=app");
        });

        closeButton.setOnClickListener(view -> dismiss());
    }

    private void onQRDetected(String qrCode) {
        // Disposing before notifying ensures that only the first result is delivered; any later
        // emission finds the subscription disposed and returns here.
        if (disposable == null || disposable.isDisposed())
            return;
        disposable.dispose();
        if (listener != null)
            listener.OnQRScanned(qrCode);
        // dismiss is posted rather than called directly, so it runs after this callback returns,
        // and OnDialogDismissed follows OnQRScanned.
        new Handler(Looper.getMainLooper()).post(this::dismiss);
    }

    public void dismiss() {
        // Nulling the field means repeated calls dispose only once, but OnDialogDismissed fires on
        // every call.
        if (disposable != null) {
            try {
                disposable.dispose();
            } catch (NullPointerException e) {
                Logger.e(TAG, e.getMessage());
            } catch (Exception e) {
                Logger.e(TAG, e.getMessage());
            }
            disposable = null;
        }
        if (listener != null)
            listener.OnDialogDismissed();
    }

    public void setListener(QRListener listener) {
        this.listener = listener;
    }
}
