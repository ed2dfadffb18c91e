package c.b.d.v.i;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class h {
    public final Map<String, String> b;
    public final c.b.d.r.b_2<c.b.d.k.a.a_2> a;

    public h(c.b.d.r.b_2<c.b.d.k.a.a_2> analyticsProvider) {
        this.b = Collections.synchronizedMap(new HashMap<>());
        this.a = analyticsProvider;
    }
}
