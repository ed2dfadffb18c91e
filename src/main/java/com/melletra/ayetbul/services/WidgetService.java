/*
 * Supplies the rows of a collection widget by building a new FavoritesRemoteViewsFactory from the
 * application context and the requesting intent.
 */
package com.melletra.ayetbul.services;

import android.content.Intent;
import android.widget.RemoteViewsService;

import app.widget.FavoritesRemoteViewsFactory;

public class WidgetService extends RemoteViewsService {
    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new FavoritesRemoteViewsFactory(this.getApplicationContext(), intent);
    }
}
