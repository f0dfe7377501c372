/*
 * Shows one day's prayer times for the device location and lets the user switch an alarm on or off
 * for each prayer. onCreate wires the views and helpers, and onResume redraws today through
 * updateTimes, which builds a PrayerSchedule for a day offset, fills the header lines and hands
 * the times to fillPrayerTable to inflate seven rows. A location refresh runs showLoadingState, a
 * delayed requestLocation, the fused last location, then onLocationReceived, which may fall back
 * to a POST lookup whose reply parseCityResponse turns into a city name. Request code 34 links the
 * permission result back to requestLocation, and 45 replays the alarm toggle held in
 * pendingAlarmButton and pendingButtonIndex.
 */
package com.pro.line.quran.jadwalshalat;

import com.android.volley.VolleyError;

import com.android.volley.toolbox.StringRequest;

import app.ui.binding.PrayerRowBinding;
import app.ui.binding.ScrollPageBinding;

import app.quran.ui.LocationDeniedDialog;
import app.quran.ui.DialogHelper;

import app.quran.picker.LatinToggleDialogFragment;
import app.quran.picker.ColorPickerFragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;
import com.pro.line.quran.BaseActivity;
import com.pro.line.quran.R;
import com.pro.line.quran.qiblat.QiblatActivity;
import com.pro.line.quran.teslokasi.ProvinceListActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import app.ui.CountdownTimer;

import app.quran2.DrawableFactory;
import utils.MinuteCalculator;

import permission.PermissionHelper;

import app.prayer.PrayerNames;
import app.prayer.PrayerPreferences;
import app.prayer.PrayerSchedule;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.sheet.SimpleInfoSheet;

import listeners.ConfirmListener;

import network.RequestManager;

public class JadwalShalat extends BaseActivity implements View.OnClickListener {
    private static final String TAG = JadwalShalat.class.getSimpleName();
    private ScrollPageBinding binding;
    /**
     * Runs the delayed location retries. onDestroy removes only refreshRunnable from it.
     */
    private final Handler handler = new Handler();
    private FusedLocationProviderClient locationClient;
    /**
     * Holds the location, the corrections, the coordinate text and the notification method for
     * each prayer row. Both location paths reset it before redrawing.
     */
    private PrayerPreferences prayerTimeCalculator;
    private PermissionHelper permissionHelper;
    private DialogHelper dialogHelper;
    /**
     * Shared debounce stamp for the menu dialog and the colour picker. A second tap on either
     * within 1000 ms of the last accepted tap is ignored.
     */
    private long lastClickTime = 0;
    private Drawable alarmOnIcon, alarmOffIcon, refreshIcon;
    /**
     * Written by onLocationReceived. The POST parameters and parseCityResponse read them back
     * later.
     */
    private float latitude, longitude;
    private String locationName;
    /**
     * dayOffset counts days from today and is set back to 0 on resume and on a method change.
     * pendingButtonIndex is the row waiting for notification permission.
     */
    private int dayOffset = 0, pendingButtonIndex = 0, themeColor;
    private String[] calcMethodNames;
    /**
     * Set before the province list opens so that onResume rebuilds the schedule once on return.
     */
    private boolean shouldRefreshOnResume = false;
    private PopupWindow loadingPopup;
    /**
     * Kept while notification permission is asked, so the toggle can be replayed from either
     * result callback.
     */
    private ImageButton pendingAlarmButton;

    @SuppressLint("SetTextI18n")
    private void showLocationNotFound() {
        // Reached from the network error path and when the device has no location. It ends the
        // loading popup and hides the coordinate line and its icon.
        dialogHelper.dismissPopup(loadingPopup);
        // Made visible again because showLoadingState hid this line when the refresh began.
        binding.line3Text.setVisibility(View.VISIBLE);
        binding.line3Text.setText("Lokasi tidak ditemukan");
        binding.line4Text.setVisibility(View.INVISIBLE);
        binding.line4Text.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    }

