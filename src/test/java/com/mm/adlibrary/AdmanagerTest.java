/*
 * Drives the static Admanager calls and checks what they return and post. A Game subscriber is
 * registered on the default EventBus before each test and removed after it, and each test reads
 * the first event that Game collected.
 */
package com.mm.adlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Build;
import android.provider.Settings;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mm.adlibrary.bean.CommomBusEvent;
import com.mm.adlibrary.bean.MessageEvent;
import com.mm.adlibrary.bean.UrlBean;
import com.mm.adlibrary.config.Admanager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The static calls of the game's script layer. Game is the game's own subscriber. */
@RunWith(RobolectricTestRunner.class)
public class AdmanagerTest {
    /**
     * Records every event it receives in arrival order. With default subscriptions, delivery
     * happens on the posting thread, so the events are already there when the call returns.
     */
    public static class Game {
        final List<Object> events = new ArrayList<>();

        @Subscribe
        public void on(MessageEvent event) {
            events.add(event);
        }

        @Subscribe
        public void on(UrlBean event) {
            events.add(event);
        }

        @Subscribe
        public void on(CommomBusEvent event) {
            events.add(event);
        }
    }

    private final Game game = new Game();

    @Before
    public void register() {
        EventBus.getDefault().register(game);
    }

    @After
    public void unregister() {
        // The default bus is shared by all tests, so leaving game registered would feed it events
        // from later tests.
        EventBus.getDefault().unregister(game);
    }

    @Test
    public void rewardAdCallPostsTheMessage() {
        assertTrue(Admanager.rewardAdCall("2", "double coins"));
        MessageEvent event = (MessageEvent) game.events.get(0);
        assertEquals("2", event.getIndex());
        assertEquals("double coins", event.getMsg());
    }

    @Test
    public void appModelDescribesTheApp() {
        // ANDROID_ID is set first so device_id has a known value to compare.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        JsonObject model = JsonParser.parseString(Admanager.getAppModel()).getAsJsonObject();
        assertEquals("com.mm.adlibrary", model.get("app_id").getAsString());
        assertEquals("9774d56d682e549c", model.get("device_id").getAsString());
        // Device model and release are compared with Build values rather than fixed strings, so
        // the test holds on any simulated SDK.
        assertEquals(Build.MODEL, model.get("device_model").getAsString());
        assertEquals("1", model.get("sdk_version").getAsString());
        assertEquals(Build.VERSION.RELEASE, model.get("system_version").getAsString());
    }

    @Test
    public void openUrlPostsTheUrl() {
        assertTrue(Admanager.openUrl("https://game.example/news"));
        UrlBean event = (UrlBean) game.events.get(0);
        assertEquals("https://game.example/news", event.getUrl());
        // A plain openUrl call posts type 0.
        assertEquals(0, event.getType());
    }

    @Test
    public void exitAppPostsCode404() {
        assertTrue(Admanager.exitApp());
        CommomBusEvent event = (CommomBusEvent) game.events.get(0);
        // The message is compared exactly, so it must match the text Admanager posts.
        assertEquals(404, event.getCode());
        assertEquals("退出app", event.getMsg());
    }
}
