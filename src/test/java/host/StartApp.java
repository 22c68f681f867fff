package host;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TabHost;
import android.widget.TextView;

import backend.Backend;

import com.telnetra.announce.guide.GuidePageActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * The start command: plays the host's part. Robolectric runs the app as Android would (the
 * manifest's Application, MApplication.onCreate, then the launcher activity) against the backend
 * stand-in, and this shows the screen in front as text: its visible texts and images, the ones a
 * user can act on numbered. Read from standard input: a number taps that view (a list row, a tab,
 * a dialog's or a popup's item; on pages, swipes to the next), a number and text types the text into that
 * field (a picker wheel turns to the row that shows it, or to that row number), "back" presses back
 * and "q" quits. Screens the app starts come to the front, finished ones go (handing back their
 * result), the permissions a screen asks for are allowed, and other apps answer: the camera and
 * the crop with a plain grey photo, any other cancels.
 * Run: mvn -q test-compile exec:exec
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // a tall screen, as the text shows only what is laid out
public class StartApp {

    /**
     * Runs this class through JUnit so Robolectric sets Android up; stack traces are printed and
     * the exit code is 1 when the run failed.
     */
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(StartApp.class);
        for (Failure failure : result.getFailures()) failure.getException().printStackTrace();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * Open screens, the one in front on top.
     */
    private final Deque<Activity> screens = new ArrayDeque<>();
    /**
     * The permission request already answered, so one request is not answered again on every
     * settle.
     */
    private ShadowActivity.PermissionsRequest answered;
    /**
     * The toast last printed, compared by identity so each toast prints once.
     */
    private Object toast;
    /**
     * The intent a screen started for a result, mapped to that screen; the same intent object is
     * looked up when the screen it names opens.
     */
    private final Map<Intent, Activity> callers = new IdentityHashMap<>();
    /**
     * A screen opened for a result, mapped to its caller and intent, so its result goes back when
     * it finishes.
     */
    private final Map<Activity, Object[]> started = new IdentityHashMap<>();

    @Test
    public void start() throws Exception {
        Backend.start();
        screens.push(Robolectric.buildActivity(GuidePageActivity.class).setup().get());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        while (true) {
            // Replies, toasts, permission requests and started screens are handled before the
            // front is read.
            settle();
            Activity screen = screens.peek();
            // Every screen has finished: the app has closed.
            if (screen == null) return;
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The latest dialog may belong to a screen that closed or lies behind; only the front
            // screen's dialog takes input.
            boolean inDialog = dialog != null && dialog.isShowing() && owner(dialog) == screen;
            PopupWindow popup = Shadows.shadowOf(screen.getApplication()).getLatestPopupWindow();
            // A dialog in front takes input before a popup.
            boolean inPopup = !inDialog && popup != null && popup.isShowing();
            List<Object> actions = new ArrayList<>();
            System.out.println("\nScreen: " + screen.getClass().getName() + (inDialog ? " (dialog)" : inPopup ? " (popup)" : ""));
            print(inDialog ? dialog.getWindow().getDecorView() : inPopup ? popup.getContentView() : screen.getWindow().getDecorView(), actions);
            TabHost tabs = inDialog || inPopup ? null : (TabHost) screen.findViewById(android.R.id.tabhost);
            String tag;
            // Tabs are numbered after the views; tag() selects each in turn, so the last tab is
            // left current.
            for (int i = 0; tabs != null && (tag = tag(tabs, i)) != null; i++) {
                System.out.println("[" + (actions.size() + 1) + "] tab " + Shadows.shadowOf(Shadows.shadowOf(tabs).getSpecByTag(tag)).getIndicatorLabel());
                actions.add(tag);
            }
            System.out.print("> ");
            String line = in.readLine();
            if (line == null || line.trim().equals("q")) return;
            // A limit of 2 keeps spaces in the typed text.
            String[] parts = line.trim().split(" ", 2);
            if (parts[0].equals("back")) {
                if (inDialog) dialog.dismiss();
                else if (inPopup) popup.dismiss();
                else screen.onBackPressed();
                continue;
            }
            int n;
            try {
                // Shown numbers start at 1, list indexes at 0.
                n = Integer.parseInt(parts[0]) - 1;
            } catch (NumberFormatException e) {
                // Input that is not a number or "back" is ignored, and the screen is shown again.
                continue;
            }
            if (n < 0 || n >= actions.size()) continue;
            Object action = actions.get(n);
            if (action instanceof String) {
                // TabHost's content is the host's to start: the chosen tab's screen comes to the front.
                screens.push(open(Shadows.shadowOf(Shadows.shadowOf(tabs).getSpecByTag((String) action)).getContentAsIntent()));
            } else if (action instanceof ViewPager) {
                ViewPager pager = (ViewPager) action;
                // Swiping wraps: with 3 pages, page index 2 goes back to 0.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % pager.getAdapter().getCount());
            } else if (action instanceof EditText && parts.length > 1) {
                ((EditText) action).setText(parts[1]);
            } else if (action instanceof NumberPicker && parts.length > 1) {
                pick((NumberPicker) action, parts[1].trim());
            } else {
                // A field or wheel given no text gets a tap instead.
                tap((View) action);
            }
        }
    }