    /**
     * Only reached through onLocationTaskComplete, which has already checked that the result is
     * not null.
     */
    private void onLocationReceived(Task<Location> t) {
        Location location = t.getResult();
        this.latitude = (float) location.getLatitude();
        this.longitude = (float) location.getLongitude();
        this.locationName = permissionHelper.resolveLocationName(latitude, longitude);
        prayerTimeCalculator.setLocation(latitude, longitude);
        // The correction, atmosphere, GMT offset and coordinate text are cleared for a device fix.
        // The "-" coordinate makes updateTimes hide line4 and its icon.
        prayerTimeCalculator.setCorrection(0);
        prayerTimeCalculator.setAtmosphere(0, 0, 0);
        prayerTimeCalculator.setGmtOffset(0);
        prayerTimeCalculator.setCoordinatePoint("-");
        // Stored before updateTimes, because updateTimes reads the name back from preferences for
        // line3 and for the comma check.
        preferences.setCity(locationName);
        // Clears the cached schedule so the getInstance call inside updateTimes computes times for
        // the new coordinates instead of the old ones.
        PrayerSchedule.reset();
        updateTimes(0);
        // This flag is later read by the more_button branch of onClick and passed to
        // LatinToggleDialogFragment.
        preferences.setBoolean("r6Fo3Wb1s", true);

        // A resolved name ends the loading state here. A null or empty name keeps the popup open
        // until the server lookup succeeds or fails.
        if (locationName != null && !locationName.isEmpty()) {
            dialogHelper.dismissPopup(loadingPopup);
        } else {
            fetchLocationByCoordinates(this);
        }
    }

