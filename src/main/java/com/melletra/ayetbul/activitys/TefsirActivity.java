package com.melletra.ayetbul.activitys;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;

import b.b.c.l;

import app.events.TefsirSearchClickListener;
import app.events.TefsirSearchEditorListener;
import app.ui.list.TafsirAdapter;
import app.ui.list.TefsirPagerAdapter;
import app.model.Mufessir;
import app.model.AppState;
import app.location.Settings2;
import app.elmelix.util.AppUtils;
import app.database.AppDataAccess;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melletra.ayetbul.R;

import java.util.ArrayList;
import java.util.Objects;

public class TefsirActivity extends l {

    public TefsirPagerAdapter pagerAdapter;
    public TabLayout tabLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tefsir);

        if (AppState.currentVerse == null || AppState.currentVerse.surahName == null) {
            finish();
            return;
        }

        AppDataAccess.init(this);

        tabLayout = (TabLayout) findViewById(R.id.tabLayoutTefsirA);


        MaterialToolbar materialToolbar = (MaterialToolbar) findViewById(R.id.materialToolbarTefsirA);
        materialToolbar.setTitle(AppState.currentVerse.surahName + " Suresi Tefsiri");

        /* ActionBar'a ekleme */
        s().y(materialToolbar);

        /* ActionBar Home button */
        Objects.requireNonNull(t()).m(true);

        TextView tvDetay = (TextView) findViewById(R.id.tvDetay);
        tvDetay.setText(AppUtils.getFileName(AppState.currentVerse));

        if (AppState.meals == null || AppState.meals.size() <= 0) {
            /* Tefsiri bulunan müfessirler */
            AppDataAccess dao = AppState.dao;
            ArrayList<Mufessir> mufessirler = new ArrayList<>();
            Cursor cursor = dao.database.query("tefsirler", new String[]{"mufessirId"}, null, null, "mufessirId", null, null);
            cursor.moveToFirst();
            for (int row = 0; row < cursor.getCount(); row++) {
                Mufessir mufessir = dao.getMufessir(cursor.getInt(0));
                if (mufessir != null) mufessirler.add(mufessir);
                cursor.moveToNext();
            }
            cursor.close();
            AppState.meals = mufessirler;
        }

        b.c0.a.b_2 viewPager2 = (b.c0.a.b_2) findViewById(R.id.viewPagerTefsirA);
        pagerAdapter = new TefsirPagerAdapter(tabLayout, this, AppState.meals);
        viewPager2.setAdapter(pagerAdapter);

        viewPager2.setFocusableInTouchMode(true);
        viewPager2.requestFocus();

        int i = 0;
        for (Mufessir mufessir: AppState.meals ) {
            TabLayout.g tab = tabLayout.i();
            tab.d(i++);
            tab.a = mufessir.id;
            tab.e(mufessir.name);
            tabLayout.a(tab, tabLayout.k_3.isEmpty());
        }

        if (Settings2.isScreenOffDisabled()) getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    @SuppressLint({"NonConstantResourceId", "NotifyDataSetChanged"})
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.m_gotoSelected:
                b.b.c.i dialog = new c.b.b.c.o.b_2(this, R.style.Default_MyThemeOverlay_MaterialComponents_MaterialAlertDialog).a();
                @SuppressLint("InflateParams") View mView = LayoutInflater.from(this).inflate(R.layout.alertdialog_ayete_git, null);

                TextInputEditText etAyetNo = ((TextInputEditText) mView.findViewById(R.id.etAyetNo));
                etAyetNo.setOnEditorActionListener(new TefsirSearchEditorListener(this, etAyetNo, dialog));
                ((TextInputLayout) mView.findViewById(R.id.tilAyetNo)).setEndIconOnClickListener(new TefsirSearchClickListener(this, etAyetNo, dialog));

                AlertController alert = dialog.m;
                alert.h = mView;
                alert.i = 0;
                alert.n = false;
                dialog.show();
                return true;
            case R.id.m_fontSizeUp:
                Settings2.setTextSize(Settings2.getTextSize() + 1);
                Objects.requireNonNull(pagerAdapter.currentRecycler.getAdapter()).a.b();
                return true;
            case R.id.m_fontSizeDown:
                Settings2.setTextSize(Settings2.getTextSize() - 1);
                Objects.requireNonNull(pagerAdapter.currentRecycler.getAdapter()).a.b();
                return true;
            case android.R.id.home:
                finish();
                break;
            case R.id.m_gotoFirstItem: case R.id.m_gotoLastItem:
                if (pagerAdapter.currentRecycler != null) {
                    int index = 0;
                    if (item.getItemId() == R.id.m_gotoLastItem && pagerAdapter.currentRecycler.getAdapter() != null) {
                        TafsirAdapter adapter = (TafsirAdapter) pagerAdapter.currentRecycler.getAdapter();
                        if (adapter != null) index = adapter.d() - 1;
                    }
                    pagerAdapter.currentRecycler.k0(index);
                }
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public final void scrollToVerse(String text, b.b.c.i dialog) {
        if (pagerAdapter.currentRecycler == null || pagerAdapter.currentRecycler.getAdapter() == null || text.isEmpty()) return;
        TafsirAdapter adapter = (TafsirAdapter) pagerAdapter.currentRecycler.getAdapter();
        if (adapter.items == null || adapter.items.size() <= 0) return;
        for (int i = 0; i < adapter.items.size(); i++) {
            String[] names = adapter.items.get(i).name.split(",");
            for (String name : names) if (name.trim().equals(text)) {
                pagerAdapter.currentRecycler.k0(i);
                dialog.dismiss();
                AppUtils.toggleKeyboard(this);
                return;
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.meal_menu, menu);
        MenuItem item = menu.findItem(R.id.m_SyncScrolling);
        if (item != null) item.setVisible(false);
        return true;
    }
}
