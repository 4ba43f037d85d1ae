/*
 * Maps the signin and signup layouts to their generated binding classes for data binding, checking
 * the root view's tag before building a binding. Any other layout yields null from this mapper.
 * The base adapters mapper is listed as its only dependency.
 */
package com.cyrinex.earnmoney.spinwheel;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.signup.databinding.SignInBinding;
import app.signup.databinding.SignUpBinding;

import com.ashby.earnmoneygames.spintowin.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Translates layout resource IDs to local case numbers 1 and 2; SparseIntArray.get returns 0 for
   * unknown keys, which the > 0 checks treat as not handled.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ashby.earnmoneygames.spintowin.R.layout.signin, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ashby.earnmoneygames.spintowin.R.layout.signup, 2);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag must equal the exact layout tag string, such as layout/signin_0; a null tag throws
      // RuntimeException and any other tag throws IllegalArgumentException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/signin_0".equals(tag)) {
            return new SignInBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for signin is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/signup_0".equals(tag)) {
            return new SignUpBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for signup is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For the two known layouts only the first view's tag is checked; this overload returns null
    // in every case.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
