/*
 * Fluent wrapper around an AlertDialog built from R.layout.dialog_alert with R.style.DialogTheme.
 * The constructor wires the layout's buttons so that each one dismisses the dialog and then calls
 * the stored listener, if there is one. The setters fill in the text and listeners and return this
 * for chaining, and show displays the dialog. With a null context the constructor returns early
 * and leaves container and dialog null, so every later method fails on them.
 */
package ru.selnedor.itil4.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import ru.selnedor.itil4.R;

public class CustomAlertDialog {
    private AlertDialog dialog;
    /**
     * A null listener means the button only dismisses the dialog.
     */
    private OnPositiveClickListener positiveListener = null;
    private OnNegativeClickListener negativeListener = null;
    protected View container;

    public interface OnPositiveClickListener {
        void onClick();
    }

    public interface OnNegativeClickListener {
        void onClick();
    }

    public CustomAlertDialog(Context context) {
        if (context == null) {
            return;
        }

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated with no parent, because AlertDialog hosts it through setView.
        container = inflater.inflate(R.layout.dialog_alert, null);
        View tmp;

        tmp = container.findViewById(R.id.dialog_alert_positive_btn);
        if (tmp != null) {
            tmp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog is dismissed before the callback runs, so a listener may open
                    // another dialog.
                    dialog.dismiss();
                    if (positiveListener != null) {
                        positiveListener.onClick();
                    }
                }
            });
        }

        tmp = container.findViewById(R.id.dialog_alert_negative_btn);
        if (tmp != null) {
            tmp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    if (negativeListener != null) {
                        negativeListener.onClick();
                    }
                }
            });
        }

        dialog = new AlertDialog.Builder(context, R.style.DialogTheme)
                .setView(container)
                .create();

        // Touching outside does not close the dialog by default. The dialog's own cancelable flag
        // is not changed here, so the back key still cancels it.
        dialog.setInverseBackgroundForced(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    public CustomAlertDialog setTitle(String title) {
        View v = container.findViewById(R.id.dialog_alert_title);

        // The view with this id must be a TextView, or the cast throws ClassCastException. The
        // same applies to every setter below.
        if (v != null) {
            ((TextView) v).setText(title);
        }

        return this;
    }

    public CustomAlertDialog setMessage(String message) {
        View v = container.findViewById(R.id.dialog_alert_content);

        if (v != null) {
            ((TextView) v).setText(message);
        }

        return this;
    }

    /**
     * A null listener is ignored and the previous one is kept, so a listener cannot be cleared
     * this way.
     */
    public CustomAlertDialog setPositiveButton(OnPositiveClickListener listener) {
        if (listener != null) {
            positiveListener = listener;
        }
        return this;
    }

    public CustomAlertDialog setPositiveButton(String text, OnPositiveClickListener listener) {
        if (listener != null) {
            positiveListener = listener;
        }
        View v = container.findViewById(R.id.dialog_alert_positive_btn);

        if (v != null) {
            ((TextView) v).setText(text);
        }

        return this;
    }

    public CustomAlertDialog setPositiveButton(String text) {
        View v = container.findViewById(R.id.dialog_alert_positive_btn);

        if (v != null) {
            ((TextView) v).setText(text);
        }

        return this;
    }

    public CustomAlertDialog setNegativeButton(OnNegativeClickListener listener) {
        if (listener != null) {
            negativeListener = listener;
        }
        return this;
    }

    public CustomAlertDialog setNegativeButton(String text, OnNegativeClickListener listener) {
        if (listener != null) {
            negativeListener = listener;
        }
        View v = container.findViewById(R.id.dialog_alert_negative_btn);

        if (v != null) {
            ((TextView) v).setText(text);
        }

        return this;
    }

    public CustomAlertDialog setNegativeButton(String text) {
        View v = container.findViewById(R.id.dialog_alert_negative_btn);

        if (v != null) {
            ((TextView) v).setText(text);
        }

        return this;
    }

    /**
     * This only controls touch-outside cancelling, not the back key.
     */
    public CustomAlertDialog setCancelable(boolean state) {
        dialog.setCanceledOnTouchOutside(state);
        return this;
    }

    /**
     * Both views are hidden only when both are found. If either is missing, the layout is left as
     * it is.
     */
    public CustomAlertDialog hideNegativeButton() {
        View v = container.findViewById(R.id.dialog_alert_negative_btn);
        View vwd = container.findViewById(R.id.dialog_alert_buttons_divider);

        if (v != null && vwd != null) {
            v.setVisibility(View.GONE);
            vwd.setVisibility(View.GONE);
        }

        return this;
    }

    /**
     * Returns the underlying dialog, which is null when the object was built with a null context.
     */
    public AlertDialog getDialog() {
        return dialog;
    }

    public void show() {
        dialog.show();
    }
}
