/*
 * Prepares the framework on a plain Robolectric Application and supplies helpers for waiting and
 * for recording interface calls. setUp starts the stub server, configures LocalInfoControlCenter
 * and installs the network API with its builders, interceptors and header-state filter.
 * startRouter relies on that setup and activates the seller router. await lets answers produced on
 * other threads reach the main looper. Tests call setUp before anything that touches the network
 * or login state.
 */
package com.calrezo.seller2;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.calrezo.commonframework.common.base.user.LocalInfoControlCenter;
import com.calrezo.commonframework.common.http.ErrorCodeHandler;
import com.calrezo.commonframework.common.http.HeaderBuilder;
import com.calrezo.commonframework.common.http.UrlBuilder;
import com.calrezo.commonframework.common.http.filter.HeaderStateFilter;
import com.calrezo.commonframework.common.http.interceptor.LoginRequestInterceptor;
import com.calrezo.commonframework.common.http.interceptor.NetWorkStateRequestInterceptor;
import com.calrezo.sellermodule.router.ComponentsManageService;
import com.calrezo.sellermodule.router.common.SellerSubRouter;
import com.calrezo.sellermodule.router.utils.ComponentsSellerManageCenter;
import com.cyvirel.baseframework.common.utils.network.NetWorkApiUntil;
import com.cyvirel.baseframework.network.api.factory.NetWorkApiFactory;
import com.cyvirel.baseframework.network.api.interfaces.filter.ResponseFilter;
import com.cyvirel.baseframework.network.api.interfaces.interceptor.RequestInterceptor;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * What SellerAppApplication.onCreate does for the framework (it waits for parts, so Robolectric
 * runs a plain Application): the stand-in, env 2, the network API, the seller router.
 */
public final class TestApp {

    public static Application setUp() {
        StubServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // The env is set before init and the token is cleared after it, so each test starts with
        // no token, whatever earlier tests stored.
        LocalInfoControlCenter.INSTANCES.setEnv(2);
        LocalInfoControlCenter.INSTANCES.init(app);
        LocalInfoControlCenter.INSTANCES.setToken(null);
        NetWorkApiUntil.instance.setNetWorkApi(NetWorkApiFactory.createNetWorkApi().registerApp(app)
                .setUrlBuilder(new UrlBuilder())
                .setHeaderBuilder(new HeaderBuilder(app))
                .setRequestInterceptor(new RequestInterceptor[]{new NetWorkStateRequestInterceptor(app),
                        new LoginRequestInterceptor(app)})
                .setResponseFilter(new ResponseFilter[]{new HeaderStateFilter(app, new ErrorCodeHandler())}));
        return app;
    }

    /** Starts the seller ComponentsManageService as the app does and waits for its manifest scan. */
    public static void startRouter() {
        SellerSubRouter router = new SellerSubRouter("EASA");
        ComponentsSellerManageCenter.INSTANCE.setSubRouter(router);
        // The router is handed to ComponentsSellerManageCenter before the service starts, and
        // await then polls isActivated on that same instance.
        Robolectric.buildService(ComponentsManageService.class, new Intent()).create().startCommand(0, 1);
        await(router::isActivated);
    }

    /** Idles the main looper until done (network answers come from other threads), at most 5 s. */
    public static void await(BooleanSupplier done) {
        // The bound of 250 rounds with a 20 ms sleep each gives 5 s. The condition is checked
        // before every round, so a condition that is already true costs no sleep.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // One last idle runs anything posted during the final sleep before the condition is
        // judged.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", done.getAsBoolean());
    }

    /** A T that adds "method[args]" to calls for each call (false for boolean methods). */
    @SuppressWarnings("unchecked")
    public static <T> T recorder(Class<T> type, List<String> calls) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, m, args) -> {
            // A call with no arguments records only its name, e.g. "logout". A call register("a")
            // records "register[a]".
            calls.add(m.getName() + (args == null ? "" : Arrays.toString(args)));
            // A null return cannot unbox to a primitive boolean, so boolean methods get false;
            // every other method gets null.
            return m.getReturnType() == boolean.class ? Boolean.FALSE : null;
        });
    }
}
