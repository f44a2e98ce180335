/*
 * Data-binding mapper for a module with no layouts of its own. Every binding lookup yields null or
 * 0, and the only variable name is "_all" at id 0. collectDependencies returns two library
 * mappers, which the binding framework consults as well.
 */
package com.melvozo.camera.puzzle;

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
   * Empty, so get returns 0 for every layout id and neither tag check below can throw.
   */
  private static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns "_all" for 0 and null for any other id, as SparseArray.get does for missing keys.
    return BrIdMap.brIds.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (tagRequiredIds.get(layoutId) > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Returns before views[0] is read, so an empty array cannot cause an out-of-bounds index.
    if(views == null || views.length == 0) {
      return null;
    }
    if(tagRequiredIds.get(layoutId) > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The map is empty, so every non-null tag also ends at 0.
    Integer layoutId = LayoutIdMap.layoutIds.get(tag);
    return layoutId == null ? 0 : layoutId;
  }

  private static class BrIdMap {
    static final SparseArray<String> brIds = new SparseArray<String>(1);
    static {
      brIds.put(0, "_all");
    }
  }

  private static class LayoutIdMap {
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
  }
}