    /**
     * Three outcomes. With permission and location on, it asks for the last known location. With
     * location off, it dismisses the popup, shows a toast and opens the system location settings
     * with code 2000. Without permission, it dismisses the popup and requests with code 34.
     */
    @SuppressLint("MissingPermission")
    private void requestLocation() {
        if (permissionHelper.hasLocationPermission()) {
            if (permissionHelper.isLocationEnabled()) {
                try {
                    // The last known location can be null. onLocationTaskComplete sends that case
                    // to showLocationNotFound.
                    locationClient.getLastLocation()
                        .addOnCompleteListener(t -> onLocationTaskComplete(t));
                } catch (SecurityException ex) {
                    Log.i(TAG, "Lost location permission." + ex);
                }
            } else {
                dialogHelper.dismissPopup(loadingPopup);
                Toast.makeText(this, "Gagal mengakses lokasi perangkat", Toast.LENGTH_SHORT).show();
                startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 2000);
            }
        } else {
            dialogHelper.dismissPopup(loadingPopup);
            requestLocationPermission();
        }
    }

    private void fetchLocationByCoordinates(Context c) {
        // The request runs asynchronously. A reply goes to parseCityResponse, and a network or
        // server error goes to onLocationError.
        StringRequest postRequest = new StringRequest(
                1, // POST
                c.getResources().getString(R.string.json_koordinat_kota),
                response -> parseCityResponse(c, response),
                error -> onLocationError(error)) {
            @Override
            protected Map<String, String> getParams() {
                // getParams runs when Volley sends the request, so the fields are read at send
                // time. For example, latitude -6.2 is posted as "-6.2".
                Map<String, String> postData = new HashMap<>();
                postData.put("jBxwYX2", String.valueOf(latitude));
                postData.put("RUjfYC3", String.valueOf(longitude));
                return postData;
            }
        };
        RequestManager requestManager = new RequestManager(c);
        requestManager.addToRequestQueue(postRequest);
    }

    private View makeTextView() {
        // ViewSwitcher.setFactory calls this twice, which gives each timeSwitcher the two children
        // that fillPrayerTable colours with getChildAt(1).
        return new TextView(this, null, 0, R.style.custom_textview);
    }

    private void fillPrayerTable(
        PrayerSchedule ps,
        GregorianCalendar[] times,
        String[] locations,
        int dayOffset) {

        // Removes the previous rows so that repeated updateTimes calls replace the table instead
        // of adding to it.
        binding.emptyLayout.removeAllViews();
        // The row drawn as current is activeIndex - 1. When activeIndex is 0 that is -1, so no row
        // gets the highlight colour.
        short activeIndex = (short) (ps.getCurrentIndex());
        DateFormat df = new SimpleDateFormat(android.text.format.DateFormat.is24HourFormat(this) ? "HH:mm " : "hh:mm a", Locale.getDefault());
        // Minutes since the row before the current index. When the index is 0, it counts from the
        // first time instead. The highlight rule compares this value with 120.
        long lastPrayerTimeMillis = (activeIndex > 0)
                ? new MinuteCalculator().minutesSince(ps.getTimes()[activeIndex - 1].getTime())
                : new MinuteCalculator().minutesSince(ps.getTimes()[0].getTime());

        // For other days than today the highlight color equals themeColor, so no row stands out.
        int color = (dayOffset != 0)
                ? themeColor
                : ContextCompat.getColor(this, R.color.colorGrayPrimary);

        Animation animIn = AnimationUtils.loadAnimation(this, R.anim.in_from_top);
        Animation animOut = AnimationUtils.loadAnimation(this, R.anim.out_to_bottom);

        // True only when the stored city contains a comma. For example, "Bogor, Jawa Barat" splits
        // into 2 parts and shows real times, while a name without a comma shows "-:-" and its rows
        // get no click listeners.
        boolean hasLocation = locations.length > 1;

       // Seven rows, indexes 0 to 6. times and PrayerNames.names must therefore hold at least
       // seven entries.
       for (int i = 0; i <= 6; i++) {
            PrayerRowBinding prb = PrayerRowBinding.inflate(LayoutInflater.from(this));

            prb.timeSwitcher.setInAnimation(animIn);
            prb.timeSwitcher.setOutAnimation(animOut);
            prb.timeSwitcher.setFactory(this::makeTextView);
            prb.timeSwitcher.setText(hasLocation ? df.format(times[i].getTime()) : "-:-");

            if (i == 6) {
                prb.divider.setVisibility(View.GONE);
            }

            prb.nameText.setText(PrayerNames.names[i]);

            // Highlight logic
            if ((i == activeIndex - 1 && activeIndex - 1 != 1)
                || (i == activeIndex - 1 && lastPrayerTimeMillis < 120)) {
                prb.nameText.setTextColor(color);
                ((TextView) prb.timeSwitcher.getChildAt(1)).setTextColor(color);
            } else {
                prb.nameText.setTextColor(themeColor);
                ((TextView) prb.timeSwitcher.getChildAt(1)).setTextColor(themeColor);
            }

            // A method above 1 counts as alarm on. This matches updateAlarmIcon, which toggles
            // between 1 and 3.
            prb.alarmButton.setImageDrawable(prayerTimeCalculator.getNotificationMethod(i) > 1 ? alarmOnIcon : alarmOffIcon);

            if (hasLocation) {
                final int index = i;
                prb.alarmButton.setOnClickListener(v -> onAlarmButtonClick(prb, index, v));
                prb.labelButton.setOnClickListener(v -> onAlarmLabelClick(prb, index, v));
            }

            binding.emptyLayout.addView(prb.getRoot());
        }
    }

    private void onAlarmButtonClick(PrayerRowBinding prb, int index, View v) {
        ImageButton alarmButton = prb.alarmButton;
        updateAlarmIcon(alarmButton, index);
    }

    private void onAlarmLabelClick(PrayerRowBinding prb, int index, View v) {
        ImageButton alarmButton = prb.alarmButton;
        updateAlarmIcon(alarmButton, index);
    }

    private void updateTimes(int offset) {
        Calendar cal = Calendar.getInstance();
        // The cast relies on Calendar.getInstance returning a GregorianCalendar for the default
        // locale.
        GregorianCalendar gregCal = (GregorianCalendar) cal;
        gregCal.setTime(new Date());
        gregCal.add(Calendar.DATE, offset);

        cal.get(Calendar.HOUR_OF_DAY);
        cal.get(Calendar.HOUR);
        cal.get(Calendar.MONTH);

        // Schedule for the shifted date. Callers reset it first when the location or method has
        // changed.
        PrayerSchedule ps = PrayerSchedule.getInstance(this, gregCal);
        binding.line2Text.setText(new CountdownTimer()
                .formatNextDate(ps));

        GregorianCalendar[] times = ps.getTimes();
        String formattedDate = DateUtils.formatDateTime(this,
            gregCal.getTimeInMillis(),
            DateUtils.FORMAT_SHOW_DATE |
            DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_SHOW_YEAR);

        binding.line1Text.setText(formattedDate);
        String[] locations = preferences.getCity().split(",");
        // The stored city is shown only when it is longer than 3 characters, otherwise line3 is
        // blank.
        binding.line3Text.setText((preferences.getCity().length() > 3) ? preferences.getCity() : "");
        binding.line3Text.setVisibility(View.VISIBLE);
        String location = prayerTimeCalculator.getCoordinatePoint();
        // "-" is the marker written by both location paths. In that case line4 is hidden and loses
        // its refresh icon.
        boolean locationSet = !location.equals("-");
        binding.line4Text.setText(location);
        binding.line4Text.setSelected(locationSet);
        binding.line4Text.setVisibility(locationSet ? View.VISIBLE : View.INVISIBLE);
        Drawable iconOpen = locationSet? refreshIcon : null;
        binding.line4Text.setCompoundDrawablesWithIntrinsicBounds(iconOpen, null, null, null);
        // The tint is applied before fillPrayerTable, so rows that take the shared alarmOnIcon
        // drawable show themeColor.
        alarmOnIcon.setTint(themeColor);
        // The offset is passed so that other days than today get no highlighted row.
        fillPrayerTable(ps, times, locations, offset);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 2000 is the return from the location settings opened by requestLocation. The retry
        // waits 2 s before asking again.
        if (requestCode == 2000) {
            if (resultCode == RESULT_OK) {
                handler.postDelayed(() -> requestLocation(), 2000);
            }
        } else if (requestCode == 45) {
            if (resultCode == RESULT_OK && pendingAlarmButton != null) {
                updateAlarmIcon(pendingAlarmButton, pendingButtonIndex);
            }
        }
    }

    /**
     * Only a successful task with a non-null location continues. Anything else ends the loading
     * state as a location not found.
     */
    private void onLocationTaskComplete(Task<Location> task) {
        if (task.isSuccessful() && task.getResult() != null) {
            onLocationReceived(task);
        } else {
            showLocationNotFound();
        }
    }

    private void parseCityResponse(Context context, String response) {
        // Dismissed before parsing, so a malformed reply also ends the loading state and only adds
        // a toast.
        dialogHelper.dismissPopup(loadingPopup);
        try {
            JSONArray array = new JSONArray(response);
            // Walks from the last element down to the first, and each step overwrites
            // locationName, so the first element is the one kept. With an empty array,
            // locationName keeps its earlier value.
            for (int i = array.length() - 1; i >= 0; i--) {
                JSONObject object = array.getJSONObject(i);
                if (array.length() > 0) {
                    String city = object.getString("nama_kota");
                    String province = object.getString("nama_provinsi");
                    // A province of "NA" repeats the city, so the name still contains a comma and
                    // fillPrayerTable treats it as a location. For example, "Bogor" with "NA"
                    // gives "Bogor, Bogor".
                    locationName = province.equals("NA") ? (city + ", " + city) : (city + ", " + province);
                } else {
                    locationName = "Lokasi tidak ditemukan";
                }
            }
            // Same resets as onLocationReceived, then the page is drawn again with the new name.
            prayerTimeCalculator.setGmtOffset(0);
            prayerTimeCalculator.setCoordinatePoint("-");
            prayerTimeCalculator.setCorrection(0);
            prayerTimeCalculator.setAtmosphere(0, 0, 0);
            prayerTimeCalculator.setLocation(latitude, longitude);
            preferences.setCity(locationName);
            updateTimes(0);
        } catch (JSONException e) {
            Toast.makeText(context, "Terjadi kesalahan", Toast.LENGTH_SHORT).show();
        }
    }

    private void onLocationError(VolleyError error) {
        showLocationNotFound();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array means the dialog was dismissed, and only a log entry is written. A
        // denied location request leads to the dialog that opens app settings.
        if (requestCode == 34) {
            if (grantResults.length <= 0) {
                Log.i(TAG, "User interaction was cancelled.");
            } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                requestLocation();
            } else {
                showPermissionSettingsDialog();
            }
        } else if (requestCode == 45) {
            if (grantResults.length <= 0) {
                Log.i(TAG, "User interaction was cancelled.");
            } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED && pendingAlarmButton != null) {
                updateAlarmIcon(pendingAlarmButton, pendingButtonIndex);
            }
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cancel_button) {
            finish();
        } else if (v.getId() == R.id.refresh_button) {
            // Steps one day back. forward_button steps one day ahead, and the same dayOffset field
            // carries both.
            updateTimes(--dayOffset);
        } else if (v.getId() == R.id.forward_button) {
            updateTimes(++dayOffset);
        } else if (v.getId() == R.id.back_button_4) {
            Intent intent = new Intent(this, JadwalShalatSettings.class);
            startActivity(intent);
            // This screen finishes itself. JadwalShalatSettings starts a new JadwalShalat on back.
            finish();
            overridePendingTransition(R.anim.no_animation, R.anim.to_middle);
        } else if (v.getId() == R.id.more_button) {
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000)
                return;

            lastClickTime = SystemClock.elapsedRealtime();

            // The flag written by onLocationReceived decides the initial state shown in the
            // dialog.
            boolean melayuOn = preferences.getBoolean("r6Fo3Wb1s", false);

            LatinToggleDialogFragment dialog = LatinToggleDialogFragment.newInstance(melayuOn, themeColor);
            dialog.show(getSupportFragmentManager(), "stRv3j3");

            dialog.setListener(pos -> onMenuOptionSelected(dialog, pos));

        } else if (v.getId() == R.id.filter_layout || v.getId() == R.id.confirm_button) {
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000)
                return;

            lastClickTime = SystemClock.elapsedRealtime();

            ColorPickerFragment colorPicker = new ColorPickerFragment();
            colorPicker.show(getSupportFragmentManager(), "eD9i4Kl");
            colorPicker.setOnSelectListener(pos -> onCalcMethodSelected(pos));
        }
    }

    private void onMenuOptionSelected(LatinToggleDialogFragment dialog, int pos) {
        dialog.dismiss();

        // Position 1 opens an info sheet whose confirmation starts the location refresh. Position
        // 2 opens the province list, and any other position only closes the dialog.
        if (pos == 1) {
            SimpleInfoSheet sheet = SimpleInfoSheet.newInstance(themeColor);
            sheet.show(getSupportFragmentManager(), "uXy7t4G");
            sheet.setListener(() -> showLoadingState());

        } else if (pos == 2) {
            shouldRefreshOnResume = true;
            startActivity(new Intent(this, ProvinceListActivity.class));
            overridePendingTransition(R.anim.from_left_to_middle, R.anim.fade_out);
        }
    }

    private void onCalcMethodSelected(int selectedPos) {
        // selectedPos is 1-based, so position 1 shows calcMethodNames[0]. The valid range is 1 to
        // 4.
        binding.headerText.setText(calcMethodNames[selectedPos - 1]);
        PrayerSchedule.reset();
        // Resets the schedule and jumps back to today.
        updateTimes(dayOffset = 0);
    }

    @SuppressLint("SetTextI18n")
    private void showLoadingState() {
        // line3 stays hidden until showLocationNotFound or updateTimes makes it visible again.
        binding.line3Text.setVisibility(View.INVISIBLE);
        binding.line4Text.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        binding.line4Text.setText(getResources().getString(R.string.please_wait));
        binding.line4Text.setVisibility(View.VISIBLE);
        loadingPopup = dialogHelper.showLoadingPopup(binding.progressLayout, themeColor, "Mohon tunggu...");
        // After a 2 s delay, refreshRunnable calls requestLocation.
        handler.postDelayed(refreshRunnable, 2000);
    }

    /**
     * Kept as a field so onDestroy can remove the same instance from handler.
     */
    private final Runnable refreshRunnable = () ->
            requestLocation();

    private void requestLocationPermission() {
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                34);
    }

    private void requestNotificationPermission() {
        // Below API 33 nothing is requested, since notifications need no runtime permission there.
        // The answer arrives in onRequestPermissionsResult with code 45.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.POST_NOTIFICATIONS)) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 45);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 45);
            }
        }
    }

    /**
     * Toggles one row. A method above 1 becomes 1 with the plain bell, and anything else becomes 3
     * with the bell-on icon. Example: 3 becomes 1.
     */
    private void updateAlarmIcon(ImageButton button, int index) {
        int currentNotificationState = prayerTimeCalculator.getNotificationMethod(index);
        boolean isNotifyEnabled = (currentNotificationState > 1);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (permissionHelper.hasNotificationPermission()) {
                button.setImageDrawable(isNotifyEnabled ? alarmOffIcon : alarmOnIcon);
                prayerTimeCalculator.setNotificationMethod(index, isNotifyEnabled ? 1 : 3);
                // The next adzan is rescheduled after each toggle so the change takes effect. The
                // worker calls the same method with true.
                AdzanScheduler.scheduleNextAdzan(this, false);
            } else {
                // Without permission nothing changes yet. The row is remembered and replayed from
                // onRequestPermissionsResult or onActivityResult with code 45.
                pendingButtonIndex = index;
                pendingAlarmButton = button;
                requestNotificationPermission();
            }
        } else {
            button.setImageDrawable(isNotifyEnabled ? alarmOffIcon : alarmOnIcon);
            prayerTimeCalculator.setNotificationMethod(index, isNotifyEnabled ? 1 : 3);
            AdzanScheduler.scheduleNextAdzan(this, false);
        }
    }

    private void showPermissionSettingsDialog() {
        final LocationDeniedDialog dialog = new LocationDeniedDialog();
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Showing a dialog after the state is saved would throw, so the dialog is skipped in that
        // case.
        if (!fragmentManager.isStateSaved()) {
            dialog.showDialog(fragmentManager);
            dialog.setListener(new ConfirmListener() {
                @Override
                public void onCancel() {
                }

                @Override
                public void onConfirm() {
                    if (!fragmentManager.isStateSaved()) {
                        dialog.dismiss();
                    }
                    // Opens this app's system details page, where location permission can be
                    // granted by hand.
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ScrollPageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        permissionHelper = new PermissionHelper(this);
        prayerTimeCalculator = new PrayerPreferences(this);
        dialogHelper = new DialogHelper(this);

        alarmOnIcon = ContextCompat.getDrawable(this, R.drawable.ic_bell_on);
        alarmOffIcon = ContextCompat.getDrawable(this, R.drawable.ic_bell);
        refreshIcon = ContextCompat.getDrawable(this, R.drawable.ic_location);
        themeColor = ContextCompat.getColor(this, R.color.colorDarkGray);
        binding.confirmButton.setBackground(DrawableFactory.createRippleBackground(this, themeColor));

        calcMethodNames = new String[]{
                this.getString(R.string.ehb_jadwal_shalat1),
                this.getString(R.string.ehb_jadwal_shalat2),
                this.getString(R.string.ehb_jadwal_shalat3),
                this.getString(R.string.ehb_jadwal_shalat4)
        };
        // getCalculationMethod is read as 1-based and must be between 1 and 4 to index
        // calcMethodNames.
        binding.headerText.setText(calcMethodNames[prayerTimeCalculator.getCalculationMethod() - 1]);
        binding.line3Text.setSelected(true);
        binding.cancelButton.setOnClickListener(this);
        binding.backButton.setOnClickListener(this);
        binding.moreButton.setOnClickListener(this);
        binding.refreshButton.setOnClickListener(this);
        // The forward button opens the Qibla screen instead of going to onClick.
        binding.forwardButton.setOnClickListener(v -> openQiblatScreen(v));
        binding.filterLayout.setOnClickListener(this);
        binding.confirmButton.setOnClickListener(this);
        // appBarColor, darkTheme and preferences are inherited from BaseActivity.
        binding.appBar.setBackground(DrawableFactory.createGradientBackground(this, appBarColor, darkTheme));
        if(darkTheme) {
            binding.iconImage.setAlpha(0.4f);
        }
        locationClient = LocationServices.getFusedLocationProviderClient(getApplicationContext());
    }

    private void openQiblatScreen(View v) {
        Intent intent = new Intent(this, QiblatActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Drops a pending location retry so that it does not run after the activity is gone.
            handler.removeCallbacks(refreshRunnable);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume redraws today. After the province list the schedule is reset and drawn
        // again, and the flag is cleared so this happens once.
        updateTimes(dayOffset = 0);
        if (shouldRefreshOnResume) {
            PrayerSchedule.reset();
            updateTimes(0);
            shouldRefreshOnResume = false;
        }
    }
}
