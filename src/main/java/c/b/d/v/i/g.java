package c.b.d.v.i;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class g {
    public static final Map<String, g> c
            = new HashMap<>();
    public final Context a;
    public final String b;

    public g(Context context, String namespace) {
        this.a = context;
        this.b = namespace;
    }
}
