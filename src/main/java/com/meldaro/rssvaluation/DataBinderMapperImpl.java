/*
 * Maps Android layout resource ids and view tags to generated data-binding classes for twenty-one
 * layouts. getDataBinder first turns a layout id into a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then switches on that number, checks the root view's tag against
 * the expected "layout/<name>_0" string and builds the matching binding. getLayoutId goes the
 * other way, from tag string back to resource id, through InnerLayoutIdLookup, and
 * convertBrIdToString answers from InnerBrLookup. The static tables are filled once at class
 * initialisation and only read afterwards. Adding a layout means adding the same entry to the
 * constants, both lookups and the switch together.
 */
package com.meldaro.rssvaluation;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meldaro.rssvaluation.databinding.ActivityCommonBindingImpl;
import com.meldaro.rssvaluation.databinding.ActivitySplashBindingImpl;
import com.meldaro.rssvaluation.databinding.DialogLoaderBindingImpl;
import com.meldaro.rssvaluation.databinding.FrmCaseHistoryBindingImpl;
import com.meldaro.rssvaluation.databinding.FrmChangePassBindingImpl;
import com.meldaro.rssvaluation.databinding.FrmDraftListBindingImpl;
import com.meldaro.rssvaluation.databinding.FrmForgotPassBindingImpl;
import com.meldaro.rssvaluation.databinding.FrmFullScreenImgBindingImpl;
import com.meldaro.rssvaluation.databinding.FrmHomeBindingImpl;
import com.meldaro.rssvaluation.databinding.FrmLoginBindingImpl;
import com.meldaro.rssvaluation.databinding.FrmNewsBindingImpl;
import com.meldaro.rssvaluation.databinding.FrmNotificationBindingImpl;
import com.meldaro.rssvaluation.databinding.FrmOtpBindingImpl;
import com.meldaro.rssvaluation.databinding.FrmRegisterCaseBindingImpl;
import com.meldaro.rssvaluation.databinding.FrmSignupBindingImpl;
import com.meldaro.rssvaluation.databinding.FrmVehicleImgBindingImpl;
import com.meldaro.rssvaluation.databinding.IncludeBackBindingImpl;
import com.meldaro.rssvaluation.databinding.RowCaptureImgBindingImpl;
import com.meldaro.rssvaluation.databinding.RowNotificationBindingImpl;
import com.meldaro.rssvaluation.databinding.RowVehicleHistoryBindingImpl;
import com.meldaro.rssvaluation.databinding.ToolbarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for an absent key;
   * getDataBinder treats any value above zero as a known layout.
   */
  private static final int LAYOUT_ACTIVITYCOMMON = 1;

  private static final int LAYOUT_ACTIVITYSPLASH = 2;

  private static final int LAYOUT_DIALOGLOADER = 3;

  private static final int LAYOUT_FRMCASEHISTORY = 4;

  private static final int LAYOUT_FRMCHANGEPASS = 5;

  private static final int LAYOUT_FRMDRAFTLIST = 6;

  private static final int LAYOUT_FRMFORGOTPASS = 7;

  private static final int LAYOUT_FRMFULLSCREENIMG = 8;

  private static final int LAYOUT_FRMHOME = 9;

  private static final int LAYOUT_FRMLOGIN = 10;

  private static final int LAYOUT_FRMNEWS = 11;

  private static final int LAYOUT_FRMNOTIFICATION = 12;

  private static final int LAYOUT_FRMOTP = 13;

  private static final int LAYOUT_FRMREGISTERCASE = 14;

  private static final int LAYOUT_FRMSIGNUP = 15;

  private static final int LAYOUT_FRMVEHICLEIMG = 16;

  private static final int LAYOUT_INCLUDEBACK = 17;

  private static final int LAYOUT_ROWCAPTUREIMG = 18;

  private static final int LAYOUT_ROWNOTIFICATION = 19;

  private static final int LAYOUT_ROWVEHICLEHISTORY = 20;

  private static final int LAYOUT_TOOLBAR = 21;

  /**
   * Sized for exactly the 21 entries put below; keys are generated R.layout ids and values are the
   * LAYOUT_ constants above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

  static {
    // Runs once when the class is initialised, before any lookup can happen; a layout left out
    // here makes getDataBinder return null for it even if a switch case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_common, LAYOUT_ACTIVITYCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loader, LAYOUT_DIALOGLOADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frm_case_history, LAYOUT_FRMCASEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frm_change_pass, LAYOUT_FRMCHANGEPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frm_draft_list, LAYOUT_FRMDRAFTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frm_forgot_pass, LAYOUT_FRMFORGOTPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frm_full_screen_img, LAYOUT_FRMFULLSCREENIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frm_home, LAYOUT_FRMHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frm_login, LAYOUT_FRMLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frm_news, LAYOUT_FRMNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frm_notification, LAYOUT_FRMNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frm_otp, LAYOUT_FRMOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frm_register_case, LAYOUT_FRMREGISTERCASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frm_signup, LAYOUT_FRMSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frm_vehicle_img, LAYOUT_FRMVEHICLEIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_back, LAYOUT_INCLUDEBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_capture_img, LAYOUT_ROWCAPTUREIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_notification, LAYOUT_ROWNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_vehicle_history, LAYOUT_ROWVEHICLEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar, LAYOUT_TOOLBAR);
  }

  /**
   * Builds the binding for a single root view. Example: R.layout.frm_login looks up to 10, and a
   * tag of "layout/frm_login_0" yields a FrmLoginBindingImpl, whereas "layout/frm_login_1" throws
   * IllegalArgumentException. A layoutId absent from the table returns null without reading the
   * tag at all.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id missing from the table comes back as 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means the layout is unknown, which skips straight to the null return.
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so a null tag throws only there and never for an
      // unknown layout id.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact "_0" tag string; String.equals returns false for a
      // non-String tag, which then leads to the exception.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCOMMON: {
          if ("layout/activity_common_0".equals(tag)) {
            // The component argument is handed unchanged to the binding constructor.
            return new ActivityCommonBindingImpl(component, view);
          }
          // The message quotes the tag that was received, so a mismatched layout marker can be
          // spotted.
          throw new IllegalArgumentException("The tag for activity_common is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOADER: {
          if ("layout/dialog_loader_0".equals(tag)) {
            return new DialogLoaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_loader is invalid. Received: " + tag);
        }
        case  LAYOUT_FRMCASEHISTORY: {
          if ("layout/frm_case_history_0".equals(tag)) {
            return new FrmCaseHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frm_case_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRMCHANGEPASS: {
          if ("layout/frm_change_pass_0".equals(tag)) {
            return new FrmChangePassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frm_change_pass is invalid. Received: " + tag);
        }
        case  LAYOUT_FRMDRAFTLIST: {
          if ("layout/frm_draft_list_0".equals(tag)) {
            return new FrmDraftListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frm_draft_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRMFORGOTPASS: {
          if ("layout/frm_forgot_pass_0".equals(tag)) {
            return new FrmForgotPassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frm_forgot_pass is invalid. Received: " + tag);
        }
        case  LAYOUT_FRMFULLSCREENIMG: {
          if ("layout/frm_full_screen_img_0".equals(tag)) {
            return new FrmFullScreenImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frm_full_screen_img is invalid. Received: " + tag);
        }
        case  LAYOUT_FRMHOME: {
          if ("layout/frm_home_0".equals(tag)) {
            return new FrmHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frm_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRMLOGIN: {
          if ("layout/frm_login_0".equals(tag)) {
            return new FrmLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frm_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRMNEWS: {
          if ("layout/frm_news_0".equals(tag)) {
            return new FrmNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frm_news is invalid. Received: " + tag);
        }
        case  LAYOUT_FRMNOTIFICATION: {
          if ("layout/frm_notification_0".equals(tag)) {
            return new FrmNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frm_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_FRMOTP: {
          if ("layout/frm_otp_0".equals(tag)) {
            return new FrmOtpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frm_otp is invalid. Received: " + tag);
        }
        case  LAYOUT_FRMREGISTERCASE: {
          if ("layout/frm_register_case_0".equals(tag)) {
            return new FrmRegisterCaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frm_register_case is invalid. Received: " + tag);
        }
        case  LAYOUT_FRMSIGNUP: {
          if ("layout/frm_signup_0".equals(tag)) {
            return new FrmSignupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frm_signup is invalid. Received: " + tag);
        }
        case  LAYOUT_FRMVEHICLEIMG: {
          if ("layout/frm_vehicle_img_0".equals(tag)) {
            return new FrmVehicleImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frm_vehicle_img is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEBACK: {
          if ("layout/include_back_0".equals(tag)) {
            return new IncludeBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_back is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWCAPTUREIMG: {
          if ("layout/row_capture_img_0".equals(tag)) {
            return new RowCaptureImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_capture_img is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWNOTIFICATION: {
          if ("layout/row_notification_0".equals(tag)) {
            return new RowNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWVEHICLEHISTORY: {
          if ("layout/row_vehicle_history_0".equals(tag)) {
            return new RowVehicleHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_vehicle_history is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBAR: {
          if ("layout/toolbar_0".equals(tag)) {
            return new ToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
        }
      }
    }
    // Reached for unknown layouts, or for a local id with no case, which cannot occur while the
    // constants and cases match one to one.
    return null;
  }

  /**
   * Multi-root variant. It returns null for a null or empty array, and after the tag check it
   * returns null for every other input too, since no case here builds a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first because indexing views[0] on an empty array would throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view is inspected; a null tag on it for a known layout throws
      // RuntimeException.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from tag to R.layout id. Example: "layout/frm_home_0" gives R.layout.frm_home,
   * while "layout/frm_home_1", any other unknown string, or null gives 0. The first call loads
   * InnerLayoutIdLookup and runs its initialiser.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes only a non-null value, so an unknown tag yields 0 rather than a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns "_all" for 0, matching BR._all, and null for any other id, because SparseArray.get
   * gives null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a fresh list on every call, holding a new instance of the androidx data-binding
   * base-adapters mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose table is built on first access to sKeys, not when DataBinderMapperImpl
   * itself loads; index 0 maps to the only binding-variable name.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Same lazy-holder pattern. Keys are the exact tags checked in getDataBinder and values are
   * R.layout ids, so each entry mirrors one row of INTERNAL_LAYOUT_ID_LOOKUP and one switch case.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);

    static {
      // These strings must match the tags tested in the switch; otherwise getLayoutId and
      // getDataBinder disagree about that layout.
      sKeys.put("layout/activity_common_0", R.layout.activity_common);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/dialog_loader_0", R.layout.dialog_loader);
      sKeys.put("layout/frm_case_history_0", R.layout.frm_case_history);
      sKeys.put("layout/frm_change_pass_0", R.layout.frm_change_pass);
      sKeys.put("layout/frm_draft_list_0", R.layout.frm_draft_list);
      sKeys.put("layout/frm_forgot_pass_0", R.layout.frm_forgot_pass);
      sKeys.put("layout/frm_full_screen_img_0", R.layout.frm_full_screen_img);
      sKeys.put("layout/frm_home_0", R.layout.frm_home);
      sKeys.put("layout/frm_login_0", R.layout.frm_login);
      sKeys.put("layout/frm_news_0", R.layout.frm_news);
      sKeys.put("layout/frm_notification_0", R.layout.frm_notification);
      sKeys.put("layout/frm_otp_0", R.layout.frm_otp);
      sKeys.put("layout/frm_register_case_0", R.layout.frm_register_case);
      sKeys.put("layout/frm_signup_0", R.layout.frm_signup);
      sKeys.put("layout/frm_vehicle_img_0", R.layout.frm_vehicle_img);
      sKeys.put("layout/include_back_0", R.layout.include_back);
      sKeys.put("layout/row_capture_img_0", R.layout.row_capture_img);
      sKeys.put("layout/row_notification_0", R.layout.row_notification);
      sKeys.put("layout/row_vehicle_history_0", R.layout.row_vehicle_history);
      sKeys.put("layout/toolbar_0", R.layout.toolbar);
    }
  }
}
