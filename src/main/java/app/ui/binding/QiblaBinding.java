/*
 * Inflates or wraps the qibla layout, a RelativeLayout root with a compass frame, two
 * RotatableImageView children and six text views, and resolves all nine into final fields. inflate
 * inflates unattached, optionally adds the result to parent, and passes it to bind. bind checks
 * each id in turn and throws a NullPointerException naming the first absent one, so callers get
 * either every field set or no binding at all.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.pro.line.quran.R;
import com.pro.line.quran.qiblat.RotatableImageView;

public final class QiblaBinding {
  private final RelativeLayout rootView;

  public final FrameLayout compassFrame;

  /**
   * compassImage and qiblaImage share the RotatableImageView type; the views at those ids must be
   * that class or a subclass, or bind fails with ClassCastException rather than the missing-view
   * exception.
   */
  public final RotatableImageView compassImage;

  public final RotatableImageView qiblaImage;

  public final TextView angle;

  public final TextView city;

  public final TextView degree;

  public final TextView distance;

  public final TextView latitude;

  public final TextView longitude;

  private QiblaBinding(RelativeLayout rootView, FrameLayout compassFrame,
      RotatableImageView compassImage, RotatableImageView qiblaImage, TextView angle,
      TextView city, TextView degree, TextView distance, TextView latitude, TextView longitude) {
    this.rootView = rootView;
    this.compassFrame = compassFrame;
    this.compassImage = compassImage;
    this.qiblaImage = qiblaImage;
    this.angle = angle;
    this.city = city;
    this.degree = degree;
    this.distance = distance;
    this.latitude = latitude;
    this.longitude = longitude;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static QiblaBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent fails at the addView call; the inflater itself is
   * always told not to attach.
   */
  public static QiblaBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.qibla, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static QiblaBinding bind(View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // With latitude and longitude both absent, id still holds latitude when the block is left,
    // because the break happens before longitude is assigned.
    missingId: {
      id = R.id.compassFrame;
      FrameLayout compassFrame = ViewBindings.findChildViewById(rootView, id);
      if (compassFrame == null) {
        break missingId;
      }

      id = R.id.compassImage;
      RotatableImageView compassImage = ViewBindings.findChildViewById(rootView, id);
      if (compassImage == null) {
        break missingId;
      }

      id = R.id.qiblaImage;
      RotatableImageView qiblaImage = ViewBindings.findChildViewById(rootView, id);
      if (qiblaImage == null) {
        break missingId;
      }

      id = R.id.angle;
      TextView angle = ViewBindings.findChildViewById(rootView, id);
      if (angle == null) {
        break missingId;
      }

      id = R.id.city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.degree;
      TextView degree = ViewBindings.findChildViewById(rootView, id);
      if (degree == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.latitude;
      TextView latitude = ViewBindings.findChildViewById(rootView, id);
      if (latitude == null) {
        break missingId;
      }

      id = R.id.longitude;
      TextView longitude = ViewBindings.findChildViewById(rootView, id);
      if (longitude == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after all nine lookups, so missing children are reported
      // ahead of a wrong root type.
      return new QiblaBinding((RelativeLayout) rootView, compassFrame, compassImage, qiblaImage,
          angle, city, degree, distance, latitude, longitude);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
