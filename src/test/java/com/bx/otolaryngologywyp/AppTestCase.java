package com.bx.otolaryngologywyp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bx.otolaryngologywyp.base.net.HttpUtil;
import com.bx.otolaryngologywyp.base.net.RequestApi;
import com.bx.otolaryngologywyp.mvp.bean.response.LoginBean;
import com.bx.otolaryngologywyp.mvp.ui.activity.MainActivity;
import com.bx.otolaryngologywyp.utils.LoginUtil;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Runs the app under Robolectric against the stub server (stubs/server), which it starts once per
 * test JVM on 127.0.0.1:443 unless one already listens there.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTestCase {
    /** The member and the non-member of stubs/server/data/users.json. */
    protected static final String MEMBER = "13800000001";
    protected static final String NON_MEMBER = "13800000002";

    /**
     * This is static, so the process started by the first test in this JVM is shared by every
     * later test; only the shutdown hook ends it.
     */
    private static Process server;

    @Before
    public void startServer() throws Exception {
        // An already running server, whether started by an earlier test or from outside, is reused
        // as is.
        if (listening()) {
            return;
        }
        // Uses the java binary of the running JVM; the classpath, keystore and data root come from
        // system properties, and the port matches the probe in listening.
        server = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-cp", System.getProperty("stub.server.classpath"), "stubserver.StubServer",
                "--port", "443", "--keystore", System.getProperty("stub.server.keystore"),
                "--root", System.getProperty("stub.server.root"))
                .redirectErrorStream(true).start();
        Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
        BufferedReader out = new BufferedReader(new InputStreamReader(server.getInputStream(), StandardCharsets.UTF_8));
        // Blocks until the server prints its first line; end of stream, which happens if the
        // server exits early, gives null and fails like any line that does not start with READY.
        String line = out.readLine();
        if (line == null || !line.startsWith("READY")) {
            fail("stub server did not start: " + line);
        }
        // Keeps reading the merged output so the child never stalls on a full pipe; as a daemon
        // thread it does not keep the JVM alive.
        Thread drain = new Thread(() -> out.lines().forEach(l -> { }));
        drain.setDaemon(true);
        drain.start();
    }

    private static boolean listening() {
        try (Socket socket = new Socket()) {
            // Any failure within the 500 ms timeout, including a refused connection, counts as not
            // listening.
            socket.connect(new InetSocketAddress("127.0.0.1", 443), 500);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    protected static RequestApi api() {
        // The app's singleton client, so tests reach the server through the same client the
        // screens use.
        return HttpUtil.getInstance().getRequestApi();
    }

    /** The code the stub server's SMS outbox holds for the phone. */
    protected static String smsCode(String phone) throws Exception {
        // Reads the outbox JSON and returns its code field as a string; a missing field makes the
        // call throw.
        try (java.io.InputStream in = new URL("https://service.example/sms/outbox?phone=" + phone).openStream()) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8))
                    .getAsJsonObject().get("code").getAsString();
        }
    }

    /** A phone number no other test uses. */
    protected static String newPhone() {
        // Microseconds modulo 10^8, zero-padded to eight digits: for example 123456789012345 ns
        // gives 56789012 and the phone number 13956789012, which is always 11 digits.
        return "139" + String.format("%08d", (System.nanoTime() / 1000) % 100000000);
    }

    /** Logs the phone in at the server and stores the answer as the login screen does. */
    protected static LoginBean logIn(String phone) throws Exception {
        // A code is requested first so that the outbox holds one for the login below.
        api().getCode(phone).blockingFirst();
        LoginBean bean = api().login(phone, smsCode(phone)).blockingFirst();
        // Only status 1 is accepted; anything else fails the test before any state is stored.
        assertEquals(1, bean.getStatus());
        LoginUtil.setLogin(true);
        LoginUtil.setUserID(bean.getData().getId());
        LoginUtil.setPhone(bean.getData().getMobile());
        LoginUtil.setHead(bean.getData().getHead_portrait());
        LoginUtil.setName(bean.getData().getNick_name());
        LoginUtil.setToken(bean.getToken());
        return bean;
    }

    /** Runs the main looper until the condition holds, failing after 15 s. */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        // The deadline is checked only after the condition, so a condition that becomes true on
        // the last pass still passes.
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(15);
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.nanoTime() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                // The 20 ms pause lets background threads make progress between idles.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        // setup drives the activity through create, start and resume and makes it visible before
        // returning it.
        return controller.setup().get();
    }

    protected static <T extends Activity> T launch(Class<T> type) {
        // An explicit intent naming the class itself, as the app would build it.
        return launch(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Logged in as a new user, MainActivity on the given tab (0 video, 1 PDF, 2 recommend, 3 my). */
    protected static ActivityController<MainActivity> mainOnTab(int tab) throws Exception {
        logIn(newPhone());
        // Built with its default intent after logIn, so the screens see the stored user.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ((ViewPager) main.get().findViewById(R.id.main_pager)).setCurrentItem(tab);
        // Idling lets the page switch and any fragment it creates finish before the caller looks.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** The view of the activity's first fragment, or nested fragment, of exactly that type. */
    protected static View page(FragmentActivity activity, Class<? extends Fragment> type) {
        View view = page(activity.getSupportFragmentManager(), type);
        if (view == null) {
            throw new AssertionError("no " + type.getSimpleName());
        }
        return view;
    }

    private static View page(FragmentManager manager, Class<? extends Fragment> type) {
        for (Fragment fragment : manager.getFragments()) {
            // Matches the exact class only, so subclasses do not count. The search is depth-first
            // in manager order, and a matching fragment without a view returns null, so the search
            // moves on.
            View view = fragment.getClass() == type ? fragment.getView() : page(fragment.getChildFragmentManager(), type);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    /** The intent the activity started last, or null. */
    protected static Intent started(Activity activity) {
        // peek does not consume the intent, so repeated calls return the same one.
        return shadowOf(activity).peekNextStartedActivity();
    }

    protected static int rows(RecyclerView list) {
        // A list with no adapter counts as empty.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Row i of the list, laid out. */
    protected static View row(RecyclerView list, int i) {
        // Forces a 1080x4000 layout so rows get view holders; a position that does not fit has no
        // holder, and the call then throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The drawable of a row's collect icon. */
    protected static int collectIcon(View row) {
        // Gives the resource id the drawable was created from, for comparison with R.drawable
        // values.
        return shadowOf(((ImageView) row.findViewById(R.id.collect)).getDrawable()).getCreatedFromResId();
    }

    protected static void tapRow(RecyclerView list, int i) {
        // Clicks the whole row view rather than one of its children.
        row(list, i).performClick();
    }
}
