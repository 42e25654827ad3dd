/*
 * Base class for tests that run the app against a local AppServer. Before each test it resets the
 * cached view model factory and installs AndroidKeyStoreStandIn as the key store provider. It then
 * starts the server, points the app at it through the "myslomins.api" system property and signs
 * in, saving the session under "AppSid". Subclasses then drive activities, poll with await until
 * answers from background threads have reached the main looper, and read rendered list rows with
 * row.
 */
package com.norvolix.myslomins;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Field;
import java.security.Security;
import java.util.function.BooleanSupplier;

import model.LoginRequest;
import model.LoginResponse;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import keystore.AndroidKeyStoreStandIn;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import server.AppServer;

/** Starts a fresh server stand-in for each test, points the app at it and signs in. */
public abstract class ServerTest {
    /**
     * context, prefs and server are replaced before every test, so no state carries over between
     * tests.
     */
    protected Context context;
    protected SharedPreferences prefs;
    protected AppServer server;

    @Before
    public void startServer() throws Exception {
        // Each test has a new Application, but the library keeps the first one in this factory.
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        // Setting the static field to null makes the library build a new factory on its next
        // lookup, tied to the current test's Application.
        factory.set(null, null);
        // Any provider already registered as "AndroidKeyStore" is removed before
        // AndroidKeyStoreStandIn is added, so lookups by that name find the new instance.
        Security.removeProvider("AndroidKeyStore");
        Security.addProvider(new AndroidKeyStoreStandIn());
        context = RuntimeEnvironment.getApplication();
        prefs = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        // server.url() is used both for the app, through the system property, and for the direct
        // posts in this class.
        server = new AppServer(0);
        // Set before any activity or view model of the test is created, so everything built
        // afterwards in the test uses this server.
        System.setProperty("myslomins.api", server.url());
        // commit writes synchronously, so the session is stored before any test body starts an
        // activity. This is the same file and key that MessagesViewModel reads.
        prefs.edit().putString("AppSid", signIn("norvolix-demo").getAppsid()).commit();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected LoginResponse signIn(String password) throws IOException {
        // Sends the login call with the given password, so tests can also try other passwords
        // against the same server.
        return post("login", new LoginRequest("demo", password, true, "test", "android", "35"), LoginResponse.class);
    }

    protected <T> T post(String call, Object body, Class<T> type) throws IOException {
        // The call name is appended to server.url() as it is, and the body is the Gson JSON form
        // of the given object.
        Request request = new Request.Builder().url(server.url() + call)
                .post(RequestBody.create(MediaType.get("application/json"), new Gson().toJson(body))).build();
        // The try-with-resources block closes the response. The body is read fully and parsed into
        // the requested type, and the HTTP status is not checked.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new Gson().fromJson(response.body().string(), type);
        }
    }

    /** Runs the main looper until the condition holds, as answers arrive there from other threads. */
    public static void await(BooleanSupplier condition) {
        // The condition is checked before each pause, so a condition that already holds returns at
        // once. Otherwise there are at most 2000 rounds of 10 ms sleep, about 20 seconds, each
        // followed by running every task then queued on the main looper.
        for (int i = 0; i < 2000 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of being ignored.
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails the test if the condition still does not hold after the last round.
        assertTrue(condition.getAsBoolean());
    }

    public static View row(RecyclerView list, int position) {
        // Robolectric does no layout by itself, so the list is measured and laid out at a fixed
        // 1080 by 4000 pixel size to make it create view holders.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // A position whose row does not fit in the 4000 pixel height has no view holder, and this
        // line then throws a NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
