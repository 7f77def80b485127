package app.net;

import com.velsario.carlicense.AppHost;
import com.velsario.carlicense.bean.UserAccount;
import com.velsario.carlicense.okhttp.BaseResponse;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** The backend protocol that every job rests on: 3DES both ways, and failures reaching the caller. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppHost.startBackend();
    }

    @Test
    public void encryptedRequestsAndRepliesRoundTrip() {
        UserAccount account = new UserAccount();
        account.setUserId("round-trip-user");
        account.setWxNickName("驾驶员");
        ApiClient.postEncrypted("jingche/user_insert", account, new Collector<UserAccount>());
        // A fixed wait with no check of the insert's own answer, so the select that follows finds
        // the record already stored.
        AppHost.idle(1000);
        Map<String, String> byId = new HashMap<>();
        byId.put("userId", "round-trip-user");
        // Unlike the insert's collector, this is an anonymous subclass, so its type argument
        // UserAccount is recorded in its class's generic superclass.
        Collector<UserAccount> found = new Collector<UserAccount>() {
        };

        ApiClient.postEncrypted("jingche/user_select_by_id", byId, found);
        // Polls at most 40 times of 100 ms, about 4 s, and stops as soon as a body arrives.
        for (int i = 0; i < 40 && found.body == null; i++) AppHost.idle(100);

        assertNull(found.error);
        assertEquals(0, found.body.getCode());
        assertEquals("驾驶员", found.body.getData().getWxNickName());
    }

    @Test
    public void aServerErrorReachesTheCallersErrorPath() {
        Collector<UserAccount> callback = new Collector<UserAccount>() {
        };

        ApiClient.get("jingche/no_such_service", null, callback);
        // Same bound as above, but it waits for the error rather than the body.
        for (int i = 0; i < 40 && callback.error == null; i++) AppHost.idle(100);

        assertNotNull(callback.error);
        assertNull(callback.body);
    }

    static class Collector<T> extends SingleResponseCallback<T> {
        BaseResponse<T> body;
        Throwable error;

        @Override
        public void onSuccess(BaseResponse<T> body) {
            this.body = body;
        }

        @Override
        public void onError(Throwable e) {
            error = e;
        }
    }
}
