/*
 * Shows a Material alert dialog describing AppState.currentSlide when the anchor view is clicked.
 * Each click inflates a fresh dialog layout and fills it with the slide's title, description and
 * image. The text is sized with the app's text size setting. The dialog gets a WIKIPEDIA button
 * handled by WikipediaClickListener and a close button.
 */
package app.elmelix.util;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.location.AppSettings;
import app.model.AppState;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.melletra.ayetbul.R;

public final class SliderInfoClickListener implements View.OnClickListener {

    public final View anchorView;

    public SliderInfoClickListener(View anchorView) {
        this.anchorView = anchorView;
    }

    @Override
    public final void onClick(View view) {
        // The Context comes from anchorView, not from the clicked view, and nothing is shown if
        // that context or the current slide is null.
        Context context = anchorView.getContext();
        if (context != null && AppState.currentSlide != null) {
            View contentView = LayoutInflater.from(context).inflate(R.layout.alertdialog_sliderinfo, null);
            TextView tvSliderName = contentView.findViewById(R.id.tvSliderName);
            TextView tvSliderDesc = contentView.findViewById(R.id.tvSliderDesc);
            ImageView ivSliderImage = contentView.findViewById(R.id.ivSliderImage);
            tvSliderName.setText(AppState.currentSlide.title);
            // LinkMovementMethod makes link spans in the description clickable, and the text is
            // set as SPANNABLE so those spans are kept.
            tvSliderDesc.setMovementMethod(LinkMovementMethod.getInstance());
            tvSliderDesc.setText(AppState.currentSlide.description, TextView.BufferType.SPANNABLE);
            ivSliderImage.setImageResource(AppState.currentSlide.imageResId);
            // Both text views use the same size in sp from AppSettings.
            float textSizeInSP = AppSettings.getTextSize();
            tvSliderName.setTextSize(textSizeInSP);
            tvSliderDesc.setTextSize(textSizeInSP);
            MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(context, R.style.Default_MyThemeOverlay_MaterialComponents_MaterialAlertDialog);
            materialAlertDialogBuilder.setView(contentView);
            materialAlertDialogBuilder.setNegativeButton("WIKIPEDIA", new WikipediaClickListener(context));
            // A null listener means the button only dismisses the dialog.
            materialAlertDialogBuilder.setPositiveButton(context.getString(R.string.close), null);
            materialAlertDialogBuilder.show();
        }
    }
}
