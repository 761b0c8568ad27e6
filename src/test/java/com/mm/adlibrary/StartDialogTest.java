/*
 * Checks the first-run agreement dialog that SplashActivity shows under the tag logindialog:
 * agreeing, refusing, and the two policy links. Each test starts from a fresh run with nothing
 * stored, so the dialog must be showing after setup and one looper pass.
 */
package com.mm.adlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.mm.adlibrary.tool.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.security.Permission;

/** The first-run agreement and its two links. */
@RunWith(RobolectricTestRunner.class)
public class StartDialogTest {
    private SplashActivity splash;
    private DialogFragment dialog;

    @Before
    public void openSplashOnFirstRun() {
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        dialog = (DialogFragment) splash.getFragmentManager().findFragmentByTag("logindialog");
        assertTrue(dialog.getDialog().isShowing());
    }

    @Test
    public void agreeStoresFalseDismissesAndAsksForThePermissions() {
        // No permission request may be made while the dialog is still open.
        assertNull(shadowOf(splash).peekNextStartedActivityForResult());
        dialog.getView().findViewById(R.id.tv_agree).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // A default of true proves that false was really stored.
        assertEquals(false, SPUtils.get(splash, SPUtils.isFirstEnterApp, true));
        assertNull(splash.getFragmentManager().findFragmentByTag("logindialog"));
        Intent request = shadowOf(splash).getNextStartedActivityForResult().intent;
        // Robolectric records the permission request as this started intent.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", request.getAction());
    }

    @Test
    public void cancelRefusesStoresTrueFinishesAndExits() {
        // Refusing ends the process with System.exit, so a security manager turns the exit into an
        // exception the test can catch.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            // The check is left empty so that installing and later restoring the manager are not
            // refused; Permission here is the java.security type.
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                // The status goes into the message so the test can check that it was 0.
                throw new SecurityException("exit " + status);
            }
        });
        try {
            dialog.getView().findViewById(R.id.tv_cancel).performClick();
            fail("the process did not exit");
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            // The manager is restored in every case, so later tests run under the usual one.
            System.setSecurityManager(before);
        }
        // The log text, with its leading space, shows that refuse ran before the exit.
        assertTrue(AppStartTest.logged(Constant.TAG, " refuse()"));
        // A default of false proves that true was stored.
        assertEquals(true, SPUtils.get(splash, SPUtils.isFirstEnterApp, false));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void eachLinkOpensItsPageWhichBackCloses() {
        TextView content = dialog.getView().findViewById(R.id.tv_content);
        Spanned text = (Spanned) content.getText();
        // Exactly two links are expected, in the order the titles list them.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        String[] titles = {"《隐私政策》", "《用户协议》"};
        String[] urls = {"http://pages.example/privacy/app_zh.html", "http://pages.example/user/app_zh.html"};
        for (int i = 0; i < 2; i++) {
            assertEquals(titles[i], text.subSequence(text.getSpanStart(links[i]), text.getSpanEnd(links[i])).toString());
            links[i].onClick(content);
            Intent page = shadowOf(splash).getNextStartedActivity();
            assertEquals(CommontWebActivity.class.getName(), page.getComponent().getClassName());
            // The page address travels in the url extra.
            assertEquals(urls[i], page.getStringExtra("url"));

            CommontWebActivity web = Robolectric.buildActivity(CommontWebActivity.class, page).setup().get();
            // Building the web activity from that intent must load the same address.
            assertEquals(urls[i], shadowOf((WebView) web.findViewById(R.id.xieyiWebview)).getLastLoadedUrl());
            View back = web.findViewById(R.id.ivBack);
            assertFalse(web.isFinishing());
            back.performClick();
            // The back button finishes the web activity.
            assertTrue(web.isFinishing());
        }
    }
}
