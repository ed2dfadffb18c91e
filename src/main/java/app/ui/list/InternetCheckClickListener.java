package app.ui.list;

import android.content.DialogInterface;
import android.view.View;

import b.o.a_2;

import com.melletra.ayetbul.R;

import java.util.UUID;

import app.elmelix.util.AppUtils;

public final class InternetCheckClickListener implements DialogInterface.OnClickListener {
    public final MufessirAdapter controller;
    public final MufessirAdapter.MufessirViewHolder holder;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MufessirAdapter mufessirAdapter = this.controller;
        MufessirAdapter.MufessirViewHolder mufessirViewHolder = this.holder;

        if (AppUtils.hasInternetConnection(mufessirAdapter.activity)) {
            String uuid = UUID.randomUUID().toString();
            a_2.s(mufessirAdapter.activity).a(new TokenRequest(mufessirAdapter, 1, "https://www.app-backend.example/android/ayet/json/token.php", new TokenResponseListener(mufessirAdapter, mufessirViewHolder, uuid), new ToastErrorListener(mufessirAdapter), uuid));
        } else {
            View view = mufessirViewHolder.itemView;
            c.b.b.c.o.b_2 dialogBuilder = new c.b.b.c.o.b_2(view.getContext(), R.style.Default_MyThemeOverlay_MaterialComponents_MaterialAlertDialog);
            dialogBuilder.h(R.string.no_internet_connection_title);
            dialogBuilder.a.c = R.drawable.warning_24;
            c.a.a.a.a_2.v(dialogBuilder, R.string.ok, null, R.string.internet_connection_required);
        }
    }

    public InternetCheckClickListener(MufessirAdapter mufessirAdapter, MufessirAdapter.MufessirViewHolder mufessirViewHolder) {
        this.controller = mufessirAdapter;
        this.holder = mufessirViewHolder;
    }
}
