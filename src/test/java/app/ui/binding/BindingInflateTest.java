/*
 * Runs one parameterised case for each binding source file and each hand-inflated layout,
 * inflating under the app theme into a FrameLayout. Binding cases load the class by name and call
 * its static bind over the layout listed in BIND_ONLY, or its static inflate otherwise; layout
 * cases inflate by id and look up each listed id.
 */
package app.ui.binding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.pro.line.quran.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Every binding inflates its layout and finds every view it looks up, with the type it casts to.
 * Bindings without inflate() bind their layout; layouts the code inflates without a binding carry
 * the ids the code looks up.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class BindingInflateTest {

    /** Bindings that have only bind(), with the layout they are bound over. */
    private static final Map<String, Integer> BIND_ONLY = Map.of(
            "NavigationDrawerBinding", R.layout.navigation_drawer,
            "NavigationListBinding", R.layout.navigation_list,
            "TabsPagerBinding", R.layout.tabs_pager,
            "SwitchSettingsBinding", R.layout.switch_settings,
            "TextItemBinding", R.layout.text_item,
            "PrayerTimeBarBinding", R.layout.prayer_time_bar,
            "PrayerScheduleBinding", R.layout.prayer_schedule);

    /** Layouts inflated by hand, with the ids the code finds in them. */
    private static final Map<Integer, int[]> PLAIN = Map.of(
            R.layout.player_panel, new int[] {R.id.btn_pause, R.id.btn_play, R.id.btn_hide},
            R.layout.speed_panel, new int[] {R.id.btn_increase, R.id.btn_decrease, R.id.btn_hidespeed, R.id.speed_text},
            R.layout.zoom_panel, new int[] {R.id.buttonZoomIn, R.id.buttonZoomOut, R.id.buttonCloseOverlay, R.id.zoomLabel},
            R.layout.popup_dialog, new int[] {R.id.closeButton},
            R.layout.surah_jump_dialog, new int[] {R.id.surah_picker, R.id.ayah_picker, R.id.err_number_text,
                    R.id.go_button, R.id.cancel_button},
            R.layout.multiselect_dropdown, new int[0],
            R.layout.spinner_item, new int[0],
            R.layout.spinner_dropdown_item, new int[0]);

    /**
     * The name pattern puts each case's parameter into its test name.
     */
    @Parameters(name = "{0}")
    public static List<Object[]> parameters() {
        List<Object[]> list = new ArrayList<>();
        // Read relative to the working directory, so the test runs from the module folder; each
        // file there gives one case.
        String[] files = new File("src/main/java/app/ui/binding").list();
        // Sorted because File.list returns no fixed order, keeping the cases in a stable order.
        Arrays.sort(files);
        for (String file : files) {
            // The file name without .java is the simple class name.
            String name = file.replace(".java", "");
            list.add(new Object[] {name});
        }
        // Layout ids are added as decimal strings; they start with a digit and class names do not,
        // which is how inflate tells the two kinds apart.
        for (Integer layout : PLAIN.keySet()) list.add(new Object[] {String.valueOf(layout)});
        return list;
    }

    private final String name;

    public BindingInflateTest(String name) {
        this.name = name;
    }

    @Test
    public void inflatesWithEveryView() throws Exception {
        inflate();
    }

    private void inflate() throws Exception {
        // The app theme is applied so attributes the layouts take from the theme can resolve.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        ViewGroup parent = new FrameLayout(context);
        if (Character.isDigit(name.charAt(0))) {
            View root = inflater.inflate(Integer.parseInt(name), parent, false);
            // The id's resource name is the failure message, so a missing view names its id.
            for (int id : PLAIN.get(Integer.parseInt(name))) {
                assertNotNull(context.getResources().getResourceName(id), root.findViewById(id));
            }
            return;
        }
        Class<?> type = Class.forName("app.ui.binding." + name);
        Object binding;
        try {
            if (BIND_ONLY.containsKey(name)) {
                View root = inflater.inflate(BIND_ONLY.get(name), parent, false);
                // bind is static, hence the null receiver.
                binding = type.getMethod("bind", View.class).invoke(null, root);
            } else {
                Method inflate = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                // Attached to the parent, so the parent must now hold exactly the one inflated
                // root.
                binding = inflate.invoke(null, inflater, parent, true);
                assertTrue(parent.getChildCount() == 1);
            }
        } catch (InvocationTargetException e) {
            // Method.invoke wraps whatever the binding throws; rethrowing the cause reports the
            // binding's own exception.
            throw (Exception) e.getCause();
        }
        assertNotNull(binding);
    }
}
