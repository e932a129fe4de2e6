/*
 * Answers the merged data-binding mapper on behalf of this library. It creates no bindings and
 * resolves no layout tags. It turns BR ids into variable names through a lookup table built on
 * first use, and it names the base-adapters mapper as its one dependency.
 */
package com.alvovan.lib;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The library's mapper. The library has data binding on but no layouts of its own with bindings,
 * so it binds nothing and only names its BR variables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 for any tag means no layout of this library answers to it.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray lookup: an id missing from the table gives null rather than throwing.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Listing the base-adapters mapper here lets the merged mapper include it too.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The holder class, and so the table, is loaded only when convertBrIdToString first runs.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(15);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.adapter, "adapter");
      sKeys.put(BR.clickListener, "clickListener");
      sKeys.put(BR.downloadVm, "downloadVm");
      sKeys.put(BR.email, "email");
      sKeys.put(BR.fontColor, "fontColor");
      sKeys.put(BR.globalPosition, "globalPosition");
      sKeys.put(BR.item, "item");
      sKeys.put(BR.keyboardActions, "keyboardActions");
      sKeys.put(BR.lightFontColor, "lightFontColor");
      sKeys.put(BR.position, "position");
      sKeys.put(BR.relativeGlobalPosition, "relativeGlobalPosition");
      sKeys.put(BR.sectionId, "sectionId");
      sKeys.put(BR.sectionName, "sectionName");
      sKeys.put(BR.vm, "vm");
    }
  }
}
