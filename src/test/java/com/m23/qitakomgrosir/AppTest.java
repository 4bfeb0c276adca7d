package com.m23.qitakomgrosir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.m23.qitakomgrosir.activity.LoginActivity;
import com.m23.qitakomgrosir.activity.MainActivity;
import com.m23.qitakomgrosir.activity.Splash;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import standin.StandInServer;
import standin.keystore.AndroidKeyStoreProvider;

/**
 * What every test of the app shares: the stand-in server (a fresh one for each test class, pointed
 * at by libAlat), Firebase started as on a device, and the steps and checks a user's session uses.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTest {

    static final String NUMBER = "081234567890";
    static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        AndroidKeyStoreProvider.install();
        server = new StandInServer().start(0);
        server.exportSettings();
    }

    /** What FirebaseInitProvider does when the app process starts on a device. */
    @org.junit.Before
    public void startFirebase() {
        // Only when no FirebaseApp exists yet, because initializing the default app a second time
        // throws.
        if (com.google.firebase.FirebaseApp.getApps(org.robolectric.RuntimeEnvironment.getApplication()).isEmpty()) {
            assertNotNull(com.google.firebase.FirebaseApp.initializeApp(org.robolectric.RuntimeEnvironment.getApplication()));
        }
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds (the app's replies come from Volley's threads). */
    static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        // Gives up after 60 seconds, naming what was awaited.
        long end = System.currentTimeMillis() + 60000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            // Advances the looper clock so posted work runs, and sleeps in real time so Volley's
            // threads can finish the network part.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(20);
        }
        // 100 ms more of looper time lets follow-up posts run. A condition that already holds
        // therefore just idles.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    static <T extends Activity> T next(Activity from, Class<T> type) throws InterruptedException {
        // Peeks first, so the intent stays queued until the wait ends. getNextStartedActivity then
        // takes it.
        waitFor(type.getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup() takes the activity through create, start, resume and visible.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Splash, then the number, SMS as the channel, and the OTP boxes of the login screen. */
    static LoginActivity openOtpStep() throws InterruptedException {
        return openOtpStep(NUMBER);
    }

    static LoginActivity openOtpStep(String number) throws InterruptedException {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        LoginActivity login = next(splash, LoginActivity.class);
        ((EditText) login.findViewById(R.id.nomor)).setText(number);
        tap(login.findViewById(R.id.submit));
        // The channel card and the OTP boxes appear only after the previous step, so each is
        // awaited before it is used.
        waitFor("the OTP channel choice", () -> login.findViewById(R.id.cv_pesan) != null);
        tap(login.findViewById(R.id.cv_pesan));
        waitFor("the OTP boxes", () -> login.findViewById(R.id.et_otp_1) != null);
        return login;
    }

    static void typeOtp(Activity login, String otp) {
        // One character per box: otp needs at least five characters, or charAt throws.
        int[] boxes = {R.id.et_otp_1, R.id.et_otp_2, R.id.et_otp_3, R.id.et_otp_4, R.id.et_otp_5};
        for (int i = 0; i < boxes.length; i++) {
            ((EditText) login.findViewById(boxes[i])).setText(String.valueOf(otp.charAt(i)));
        }
        // the last box filled sends the code by itself
    }

    /** Logs the number in with the OTP the server sent and waits for the main screen and its user. */
    static MainActivity login(String number) throws InterruptedException {
        LoginActivity login = openOtpStep(number);
        typeOtp(login, server.otpFor(number));
        MainActivity main = next(login, MainActivity.class);
        com.m23.qitakomgrosir.models.common.App app = (com.m23.qitakomgrosir.models.common.App) main.getApplication();
        waitFor("the user", () -> app.user != null);
        return main;
    }

    /** Checks that a user sees the view: shown, with a size, inside its window, once a page or sheet has moved (scrolled into it first, or its sheet dragged up, as a user does). */
    static View seen(View view) {
        assertNotNull("no such view", view);
        // At most 150 rounds of 20 ms of looper time before the assertion fails.
        for (int wait = 0; wait < 150 && !onScreen(view); wait++) {
            for (android.view.ViewParent at = view.getParent(); at instanceof View; at = at.getParent()) {
                ((View) at).computeScroll(); // what a drawn frame does: a pager's scroll moves on
                if (((View) at).getLayoutParams() instanceof androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams
                        && ((androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams) ((View) at).getLayoutParams()).getBehavior()
                        instanceof com.google.android.material.bottomsheet.BottomSheetBehavior) {
                    com.google.android.material.bottomsheet.BottomSheetBehavior.from((View) at).setState(com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED);
                }
            }
            // With immediate true, scrolling parents jump to the view instead of animating.
            view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
        assertTrue(view + " (" + texts(view).trim() + ") is not on the screen: shown " + view.isShown() + ", " + view.getWidth() + "x" + view.getHeight(), onScreen(view));
        return view;
    }

    static boolean onScreen(View view) {
        android.graphics.Rect inWindow = new android.graphics.Rect();
        // getGlobalVisibleRect is false when the view is clipped out entirely. The size check also
        // rejects a zero-width or zero-height strip.
        return view.isShown() && view.getGlobalVisibleRect(inWindow) && inWindow.width() > 0 && inWindow.height() > 0;
    }

    /** Taps the view as a user does: only a view the user sees. */
    static boolean tap(View view) {
        // Fails the test instead of clicking a view the user could not see.
        return seen(view).performClick();
    }

    static boolean longTap(View view) {
        return seen(view).performLongClick();
    }

    /** Taps the row of a list at the position (a list's rows take no click of their own). */
    static boolean tapItem(android.widget.AdapterView<?> list, int position) {
        list.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
        // getChildAt counts only laid-out rows. Example: position 12 with row 10 first is child 2.
        seen(list.getChildAt(position - list.getFirstVisiblePosition()));
        return list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, list.getItemIdAtPosition(position));
    }

    /** Taps the clickable view around the text (or the buy button of the card it is on). */
    static void tap(View root, String text) {
        View view = find(root, text);
        // Climbs to the first clickable ancestor. A card holding btnKomisi gives that button
        // instead.
        while (!view.isClickable()) {
            if (view.findViewById(R.id.btnKomisi) != null) {
                view = view.findViewById(R.id.btnKomisi);
                break;
            }
            view = (View) view.getParent();
        }
        tap(view);
    }

    static View find(View view, String text) {
        // Only a shown TextView whose whole text equals matches. The first in depth-first order
        // wins.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the view that shows the text. */
    static boolean click(View view, String text) {
        // A matching view that cannot be brought on screen fails in tap rather than being skipped.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isClickable()) {
            return tap(view);
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (click(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Clicks the first clickable button of a one-button dialog. */
    static boolean clickAny(View view) {
        // Only a shown Button. With several buttons, the first in layout order is tapped.
        if (view instanceof android.widget.Button && view.isShown()) {
            return tap(view);
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (clickAny(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    static String texts(View view) {
        StringBuilder all = new StringBuilder();
        if (view instanceof TextView) {
            // Each TextView's text is followed by a newline, in depth-first order. tapRow relies
            // on the label coming first.
            all.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                all.append(texts(group.getChildAt(i)));
            }
        }
        return all.toString();
    }

    /** Draws the screen into target/screenshots/NAME.png. */
    static void screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // At least 1x1, because createBitmap rejects a zero width or height before layout.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        File dir = new File("target/screenshots");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertNotNull(bitmap);
    }

    /** Each test is a new app process: the view-model factory must not keep the last test's application. */
    @org.junit.Before
    public void forgetTheLastApplication() {
        // Clears the cached AndroidViewModelFactory, so the next one is built around this test's
        // Application.
        org.robolectric.util.ReflectionHelpers.setStaticField(androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
    }

    static com.android.volley.RequestQueue queue(android.content.Context context) {
        // The app's session object is used as Volley's RequestQueue. The cast fails if it is
        // anything else.
        return (com.android.volley.RequestQueue) core.AppContainer.getInstance(context).session;
    }

    /** Marks the app's requests so far: waitForReplies waits only for those sent after the mark. */
    static int requestMark(android.content.Context context) {
        return queue(context).getSequenceNumber();
    }

    /** Waits until the app's requests since the mark have been answered and handled (Volley lets a request go once its reply is delivered on the main looper). */
    static void waitForReplies(android.content.Context context, int mark) throws InterruptedException {
        waitFor("the replies", () -> {
            int[] open = {0};
            // cancelAll is used only to visit the queued requests. The filter counts those past
            // the mark and always returns false, so nothing is cancelled.
            queue(context).cancelAll(request -> request.getSequence() > mark && ++open[0] < 0);
            return open[0] == 0;
        });
    }

    static int testsFirstRequest;

    @org.junit.Before
    public void markTheRequests() {
        // Taken before each test. letTheRepliesIn waits only for requests numbered after it.
        testsFirstRequest = requestMark(org.robolectric.RuntimeEnvironment.getApplication());
    }

    /** A reply that comes after its test ended would run in the next test's app: the test ends once its replies are handled. */
    @org.junit.After
    public void letTheRepliesIn() throws InterruptedException {
        // Waits at most 10 s. Unlike waitFor, it then lets the test end with replies still open
        // instead of failing.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            int[] open = {0};
            queue(org.robolectric.RuntimeEnvironment.getApplication()).cancelAll(request -> request.getSequence() > testsFirstRequest && ++open[0] < 0);
            if (open[0] == 0) {
                return;
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }
}
