/*
 * Dialog button handler that saves the reference type and id given at construction as a favorite
 * in a group, then confirms with a snackbar and reloads the favorites. The group comes from the
 * spinner's current selection unless the checkbox is ticked, in which case the two text fields
 * supply the name and description.
 */
package app.location;

import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;

import com.google.android.material.textfield.TextInputEditText;

import java.util.Objects;

import app.elmelix.util.AppUtils;

public final class BookmarkClickListener implements DialogInterface.OnClickListener {
	public final FavoritesHelper favoritesHelper;
	public final Spinner spinner;
	public final CheckBox checkBox;
	public final TextInputEditText groupNameInput, groupDescriptionInput;
	public final View view;
	public final String refType;
	public final String refId;

	public BookmarkClickListener(FavoritesHelper favoritesHelper, Spinner spinner, CheckBox checkBox,
			TextInputEditText groupNameInput, TextInputEditText groupDescriptionInput, View view, String refType,
			String refId) {
		this.favoritesHelper = favoritesHelper;
		this.spinner = spinner;
		this.checkBox = checkBox;
		this.groupNameInput = groupNameInput;
		this.groupDescriptionInput = groupDescriptionInput;
		this.view = view;
		this.refType = refType;
		this.refId = refId;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		// Read before the checkbox test, so the spinner must have a selected item even when typed
		// values will replace it.
		String groupName = spinner.getSelectedItem().toString();
		String groupDescription;
		//İşaretliyse seçim yerine elle girilen değerler kullanılıyor
		if (checkBox.isChecked()) {
			groupName = Objects.requireNonNull(groupNameInput.getText()).toString();
			groupDescription = Objects.requireNonNull(groupDescriptionInput.getText()).toString();
		} else {
			// A group picked from the spinner is saved with an empty description.
			groupDescription = "";
		}
		favoritesHelper.saveFavorite(view.getContext(), refType, refId, groupName, groupDescription);
		favoritesHelper.showFavoriteSnackbar(view, true);
		AppUtils.reloadFavorites();
	}
}
