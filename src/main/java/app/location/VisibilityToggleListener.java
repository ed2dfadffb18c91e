/*
 * Shows both text input layouts while the box is checked and makes them invisible otherwise.
 * Because invisible views keep their space, the surrounding layout does not shift when they
 * toggle.
 */
package app.location;

import android.view.View;
import android.widget.CompoundButton;

import com.google.android.material.textfield.TextInputLayout;

public final class VisibilityToggleListener implements CompoundButton.OnCheckedChangeListener {
	public final TextInputLayout primaryLayout;
	public final TextInputLayout secondaryLayout;

	public VisibilityToggleListener(TextInputLayout primaryLayout, TextInputLayout secondaryLayout) {
		this.primaryLayout = primaryLayout;
		this.secondaryLayout = secondaryLayout;
	}

	@Override
	public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
		int visibility;
		if (isChecked) {
			visibility = View.VISIBLE;
		} else {
			visibility = View.INVISIBLE;
		}
		primaryLayout.setVisibility(visibility);
		secondaryLayout.setVisibility(visibility);
	}
}
