// Stand-in for the FancyGifDialog library, which no registry serves (written from this app's calls
// only; see README): a dialog with a picture, a title, a message and two coloured buttons that call
// their listeners and close it.
package com.shashank.sony.fancygifdialoglib;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FancyGifDialog {

    public static class Builder {
        private final Activity activity;
        private String title, message, positiveText, negativeText, positiveColor, negativeColor;
        private int gifResource;
        private boolean cancellable;
        private FancyGifDialogListener positiveListener, negativeListener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveBtnText(String text) {
            this.positiveText = text;
            return this;
        }

        public Builder setNegativeBtnText(String text) {
            this.negativeText = text;
            return this;
        }

        public Builder setPositiveBtnBackground(String color) {
            this.positiveColor = color;
            return this;
        }

        public Builder setNegativeBtnBackground(String color) {
            this.negativeColor = color;
            return this;
        }

        public Builder setGifResource(int resource) {
            this.gifResource = resource;
            return this;
        }

        public Builder isCancellable(boolean cancellable) {
            this.cancellable = cancellable;
            return this;
        }

        public Builder OnPositiveClicked(FancyGifDialogListener listener) {
            this.positiveListener = listener;
            return this;
        }

        public Builder OnNegativeClicked(FancyGifDialogListener listener) {
            this.negativeListener = listener;
            return this;
        }

        /** Shows the dialog and returns it. */
        public Dialog build() {
            Dialog dialog = new Dialog(activity);
            LinearLayout layout = new LinearLayout(activity);
            layout.setOrientation(LinearLayout.VERTICAL);
            ImageView picture = new ImageView(activity);
            picture.setImageResource(gifResource);
            layout.addView(picture);
            TextView titleView = new TextView(activity);
            titleView.setText(title);
            layout.addView(titleView);
            TextView messageView = new TextView(activity);
            messageView.setText(message);
            layout.addView(messageView);
            layout.addView(button(dialog, positiveText, positiveColor, positiveListener));
            layout.addView(button(dialog, negativeText, negativeColor, negativeListener));
            dialog.setContentView(layout);
            dialog.setCancelable(cancellable);
            dialog.show();
            return dialog;
        }

        private Button button(final Dialog dialog, String text, String color, final FancyGifDialogListener listener) {
            Button button = new Button(activity);
            button.setText(text);
            button.setBackgroundColor(Color.parseColor(color));
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.OnClick();
                    }
                }
            });
            return button;
        }
    }
}