    /** Starts the screen the intent names, as Android would. */
    private static Activity open(Intent intent) throws ClassNotFoundException {
        // setup() runs the screen's lifecycle through to visible before it is returned.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    /** The tag of the i-th tab, or null past the last. */
    private static String tag(TabHost tabs, int i) {
        // TabHost ignores an index past the last, so the current tab stays and the check gives
        // null.
        tabs.setCurrentTab(i);
        return tabs.getCurrentTab() == i ? tabs.getCurrentTabTag() : null;
    }

    /** Runs the main looper a while (replies come on other threads), then brings started screens to the front. */
    private void settle() throws Exception {
        // 40 rounds of 25 ms give replies from other threads about a second to arrive.
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        if (ShadowToast.getLatestToast() != toast) {
            toast = ShadowToast.getLatestToast();
            System.out.println("(toast) " + ShadowToast.getTextOfLatestToast());
        }
        Activity top = screens.peek();
        ShadowActivity.PermissionsRequest asked = top == null ? null : Shadows.shadowOf(top).getLastRequestedPermission();
        // Only a request not answered yet.
        if (asked != null && asked != answered) {
            // The system's permission dialog, where the user allows what the screen asks for.
            answered = asked;
            System.out.println("(allowed: " + String.join(", ", asked.requestedPermissions) + ")");
            Shadows.shadowOf(top.getApplication()).grantPermissions(asked.requestedPermissions);
            // A new int array is all 0, which is PERMISSION_GRANTED: every permission reads as
            // allowed.
            int[] granted = new int[asked.requestedPermissions.length];
            top.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
            ShadowLooper.idleMainLooper();
        }
        ShadowActivity.IntentForResult forResult;
        while (top != null && (forResult = Shadows.shadowOf(top).getNextStartedActivityForResult()) != null) {
            // An intent naming a component is one of the app's screens; it is opened below from
            // the started list, and its caller is remembered. Permission requests are answered
            // above and skipped here.
            if (forResult.intent.getComponent() != null) {
                callers.put(forResult.intent, top);
            } else if (!"android.content.pm.action.REQUEST_PERMISSIONS".equals(forResult.intent.getAction())) {
                // Other apps: the camera takes a photo and the crop hands it back, plain grey; the rest cancel.
                boolean camera = MediaStore.ACTION_IMAGE_CAPTURE.equals(forResult.intent.getAction());
                boolean crop = "com.android.camera.action.CROP".equals(forResult.intent.getAction());
                System.out.println("(" + forResult.intent.getAction() + (camera || crop ? ": a grey photo)" : ": cancelled)"));
                Intent cropped = null;
                if (crop) {
                    Bitmap photo = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
                    photo.eraseColor(Color.GRAY);
                    // The crop hands the photo back in the "data" extra; the camera's answer
                    // carries no intent.
                    cropped = new Intent().putExtra("data", photo);
                }
                // The front screen gets onActivityResult, then the looper runs its reply.
                Shadows.shadowOf(top).receiveResult(forResult.intent, camera || crop ? Activity.RESULT_OK : Activity.RESULT_CANCELED, cropped);
                ShadowLooper.idleMainLooper();
            }
        }
        Intent next;
        while (top != null && (next = Shadows.shadowOf(top.getApplication()).getNextStartedActivity()) != null) {
            // Intents with no component go to other apps and were answered above.
            if (next.getComponent() == null) continue;
            // Removed so a later start of the same intent is not taken for this call.
            Activity caller = callers.remove(next);
            top = open(next);
            if (caller != null) started.put(top, new Object[]{caller, next});
            screens.push(top);
            // The new screen's own starts join this loop.
            ShadowLooper.idleMainLooper();
        }
        // Results go back while the callers are still on the stack.
        for (Activity done : screens) {
            Object[] from = done.isFinishing() ? started.remove(done) : null;
            // A screen started for a result hands it to the one that asked as it closes.
            if (from != null) Shadows.shadowOf((Activity) from[0]).receiveResult((Intent) from[1], Shadows.shadowOf(done).getResultCode(), Shadows.shadowOf(done).getResultIntent());
        }
        // Finished screens leave, and the one below comes to the front.
        screens.removeIf(Activity::isFinishing);
    }

    /**
     * A view in a list row with no click listener of its own taps the whole row through
     * performItemClick, so the list's item listener fires; anything else is clicked directly.
     */
    private static void tap(View view) {
        View row = view;
        while (row.getParent() instanceof View && !(row.getParent() instanceof AdapterView)) row = (View) row.getParent();
        if (!view.hasOnClickListeners() && row.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) row.getParent();
            int position = list.getPositionForView(row);
            list.performItemClick(row, position, list.getItemIdAtPosition(position));
        } else {
            view.performClick();
        }
    }

