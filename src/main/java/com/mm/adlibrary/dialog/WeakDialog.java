/*
 * A Dialog that wraps its cancel and dismiss listeners so it holds them only weakly. Each wrapper
 * looks its listener up when the event fires and does nothing if the listener has been collected.
 * Because of that, whoever sets a listener must keep its own strong reference to it for as long as
 * the callback is wanted.
 */
package com.mm.adlibrary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import java.lang.ref.WeakReference;

/**
 * Keeps the cancel and dismiss listeners through weak references, so the messages that the dialog
 * queues for them do not hold the fragment that set them.
 */
public class WeakDialog extends Dialog {

    public WeakDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void setOnCancelListener(OnCancelListener listener) {
        // Null is passed through unwrapped so it still clears the listener.
        super.setOnCancelListener(listener == null ? null : new WeakCancelListener(listener));
    }

    @Override
    public void setOnDismissListener(OnDismissListener listener) {
        super.setOnDismissListener(listener == null ? null : new WeakDismissListener(listener));
    }

    private static class WeakCancelListener implements OnCancelListener {
        private final WeakReference<OnCancelListener> reference;

        WeakCancelListener(OnCancelListener listener) {
            reference = new WeakReference<>(listener);
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            // The reference is read once into a local, so the listener cannot be collected between
            // the null check and the call.
            OnCancelListener listener = reference.get();
            if (listener != null) {
                listener.onCancel(dialog);
            }
        }
    }

    private static class WeakDismissListener implements OnDismissListener {
        private final WeakReference<OnDismissListener> reference;

        WeakDismissListener(OnDismissListener listener) {
            reference = new WeakReference<>(listener);
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            OnDismissListener listener = reference.get();
            if (listener != null) {
                listener.onDismiss(dialog);
            }
        }
    }
}
