package c.b.d.v.i;

import android.content.SharedPreferences;

import java.util.Date;

public class f {
    public final SharedPreferences a;

    static {
        new Date(-1L);
        new Date(-1L);
    }

    public f(SharedPreferences preferences) {
        this.a = preferences;
    }
}
