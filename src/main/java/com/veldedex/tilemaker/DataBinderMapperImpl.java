/*
 * Turns an inflated layout's root view into the matching binding object for this app's fifteen
 * layouts, and answers the reverse lookups that androidx data binding asks a DataBinderMapper for.
 * A layout resource id is first narrowed to a local number from 1 to 15 through
 * INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag must then equal that layout's "layout/<name>_0"
 * string before the binding is built. getLayoutId goes the other way, from such a tag to the
 * resource id, and convertBrIdToString turns a BR number back into its property name. The three
 * lookup tables are filled only in static initializers and are only read afterwards.
 */
package com.veldedex.tilemaker;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veldedex.tilemaker.databinding.ActivityAboutBindingImpl;
import com.veldedex.tilemaker.databinding.ActivityCreateBindingImpl;
import com.veldedex.tilemaker.databinding.ActivityGalleryBindingImpl;
import com.veldedex.tilemaker.databinding.ActivityLearnBindingImpl;
import com.veldedex.tilemaker.databinding.ActivityLearnHistoryBindingImpl;
import com.veldedex.tilemaker.databinding.ActivityLearnInspirationBindingImpl;
import com.veldedex.tilemaker.databinding.ActivityLearnMotifsBindingImpl;
import com.veldedex.tilemaker.databinding.ActivityLearnSymmetryBindingImpl;
import com.veldedex.tilemaker.databinding.ActivityLearnToolsBindingImpl;
import com.veldedex.tilemaker.databinding.ActivityMainBindingImpl;
import com.veldedex.tilemaker.databinding.AdapterColorPickerBindingImpl;
import com.veldedex.tilemaker.databinding.DialogColorPickerBindingImpl;
import com.veldedex.tilemaker.databinding.DialogTutorialBindingImpl;
import com.veldedex.tilemaker.databinding.HeaderBarBindingImpl;
import com.veldedex.tilemaker.databinding.InspirationViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 because SparseIntArray.get returns 0 for a key it does not
   * hold, so 0 can stand for "not one of these layouts" in both getDataBinder overloads.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYCREATE = 2;

  private static final int LAYOUT_ACTIVITYGALLERY = 3;

  private static final int LAYOUT_ACTIVITYLEARN = 4;

  private static final int LAYOUT_ACTIVITYLEARNHISTORY = 5;

  private static final int LAYOUT_ACTIVITYLEARNINSPIRATION = 6;

  private static final int LAYOUT_ACTIVITYLEARNMOTIFS = 7;

  private static final int LAYOUT_ACTIVITYLEARNSYMMETRY = 8;

  private static final int LAYOUT_ACTIVITYLEARNTOOLS = 9;

  private static final int LAYOUT_ACTIVITYMAIN = 10;

  private static final int LAYOUT_ADAPTERCOLORPICKER = 11;

  private static final int LAYOUT_DIALOGCOLORPICKER = 12;

  private static final int LAYOUT_DIALOGTUTORIAL = 13;

  private static final int LAYOUT_HEADERBAR = 14;

  private static final int LAYOUT_INSPIRATIONVIEW = 15;

  /**
   * Keyed by R.layout resource id. The initial capacity of 15 matches the fifteen puts below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

  static {
    // Each put links one R.layout id to its local number. A layout left out here is treated as
    // unknown, so getDataBinder returns null for it instead of building a binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create, LAYOUT_ACTIVITYCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gallery, LAYOUT_ACTIVITYGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_learn, LAYOUT_ACTIVITYLEARN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_learn_history, LAYOUT_ACTIVITYLEARNHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_learn_inspiration, LAYOUT_ACTIVITYLEARNINSPIRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_learn_motifs, LAYOUT_ACTIVITYLEARNMOTIFS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_learn_symmetry, LAYOUT_ACTIVITYLEARNSYMMETRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_learn_tools, LAYOUT_ACTIVITYLEARNTOOLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_color_picker, LAYOUT_ADAPTERCOLORPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_color_picker, LAYOUT_DIALOGCOLORPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tutorial, LAYOUT_DIALOGTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_bar, LAYOUT_HEADERBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inspiration_view, LAYOUT_INSPIRATIONVIEW);
  }

  /**
   * Single-root case: view is the root inflated from layoutId. component is handed unchanged to
   * the constructor of whichever binding is built.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that is not in the table gives 0, so the whole branch is skipped and the method
    // returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched to a binding, so this is treated as
      // an error rather than a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its layout's tag ending in _0. For example, a root from
      // activity_create tagged "layout/activity_create_0" gets an ActivityCreateBindingImpl. Any
      // other tag throws IllegalArgumentException, and the message includes the tag that was
      // received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUT: {
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATE: {
          if ("layout/activity_create_0".equals(tag)) {
            return new ActivityCreateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGALLERY: {
          if ("layout/activity_gallery_0".equals(tag)) {
            return new ActivityGalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLEARN: {
          if ("layout/activity_learn_0".equals(tag)) {
            return new ActivityLearnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_learn is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLEARNHISTORY: {
          if ("layout/activity_learn_history_0".equals(tag)) {
            return new ActivityLearnHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_learn_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLEARNINSPIRATION: {
          if ("layout/activity_learn_inspiration_0".equals(tag)) {
            return new ActivityLearnInspirationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_learn_inspiration is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLEARNMOTIFS: {
          if ("layout/activity_learn_motifs_0".equals(tag)) {
            return new ActivityLearnMotifsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_learn_motifs is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLEARNSYMMETRY: {
          if ("layout/activity_learn_symmetry_0".equals(tag)) {
            return new ActivityLearnSymmetryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_learn_symmetry is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLEARNTOOLS: {
          if ("layout/activity_learn_tools_0".equals(tag)) {
            return new ActivityLearnToolsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_learn_tools is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERCOLORPICKER: {
          if ("layout/adapter_color_picker_0".equals(tag)) {
            return new AdapterColorPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_color_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOLORPICKER: {
          if ("layout/dialog_color_picker_0".equals(tag)) {
            return new DialogColorPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_color_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTUTORIAL: {
          if ("layout/dialog_tutorial_0".equals(tag)) {
            return new DialogTutorialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_tutorial is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERBAR: {
          if ("layout/header_bar_0".equals(tag)) {
            return new HeaderBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_INSPIRATIONVIEW: {
          if ("layout/inspiration_view_0".equals(tag)) {
            return new InspirationViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for inspiration_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for a layoutId absent from INTERNAL_LAYOUT_ID_LOOKUP, because every known
    // layout either returns a binding or throws above.
    return null;
  }

  /**
   * Multi-root case. A null or empty array gives null before any lookup is done.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only the first view's tag is checked, and no case builds a binding here. This overload
    // therefore returns null whenever it does not throw.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a root tag back to its R.layout id and returns 0 for a null or unknown tag. For example,
   * "layout/activity_main_0" gives R.layout.activity_main.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup.sKeys first runs that class's static initializer, so the table
    // is already filled before this get.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get gives null for a missing key. Returning that null as an int would throw
    // NullPointerException when unboxed, hence the check.
    if (tmpVal == null) {
      return 0;
    }
    return tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 30, so callers get null rather than an
    // exception.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * The returned list holds one extra mapper, the androidx base adapters mapper, so the data
   * binding runtime can consult it alongside this class.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Number-to-name table for the BR ids. Keys 0 to 30 match BR's constants one for one, so a BR id
   * without a matching put here makes convertBrIdToString return null for it.
   */
  private static class InnerBrLookup {
    /**
     * A capacity of 31 equals the number of puts below, one for each BR constant.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(31);

    static {
      // Each name equals the BR field with the same number. For example, 22 maps to
      // "selectedColor" because BR.selectedColor is 22.
      sKeys.put(0, "_all");
      sKeys.put(1, "activityDelegate");
      sKeys.put(2, "buttonText");
      sKeys.put(3, "canRedo");
      sKeys.put(4, "canUndo");
      sKeys.put(5, "colorPickerSelection");
      sKeys.put(6, "colors");
      sKeys.put(7, "dismiss");
      sKeys.put(8, "galleryWebView");
      sKeys.put(9, "helpVisible");
      sKeys.put(10, "icon");
      sKeys.put(11, "image");
      sKeys.put(12, "lineEnabled");
      sKeys.put(13, "loading");
      sKeys.put(14, "message");
      sKeys.put(15, "mode");
      sKeys.put(16, "name");
      sKeys.put(17, "nextEnabled");
      sKeys.put(18, "nextTitle");
      sKeys.put(19, "nextVisible");
      sKeys.put(20, "paletteVisible");
      sKeys.put(21, "placeholder");
      sKeys.put(22, "selectedColor");
      sKeys.put(23, "shapes");
      sKeys.put(24, "showPoints");
      sKeys.put(25, "stage");
      sKeys.put(26, "tessellate");
      sKeys.put(27, "title");
      sKeys.put(28, "viewModel");
      sKeys.put(29, "webChromeClient");
      sKeys.put(30, "webViewClient");
    }
  }

  /**
   * Tag-to-resource table read only by getLayoutId. Its keys are the same strings getDataBinder
   * compares view tags against, so the two must change together.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

    static {
      // Each value is the same R.layout id that INTERNAL_LAYOUT_ID_LOOKUP maps to the local number
      // for that layout.
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_create_0", R.layout.activity_create);
      sKeys.put("layout/activity_gallery_0", R.layout.activity_gallery);
      sKeys.put("layout/activity_learn_0", R.layout.activity_learn);
      sKeys.put("layout/activity_learn_history_0", R.layout.activity_learn_history);
      sKeys.put("layout/activity_learn_inspiration_0", R.layout.activity_learn_inspiration);
      sKeys.put("layout/activity_learn_motifs_0", R.layout.activity_learn_motifs);
      sKeys.put("layout/activity_learn_symmetry_0", R.layout.activity_learn_symmetry);
      sKeys.put("layout/activity_learn_tools_0", R.layout.activity_learn_tools);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/adapter_color_picker_0", R.layout.adapter_color_picker);
      sKeys.put("layout/dialog_color_picker_0", R.layout.dialog_color_picker);
      sKeys.put("layout/dialog_tutorial_0", R.layout.dialog_tutorial);
      sKeys.put("layout/header_bar_0", R.layout.header_bar);
      sKeys.put("layout/inspiration_view_0", R.layout.inspiration_view);
    }
  }
}
