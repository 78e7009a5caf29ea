/*
 * Binds one row of the item_select_parent layout under a LinearLayout root: a checkbox, an icon, a
 * title, a size text, the expand layout and a nested RecyclerView. inflate creates the tree from
 * R.layout.item_select_parent and passes the root to bind, which finds all six children by id in a
 * fixed order. The binding is returned only when every child exists; otherwise a
 * NullPointerException names the first absent id.
 */
package com.melbetor.clean.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melbetor.clean.master.R;

/**
 * Binds the item_select_parent layout: one junk group row and the list of its entries.
 */
public final class ItemSelectParentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final LinearLayout expandLayout;

  @NonNull
  public final ImageView iconFunc;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTitle;

  public ItemSelectParentBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox,
      @NonNull LinearLayout expandLayout, @NonNull ImageView iconFunc,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvSize, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.expandLayout = expandLayout;
    this.iconFunc = iconFunc;
    this.recyclerView = recyclerView;
    this.tvSize = tvSize;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectParentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent gives a detached root with no parent layout params. For a list
    // row, the three-argument form with the list as parent keeps the row's own layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the row keep its layout params while leaving
    // attachment to the caller or to the addView below.
    View root = inflater.inflate(R.layout.item_select_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectParentBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      // Checked first, so a row missing both checkbox and tv_title reports checkbox.
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // The field expandLayout maps to the id expand, the tappable group row.
      id = R.id.expand;
      LinearLayout expandLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandLayout == null) {
        break missingId;
      }

      id = R.id.icon_func;
      ImageView iconFunc = ViewBindings.findChildViewById(rootView, id);
      if (iconFunc == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // This is the nested list inside the row. It is searched for only under this row's root, so
      // rows with the same ids do not interfere with each other.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if the root is another type.
      return new ItemSelectParentBinding((LinearLayout) rootView, checkbox, expandLayout, iconFunc,
          recyclerView, tvSize, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
