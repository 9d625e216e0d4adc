/*
 * Answers the data-binding framework's lookups for layout tags and binding IDs.
 * collectDependencies hands over the base-adapters mapper. convertBrIdToString reads InnerBrLookup
 * and getLayoutId reads InnerLayoutIdLookup. Both getDataBinder overloads check
 * INTERNAL_LAYOUT_ID_LOOKUP before returning null.
 */
package com.weltetra.wslib;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;


public class DataBinderMapperImpl extends DataBinderMapper {
   /**
    * Created empty, so get returns the default 0 for a layoutId with no entry, and the tag checks
    * below fire only for layouts added to this table.
    */
   private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

   @Override
   public List<DataBinderMapper> collectDependencies() {
      ArrayList list = new ArrayList(1);
      list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      return list;
   }

   @Override
   public String convertBrIdToString(int brId) {
      // 0 maps to "_all"; a brId with no entry yields null.
      return InnerBrLookup.sKeys.get(brId);
   }

   @Override
   public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
      // A null result means this mapper supplies no binding for the layout; the exception is
      // thrown only for a registered layout whose first view carries no tag.
      if (views != null && views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
         throw new RuntimeException("view must have a tag");
      }

      return null;
   }

   @Override
   public int getLayoutId(String tag) {
      int layoutId;
      // A null tag and a tag absent from InnerLayoutIdLookup both give 0.
      if (tag == null) {
         layoutId = 0;
      } else {
         Integer id = InnerLayoutIdLookup.sKeys.get(tag);
         if (id == null) {
            layoutId = 0;
         } else {
            layoutId = id;
         }
      }

      return layoutId;
   }

   @Override
   public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
      // Single-view counterpart of the array overload, applying the same registered-layout and tag
      // check.
      if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && view.getTag() == null) {
         throw new RuntimeException("view must have a tag");
      }

      return null;
   }

   public static class InnerBrLookup {
      static final SparseArray<String> sKeys = new SparseArray(1);

      static {
         sKeys.put(0, "_all");
      }

      private InnerBrLookup() {
      }
   }

   public static class InnerLayoutIdLookup {
      static final HashMap<String, Integer> sKeys = new HashMap(0);

      private InnerLayoutIdLookup() {
      }
   }
}