    /** The screen a dialog was made for (a dialog left by a closed screen is gone with it). */
    private static Activity owner(Dialog dialog) {
        // Dialogs may hold a wrapped context; unwrapping finds the activity, or null when there is
        // none.
        Context context = dialog.getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) context = ((ContextWrapper) context).getBaseContext();
        return context instanceof Activity ? (Activity) context : null;
    }

    /**
     * The page count; 0 for any other view or a pager with no adapter, so an empty pager is never
     * offered.
     */
    private static int pages(View view) {
        return view instanceof ViewPager && ((ViewPager) view).getAdapter() != null ? ((ViewPager) view).getAdapter().getCount() : 0;
    }

    /** A picker wheel's rows as shown: its displayed values, else its numbers. */
    private static String[] rows(NumberPicker wheel) {
        String[] shown = wheel.getDisplayedValues();
        if (shown != null) return shown;
        // For example min 1 and max 12 give the rows "1" to "12".
        String[] numbers = new String[wheel.getMaxValue() - wheel.getMinValue() + 1];
        for (int i = 0; i < numbers.length; i++) numbers[i] = String.valueOf(wheel.getMinValue() + i);
        return numbers;
    }

    /** Turns the wheel to the row that shows the typed value, else to the typed row number (from 1). */
    private static void pick(NumberPicker wheel, String typed) {
        String[] rows = rows(wheel);
        for (int i = 0; i < rows.length; i++) {
            // A shown value is matched before a row number, so "3" picks the row showing 3.
            if (rows[i].trim().equals(typed)) {
                wheel.setValue(wheel.getMinValue() + i);
                return;
            }
        }
        // A row number counts from 1: "3" with min 0 sets the value 2.
        if (typed.matches("\\d+")) wheel.setValue(wheel.getMinValue() + Integer.parseInt(typed) - 1);
    }

    private static void print(View view, List<Object> actions) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof NumberPicker) {
            // Its own field shows the row's number here, not the row: the wheel is shown and typed into whole.
            NumberPicker wheel = (NumberPicker) view;
            String[] rows = rows(wheel);
            actions.add(wheel);
            // The value less the minimum indexes the rows.
            System.out.println("[" + actions.size() + "] wheel: " + rows[wheel.getValue() - wheel.getMinValue()].trim()
                    + " (" + (rows.length <= 12 ? String.join(",", rows) : rows[0] + " …" + rows[rows.length - 1]).trim() + ")");
            return;
        }
        // A clickable list view is not offered itself, since its rows are.
        boolean acts = view instanceof EditText || view.isClickable() && !(view instanceof AdapterView)
                || view.getParent() instanceof AdapterView || view.getParent() instanceof RecyclerView || pages(view) > 0;
        String text = null;
        if (pages(view) > 0) {
            text = "(page " + (((ViewPager) view).getCurrentItem() + 1) + " of " + ((ViewPager) view).getAdapter().getCount() + ": swipe)";
        } else if (view instanceof EditText) {
            text = "field: " + ((EditText) view).getText() + (((EditText) view).getHint() != null ? " (" + ((EditText) view).getHint() + ")" : "");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text = "\"" + ((TextView) view).getText() + "\"";
        } else if (view instanceof android.widget.ImageView && ((android.widget.ImageView) view).getDrawable() != null) {
            text = "[image]";
        } else if (acts && !(view instanceof ViewGroup) && view.getId() > 0) {
            text = "(button)";
        }
        boolean row = view.getParent() instanceof AdapterView || view.getParent() instanceof RecyclerView;
        // A group is offered only as a list row or when it has an id; otherwise only its children
        // are.
        if (acts && (text != null || view instanceof ViewGroup && (row || view.getId() > 0))) {
            actions.add(view);
            System.out.println("[" + actions.size() + "] " + (text != null ? text : "(row)")
                    + (view.getId() > 0 ? " #" + view.getResources().getResourceEntryName(view.getId()) : ""));
        } else if (text != null) {
            System.out.println("    " + text);
        }
        // Children are printed even under an offered group, so the controls inside it get numbers
        // too.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), actions);
        }
    }
}
