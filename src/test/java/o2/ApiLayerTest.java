package o2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.widget.y_2;

import com.norvolix.myslomins.ServerTest;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import model.LoginRequest;
import model.LogoutRequest;
import model.MessagesResponse;
import model.StatusResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.HttpException;

@RunWith(RobolectricTestRunner.class)
public class ApiLayerTest extends ServerTest {
    private final List<Object> events = new CopyOnWriteArrayList<>();

    private final c3.a_2<Object> recorder = new c3.a_2<Object>() {
        public void f(Object value) { events.add(value); }
        public void b() { events.add("complete"); }
        public void e(Throwable error) { events.add(error); }
    };

    @Test
    public void adapterDeliversNextAndComplete() throws Exception {
        new y_2().d(new LogoutRequest(prefs.getString("AppSid", null))).b(recorder);
        await(() -> events.size() == 2);
        assertEquals(1, ((StatusResponse) events.get(0)).getStatus());
        assertEquals("complete", events.get(1));
    }

    @Test
    public void adapterDeliversErrorForHttpError() throws Exception {
        System.setProperty("myslomins.api", server.url().replace("/api/", "/none/"));
        new y_2().b.login(new LoginRequest("demo", "norvolix-demo", true, "test", "android", "35")).b(recorder);
        await(() -> events.size() == 1);
        assertEquals(404, ((HttpException) events.get(0)).code());
    }

    @Test
    public void serverRefusesWrongPasswordAndUnknownSession() throws Exception {
        assertEquals(0, signIn("wrong").getResult());
        assertNull(signIn("wrong").getAppsid());
        assertEquals(3, post("messages", new LogoutRequest("unknown"), MessagesResponse.class).getStatus());
        assertTrue(post("messages", new LogoutRequest("unknown"), MessagesResponse.class).getMessages().isEmpty());
    }
}
