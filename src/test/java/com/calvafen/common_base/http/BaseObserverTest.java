/*
 * Checks where each kind of answer lands: a code-200 envelope goes to onSuccess with its data, and
 * a non-200 body code arrives as an ApiException. HTTP errors and a closed server arrive as
 * HttpException and IOException, and a 401 body clears the session keys. setUp points the
 * teacher.base.url property at a fresh server, and tearDown undoes it and the scheduler hooks so
 * later tests start clean. The last test calls both clients directly and compares the
 * Authorization header of the requests in the order they were sent.
 */
package com.calvafen.common_base.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.calvafen.common_base.base.BaseApplication;
import com.calvafen.common_base.base.BaseObserver;
import com.calvafen.common_base.base.BaseResponse;
import com.calvafen.common_base.mvp.BasePresenter;
import com.calvafen.common_base.mvp.view.IView;
import com.calvafen.common_base.util.SharedPreferenceUtil;

import java.io.IOException;
import java.net.InetAddress;

import io.reactivex.Observable;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import retrofit2.HttpException;
import retrofit2.http.GET;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * BaseObserver through BasePresenter.addSubscribe and the real Retrofit clients, against a local
 * server. Both schedulers run on the calling thread, so each request completes before assertions.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class BaseObserverTest {

    interface Api {
        @GET("api-teacher/ping")
        Observable<BaseResponse<String>> ping();
    }

    /**
     * Exposes the protected addSubscribe so tests can subscribe the way presenters do.
     */
    static class Presenter extends BasePresenter<IView> {
        void call(Observable<?> observable, BaseObserver<?> observer) {
            addSubscribe(observable, observer);
        }
    }

    /**
     * Records whichever callback ran; untouched fields stay false or null, which the tests read as
     * not called.
     */
    static class Recorder extends BaseObserver<String> {
        boolean success;
        String data;
        Throwable error;

        @Override
        protected void onSuccess(String data) {
            success = true;
            this.data = data;
        }

        @Override
        public void onError(Throwable e) {
            // Calls through so BaseObserver's own error handling still runs before the error is
            // kept.
            super.onError(e);
            error = e;
        }
    }

    private MockWebServer server;

    @Before
    public void setUp() throws IOException {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        server = new MockWebServer();
        // Port 0 lets the system pick a free port on the loopback address.
        server.start(InetAddress.getLoopbackAddress(), 0);
        System.setProperty("teacher.base.url", server.url("/").toString());
    }

    @After
    public void tearDown() throws IOException {
        server.shutdown();
        System.clearProperty("teacher.base.url");
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private Recorder request(String body) {
        // The server answers queued responses in order, one per request.
        server.enqueue(new MockResponse().setBody(body));
        return request();
    }

    private Recorder request() {
        Recorder recorder = new Recorder();
        new Presenter().call(RetrofitClient.getInstance().getRetrofit().create(Api.class).ping(), recorder);
        return recorder;
    }

    @Test
    public void successEnvelopeReachesOnSuccessWithData() {
        Recorder recorder = request("{\"code\":200,\"msg\":\"ok\",\"data\":\"hello\"}");
        assertTrue(recorder.success);
        assertEquals("hello", recorder.data);
        assertNull(recorder.error);
    }

    @Test
    public void nullDataReachesOnSuccessAsNull() {
        Recorder recorder = request("{\"code\":200,\"msg\":\"ok\",\"data\":null}");
        assertTrue(recorder.success);
        assertNull(recorder.data);
    }

    @Test
    public void serverErrorCodeReachesOnErrorAsApiException() {
        // The HTTP status is still 200; only the envelope code is 500, and its msg becomes the
        // exception message.
        Recorder recorder = request("{\"code\":500,\"msg\":\"参数错误\",\"data\":null}");
        assertFalse(recorder.success);
        assertEquals(500, ((ApiException) recorder.error).getCode());
        assertEquals("参数错误", recorder.error.getMessage());
    }

    @Test
    public void failedRequestReachesOnError() throws IOException {
        // This is a real HTTP 500 status, which Retrofit reports as HttpException before any
        // envelope is read.
        server.enqueue(new MockResponse().setResponseCode(500));
        Recorder http500 = request();
        assertFalse(http500.success);
        assertTrue(http500.error instanceof HttpException);

        // With the server shut down, the connection is refused, which surfaces as an IOException.
        server.shutdown();
        Recorder closed = request();
        assertFalse(closed.success);
        assertTrue(closed.error instanceof IOException);
    }

    @Test
    public void code401ClearsStoredSession() {
        // These values are seeded so the test can see them emptied; reading with a default of ""
        // treats missing and empty alike.
        SharedPreferenceUtil.write("token_type", "bearer");
        SharedPreferenceUtil.write("accessToken", "abc");
        SharedPreferenceUtil.write("refresh_token", "def");
        Recorder recorder = request("{\"code\":401,\"msg\":\"登录已过期\",\"data\":null}");
        assertFalse(recorder.success);
        assertEquals("", SharedPreferenceUtil.read("token_type", ""));
        assertEquals("", SharedPreferenceUtil.read("accessToken", ""));
        assertEquals("", SharedPreferenceUtil.read("refresh_token", ""));
    }

    @Test
    public void onlyTokenClientSendsAuthorization() throws InterruptedException {
        SharedPreferenceUtil.write("token_type", "bearer");
        SharedPreferenceUtil.write("accessToken", "abc");
        String ok = "{\"code\":200,\"msg\":\"ok\",\"data\":\"x\"}";
        // One response is queued per client call; blockingFirst subscribes directly, without
        // BaseObserver.
        server.enqueue(new MockResponse().setBody(ok));
        server.enqueue(new MockResponse().setBody(ok));
        RetrofitClient.getInstance().getRetrofit().create(Api.class).ping().blockingFirst();
        RetrofitClientNoToken.getInstance().getRetrofit().create(Api.class).ping().blockingFirst();
        // The token client's request comes first and carries token_type and accessToken joined by
        // a space.
        assertEquals("bearer abc", server.takeRequest().getHeader("Authorization"));
        assertNull(server.takeRequest().getHeader("Authorization"));
    }
}
