/*
 * Lists mufessirs in a RecyclerView, where each row can be selected with a checkbox, moved up or
 * down, or downloaded when its meals are missing. onBindViewHolder chooses for each row between
 * the download button and the checkbox controls, and wires listeners that hold this adapter, the
 * holder or the bound position. A download starts at showDownloadDialog, whose positive button
 * goes to InternetCheckClickListener. downloadMeals then sends one POST per batch of surah ids
 * through the shared Volley queue and passes the start index and token on to
 * MealsResponseListener.
 */
package app.ui.list;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.location.AppSettings;
import app.model.Mufessir;

import app.network.RequestQueueProvider;

import app.elmelix.util.ErrorLogger;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.melletra.ayetbul.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MufessirAdapter extends RecyclerView.Adapter {

    public List<Mufessir> mufessirs;
    public Activity activity;
    /**
     * When true, checkbox controls are shown for every row, even if the mufessir is not
     * downloaded.
     */
    public boolean showCheckboxes;

    public static class MufessirViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public CheckBox checkBox;
        public LinearProgressIndicator progressBar;
        public ImageView downButton;
        public ImageView upButton;
        public ImageView mealDownButton;
        public Mufessir mufessir;
        /**
         * The adapter position of the last bind, kept on the holder for its listeners.
         */
        public int position;

        public MufessirViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tvMufessirAdi);
            checkBox = itemView.findViewById(R.id.chMufessir);
            downButton = itemView.findViewById(R.id.ivMufessirDown);
            upButton = itemView.findViewById(R.id.ivMufessirUp);
            mealDownButton = itemView.findViewById(R.id.ivMealDown);
            progressBar = itemView.findViewById(R.id.progressBar);
        }
    }

    public MufessirAdapter(Activity activity, List<Mufessir> mufessirs, boolean showCheckboxes) {
        this.activity = activity;
        this.mufessirs = mufessirs;
        this.showCheckboxes = showCheckboxes;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View itemView = LayoutInflater.from(this.activity).inflate(R.layout.recyclerview_item_mufessir, parent, false);
        return new MufessirViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        try {
            MufessirViewHolder mufHolder = (MufessirViewHolder) holder;
            mufHolder.mufessir = this.mufessirs.get(position);
            mufHolder.position = position;
            mufHolder.nameView.setText(mufHolder.mufessir.name);
            // A row is checked only when selected equals 1 and either checkboxes are forced on or
            // the mufessir is downloaded. For example, a selected mufessir that is not downloaded,
            // with showCheckboxes false, is unchecked and its name is disabled.
            final boolean shouldChecked = (this.showCheckboxes || mufHolder.mufessir.downloaded) && mufHolder.mufessir.selected == 1;
            mufHolder.checkBox.setChecked(shouldChecked);
            mufHolder.nameView.setEnabled(shouldChecked);

            mufHolder.nameView.setTextSize(AppSettings.getTextSize());

            // Rows that still need a download show only the download button. The progress bar's
            // visibility is left as it is here, while the other branch hides it.
            if (!mufHolder.mufessir.downloaded && !this.showCheckboxes) {
                mufHolder.mealDownButton.setVisibility(View.VISIBLE);
                mufHolder.checkBox.setVisibility(View.GONE);
                mufHolder.upButton.setVisibility(View.GONE);
                mufHolder.downButton.setVisibility(View.GONE);
            } else {
                mufHolder.mealDownButton.setVisibility(View.GONE);
                mufHolder.progressBar.setVisibility(View.GONE);
                mufHolder.checkBox.setVisibility(View.VISIBLE);
                mufHolder.upButton.setVisibility(View.VISIBLE);
                mufHolder.downButton.setVisibility(View.VISIBLE);
            }

            mufHolder.checkBox.setOnCheckedChangeListener(new NotificationSwitchListener(this, mufHolder));
            // The move listeners capture the position of this bind, not the holder.
            mufHolder.upButton.setOnClickListener(new MoveUpClickListener(this, position));
            mufHolder.downButton.setOnClickListener(new MoveDownClickListener(this, position));
            mufHolder.itemView.setOnClickListener(new CheckBoxClickListener(this, mufHolder));

        } catch (IndexOutOfBoundsException e) {
            // position no longer in the list, nothing to bind
        }
    }

    @Override
    public int getItemCount() {
        return this.mufessirs.size();
    }

    /**
     * Asks whether the meals of the mufessir should be downloaded.
     */
    public final void showDownloadDialog(final MufessirViewHolder holder) {

        final MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(activity, R.style.Default_MyThemeOverlay_MaterialComponents_MaterialAlertDialog);

        dialog.setTitle(R.string.information);
        dialog.setIcon(R.drawable.info_24);
        // The dialog is not cancelable, so it closes only through its buttons. The download
        // continues in InternetCheckClickListener with this holder.
        dialog.setCancelable(false);
        dialog.setNegativeButton(R.string.cancel, null);
        dialog.setPositiveButton(R.string.download, new InternetCheckClickListener(this, holder));
        dialog.setMessage("Bu müfessirin mealleri indirilmemiş. Müfessirin mealleri indirilsin mi?");
        dialog.show();
    }

    /**
     * Requests the meals of the next surahs of the mufessir, starting at startIndex, and advances the progress bar.
     */
    public final void downloadMeals(final MufessirViewHolder holder, final Mufessir mufessir, final String token, final int startIndex) {
        StringBuilder surahIdList = new StringBuilder();

        try {
            // Collects up to ten ids starting at startIndex and drops any id of 115 or more.
            // startIndex 1 gives 1 to 10, and startIndex 111 gives 111, 112, 113, 114.
            for (int surahId = startIndex; surahId < startIndex + 10; surahId++) {
                if (surahId < 115) {
                    surahIdList.append(surahId).append(",");
                }
            }

            // Each batch moves the bar forward by 10 before the request is sent, whatever the
            // batch size.
            holder.progressBar.setProgress(holder.progressBar.getProgress() + 10);

            // Removes the trailing comma. When startIndex is 115 or more, no id is collected, so
            // substring gets an end of -1 and throws, and the catch below logs it.
            final String ids = surahIdList.toString().substring(0, surahIdList.length() - 1);
            // The response goes to MealsResponseListener with the start index, holder, mufessir,
            // token and id list. Errors go to ErrorToastListener.
            final StringRequest request = new StringRequest(
                    Request.Method.POST,
                    "https://www.quran-api.example/android/ayet/json/meallerNew.php",
                    new MealsResponseListener(this, startIndex, holder, mufessir, token, ids),
                    new ErrorToastListener(this)
            ) {
                @Override
                public Map<String, String> getParams() {
                    final Map<String, String> params = new HashMap<>();
                    params.put("cmd", "getMeal");
                    params.put("token", token);
                    params.put("mIds", String.valueOf(mufessir.id));
                    params.put("sIds", ids);

                    return params;
                }
            };
            // Queued on the queue from RequestQueueProvider, so the response arrives
            // asynchronously after this method returns.
            RequestQueueProvider.getInstance(this.activity).addToRequestQueue(request);
        } catch (Exception e) {
            ErrorLogger.logError("getMeal", e);
        }
    }
}
