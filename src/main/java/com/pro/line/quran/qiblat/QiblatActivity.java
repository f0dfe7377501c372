/*
 * Shows a compass whose marker points toward the Kaaba, combining a bearing derived from the
 * device position with a heading from the accelerometer and magnetometer. The bearing starts at -1
 * and is filled from the last known location, from live updates when no last location exists, or
 * from coordinates saved in PrayerPreferences when the screen starts. Every sensor event
 * recomputes azimuth and, once a bearing exists, rotates both images through updateCompassNeedle.
 * onStart registers the sensors, and onStop unregisters them and stops location updates.
 */
package com.pro.line.quran.qiblat;

import app.ui.binding.QiblaBinding;
import app.prayer.PrayerPreferences;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;
import com.pro.line.quran.BaseActivity;
import com.pro.line.quran.R;

import java.text.DecimalFormat;
import java.util.Locale;

public class QiblatActivity extends BaseActivity implements SensorEventListener {
  private QiblaBinding binding;
  private SensorManager sensorManager;
  private Sensor magnetometer;
  private Sensor accelerometer;

  private float[] gravity;
  private float azimuth;
  private float[] geomagnetic;
  /**
   * -1 marks that no bearing is known; real bearings lie in [0, 360), so the sentinel cannot
   * collide with one, and updateCompassNeedle does nothing while it is set.
   */
  private float qiblaDirection = -1.0f;
  private PrayerPreferences locationTracker;
  /**
   * Read once from PrayerPreferences in onCreate; later location fixes do not update these fields.
   */
  private float latitude;
  private float longitude;
  private FusedLocationProviderClient locationClient;
  /**
   * Last magnetometer accuracy, starting at 3 (SENSOR_STATUS_ACCURACY_HIGH); values above 2 hide
   * the longitude view.
   */
  private int accuracy = 3;

  /**
   * Requires both an accelerometer and a magnetometer, because the rotation matrix is built from
   * the two readings together.
   */
  private static boolean hasSensors(Context context) {
    SensorManager sensorManager = (SensorManager)context.getSystemService(Context.SENSOR_SERVICE);
    if (sensorManager != null) {
      Sensor sensorAcc = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
      Sensor sensorMag = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
      if (sensorAcc != null && sensorMag != null) return true;
    }
    return false;
  }

  /**
   * When the GPS and network providers are both off, it opens the location settings instead; a
   * missing permission makes getLastLocation throw SecurityException, which is only logged.
   */
  private void requestLocation() {
    boolean enabled = isLocationEnabled();
    if(enabled){
      try{
        locationClient.getLastLocation().addOnCompleteListener(this::onLastLocation);
      }catch (SecurityException exception){
        Log.i("TAG", "Lost location permission."+exception);
      }
    }else {
      promptEnableLocation();
    }
  }

  private void promptEnableLocation(){
    Toast.makeText(this,"Gagal mengakses lokasi perangkat",Toast.LENGTH_SHORT).show();
    startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
  }

