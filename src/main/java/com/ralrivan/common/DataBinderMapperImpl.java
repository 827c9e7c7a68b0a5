/*
 * Maps Android layout resource ids and root-view tags to the data binding classes of this module's
 * layouts. A static table turns each R.layout id into a local number from 1 to 66. getDataBinder
 * reads the view's tag, uses that number to pick one of two switch methods in blocks of 50, and
 * builds the matching BindingImpl only when the tag string matches exactly. getLayoutId and
 * convertBrIdToString answer the reverse questions from two tables that are built on first use.
 * collectDependencies returns the library's base adapters mapper alongside this one. All tables
 * are filled once in static initializers and only read after that.
 */
package com.ralrivan.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrivan.common.databinding.ActivityAddGoalsBindingImpl;
import com.ralrivan.common.databinding.ActivityAuthBindingImpl;
import com.ralrivan.common.databinding.ActivityChangeProfileBindingImpl;
import com.ralrivan.common.databinding.ActivityCompareScansBindingImpl;
import com.ralrivan.common.databinding.ActivityGoogleFitBindingImpl;
import com.ralrivan.common.databinding.ActivityHomeBindingImpl;
import com.ralrivan.common.databinding.ActivityManageTilesBindingImpl;
import com.ralrivan.common.databinding.ActivityMeasureTypeHistoryBindingImpl;
import com.ralrivan.common.databinding.ActivityScanHistoryBindingImpl;
import com.ralrivan.common.databinding.ActivityScannerBindingImpl;
import com.ralrivan.common.databinding.ActivitySettingsBindingImpl;
import com.ralrivan.common.databinding.ActivitySetupBindingImpl;
import com.ralrivan.common.databinding.ActivityShareBindingImpl;
import com.ralrivan.common.databinding.ActivitySplashBindingImpl;
import com.ralrivan.common.databinding.ActivityTutorialBindingImpl;
import com.ralrivan.common.databinding.ConfirmationFragmentBindingImpl;
import com.ralrivan.common.databinding.DialogProgressBindingImpl;
import com.ralrivan.common.databinding.FragmentAgreeToTermsBindingImpl;
import com.ralrivan.common.databinding.FragmentAmplifyProcessingBindingImpl;
import com.ralrivan.common.databinding.FragmentAmplifyProcessingFailureBindingImpl;
import com.ralrivan.common.databinding.FragmentAmplifyProcessingSuccessBindingImpl;
import com.ralrivan.common.databinding.FragmentAmplifyUploadBindingImpl;
import com.ralrivan.common.databinding.FragmentChangeEmailBindingImpl;
import com.ralrivan.common.databinding.FragmentChangeNameBindingImpl;
import com.ralrivan.common.databinding.FragmentChangePasswordBindingImpl;
import com.ralrivan.common.databinding.FragmentGoalsBindingImpl;
import com.ralrivan.common.databinding.FragmentHistoryBindingImpl;
import com.ralrivan.common.databinding.FragmentHistoryChartBindingImpl;
import com.ralrivan.common.databinding.FragmentHomeBindingImpl;
import com.ralrivan.common.databinding.FragmentLoginBindingImpl;
import com.ralrivan.common.databinding.FragmentMeasurementsBindingImpl;
import com.ralrivan.common.databinding.FragmentModelBindingImpl;
import com.ralrivan.common.databinding.FragmentNewGoalListBindingImpl;
import com.ralrivan.common.databinding.FragmentPagerBindingImpl;
import com.ralrivan.common.databinding.FragmentProfileConfirmationBindingImpl;
import com.ralrivan.common.databinding.FragmentResetPasswordBindingImpl;
import com.ralrivan.common.databinding.FragmentSaveResultBindingImpl;
import com.ralrivan.common.databinding.FragmentScanBindingImpl;
import com.ralrivan.common.databinding.FragmentScanNowBindingImpl;
import com.ralrivan.common.databinding.FragmentScanStatusHistoryBindingImpl;
import com.ralrivan.common.databinding.FragmentScannerBindingImpl;
import com.ralrivan.common.databinding.FragmentSelectDateOfBirthBindingImpl;
import com.ralrivan.common.databinding.FragmentSelectGenderBindingImpl;
import com.ralrivan.common.databinding.FragmentSelectHeightBindingImpl;
import com.ralrivan.common.databinding.FragmentSelectMeasureValueBindingImpl;
import com.ralrivan.common.databinding.FragmentSelectWeighHeightBindingImpl;
import com.ralrivan.common.databinding.FragmentSelectWeightBindingImpl;
import com.ralrivan.common.databinding.FragmentSettingsBindingImpl;
import com.ralrivan.common.databinding.FragmentSetupConcreteGoalBindingImpl;
import com.ralrivan.common.databinding.FragmentShareDataBindingImpl;
import com.ralrivan.common.databinding.FragmentSharePartnersBindingImpl;
import com.ralrivan.common.databinding.FragmentShopBindingImpl;
import com.ralrivan.common.databinding.FragmentSignUpBindingImpl;
import com.ralrivan.common.databinding.FragmentStylistBindingImpl;
import com.ralrivan.common.databinding.FragmentTabsBindingImpl;
import com.ralrivan.common.databinding.FragmentTutorialDialogBindingImpl;
import com.ralrivan.common.databinding.FragmentTutorialMainBindingImpl;
import com.ralrivan.common.databinding.FragmentWatchTutorialBindingImpl;
import com.ralrivan.common.databinding.FragmentWidgetSelectGenderBindingImpl;
import com.ralrivan.common.databinding.FragmentWidgetSelectModelViewTypeBindingImpl;
import com.ralrivan.common.databinding.MeasurementsButtonBindingImpl;
import com.ralrivan.common.databinding.ScanStatusItemBindingImpl;
import com.ralrivan.common.databinding.SimpleToolbarBindingImpl;
import com.ralrivan.common.databinding.ToolbarBindingImpl;
import com.ralrivan.common.databinding.ViewCompareMeasureItemBindingImpl;
import com.ralrivan.common.databinding.ViewMeasureItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The overridden methods are the DataBinderMapper contract. The class holds no instance state, so
 * every instance answers the same way from the static tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers run from 1 to 66 with no gaps, in alphabetical order of layout name. They must
   * stay above zero: a missing key in INTERNAL_LAYOUT_ID_LOOKUP reads back as 0, and getDataBinder
   * treats anything not above zero as a layout this mapper does not handle.
   */
  private static final int LAYOUT_ACTIVITYADDGOALS = 1;

  private static final int LAYOUT_ACTIVITYAUTH = 2;

  private static final int LAYOUT_ACTIVITYCHANGEPROFILE = 3;

  private static final int LAYOUT_ACTIVITYCOMPARESCANS = 4;

  private static final int LAYOUT_ACTIVITYGOOGLEFIT = 5;

  private static final int LAYOUT_ACTIVITYHOME = 6;

  private static final int LAYOUT_ACTIVITYMANAGETILES = 7;

  private static final int LAYOUT_ACTIVITYMEASURETYPEHISTORY = 8;

  private static final int LAYOUT_ACTIVITYSCANHISTORY = 9;

  private static final int LAYOUT_ACTIVITYSCANNER = 10;

  private static final int LAYOUT_ACTIVITYSETTINGS = 11;

  private static final int LAYOUT_ACTIVITYSETUP = 12;

  private static final int LAYOUT_ACTIVITYSHARE = 13;

  private static final int LAYOUT_ACTIVITYSPLASH = 14;

  private static final int LAYOUT_ACTIVITYTUTORIAL = 15;

  private static final int LAYOUT_CONFIRMATIONFRAGMENT = 16;

  private static final int LAYOUT_DIALOGPROGRESS = 17;

  private static final int LAYOUT_FRAGMENTAGREETOTERMS = 18;

  private static final int LAYOUT_FRAGMENTAMPLIFYPROCESSING = 19;

  private static final int LAYOUT_FRAGMENTAMPLIFYPROCESSINGFAILURE = 20;

  private static final int LAYOUT_FRAGMENTAMPLIFYPROCESSINGSUCCESS = 21;

  private static final int LAYOUT_FRAGMENTAMPLIFYUPLOAD = 22;

  private static final int LAYOUT_FRAGMENTCHANGEEMAIL = 23;

  private static final int LAYOUT_FRAGMENTCHANGENAME = 24;

  private static final int LAYOUT_FRAGMENTCHANGEPASSWORD = 25;

  private static final int LAYOUT_FRAGMENTGOALS = 26;

  private static final int LAYOUT_FRAGMENTHISTORY = 27;

  private static final int LAYOUT_FRAGMENTHISTORYCHART = 28;

  private static final int LAYOUT_FRAGMENTHOME = 29;

  private static final int LAYOUT_FRAGMENTLOGIN = 30;

  private static final int LAYOUT_FRAGMENTMEASUREMENTS = 31;

  private static final int LAYOUT_FRAGMENTMODEL = 32;

  private static final int LAYOUT_FRAGMENTNEWGOALLIST = 33;

  private static final int LAYOUT_FRAGMENTPAGER = 34;

  private static final int LAYOUT_FRAGMENTPROFILECONFIRMATION = 35;

  private static final int LAYOUT_FRAGMENTRESETPASSWORD = 36;

  private static final int LAYOUT_FRAGMENTSAVERESULT = 37;

  private static final int LAYOUT_FRAGMENTSCAN = 38;

  private static final int LAYOUT_FRAGMENTSCANNOW = 39;

  private static final int LAYOUT_FRAGMENTSCANSTATUSHISTORY = 40;

  private static final int LAYOUT_FRAGMENTSCANNER = 41;

  private static final int LAYOUT_FRAGMENTSELECTDATEOFBIRTH = 42;

  private static final int LAYOUT_FRAGMENTSELECTGENDER = 43;

  private static final int LAYOUT_FRAGMENTSELECTHEIGHT = 44;

  private static final int LAYOUT_FRAGMENTSELECTMEASUREVALUE = 45;

  private static final int LAYOUT_FRAGMENTSELECTWEIGHHEIGHT = 46;

  private static final int LAYOUT_FRAGMENTSELECTWEIGHT = 47;

  private static final int LAYOUT_FRAGMENTSETTINGS = 48;

  private static final int LAYOUT_FRAGMENTSETUPCONCRETEGOAL = 49;

  /**
   * Number 50 is the last one served by internalGetViewDataBinding0, since (50 - 1) / 50 = 0.
   */
  private static final int LAYOUT_FRAGMENTSHAREDATA = 50;

  /**
   * Number 51 starts the second group, since (51 - 1) / 50 = 1. This layout and every one after it
   * must have its case in internalGetViewDataBinding1, not in the first method.
   */
  private static final int LAYOUT_FRAGMENTSHAREPARTNERS = 51;

  private static final int LAYOUT_FRAGMENTSHOP = 52;

  private static final int LAYOUT_FRAGMENTSIGNUP = 53;

  private static final int LAYOUT_FRAGMENTSTYLIST = 54;

  private static final int LAYOUT_FRAGMENTTABS = 55;

  private static final int LAYOUT_FRAGMENTTUTORIALDIALOG = 56;

  private static final int LAYOUT_FRAGMENTTUTORIALMAIN = 57;

  private static final int LAYOUT_FRAGMENTWATCHTUTORIAL = 58;

  private static final int LAYOUT_FRAGMENTWIDGETSELECTGENDER = 59;

  private static final int LAYOUT_FRAGMENTWIDGETSELECTMODELVIEWTYPE = 60;

  private static final int LAYOUT_MEASUREMENTSBUTTON = 61;

  private static final int LAYOUT_SCANSTATUSITEM = 62;

  private static final int LAYOUT_SIMPLETOOLBAR = 63;

  private static final int LAYOUT_TOOLBAR = 64;

  private static final int LAYOUT_VIEWCOMPAREMEASUREITEM = 65;

  /**
   * This is the highest local number, and (66 - 1) / 50 = 1. A layout numbered 101 or higher would
   * give method index 2, which getDataBinder has no case for, so it would get null instead of a
   * binding.
   */
  private static final int LAYOUT_VIEWMEASUREITEM = 66;

  /**
   * Maps R.layout resource ids to the local numbers above. The initial capacity of 66 equals the
   * entry count. SparseIntArray.get returns 0 for an id it does not hold, which is how ids outside
   * this module are told apart.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(66);

  static {
    // Each put pairs a resource id with its local number. If a layout is left out here, it is
    // never bound by this mapper even if it has a switch case, because getDataBinder stops when
    // the lookup returns 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_goals, LAYOUT_ACTIVITYADDGOALS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_auth, LAYOUT_ACTIVITYAUTH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_profile, LAYOUT_ACTIVITYCHANGEPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_compare_scans, LAYOUT_ACTIVITYCOMPARESCANS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_google_fit, LAYOUT_ACTIVITYGOOGLEFIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manage_tiles, LAYOUT_ACTIVITYMANAGETILES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_measure_type_history, LAYOUT_ACTIVITYMEASURETYPEHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_history, LAYOUT_ACTIVITYSCANHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scanner, LAYOUT_ACTIVITYSCANNER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setup, LAYOUT_ACTIVITYSETUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share, LAYOUT_ACTIVITYSHARE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tutorial, LAYOUT_ACTIVITYTUTORIAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.confirmation_fragment, LAYOUT_CONFIRMATIONFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_progress, LAYOUT_DIALOGPROGRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_agree_to_terms, LAYOUT_FRAGMENTAGREETOTERMS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_amplify_processing, LAYOUT_FRAGMENTAMPLIFYPROCESSING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_amplify_processing_failure, LAYOUT_FRAGMENTAMPLIFYPROCESSINGFAILURE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_amplify_processing_success, LAYOUT_FRAGMENTAMPLIFYPROCESSINGSUCCESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_amplify_upload, LAYOUT_FRAGMENTAMPLIFYUPLOAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_email, LAYOUT_FRAGMENTCHANGEEMAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_name, LAYOUT_FRAGMENTCHANGENAME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_password, LAYOUT_FRAGMENTCHANGEPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_goals, LAYOUT_FRAGMENTGOALS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history, LAYOUT_FRAGMENTHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history_chart, LAYOUT_FRAGMENTHISTORYCHART);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_measurements, LAYOUT_FRAGMENTMEASUREMENTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_model, LAYOUT_FRAGMENTMODEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_goal_list, LAYOUT_FRAGMENTNEWGOALLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pager, LAYOUT_FRAGMENTPAGER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_confirmation, LAYOUT_FRAGMENTPROFILECONFIRMATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reset_password, LAYOUT_FRAGMENTRESETPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_save_result, LAYOUT_FRAGMENTSAVERESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scan, LAYOUT_FRAGMENTSCAN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scan_now, LAYOUT_FRAGMENTSCANNOW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scan_status_history, LAYOUT_FRAGMENTSCANSTATUSHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scanner, LAYOUT_FRAGMENTSCANNER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_date_of_birth, LAYOUT_FRAGMENTSELECTDATEOFBIRTH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_gender, LAYOUT_FRAGMENTSELECTGENDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_height, LAYOUT_FRAGMENTSELECTHEIGHT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_measure_value, LAYOUT_FRAGMENTSELECTMEASUREVALUE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_weigh_height, LAYOUT_FRAGMENTSELECTWEIGHHEIGHT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_weight, LAYOUT_FRAGMENTSELECTWEIGHT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setup_concrete_goal, LAYOUT_FRAGMENTSETUPCONCRETEGOAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_share_data, LAYOUT_FRAGMENTSHAREDATA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_share_partners, LAYOUT_FRAGMENTSHAREPARTNERS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shop, LAYOUT_FRAGMENTSHOP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_up, LAYOUT_FRAGMENTSIGNUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_stylist, LAYOUT_FRAGMENTSTYLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tabs, LAYOUT_FRAGMENTTABS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tutorial_dialog, LAYOUT_FRAGMENTTUTORIALDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tutorial_main, LAYOUT_FRAGMENTTUTORIALMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_watch_tutorial, LAYOUT_FRAGMENTWATCHTUTORIAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_widget_select_gender, LAYOUT_FRAGMENTWIDGETSELECTGENDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_widget_select_model_view_type, LAYOUT_FRAGMENTWIDGETSELECTMODELVIEWTYPE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.measurements_button, LAYOUT_MEASUREMENTSBUTTON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scan_status_item, LAYOUT_SCANSTATUSITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.simple_toolbar, LAYOUT_SIMPLETOOLBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar, LAYOUT_TOOLBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_compare_measure_item, LAYOUT_VIEWCOMPAREMEASUREITEM);
        // This is the last entry. After the block runs, the table holds exactly 66 ids, and
        // nothing in this class writes to it again.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_measure_item, LAYOUT_VIEWMEASUREITEM);
  }

  /**
   * Builds the binding for local numbers 1 to 50. The caller has already rejected a null tag. A
   * matching case with the right tag returns a new binding built from component and view. A
   * matching case with any other tag throws. A number with no case falls through to null.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Each case compares the tag with a literal of the form layout/ plus the file name plus _0.
    // That literal is also the key for the same layout in InnerLayoutIdLookup, so the two must
    // change together if a layout is renamed.
    switch(internalId) {
      case  LAYOUT_ACTIVITYADDGOALS: {
        // The literal is the receiver of equals, so a tag of another type, such as an Integer,
        // just fails the comparison and reaches the exception below rather than causing a
        // ClassCastException.
        if ("layout/activity_add_goals_0".equals(tag)) {
          // A new binding object is created on every call, and the mapper keeps no reference to
          // it.
          return new ActivityAddGoalsBindingImpl(component, view);
        }
        // Reaching this point means the resource id named this layout but the view's tag is a
        // different value. The received value is appended to the message so the mismatch can be
        // traced.
        throw new IllegalArgumentException("The tag for activity_add_goals is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAUTH: {
        if ("layout/activity_auth_0".equals(tag)) {
          return new ActivityAuthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_auth is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGEPROFILE: {
        if ("layout/activity_change_profile_0".equals(tag)) {
          return new ActivityChangeProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMPARESCANS: {
        if ("layout/activity_compare_scans_0".equals(tag)) {
          return new ActivityCompareScansBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_compare_scans is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGOOGLEFIT: {
        if ("layout/activity_google_fit_0".equals(tag)) {
          return new ActivityGoogleFitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_google_fit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOME: {
        if ("layout/activity_home_0".equals(tag)) {
          return new ActivityHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMANAGETILES: {
        if ("layout/activity_manage_tiles_0".equals(tag)) {
          return new ActivityManageTilesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_manage_tiles is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMEASURETYPEHISTORY: {
        if ("layout/activity_measure_type_history_0".equals(tag)) {
          return new ActivityMeasureTypeHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_measure_type_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCANHISTORY: {
        if ("layout/activity_scan_history_0".equals(tag)) {
          return new ActivityScanHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_scan_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCANNER: {
        if ("layout/activity_scanner_0".equals(tag)) {
          return new ActivityScannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_scanner is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGS: {
        if ("layout/activity_settings_0".equals(tag)) {
          return new ActivitySettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETUP: {
        if ("layout/activity_setup_0".equals(tag)) {
          return new ActivitySetupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setup is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHARE: {
        if ("layout/activity_share_0".equals(tag)) {
          return new ActivityShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_share is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTUTORIAL: {
        if ("layout/activity_tutorial_0".equals(tag)) {
          return new ActivityTutorialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tutorial is invalid. Received: " + tag);
      }
      // Layouts whose names do not start with activity_ or fragment_ follow the same pattern, with
      // the same form of literal and the same exception on mismatch.
      case  LAYOUT_CONFIRMATIONFRAGMENT: {
        if ("layout/confirmation_fragment_0".equals(tag)) {
          return new ConfirmationFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for confirmation_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPROGRESS: {
        if ("layout/dialog_progress_0".equals(tag)) {
          return new DialogProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAGREETOTERMS: {
        if ("layout/fragment_agree_to_terms_0".equals(tag)) {
          return new FragmentAgreeToTermsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_agree_to_terms is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAMPLIFYPROCESSING: {
        if ("layout/fragment_amplify_processing_0".equals(tag)) {
          return new FragmentAmplifyProcessingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_amplify_processing is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAMPLIFYPROCESSINGFAILURE: {
        if ("layout/fragment_amplify_processing_failure_0".equals(tag)) {
          return new FragmentAmplifyProcessingFailureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_amplify_processing_failure is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAMPLIFYPROCESSINGSUCCESS: {
        if ("layout/fragment_amplify_processing_success_0".equals(tag)) {
          return new FragmentAmplifyProcessingSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_amplify_processing_success is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAMPLIFYUPLOAD: {
        if ("layout/fragment_amplify_upload_0".equals(tag)) {
          return new FragmentAmplifyUploadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_amplify_upload is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHANGEEMAIL: {
        if ("layout/fragment_change_email_0".equals(tag)) {
          return new FragmentChangeEmailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_change_email is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHANGENAME: {
        if ("layout/fragment_change_name_0".equals(tag)) {
          return new FragmentChangeNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_change_name is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHANGEPASSWORD: {
        if ("layout/fragment_change_password_0".equals(tag)) {
          return new FragmentChangePasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGOALS: {
        if ("layout/fragment_goals_0".equals(tag)) {
          return new FragmentGoalsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_goals is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHISTORY: {
        if ("layout/fragment_history_0".equals(tag)) {
          return new FragmentHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_history is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHISTORYCHART: {
        if ("layout/fragment_history_chart_0".equals(tag)) {
          return new FragmentHistoryChartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_history_chart is invalid. Received: " + tag);
      }
      // activity_home and fragment_home are separate layouts with separate numbers (6 and 29) and
      // separate tag literals, so one view's tag never satisfies the other case.
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGIN: {
        if ("layout/fragment_login_0".equals(tag)) {
          return new FragmentLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEASUREMENTS: {
        if ("layout/fragment_measurements_0".equals(tag)) {
          return new FragmentMeasurementsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_measurements is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMODEL: {
        if ("layout/fragment_model_0".equals(tag)) {
          return new FragmentModelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_model is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWGOALLIST: {
        if ("layout/fragment_new_goal_list_0".equals(tag)) {
          return new FragmentNewGoalListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_goal_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAGER: {
        if ("layout/fragment_pager_0".equals(tag)) {
          return new FragmentPagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pager is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILECONFIRMATION: {
        if ("layout/fragment_profile_confirmation_0".equals(tag)) {
          return new FragmentProfileConfirmationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_confirmation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRESETPASSWORD: {
        if ("layout/fragment_reset_password_0".equals(tag)) {
          return new FragmentResetPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reset_password is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSAVERESULT: {
        if ("layout/fragment_save_result_0".equals(tag)) {
          return new FragmentSaveResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_save_result is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSCAN: {
        if ("layout/fragment_scan_0".equals(tag)) {
          return new FragmentScanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_scan is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSCANNOW: {
        if ("layout/fragment_scan_now_0".equals(tag)) {
          return new FragmentScanNowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_scan_now is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSCANSTATUSHISTORY: {
        if ("layout/fragment_scan_status_history_0".equals(tag)) {
          return new FragmentScanStatusHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_scan_status_history is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSCANNER: {
        if ("layout/fragment_scanner_0".equals(tag)) {
          return new FragmentScannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_scanner is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTDATEOFBIRTH: {
        if ("layout/fragment_select_date_of_birth_0".equals(tag)) {
          return new FragmentSelectDateOfBirthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_date_of_birth is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTGENDER: {
        if ("layout/fragment_select_gender_0".equals(tag)) {
          return new FragmentSelectGenderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_gender is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTHEIGHT: {
        if ("layout/fragment_select_height_0".equals(tag)) {
          return new FragmentSelectHeightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_height is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTMEASUREVALUE: {
        if ("layout/fragment_select_measure_value_0".equals(tag)) {
          return new FragmentSelectMeasureValueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_measure_value is invalid. Received: " + tag);
      }
      // fragment_select_weigh_height and fragment_select_weight differ by only a few letters. When
      // a case is copied, both the literal and the class name must be updated, or one layout's
      // view would be rejected or bound with the other's class.
      case  LAYOUT_FRAGMENTSELECTWEIGHHEIGHT: {
        if ("layout/fragment_select_weigh_height_0".equals(tag)) {
          return new FragmentSelectWeighHeightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_weigh_height is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTWEIGHT: {
        if ("layout/fragment_select_weight_0".equals(tag)) {
          return new FragmentSelectWeightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_weight is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGS: {
        if ("layout/fragment_settings_0".equals(tag)) {
          return new FragmentSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETUPCONCRETEGOAL: {
        if ("layout/fragment_setup_concrete_goal_0".equals(tag)) {
          return new FragmentSetupConcreteGoalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setup_concrete_goal is invalid. Received: " + tag);
      }
      // This is the last case of this group, number 50. The next number belongs to
      // internalGetViewDataBinding1.
      case  LAYOUT_FRAGMENTSHAREDATA: {
        if ("layout/fragment_share_data_0".equals(tag)) {
          return new FragmentShareDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_share_data is invalid. Received: " + tag);
      }
    }
    // Reached only for a number with no case above, meaning one over 50. getDataBinder sends only
    // 1 to 50 here, and each has a case, so through that path a call either returns a binding or
    // throws.
    return null;
  }

  /**
   * Same pattern as internalGetViewDataBinding0, for local numbers 51 to 66, the rest after the
   * first block of 50. The tag has already been checked for null, and a wrong tag throws
   * IllegalArgumentException.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // The first case here is number 51. A case for a number of 50 or below placed in this switch
      // would never be reached, because getDataBinder routes those numbers to the first method.
      case  LAYOUT_FRAGMENTSHAREPARTNERS: {
        if ("layout/fragment_share_partners_0".equals(tag)) {
          return new FragmentSharePartnersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_share_partners is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHOP: {
        if ("layout/fragment_shop_0".equals(tag)) {
          return new FragmentShopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shop is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSIGNUP: {
        if ("layout/fragment_sign_up_0".equals(tag)) {
          return new FragmentSignUpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sign_up is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTYLIST: {
        if ("layout/fragment_stylist_0".equals(tag)) {
          return new FragmentStylistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_stylist is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTABS: {
        if ("layout/fragment_tabs_0".equals(tag)) {
          return new FragmentTabsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tabs is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTUTORIALDIALOG: {
        if ("layout/fragment_tutorial_dialog_0".equals(tag)) {
          return new FragmentTutorialDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tutorial_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTUTORIALMAIN: {
        if ("layout/fragment_tutorial_main_0".equals(tag)) {
          return new FragmentTutorialMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tutorial_main is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWATCHTUTORIAL: {
        if ("layout/fragment_watch_tutorial_0".equals(tag)) {
          return new FragmentWatchTutorialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_watch_tutorial is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWIDGETSELECTGENDER: {
        if ("layout/fragment_widget_select_gender_0".equals(tag)) {
          return new FragmentWidgetSelectGenderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_widget_select_gender is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWIDGETSELECTMODELVIEWTYPE: {
        if ("layout/fragment_widget_select_model_view_type_0".equals(tag)) {
          return new FragmentWidgetSelectModelViewTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_widget_select_model_view_type is invalid. Received: " + tag);
      }
      case  LAYOUT_MEASUREMENTSBUTTON: {
        if ("layout/measurements_button_0".equals(tag)) {
          return new MeasurementsButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for measurements_button is invalid. Received: " + tag);
      }
      case  LAYOUT_SCANSTATUSITEM: {
        if ("layout/scan_status_item_0".equals(tag)) {
          return new ScanStatusItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for scan_status_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SIMPLETOOLBAR: {
        if ("layout/simple_toolbar_0".equals(tag)) {
          return new SimpleToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for simple_toolbar is invalid. Received: " + tag);
      }
      // toolbar_0 and simple_toolbar_0 are distinct literals. equals compares the whole string, so
      // neither tag matches the other's case.
      case  LAYOUT_TOOLBAR: {
        if ("layout/toolbar_0".equals(tag)) {
          return new ToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCOMPAREMEASUREITEM: {
        if ("layout/view_compare_measure_item_0".equals(tag)) {
          return new ViewCompareMeasureItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_compare_measure_item is invalid. Received: " + tag);
      }
      // This is the highest number, 66, and nothing beyond it has a case.
      case  LAYOUT_VIEWMEASUREITEM: {
        if ("layout/view_measure_item_0".equals(tag)) {
          return new ViewMeasureItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_measure_item is invalid. Received: " + tag);
      }
    }
    // Reached only for numbers with no case here. getDataBinder sends only 51 to 66, and each has
    // a case, so this line is not reached through that path.
    return null;
  }

  /**
   * Binds one inflated root view. It returns null when layoutId is not one of this module's
   * layouts. For a known layout the view must carry a tag: a null tag throws RuntimeException, and
   * a non-matching tag throws IllegalArgumentException from the group method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id that is not in the table gives 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only numbers 1 to 66 pass this test. 0 means not found, and the method then returns null
    // without reading the view.
    if(localizedLayoutId > 0) {
      // The tag is read before the group is chosen, so the null check covers every layout of this
      // module.
      final Object tag = view.getTag();
      if(tag == null) {
        // This is a plain RuntimeException, raised before any layout-specific comparison, so an
        // untagged view fails the same way whatever its layout.
        throw new RuntimeException("view must have a tag");
      }
      // layouts are split into groups of 50 per lookup method
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked example: fragment_share_data is number 50, and (50 - 1) / 50 = 0, so it goes to the
      // first method. fragment_share_partners is 51, and (51 - 1) / 50 = 1, so it goes to the
      // second. Integer division keeps 1 to 50 in group 0 and 51 to 100 in group 1.
      switch(methodIndex) {
        case  0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case  1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for ids outside this module, and for a method index other than 0 or 1, which the
    // current numbers 1 to 66 cannot produce.
    return null;
  }

  /**
   * Variant that takes several root views. A null or empty array returns null before any lookup.
   * For a known layout it requires a tag on the first view and then returns null, because the
   * switch below lists no layouts, so none of this module's layouts is bound through this form.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. The other elements of the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There are no case labels, so every number falls through and the method ends in null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root-view tag string to its R.layout id. A null tag and an unknown tag
   * both return 0, so 0 is the not-found result.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first use of InnerLayoutIdLookup runs its class initialization, which fills the map.
    // Later calls only read it.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test avoids unboxing null, which would throw NullPointerException for an unknown
    // tag. Example: "layout/fragment_home_0" gives R.layout.fragment_home, while
    // "layout/fragment_home_1" gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id from 0 to 9 into its name through InnerBrLookup. SparseArray.get
   * returns null for a missing key, and the method passes that null back unchanged for any other
   * id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Example: 9 gives "viewModel", 0 gives "_all", and 10 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns one extra mapper, the one from the data binding library's baseAdapters package, so it
   * can be consulted along with this one. A new list and a new mapper instance are created on
   * every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The name is fully qualified because that class is also called DataBinderMapperImpl, and
    // importing it would clash with this class's own simple name.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the binding variable names by numeric id. As a nested static class, it is initialized
   * only when sKeys is first read, which in this class happens in convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 10 matches the ten ids 0 through 9.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      // Id 0 is "_all", and the other names follow in alphabetical order with ids 1 to 9. The
      // number is the only key, so a name placed under the wrong number is returned for the wrong
      // variable.
      sKeys.put(0, "_all");
      sKeys.put(1, "difference");
      sKeys.put(2, "model");
      // model, model1 and model2 are three separate entries, with ids 2, 3 and 4.
      sKeys.put(3, "model1");
      sKeys.put(4, "model2");
      sKeys.put(5, "onClickHandler");
      sKeys.put(6, "text");
      sKeys.put(7, "titleRes");
      sKeys.put(8, "username");
      sKeys.put(9, "viewModel");
    }
  }

  /**
   * Reverse table for getLayoutId, from tag string to R.layout id, covering the same 66 layouts as
   * INTERNAL_LAYOUT_ID_LOOKUP. Like InnerBrLookup, it is filled only when first touched, so the
   * map is built only if getLayoutId is called.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A requested capacity of 66 rounds up to a table of 128 with a threshold of 96 at the default
     * load factor, so the 66 puts below do not trigger a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(66);

    static {
      // Each key must be the same literal that the matching case in internalGetViewDataBinding0 or
      // internalGetViewDataBinding1 compares against. The value is the resource id, not the local
      // number.
      sKeys.put("layout/activity_add_goals_0", R.layout.activity_add_goals);
      sKeys.put("layout/activity_auth_0", R.layout.activity_auth);
      sKeys.put("layout/activity_change_profile_0", R.layout.activity_change_profile);
      sKeys.put("layout/activity_compare_scans_0", R.layout.activity_compare_scans);
      sKeys.put("layout/activity_google_fit_0", R.layout.activity_google_fit);
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_manage_tiles_0", R.layout.activity_manage_tiles);
      sKeys.put("layout/activity_measure_type_history_0", R.layout.activity_measure_type_history);
      sKeys.put("layout/activity_scan_history_0", R.layout.activity_scan_history);
      sKeys.put("layout/activity_scanner_0", R.layout.activity_scanner);
      sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
      sKeys.put("layout/activity_setup_0", R.layout.activity_setup);
      sKeys.put("layout/activity_share_0", R.layout.activity_share);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_tutorial_0", R.layout.activity_tutorial);
      sKeys.put("layout/confirmation_fragment_0", R.layout.confirmation_fragment);
      sKeys.put("layout/dialog_progress_0", R.layout.dialog_progress);
      sKeys.put("layout/fragment_agree_to_terms_0", R.layout.fragment_agree_to_terms);
      sKeys.put("layout/fragment_amplify_processing_0", R.layout.fragment_amplify_processing);
      sKeys.put("layout/fragment_amplify_processing_failure_0", R.layout.fragment_amplify_processing_failure);
      sKeys.put("layout/fragment_amplify_processing_success_0", R.layout.fragment_amplify_processing_success);
      sKeys.put("layout/fragment_amplify_upload_0", R.layout.fragment_amplify_upload);
      sKeys.put("layout/fragment_change_email_0", R.layout.fragment_change_email);
      sKeys.put("layout/fragment_change_name_0", R.layout.fragment_change_name);
      sKeys.put("layout/fragment_change_password_0", R.layout.fragment_change_password);
      sKeys.put("layout/fragment_goals_0", R.layout.fragment_goals);
      sKeys.put("layout/fragment_history_0", R.layout.fragment_history);
      sKeys.put("layout/fragment_history_chart_0", R.layout.fragment_history_chart);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_measurements_0", R.layout.fragment_measurements);
      sKeys.put("layout/fragment_model_0", R.layout.fragment_model);
      sKeys.put("layout/fragment_new_goal_list_0", R.layout.fragment_new_goal_list);
      sKeys.put("layout/fragment_pager_0", R.layout.fragment_pager);
      sKeys.put("layout/fragment_profile_confirmation_0", R.layout.fragment_profile_confirmation);
      sKeys.put("layout/fragment_reset_password_0", R.layout.fragment_reset_password);
      sKeys.put("layout/fragment_save_result_0", R.layout.fragment_save_result);
      sKeys.put("layout/fragment_scan_0", R.layout.fragment_scan);
      sKeys.put("layout/fragment_scan_now_0", R.layout.fragment_scan_now);
      sKeys.put("layout/fragment_scan_status_history_0", R.layout.fragment_scan_status_history);
      sKeys.put("layout/fragment_scanner_0", R.layout.fragment_scanner);
      sKeys.put("layout/fragment_select_date_of_birth_0", R.layout.fragment_select_date_of_birth);
      sKeys.put("layout/fragment_select_gender_0", R.layout.fragment_select_gender);
      sKeys.put("layout/fragment_select_height_0", R.layout.fragment_select_height);
      sKeys.put("layout/fragment_select_measure_value_0", R.layout.fragment_select_measure_value);
      sKeys.put("layout/fragment_select_weigh_height_0", R.layout.fragment_select_weigh_height);
      sKeys.put("layout/fragment_select_weight_0", R.layout.fragment_select_weight);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/fragment_setup_concrete_goal_0", R.layout.fragment_setup_concrete_goal);
      sKeys.put("layout/fragment_share_data_0", R.layout.fragment_share_data);
      // The map entries are not split at 50. The division into two methods applies only to the
      // switch code, so this entry sits in the same map as the one before it.
      sKeys.put("layout/fragment_share_partners_0", R.layout.fragment_share_partners);
      sKeys.put("layout/fragment_shop_0", R.layout.fragment_shop);
      sKeys.put("layout/fragment_sign_up_0", R.layout.fragment_sign_up);
      sKeys.put("layout/fragment_stylist_0", R.layout.fragment_stylist);
      sKeys.put("layout/fragment_tabs_0", R.layout.fragment_tabs);
      sKeys.put("layout/fragment_tutorial_dialog_0", R.layout.fragment_tutorial_dialog);
      sKeys.put("layout/fragment_tutorial_main_0", R.layout.fragment_tutorial_main);
      sKeys.put("layout/fragment_watch_tutorial_0", R.layout.fragment_watch_tutorial);
      sKeys.put("layout/fragment_widget_select_gender_0", R.layout.fragment_widget_select_gender);
      sKeys.put("layout/fragment_widget_select_model_view_type_0", R.layout.fragment_widget_select_model_view_type);
      sKeys.put("layout/measurements_button_0", R.layout.measurements_button);
      sKeys.put("layout/scan_status_item_0", R.layout.scan_status_item);
      sKeys.put("layout/simple_toolbar_0", R.layout.simple_toolbar);
      sKeys.put("layout/toolbar_0", R.layout.toolbar);
      sKeys.put("layout/view_compare_measure_item_0", R.layout.view_compare_measure_item);
      // This is the last of the 66 entries. A new layout needs a line here as well as a constant,
      // a put in INTERNAL_LAYOUT_ID_LOOKUP, and a case in the switch method chosen by its number.
      sKeys.put("layout/view_measure_item_0", R.layout.view_measure_item);
    }
  }
}
