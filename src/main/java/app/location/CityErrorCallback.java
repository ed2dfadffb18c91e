package app.location;

import android.view.View;

import com.melletra.ayetbul.R;

/**
 * Callback triggered when the city list request fails.
 */
public final class CityErrorCallback implements c.a.b.q.a_2 {

    public final PrayerLocationHolder host;

    public CityErrorCallback(PrayerLocationHolder host) {
        this.host = host;
    }

    @Override
    public final void a(c.a.b.u e) {
        View rv = host.rootView;
        c.a.a.a.a_2.u(
                rv,
                R.string.ok,
                rv,
                "Şehirler getirilirken bir sorun oluştu.",
                -1
        );
    }
}
