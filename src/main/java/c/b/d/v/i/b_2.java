package c.b.d.v.i;

import c.b.b.b.d.k;
import c.b.b.b.j.i;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;

public class b_2 {
    public static final Map<String, b_2> d
            = new HashMap<>();

    public final ExecutorService a;
    public final g b;
    public i<c_2> c_4;

    public b_2(ExecutorService executor, g store) {
        this.a = executor;
        this.b = store;
        this.c_4 = null;
    }

    public synchronized i<c_2> a() {
        if (c_4 == null || (c_4.l() &&
                !c_4.m())) {
            c_4 = k.b(a,
                    new a_2(b));
        }
        return c_4;
    }
}
