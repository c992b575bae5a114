package com.example.chiefbusiness;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import backend.Backend;

import com.example.chiefbusiness.config.AppConstant;
import com.example.chiefbusiness.db.SPUtils;
import com.example.chiefbusiness.ui.origin.OriginActivity;
import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs the backend stand-in for each test, points the app at it, and drives the screens.
 */
public abstract class AppTestBase {

    /** The seeded merchant of store 1 and the token the seed gives him. */
    public static final String PHONE = "13800000000";
    public static final String PASSWORD = "abc12345";
    public static final String TOKEN = "seedtoken0001";

    protected Backend backend;
    private final List<ActivityController<?>> launched = new ArrayList<>();

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start();
        pointAppAt(backend);
        allowPermissions();
        freshBus();
    }

    /** Screens of an earlier test stay registered on the default bus; each test starts with a new one. */
    public static void freshBus() throws Exception {
        Field instance = EventBus.class.getDeclaredField("defaultInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** The user allows every permission the app asks for. */
    public static void allowPermissions() {
        try {
            String[] asked = RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(
                    RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    public static void pointAppAt(Backend backend) {
        AppConstant.URL2 = backend.hostPort();
        AppConstant.URL = AppConstant.URL1 + AppConstant.URL2 + AppConstant.URL3;
        AppConstant.UURL = backend.baseUrl() + "ChiefTOMerchant/";
        AppConstant.FILE = backend.fileUrl();
        AppConstant.WECHAT = backend.baseUrl();
    }

    /** Stores the seeded merchant's token, as a past login would have. */
    protected void loggedIn() {
        SPUtils.setToken(TOKEN, RuntimeEnvironment.getApplication());
    }

    /** Lets the app's calls reach the stand-in and their answers run on the main thread. */
    public static void settle(Backend backend) {
        int quiet = 0;
        int seen = -1;
        for (int i = 0; i < 400 && quiet < 6; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            int n = backend.calls().size();
            quiet = n == seen ? quiet + 1 : 0;
            seen = n;
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void settle() {
        settle(backend);
    }

    protected <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    protected <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        launched.add(c);
        settle();
        return c.get();
    }

    /** The main screen with the stored login, turned to the store operation tab. */
    protected OriginActivity storeTab() {
        loggedIn();
        OriginActivity main = launch(OriginActivity.class);
        ((TabLayout) main.findViewById(R.id.tl_origin)).getTabAt(1).select();
        settle();
        return main;
    }

    /** Main screen → store operation tab → entry index of one of its grids; the screen it opens. */
    protected Activity fromStoreTab(int grid, int index) {
        OriginActivity main = storeTab();
        RecyclerView entries = main.findViewById(grid);
        click(entries.getChildAt(index).findViewById(R.id.cl_click));
        return next(main);
    }

    /** The launched activities of that type that still run. */
    protected List<Activity> alive(Class<?> type) {
        List<Activity> out = new ArrayList<>();
        for (ActivityController<?> c : launched) {
            if (type.isInstance(c.get()) && !c.get().isFinishing() && !c.get().isDestroyed()) {
                out.add(c.get());
            }
        }
        return out;
    }

    /** Starts the intent as the system would: a running singleTask activity gets it, else a new one starts. */
    protected Activity start(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            boolean singleTask = app().getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TASK;
            List<Activity> running = alive(type);
            for (ActivityController<?> c : launched) {
                if (singleTask && running.contains(c.get())) {
                    c.newIntent(intent);
                    settle();
                    return c.get();
                }
            }
            return launch(type, intent);
        } catch (ClassNotFoundException | PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** Launches the activity the last one started, as the system would. */
    protected Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : start(intent);
    }

    protected void click(View v) {
        v.performClick();
        settle();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The fragment of that type shown anywhere under fm. */
    public static <F extends Fragment> F find(FragmentManager fm, Class<F> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            F in = find(f.getChildFragmentManager(), type);
            if (in != null) {
                return in;
            }
        }
        return null;
    }

    /** The fragment of that type the activity shows; fails when there is none. */
    public static <F extends Fragment> F fragment(FragmentActivity a, Class<F> type) {
        F f = find(a.getSupportFragmentManager(), type);
        if (f == null) {
            throw new AssertionError("no " + type.getSimpleName());
        }
        return f;
    }

    /** Lays the view out on a tall screen, so every row of a list is bound. */
    public static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 20000);
    }

    public static View row(RecyclerView rv, int i) {
        layout(rv);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /** The popup shown last, laid out. */
    public static View popup() {
        PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(w.isShowing());
        layout(w.getContentView());
        return w.getContentView();
    }

    public static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Types the text into the screen's field. */
    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Every text shown under this view, in order. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) {
                out.add(t.toString());
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }
}
