/*
 * Runs the app as a scripted session when -Dstart=true: it starts the API server on
 * target/start-data, restores saved preferences, grants the requested permissions and opens the
 * launcher activity. It then reads one command per line from stdin or the file named by start.in,
 * acts on the showing dialog or the top activity, and settles the main looper. While settling,
 * follow does the system's part: it runs started services, stacks started activities, passes
 * results down when one finishes, and answers camera and web-view loads. After each command the
 * screen's texts, toasts, markers and dialog are printed and a PNG is drawn. On exit preferences
 * are copied back and the server stopped.
 */
package com.dalraro.pcsj;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.QueuedWork;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.amap.api.location.AMapLocationClient;
import com.dalraro.library.route.RouteRequest;
import com.dalraro.library.route.RouterFacade;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The start command (see start.sh): starts the server stand-in, launches the app's launcher
 * activity, prints each screen and runs commands read one per line. Does nothing unless -Dstart=true.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    /**
     * Kept between sessions: server.json for the server and shared_prefs holding the app's
     * preferences.
     */
    private static final File DATA = new File("target/start-data");

    /** An open activity with its controller and the request code it was started with. */
    private static class Screen {
        ActivityController<? extends Activity> controller;
        /**
         * -1 when the activity was not started for a result; follow passes a result down only for
         * codes of 0 or more.
         */
        int requestCode;
    }

    /**
     * Open activities, bottom first; current() is always the last entry.
     */
    private final List<Screen> stack = new ArrayList<>();
    /**
     * Keyed by service class name, so starting the same service again reuses its controller
     * instead of creating a second one.
     */
    private final java.util.Map<String, ServiceController<?>> services = new java.util.HashMap<>();
    /** The URL each web view has loaded, as the web engine. */
    private final Map<WebView, String> pages = new WeakHashMap<>();
    /**
     * Numbers the bridge calls, giving each one its own callback id.
     */
    private int jsCalls;
    private Application app;
    /**
     * How many of the shown toasts have been printed already, so each toast prints once.
     */
    private int toastsSeen;

    @Test
    public void start() throws Exception {
        // Ordinary test runs pass through this method without doing anything.
        if (!"true".equals(System.getProperty("start"))) {
            return;
        }
        app = RuntimeEnvironment.getApplication();
        File prefs = new File(app.getDataDir(), "shared_prefs");
        DATA.mkdirs();
        // The server starts before the app launches so that its first requests get answers.
        callServer("start", new File(DATA, "server.json"));
        try {
            copyDir(new File(DATA, "shared_prefs"), prefs);
            try { // App may have read its preferences already: make them reload from the files
                Object base = app.getBaseContext();
                base.getClass().getMethod("reloadSharedPreferences").invoke(base);
            } catch (Exception ignored) {
            }
            // as on a device where the user has allowed the app's permissions before
            String[] perms = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            // requestedPermissions is null when the manifest asks for none.
            if (perms != null) shadowOf(app).grantPermissions(perms);
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // as on a phone
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            if (launch == null) {
                System.out.println("== no launcher activity in the manifest");
                return;
            }
            launch(launch, -1);
            String path = System.getProperty("start.in");
            // An unset or empty start.in means commands come from stdin.
            InputStream in = path == null || path.isEmpty() ? System.in : new FileInputStream(path);
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            // Starting with "wait" makes the first pass settle and print the launched screen
            // before any input is read.
            String line = "wait";
            while (line != null && !line.trim().equals("quit")) {
                if (!line.trim().isEmpty()) {
                    try {
                        // At most three words, so the last one keeps its spaces: the typed text,
                        // the push JSON or the key=value list.
                        command(line.trim().split("\\s+", 3));
                        settle();
                    } catch (Throwable e) {
                        System.out.println("  error: " + e);
                        e.printStackTrace();
                    }
                    // When the last activity has finished there is nothing left to act on.
                    if (stack.isEmpty()) {
                        System.out.println("== the app has no open activity");
                        break;
                    }
                    print();
                }
                line = reader.readLine();
                if (line != null) System.out.println("> " + line);
            }
        } finally {
            // Flushes pending apply() writes of SharedPreferences into their files before those
            // files are copied back.
            QueuedWork.waitToFinish();
            copyDir(prefs, new File(DATA, "shared_prefs"));
            callServer("stop", null);
        }
    }

    private void command(String[] w) throws Exception {
        // Taken before acting, so a dialog opened by this command does not receive it.
        Activity a = current();
        Dialog d = dialog();
        String cmd = w[0];
        if (cmd.equals("click") && w.length > 1) { // click <id> <n>: the n-th shown one, from 0
            // "click tvConfirm 1" clicks the second shown view with that id; n defaults to 0.
            View v = find(w[1], w.length > 2 ? Integer.parseInt(w[2]) : 0);
            if (v != null) v.performClick();
        } else if (cmd.equals("type") && w.length > 1) {
            View v = find(w[1], 0);
            if (v instanceof EditText) ((EditText) v).setText(w.length > 2 ? w[2] : "");
            else if (v != null) System.out.println("  " + w[1] + " is not an EditText");
        } else if (cmd.equals("page") && w.length > 2) {
            View v = find(w[1], 0);
            // Any view with setCurrentItem(int, boolean) works, called with false so the page
            // changes without scrolling.
            if (v != null) v.getClass().getMethod("setCurrentItem", int.class, boolean.class).invoke(v, Integer.parseInt(w[2]), false);
        } else if (cmd.equals("back")) { // as a key event, so that onKeyDown overrides see it
            // Both down and up are sent, so handlers acting on either see the key; a showing
            // dialog takes it instead of the activity.
            for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
                KeyEvent e = new KeyEvent(action, KeyEvent.KEYCODE_BACK);
                if (d != null) d.dispatchKeyEvent(e);
                else a.dispatchKeyEvent(e);
            }
        } else if (cmd.equals("dialog") && w.length > 1) {
            // Anything other than "positive" means the negative button; getButton is looked up by
            // reflection since only some dialog classes have it.
            int which = w[1].equals("positive") ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE;
            if (d == null) System.out.println("  no dialog is showing");
            else ((View) d.getClass().getMethod("getButton", int.class).invoke(d, which)).performClick();
        } else if (cmd.equals("item") && w.length > 2) { // the n-th row of a list, from 0
            View v = find(w[1], 0);
            int n = Integer.parseInt(w[2]);
            if (v instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v;
                // The row's view and id come from the adapter, so the listener receives what a tap
                // on that row would give.
                list.performItemClick(list.getAdapter().getView(n, null, list), n, list.getAdapter().getItemId(n));
            } else if (v instanceof RecyclerView) {
                ((RecyclerView) v).findViewHolderForAdapterPosition(n).itemView.performClick();
            }
        } else if (cmd.equals("open") && w.length > 1) { // as another screen opens a route
            RouteRequest request = RouterFacade.newRequest(a).setUri(w[1]);
            // Each word of the rest becomes a string extra; a word without "=" gets an empty
            // value.
            for (String pair : w.length > 2 ? w[2].split("\\s+") : new String[0]) {
                String[] kv = pair.split("=", 2);
                request.putString(kv[0], kv.length > 1 ? kv[1] : "");
            }
            request.navigate();
        } else if (cmd.equals("js") && w.length > 1) { // as the page's script calls the bridge
            js(a, w[1], w.length > 2 ? w[2] : "");
        } else if (cmd.equals("marker") && w.length > 1) { // a finger on the n-th marker of the map
            AMap map = map(a);
            // The listener is read from AMap's private field because there is no getter for it.
            Field listener = AMap.class.getDeclaredField("markerClickListener");
            listener.setAccessible(true);
            if (map == null || listener.get(map) == null) System.out.println("  no map with a marker listener on this screen");
            else ((AMap.OnMarkerClickListener) listener.get(map)).onMarkerClick(map.getMapScreenMarkers().get(Integer.parseInt(w[1])));
        } else if (cmd.equals("location") && w.length > 1) { // the device moves there
            // The location words are joined again with a space into one string.
            AMapLocationClient.moveDevice(w[1] + (w.length > 2 ? " " + w[2] : ""));
        } else if (cmd.equals("push") && w.length > 2) { // as the push SDK delivers a notification
            // Anything other than "opened" is delivered as a received notification.
            String action = w[1].equals("opened") ? "NOTIFICATION_OPENED" : "NOTIFICATION_RECEIVED";
            app.sendBroadcast(new Intent("cn.jpush.android.intent." + action).putExtra("cn.jpush.android.EXTRA", w[2]));
        } else if (!cmd.equals("wait")) {
            System.out.println("  commands: click <id> [n] | type <id> <text> | item <id> <n> | page <id> <n> | back"
                    + " | dialog positive|negative | open <route> [key=value ...] | js <handler> [data] | marker <n>"
                    + " | location <lat>|<lng>|<province>|<city>|<cityCode>|<adCode>|<address>|<aoiName>"
                    + " | push received|opened <json> | wait | quit");
        }
    }

    /** The latest dialog if it is showing, else null. */
    private static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** The n-th shown view with that id name, in the showing dialog or else in the current activity. */
    private View find(String name, int n) {
        // App ids are tried first, then framework ids, so names such as button1 of system dialogs
        // also resolve.
        int own = app.getResources().getIdentifier(name, "id", app.getPackageName());
        int id = own != 0 ? own : app.getResources().getIdentifier(name, "id", "android");
        Dialog d = dialog();
        List<View> views = new ArrayList<>();
        if (id != 0 && d != null) shown(d.getWindow().getDecorView(), v -> v.getId() == id, views);
        // The activity is searched only when the showing dialog has no shown view with that id.
        if (id != 0 && views.isEmpty()) views = shown(current(), v -> v.getId() == id);
        if (views.size() > n) return views.get(n);
        System.out.println("  no shown view with id " + name + (n > 0 ? " number " + n : "") + " on this screen");
        return null;
    }

    /**
     * The views under v that are shown and match, in layout order. Across the screen only (a page
     * of a pager beside it is not shown), as a list or form below is reached by scrolling.
     */
    private static void shown(View v, Predicate<View> match, List<View> into) {
        int[] at = new int[2];
        // Only the horizontal position is checked, since views below the fold count as shown but
        // pages beside a pager do not.
        v.getLocationInWindow(at);
        int width = v.getRootView().getWidth();
        // Example: with a root 1080 wide, a page at x 1080 is skipped, and so is one ending at 0
        // or left of it. Width 1 is assumed for a view of width 0, so it still counts at x 0;
        // while the root has width 0, before layout, position is not checked.
        if (!v.isShown() || width > 0 && (at[0] >= width || at[0] + Math.max(v.getWidth(), 1) <= 0)) return;
        // A parent is added before its children, so matches come in layout order.
        if (match.test(v)) into.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) shown(((ViewGroup) v).getChildAt(i), match, into);
        }
    }

    private static List<View> shown(Activity a, Predicate<View> match) {
        List<View> views = new ArrayList<>();
        shown(a.getWindow().getDecorView(), match, views);
        return views;
    }

    /** The map of the first map view shown on the activity, or null. */
    private static AMap map(Activity a) {
        List<View> maps = shown(a, v -> v instanceof MapView);
        return maps.isEmpty() ? null : ((MapView) maps.get(0)).getMap();
    }

    /** Calls a handler on the screen's bridge web view as the page's script does, and prints the answer. */
    private void js(Activity a, String handler, String data) throws Exception {
        List<View> webs = shown(a, v -> v instanceof WebView);
        Object bridge = webs.isEmpty() ? null : shadowOf((WebView) webs.get(0)).getJavascriptInterface("WebViewJavascriptBridge");
        if (bridge == null) {
            System.out.println("  no bridge web view on this screen");
            return;
        }
        // Ids run js1, js2 and so on, one per call in this session.
        String callbackId = "js" + (++jsCalls);
        Method call = bridge.getClass().getMethod("callHandler", String.class, String.class, String.class);
        // The bridge object's class may not be public, so the method is made accessible before
        // being called.
        call.setAccessible(true);
        call.invoke(bridge, handler, data, callbackId);
        // Handlers may answer later on the looper, so the answer is read only after settling.
        settle();
        // The last evaluated script counts as the answer only if it carries this call's quoted id.
        String answer = shadowOf((WebView) webs.get(0)).getLastEvaluatedJavascript();
        System.out.println(answer != null && answer.contains("\"" + callbackId + "\"") ? "  page got: " + answer : "  no answer");
    }

    /** Plays the phone's camera app: writes a picture it makes into EXTRA_OUTPUT and answers RESULT_OK. */
    private void camera(Activity from, ShadowActivity.IntentForResult request) throws Exception {
        Uri uri = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // A 64 by 48 plain-colour picture, written as JPEG at quality 90 into the URI the app
        // gave.
        Bitmap photo = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(0x40, 0x80, 0xC0));
        try (OutputStream out = app.getContentResolver().openOutputStream(uri)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The data intent is null, as the picture is only in the file.
        shadowOf(from).callOnActivityResult(request.requestCode, Activity.RESULT_OK, null);
        System.out.println("  camera: took a photo into " + uri);
    }

    /** Plays the web engine: fetches each URL a shown web view loads, gives it the page's title and its end. */
    private void loadPages() {
        for (View v : shown(current(), x -> x instanceof WebView)) {
            WebView web = (WebView) v;
            ShadowWebView engine = shadowOf(web);
            String url = engine.getLastLoadedUrl();
            // A URL already handed over for this view is not fetched again.
            if (url == null || url.equals(pages.get(web))) continue;
            // Recorded before fetching, so a failed URL is not tried again on each settle.
            pages.put(web, url);
            String title = "";
            try (InputStream in = new URL(url).openStream()) {
                // Non-greedy and DOTALL, so the first title is taken even across line breaks, in
                // any letter case.
                Matcher m = Pattern.compile("<title>(.*?)</title>", Pattern.DOTALL | Pattern.CASE_INSENSITIVE)
                        .matcher(new String(in.readAllBytes(), "UTF-8"));
                if (m.find()) title = m.group(1).trim();
            } catch (Exception e) {
                System.out.println("  page " + url + " failed: " + e);
                continue;
            }
            // The title goes to the chrome client before the page-finished call, in the order a
            // real load gives them.
            if (engine.getWebChromeClient() != null) engine.getWebChromeClient().onReceivedTitle(web, title);
            if (engine.getWebViewClient() != null) engine.getWebViewClient().onPageFinished(web, url);
            System.out.println("  page loaded: " + url + " \"" + title + "\"");
        }
    }

    /** Idles the main looper for ~1.5 s of real and virtual time, following started and finished activities. */
    private void settle() {
        // 75 steps of 20 ms virtual time and 20 ms sleep give about 1.5 s of each.
        for (int i = 0; i < 75; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // Following after each step means an activity started during the settle is set up
            // within the same settle.
            follow();
            try {
                // Real sleep lets background threads, such as network calls, finish and post their
                // work to the main looper.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void follow() {
        // the services the app starts and stops run as the system would run them
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            String name = i.getComponent().getClassName();
            ServiceController<?> c = services.get(name);
            try {
                // A service is created once, on its first start; the start id passed is the count
                // of services running.
                if (c == null) services.put(name, c = Robolectric.buildService((Class) Class.forName(name), i).create());
                c.withIntent(i).startCommand(0, services.size());
            } catch (ClassNotFoundException e) {
                System.out.println("  no service " + name);
            }
        }
        // Stopped services are destroyed and forgotten, so a later start creates them anew.
        for (Intent i; (i = shadowOf(app).getNextStoppedService()) != null; ) {
            ServiceController<?> c = services.remove(i.getComponent().getClassName());
            if (c != null) c.destroy();
        }
        while (!stack.isEmpty()) {
            // Read from the top each time, so an activity started by a newly launched one is
            // followed too.
            ShadowActivity.IntentForResult next = shadowOf(current()).getNextStartedActivityForResult();
            if (next == null) break;
            // A capture request made for a result is answered here instead of opening an activity,
            // and the loop goes on with the next request.
            if (MediaStore.ACTION_IMAGE_CAPTURE.equals(next.intent.getAction()) && next.requestCode >= 0) {
                try {
                    camera(current(), next);
                } catch (Exception e) {
                    System.out.println("  camera failed: " + e);
                }
                continue;
            }
            if ((next.intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                // These are only marked finishing here; the sweep below closes them and removes
                // them from the stack.
                for (Screen s : stack) s.controller.get().finish();
            }
            launch(next.intent, next.requestCode);
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity a = stack.get(i).controller.get();
            // Walked top down, so removals do not shift the entries still to be checked.
            if (!a.isFinishing()) continue;
            Screen gone = stack.remove(i);
            // After the removal, i equal to the size means the removed screen was the top one.
            boolean wasTop = i == stack.size();
            try {
                gone.controller.pause().stop().destroy();
            } catch (Throwable e) {
                System.out.println("  error closing " + a.getClass().getSimpleName() + ": " + e);
            }
            // The result goes to the screen now directly below, only when the finished one was
            // started for a result.
            if (i > 0 && gone.requestCode >= 0) {
                ShadowActivity s = shadowOf(a);
                shadowOf(stack.get(i - 1).controller.get())
                        .callOnActivityResult(gone.requestCode, s.getResultCode(), s.getResultIntent());
            }
            if (wasTop && !stack.isEmpty()) {
                // The new top is brought back through restart, start and resume, as after
                // returning to it.
                stack.get(stack.size() - 1).controller.restart().start().resume().topActivityResumed(true);
            }
        }
        if (!stack.isEmpty()) loadPages();
    }

    /** Opens the activity of the app that the intent names, on top of the stack. */
    private void launch(Intent intent, int requestCode) {
        ComponentName c = intent.getComponent();
        // Intents without a component are resolved against the package manager.
        ResolveInfo r = c == null ? app.getPackageManager().resolveActivity(intent, 0) : null;
        if (r != null) c = new ComponentName(r.activityInfo.packageName, r.activityInfo.name);
        // Only the app's own activities are opened; anything else is printed and ignored.
        if (c == null || !c.getPackageName().equals(app.getPackageName())) {
            System.out.println("  started outside the app: " + intent);
            return;
        }
        try {
            Class<? extends Activity> cls = Class.forName(c.getClassName()).asSubclass(Activity.class);
            // The old top pauses and stops before the new activity is set up, in the order the
            // system uses.
            if (!stack.isEmpty()) stack.get(stack.size() - 1).controller.pause().stop();
            Screen s = new Screen();
            s.requestCode = requestCode;
            s.controller = Robolectric.buildActivity(cls, intent).setup();
            stack.add(s);
        } catch (Throwable e) {
            System.out.println("  cannot open " + c.getClassName() + ": " + e);
            e.printStackTrace();
        }
    }

    private Activity current() {
        return stack.get(stack.size() - 1).controller.get();
    }

    private void print() {
        Activity a = current();
        System.out.println("== screen: " + a.getClass().getSimpleName());
        View decor = a.getWindow().getDecorView();
        printViews(decor);
        List<Toast> toasts = shadowOf(app).getShownToasts();
        // Starts from the first toast not yet printed.
        for (; toastsSeen < toasts.size(); toastsSeen++) {
            View v = toasts.get(toastsSeen).getView();
            int id = app.getResources().getIdentifier("toast_message", "id", app.getPackageName());
            // The text is read from the app's own toast layout when it has a toast_message view,
            // else from ShadowToast.
            View t = v == null ? null : v.findViewById(id);
            String text = t instanceof TextView ? ((TextView) t).getText().toString() : null;
            System.out.println("  toast: " + (text != null ? text : ShadowToast.getTextOfLatestToast()));
        }
        AMap map = map(a);
        List<Marker> markers = map == null ? new ArrayList<>() : map.getMapScreenMarkers();
        for (int i = 0; i < markers.size(); i++) {
            Marker m = markers.get(i);
            // The index printed here is the n that the marker command takes.
            System.out.println("  marker " + i + ": " + m.getPosition().latitude + "," + m.getPosition().longitude + " \"" + m.getTitle() + "\"");
        }
        Dialog d = dialog();
        if (d != null) {
            System.out.println("  dialog:");
            printViews(d.getWindow().getDecorView());
        }
        try {
            Bitmap bmp = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bmp));
            if (d != null) {
                View dv = d.getWindow().getDecorView();
                Canvas c = new Canvas(bmp);
                // The dialog is drawn centred over the activity, where a dialog window shows by
                // default.
                c.translate((bmp.getWidth() - dv.getWidth()) / 2f, (bmp.getHeight() - dv.getHeight()) / 2f);
                dv.draw(c);
            }
            try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } catch (Throwable e) {
            // no native graphics here: no PNG
        }
    }

    private void printViews(View v) {
        // Views hidden or off the window are skipped once the root has a width; before layout
        // everything shown is printed.
        if (!v.isShown() || v.getRootView().getWidth() > 0 && !v.getGlobalVisibleRect(new Rect())) return;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            String text = t.getText().toString();
            // Checkable views show [x] when checked, [ ] when not, even with no text.
            String more = t instanceof CompoundButton ? (((CompoundButton) t).isChecked() ? " [x]" : " [ ]") : "";
            // An empty field shows its hint, so forms can be read before anything is typed.
            if (t instanceof EditText && text.isEmpty() && t.getHint() != null) more = " hint \"" + t.getHint() + "\"";
            if (!text.isEmpty() || !more.isEmpty()) {
                System.out.println("  [" + idName(v) + "] " + v.getClass().getSimpleName() + " \"" + text + "\"" + more);
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) printViews(g.getChildAt(i));
        }
    }

    private String idName(View v) {
        try {
            // "-" also covers ids that have no resource entry, for which getResourceEntryName
            // throws.
            return v.getId() == View.NO_ID ? "-" : v.getResources().getResourceEntryName(v.getId());
        } catch (Exception e) {
            return "-";
        }
    }

    /** Calls server.ApiServer.start(File) or stop() if the server stand-in exists. */
    private static void callServer(String method, File arg) {
        Class<?> c;
        try {
            c = Class.forName("server.ApiServer");
        } catch (ClassNotFoundException e) {
            return;
        }
        try {
            // With no argument the no-argument method is called, as for stop.
            if (arg == null) c.getMethod(method).invoke(null);
            else c.getMethod(method, File.class).invoke(null, arg);
        } catch (Exception e) {
            // The cause is printed, since invoke wraps what the server threw.
            System.out.println("== server " + method + " failed: " + (e.getCause() != null ? e.getCause() : e));
        }
    }

    /**
     * Copies only the files directly in the folder, overwriting files of the same name.
     */
    private static void copyDir(File from, File to) throws Exception {
        File[] files = from.listFiles();
        // A missing source folder, as on the first run, copies nothing.
        if (files == null) return;
        to.mkdirs();
        for (File f : files) {
            Files.copy(f.toPath(), new File(to, f.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
