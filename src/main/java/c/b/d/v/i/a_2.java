package c.b.d.v.i;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

public final class a_2 implements Callable {
    public final g a;

    public a_2(g store) {
        a = store;
    }

    @Override
    public final Object call() throws IOException {
        synchronized (a) {
            FileInputStream stream = null;
            Object v = null;
            try {
                stream = a.a
                        .openFileInput(a.b);
                int size = stream.available();
                byte[] buffer = new byte[size];
                stream.read(buffer, 0, size);
                String s = new String(buffer, "UTF-8");
                JSONObject j = new JSONObject(s);
                v = c_2.a(j);
            } catch (JSONException | FileNotFoundException e) {
                // a missing or malformed file yields no values
            } finally {
                if (stream != null) {
                    stream.close();
                }
            }
            return v;
        }
    }
}
