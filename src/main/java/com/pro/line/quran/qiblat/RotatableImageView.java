/*
 * Animates an image's rotation toward a target angle with a damped spring, one step per draw:
 * setTargetRotation moves the target, and onDraw applies the next step and requests another frame.
 */
package com.pro.line.quran.qiblat;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RotatableImageView extends AppCompatImageView {
  private boolean animating = false;
  private float targetRotation;
  private float currentRotation;
  private float previousRotation;
  private float lastRotation;

  // One damped-spring step toward the target; returns false once the change is below 0.1 degrees.
  private boolean stepRotation() {
    // p1 equals sin(target − current), the signed pull toward the target along the shorter way
    // round.
    float p1 = (float) (Math.sin(Math.toRadians(targetRotation)) * Math.cos(Math.toRadians(currentRotation)) - Math.sin(Math.toRadians(currentRotation)) * Math.cos(Math.toRadians(targetRotation)));
    float force = p1 * 1500f;
    // Example from rest at 0 with target 90: p1 is 1 and force is 1500, so the new angle is 1500 /
    // 466.6667, about 3.21 degrees.
    float newCurRotation = ((2f * currentRotation - previousRotation) * 266.6667f + 200f * currentRotation + force) / 466.6667f;
    previousRotation = currentRotation;
    currentRotation = newCurRotation;
    float d2 = Math.abs(lastRotation - currentRotation);
    if (d2 < 0.1f) {
      return false;
    } else {
      lastRotation = currentRotation;
      return true;
    }
  }

  public RotatableImageView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
  }

  void setTargetRotation(float newRotation) {
    double difference = Math.abs(targetRotation - newRotation);
    // Changes of 0.1 degrees or less keep the old target, so tiny input changes do not move it.
    if (difference > 0.1f) {
      targetRotation = newRotation;
    }
    animating = true;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    if (animating) {
      if (stepRotation()) {
        setRotation(currentRotation);
      }
    } else {
      setRotation(currentRotation);
    }

    // Invalidating on every draw keeps onDraw running, so the next step is computed on the
    // following frame.
    invalidate();
    super.onDraw(canvas);
  }
}
