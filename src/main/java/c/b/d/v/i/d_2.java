package c.b.d.v.i;

import com.google.firebase.remoteconfig.internal.ConfigFetchHttpClient;

import java.util.Date;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class d_2 {
    public final c.b.d.s.f a;
    public final c.b.d.r.b_2<c.b.d.k.a.a_2> b;
    public final Executor c;

    static {
        TimeUnit.HOURS.toSeconds(12L);
    }

    public d_2(c.b.d.s.f installer,
               c.b.d.r.b_2<c.b.d.k.a.a_2> analyticsProvider,
               Executor executor,
               c.b.b.b.d.p.b_2 clock,
               Random random,
               b_2 loader,
               ConfigFetchHttpClient client,
               f metadataStore,
               Map<String, String> customHeaders) {
        this.a = installer;
        this.b = analyticsProvider;
        this.c = executor;
    }

    public static class a_2 {
        public a_2(Date fetchTime, int status, c_2 fetchedConfigs, String eTag) {
        }
    }

}
