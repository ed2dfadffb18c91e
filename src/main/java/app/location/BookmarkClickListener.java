package app.location;

import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;

import com.google.android.material.textfield.TextInputEditText;

import java.util.Objects;

import app.elmelix.util.AppUtils;

public final class BookmarkClickListener implements DialogInterface.OnClickListener {
	public final FavoritesHelper target;
	public final Spinner spinner;
	public final CheckBox checkBox;
	public final TextInputEditText kuranAdi, ayetNo;
	public final View view;
	public final String surah;
	public final String verse;

	public BookmarkClickListener(FavoritesHelper target, Spinner spinner, CheckBox checkBox,
			TextInputEditText kuranAdi, TextInputEditText ayetNo, View view, String surah,
			String verse) {
		this.target = target;
		this.spinner = spinner;
		this.checkBox = checkBox;
		this.kuranAdi = kuranAdi;
		this.ayetNo = ayetNo;
		this.view = view;
		this.surah = surah;
		this.verse = verse;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		String selected = spinner.getSelectedItem().toString();
		String extra;
		//İşaretliyse seçim yerine elle girilen değerler kullanılıyor
		if (checkBox.isChecked()) {
			selected = Objects.requireNonNull(kuranAdi.getText()).toString();
			extra = Objects.requireNonNull(ayetNo.getText()).toString();
		} else {
			extra = "";
		}
		target.saveFavorite(view.getContext(), surah, verse, selected, extra);
		target.showFavoriteSnackbar(view, true);
		AppUtils.reloadFavorites();
	}
}
