/*
 * Holds typed references to the six child views of a splash_screen layout whose root is a
 * RelativeLayout. inflate creates the layout and passes it to bind, which looks the children up in
 * a fixed order. bind either builds the instance or throws, so a caller never gets a binding with
 * a view left out.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.pro.line.quran.R;

/**
 * Typed references for splash_screen. splashContent holds the texts, the progress bar and the
 * retry button.
 */
public final class SplashScreenBinding {
  private final RelativeLayout rootView;
  public final LinearLayout splashContent;
  public final TextView titleText;
  public final TextView subtitleText;
  public final TextView messageText;
  public final ProgressBar progressBar;
  public final Button retryButton;

  private SplashScreenBinding(RelativeLayout rootView, LinearLayout splashContent,
      TextView titleText, TextView subtitleText, TextView messageText, ProgressBar progressBar,
      Button retryButton) {
    this.rootView = rootView;
    this.splashContent = splashContent;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.messageText = messageText;
    this.progressBar = progressBar;
    this.retryButton = retryButton;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static SplashScreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SplashScreenBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root; with true it would
    // return the parent, which bind could not cast to RelativeLayout.
    View root = inflater.inflate(R.layout.splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SplashScreenBinding bind(View rootView) {
    // Each lookup first stores its id here, so when a lookup fails and the block is left by break,
    // id still names that view. For example, if title_text is absent the error names title_text,
    // even though splash_content was found.
    int id;
    missingId: {
      id = R.id.splash_content;
      LinearLayout splashContent = ViewBindings.findChildViewById(rootView, id);
      if (splashContent == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.retry_button;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view; the root cast requires splash_screen's
      // root to be a RelativeLayout.
      return new SplashScreenBinding((RelativeLayout) rootView, splashContent, titleText,
          subtitleText, messageText, progressBar, retryButton);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
