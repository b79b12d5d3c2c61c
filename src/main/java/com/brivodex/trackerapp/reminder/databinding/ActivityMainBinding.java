/*
 * Gives typed access to the sixteen id-bearing views of the activity_main layout. The inflate
 * overloads build that layout and pass its root to bind. bind looks up each required child by id
 * in a fixed order, then either returns a binding holding all of them or throws with the first id
 * it could not find. The private constructor sets every final field once, so any binding that
 * exists holds all sixteen views, none of them null.
 */
package com.brivodex.trackerapp.reminder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts the given view to RelativeLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvBfb;

  @NonNull
  public final TextView tvDayAll;

  @NonNull
  public final TextView tvJtMl;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvSet;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Private, so only bind creates instances, and only after it has checked each argument for null.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull ImageView iv3, @NonNull ImageView ivRight,
      @NonNull LinearLayout ll1, @NonNull LinearLayout ll2, @NonNull LinearLayout ll3,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tvBfb,
      @NonNull TextView tvDayAll, @NonNull TextView tvJtMl, @NonNull TextView tvRecord,
      @NonNull TextView tvSet, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.ivRight = ivRight;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvBfb = tvBfb;
    this.tvDayAll = tvDayAll;
    this.tvJtMl = tvJtMl;
    this.tvRecord = tvRecord;
    this.tvSet = tvSet;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller must add getRoot() to a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns the layout's own root rather than the
    // parent; attaching is done by hand below, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or addView is called on
    // null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each lookup, so after any break it still holds the id of the missing
    // view, which the code after this block reports.
    missingId: {
      id = R.id.iv1;
      // A null result means no view with this id exists under rootView; breaking out skips the
      // remaining lookups.
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ll1;
      // The result is cast to the declared type, so a view with this id that is not a LinearLayout
      // fails with ClassCastException rather than the missing-id error.
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll3;
      LinearLayout ll3 = ViewBindings.findChildViewById(rootView, id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tvBfb;
      TextView tvBfb = ViewBindings.findChildViewById(rootView, id);
      if (tvBfb == null) {
        break missingId;
      }

      id = R.id.tvDayAll;
      TextView tvDayAll = ViewBindings.findChildViewById(rootView, id);
      if (tvDayAll == null) {
        break missingId;
      }

      id = R.id.tvJtMl;
      TextView tvJtMl = ViewBindings.findChildViewById(rootView, id);
      if (tvJtMl == null) {
        break missingId;
      }

      id = R.id.tvRecord;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tvSet;
      TextView tvSet = ViewBindings.findChildViewById(rootView, id);
      if (tvSet == null) {
        break missingId;
      }

      // Last lookup. Because the checks run in this order, when several views are missing the
      // error names the first one in the order.
      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned views.
      return new ActivityMainBinding((RelativeLayout) rootView, iv1, iv2, iv3, ivRight, ll1, ll2,
          ll3, tv1, tv2, tv3, tvBfb, tvDayAll, tvJtMl, tvRecord, tvSet, tvSubmit);
    }
    // getResourceName gives the full package:type/entry name, so a missing tvSet yields a message
    // ending in com.brivodex.trackerapp.reminder:id/tvSet.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