  private boolean isLocationEnabled(){
    boolean isEnabled;
    LocationManager locationManager =
            (LocationManager)getSystemService(Context.LOCATION_SERVICE);
    isEnabled = locationManager != null
            && (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    return isEnabled;
  }

  /**
   * Receives the updates started by requestLocationUpdates2 until removeLocationUpdates runs in
   * onStart or onStop.
   */
  private final LocationCallback locationCallback = new LocationCallback() {
    @Override
    public void onLocationResult(LocationResult locationResult) {
      // Stores the fix and recomputes the needle bearing from it.
      Location location = locationResult.getLastLocation();
      if(location!=null){
        locationTracker.setLocation((float)location.getLatitude(), (float)location.getLongitude());
        qiblaDirection = (float)calculateQiblaBearing(location.getLatitude(), location.getLongitude());
        updateCompassNeedle();
      }
    }
  };

  /**
   * getResult throws when the task failed, which lands in the catch and shows the error toast; a
   * null result means no cached fix, so live updates are started instead. A fix found here sets
   * the bearing but is not saved to PrayerPreferences.
   */
  private void onLastLocation(Task<Location> task){
    try {
      Location location = task.getResult();
      if(location==null){
        requestLocationUpdates2();
      }else {
        qiblaDirection = (float)calculateQiblaBearing(location.getLatitude(), location.getLongitude());
        updateCompassNeedle();
      }
    } catch (Exception e) {
      Toast.makeText(this,"Gagal mengakses lokasi perangkat",Toast.LENGTH_SHORT).show();
    }
  }

  // Initial great-circle bearing from the given position to the Kaaba, in degrees from north.
  private static double calculateQiblaBearing(double latitude, double longitude) {
    double refLatitude = Math.toRadians(latitude);
    double refLongitude = Math.toRadians(longitude);

    double mecLatitude = Math.toRadians(21.422487);
    double mecLongitude = Math.toRadians(39.826206);

    // atan2 returns values in (-180, 180]; adding 360 and taking the remainder maps them to [0,
    // 360), so -45 becomes 315. From latitude 0, longitude 0 the two terms are about 0.640 and
    // 0.392, giving roughly 58.5 degrees.
    return (Math.toDegrees(Math.atan2(
            Math.sin(mecLongitude - refLongitude),
            Math.cos(refLatitude) * Math.tan(mecLatitude) - Math.sin(refLatitude) * Math.cos(mecLongitude - refLongitude))) + 360) % 360;
  }

  // Haversine distance to the Kaaba in kilometres.
  private String formatDistance(double latitude, double longitude){
    double refLatitude = Math.toRadians(latitude);
    double refLongitude = Math.toRadians(longitude);

    double mecLatitude = Math.toRadians(21.422487);
    double mecLongitude = Math.toRadians(39.826206);

    // havTerm is the haversine of the central angle; at the Kaaba itself both sines are 0, so the
    // distance formats as "0".
    double havTerm =
            Math.pow(Math.sin((mecLatitude - refLatitude) / 2), 2) + Math.cos(refLatitude) * Math.cos(mecLatitude) * Math.pow(Math.sin((mecLongitude - refLongitude) / 2), 2);

    int earthRadius = 6371;
    // beta is the central angle in radians; multiplying it by the 6371 km mean radius gives
    // kilometres, which %.0f rounds to a whole number before insertion into the quran_from string.
    double beta = 2 * Math.atan2(Math.sqrt(havTerm), Math.sqrt(1 - havTerm));

    return getResources().getString(R.string.quran_from,String.format(Locale.getDefault(),"%.0f",beta*earthRadius));
  }

  private void requestLocationUpdates2() {
    // Priority 100 means high accuracy with a 5000 ms interval; updates may arrive as often as
    // every 100 ms and be batched for up to 100 s.
    LocationRequest request = new LocationRequest.Builder(100, 5000)
            .setWaitForAccurateLocation(false)
            .setMinUpdateIntervalMillis(100)
            .setMaxUpdateDelayMillis(100000)
            .build();
    try{
      // The client is fetched again, and updates are delivered on the looper of the calling
      // thread.
      locationClient=LocationServices.getFusedLocationProviderClient(this);
      locationClient.requestLocationUpdates(request, locationCallback, Looper.myLooper());
    }catch (SecurityException exception){
      Log.i("TAG", "Lost location permission."+exception);
    }
  }

  /**
   * The compass face turns opposite the heading so its north stays fixed, and the Kaaba marker
   * turns by bearing minus heading; for example, a heading of 90 and a bearing of 295 give -90 and
   * 205 degrees.
   */
  private void updateCompassNeedle() {
    if (qiblaDirection != -1f) {
      binding.compassImage.setTargetRotation(-azimuth);
      binding.qiblaImage.setTargetRotation(-(azimuth - qiblaDirection));
    }
  }

  @SuppressLint("SetTextI18n")
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = QiblaBinding.inflate(getLayoutInflater(), null, false);
    setContentView(binding.getRoot());
    sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
    accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
    locationClient = LocationServices.getFusedLocationProviderClient(this);
    locationTracker = new PrayerPreferences(this);
    latitude = locationTracker.getLocation()[0];
    longitude = locationTracker.getLocation()[1];
    // The request is asynchronous, so its result may set the bearing before or after onStart
    // checks it.
    requestLocation();

    String place = preferences.getCity();
    // A city string containing a comma is treated as a resolved place: its first part is shown,
    // and distance and bearing come from the saved coordinates; otherwise the raw string is shown
    // with an unknown bearing and a hint.
    String[] placeParts = place.split(",");
    if(placeParts.length>1) {
      DecimalFormat decimalFormat = new DecimalFormat();
      decimalFormat.setMaximumFractionDigits(2);
      binding.city.setText(formatDistance(latitude,longitude));
      // The bearing is shown with at most two decimals, followed by a degree sign.
      binding.degree.setText(decimalFormat.format(calculateQiblaBearing(latitude,longitude))+ "\u00b0 dari utara");
      binding.latitude.setText(placeParts[0].trim());
    }else {
      binding.latitude.setText(preferences.getCity());
      binding.degree.setText(getString(R.string.unknown));
      binding.city.setText(getString(R.string.tap_to_input_location_hint));
    }
  }

