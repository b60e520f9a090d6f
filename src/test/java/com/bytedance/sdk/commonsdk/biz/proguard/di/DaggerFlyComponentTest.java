/*
 * Builds a DaggerFlyComponent from an AppComponent of settings and checks what the graph hands
 * out. The first test passes an interceptor, a GlobalHttpHandler, an image loader strategy, an
 * executor, a cache folder and a Gson option, and checks which objects are shared or passed
 * through. It then sends one Retrofit call to the local JsonEchoServer and reads back the path,
 * header and body that the server echoes. The second test checks how the builder and the graph
 * fail when inputs are missing. Each test instance gets its own server, which stop closes.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import com.bytedance.sdk.commonsdk.biz.proguard.factory.AppComponent;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.JsonObject;
import com.tiamosu.fly.http.GlobalHttpHandler;
import com.tiamosu.fly.http.imageloader.BaseImageLoaderStrategy;
import com.tiamosu.fly.http.imageloader.ImageContextWrap;
import com.tiamosu.fly.http.imageloader.ImageLoader;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;
import server.JsonEchoServer;

@RunWith(RobolectricTestRunner.class)
public class DaggerFlyComponentTest {

    public interface Api {
        @POST("users/{id}")
        Call<JsonObject> save(@Path("id") int id, @Body Payload payload);
    }

    public static class Payload {
        String userName = "ann";
    }

    private final JsonEchoServer server = new JsonEchoServer();
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Declaring throws Exception here lets the field initializers throw checked exceptions, which
     * Java requires every constructor to declare.
     */
    public DaggerFlyComponentTest() throws Exception {
    }

    /**
     * Captured when the test instance is made, before any test installs its own strategy.
     */
    private final BaseImageLoaderStrategy<?> appStrategy = ImageLoader.getStrategy();

    @After
    public void stop() {
        server.close();
        // The strategy is the process's: later tests load images through the app's own.
        ImageLoader.setStrategy(appStrategy);
    }

    @Test
    public void graphHandsOutItsObjectsAndItsServiceReachesTheServer() throws Exception {
        final AtomicInteger seen = new AtomicInteger();
        Interceptor counter = chain -> {
            seen.incrementAndGet();
            return chain.proceed(chain.request());
        };
        GlobalHttpHandler handler = new GlobalHttpHandler() {
            @Override
            public Request onHttpRequestBefore(Interceptor.Chain chain, Request request) {
                // Every request gets the X-Fly header, which the echo server returns under fly.
                return request.newBuilder().header("X-Fly", "handled").build();
            }

            @Override
            public Response onHttpResultResponse(Interceptor.Chain chain, Response response) {
                return response;
            }
        };
        BaseImageLoaderStrategy<Object> strategy = new BaseImageLoaderStrategy<Object>() {
            @Override
            public void loadImage(ImageContextWrap context, Object config) {
            }

            @Override
            public void clear(ImageContextWrap context, Object config) {
            }
        };
        ExecutorService executor = Executors.newSingleThreadExecutor();
        File cacheDir = new File(app.getCacheDir(), "fly");
        AppComponent settings = AppComponent.builder().baseUrl(server.url()).addInterceptor(counter)
                .globalHttpHandler(handler).imageLoaderStrategy(strategy).executorService(executor).cacheFile(cacheDir)
                .appOptions((context, builder) -> builder.setFieldNamingPolicy(
                        FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES))
                .build();
        FlyComponent component = DaggerFlyComponent.builder().application(app)
                .appComponent(settings).build();

        // Two calls return the same client, so the graph keeps one instance.
        assertSame(component.okHttpClient(), component.okHttpClient());
        assertTrue(component.okHttpClient().interceptors().contains(counter));
        assertEquals(server.url(), component.retrofit().baseUrl().toString());
        assertSame(executor, component.executorService());
        assertSame(cacheDir, component.cacheFile());
        // The network component's cache folder is the network folder in the app cache, not the fly
        // folder passed as cacheFile.
        assertEquals(new File(app.getCacheDir(), "network"), component.networkComponent().getCacheDir());
        component.objectMap().put("k", 1);
        assertEquals(1, component.objectMap().get("k"));
        assertNotNull(component.imageLoader());
        // After imageLoader() the process-wide strategy is the one given to AppComponent.
        assertSame(strategy, ImageLoader.getStrategy());

        Api api = component.repositoryManager().obtainRetrofitService(Api.class);
        // A second request for Api returns the cached service object.
        assertSame(api, component.repositoryManager().obtainRetrofitService(Api.class));
        JsonObject answer = api.save(5, new Payload()).execute().body();
        // The path comes from @Path: id 5 fills users/{id} as /users/5.
        assertEquals("/users/5", answer.get("path").getAsString());
        assertEquals("handled", answer.get("fly").getAsString());
        assertEquals("{\"user_name\":\"ann\"}", answer.get("body").getAsString());
        // The counter ran once, for the one call made.
        assertEquals(1, seen.get());
        executor.shutdown();
    }

    @Test
    public void buildNeedsBothInputsAndRetrofitNeedsABaseUrl() {
        try {
            DaggerFlyComponent.builder().application(app).build();
            fail("built without an AppComponent");
        } catch (IllegalStateException expected) {
            assertTrue(expected.getMessage().contains("AppComponent"));
        }
        // An AppComponent built with no settings still yields a Gson, but Retrofit and the cache
        // folder fail with NullPointerException.
        FlyComponent component = DaggerFlyComponent.builder().application(app)
                .appComponent(AppComponent.builder().build()).build();
        assertNotNull(component.gson());
        try {
            component.retrofit();
            fail("Retrofit made without a base URL");
        } catch (NullPointerException expected) {
        }
        try {
            component.cacheFile();
            fail("no cache folder was set");
        } catch (NullPointerException expected) {
        }
    }
}
