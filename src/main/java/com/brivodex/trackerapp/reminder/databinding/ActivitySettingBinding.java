package com.brivodex.trackerapp.reminder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivodex.trackerapp.reminder.R;

/**
 * Represents a reference to all the views in a layout.
 *
 * This class saves you the trouble of calling {@code findViewById(...)} for all the views that have
 * IDs in your layout. It does this with no runtime overhead and gives you compile-time type safety.
 *
 */
public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View fakeStatusBar;

  /**
   * Despite the iv prefix this is a LinearLayout, and the layout must declare it as one.
   */
  @NonNull
  public final LinearLayout ivPolicy;

  @NonNull
  public final ImageView ivReturn;

  /**
   * Also a LinearLayout, not an ImageView; the binding types come from the layout, not the names.
   */
  @NonNull
  public final LinearLayout ivTerms;

  @NonNull
  public final TextView tvTitle;

  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull View fakeStatusBar,
      @NonNull LinearLayout ivPolicy, @NonNull ImageView ivReturn, @NonNull LinearLayout ivTerms,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.fakeStatusBar = fakeStatusBar;
    this.ivPolicy = ivPolicy;
    this.ivReturn = ivReturn;
    this.ivTerms = ivTerms;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root can be bound before it is optionally added to parent.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // Passing true with a null parent throws when addView is called.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the five IDs in order; the first one missing stops binding and throws with its resource
   * name.
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.fake_status_bar;
      View fakeStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (fakeStatusBar == null) {
        break missingId;
      }

      id = R.id.ivPolicy;
      // Found by ID, then assigned as LinearLayout; a mismatched type in XML fails on assignment.
      LinearLayout ivPolicy = ViewBindings.findChildViewById(rootView, id);
      if (ivPolicy == null) {
        break missingId;
      }

      id = R.id.ivReturn;
      ImageView ivReturn = ViewBindings.findChildViewById(rootView, id);
      if (ivReturn == null) {
        break missingId;
      }

      id = R.id.ivTerms;
      LinearLayout ivTerms = ViewBindings.findChildViewById(rootView, id);
      if (ivTerms == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so the layout's top element must stay a LinearLayout.
      return new ActivitySettingBinding((LinearLayout) rootView, fakeStatusBar, ivPolicy, ivReturn,
          ivTerms, tvTitle);
    }
    // getResourceName needs a valid ID, which it is here because it comes from R.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