  @Override
  public void onSensorChanged(SensorEvent event) {
    if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
      gravity = event.values;
    }

    if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
      geomagnetic = event.values;
      accuracy = event.accuracy;
    }

    // Accuracy changes only on magnetometer events; at level 3 the longitude view is hidden, and
    // at 2 or lower it is shown.
    if (accuracy > 2) {
      binding.longitude.setVisibility(4);
    } else {
      binding.longitude.setVisibility(0);
    }

    // The latest reading of each sensor is kept, so azimuth is computed only after both sensors
    // have reported at least once.
    if (gravity != null && geomagnetic != null) {
      float[] matrixR = new float[9];
      // getRotationMatrix returns false when the readings cannot define an orientation, for
      // example near free fall, and the previous azimuth is then kept.
      if (SensorManager.getRotationMatrix(matrixR, null, gravity, geomagnetic)) {
        float[] orientation = new float[3];
        SensorManager.getOrientation(matrixR, orientation);
        // orientation[0] is the azimuth in radians within [-π, π], so azimuth ranges from -180 to
        // 180 degrees.
        azimuth = (float) Math.toDegrees(orientation[0]);
        updateCompassNeedle();
      }
    }
  }

  @Override
  public void onAccuracyChanged(Sensor sensor, int accuracy) {}

  @Override
  protected void onStart() {
    super.onStart();
    try {
      if (hasSensors(this)) {
        sensorManager.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_NORMAL);
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
        // Runs only while no bearing exists: the saved coordinates are used and live updates are
        // removed, unless the city equals "Atur Lokasi", in which case a fresh location is
        // requested if a provider is on.
        if (qiblaDirection == -1f) {
          if (!preferences.getCity().equals("Atur Lokasi")) {
            qiblaDirection = (float) calculateQiblaBearing(latitude, longitude);
            updateCompassNeedle();
            locationClient.removeLocationUpdates(locationCallback);
          } else if (isLocationEnabled()) {
            requestLocation();
          }
        }
      }
    } catch (Exception e) {
      // Any failure while registering or computing is only logged, and the compass then stays
      // still.
      Log.i("Sensor", "Sensor error "+e);
    }
  }

  @Override
  protected void onStop() {
    super.onStop();
    // Stops both location updates and sensor events so that neither arrives while the activity is
    // stopped.
    locationClient.removeLocationUpdates(locationCallback);
    sensorManager.unregisterListener(this);
  }
}
