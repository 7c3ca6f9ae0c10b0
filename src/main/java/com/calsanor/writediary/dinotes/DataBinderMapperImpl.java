/*
 * Turns a layout resource id and an inflated root view into the matching binding object for this
 * app's layouts. A static table first maps each R.layout id to a small internal number from 1 to
 * 63. getDataBinder looks that number up, picks a block of fifty, and in that block's switch
 * compares the root view's tag with the one string expected for the layout before it constructs
 * the binding class. An unknown layout id yields null, while a known id with a missing or
 * different tag throws. getLayoutId works in the other direction, from a tag string back to a
 * layout id, by reading a field of R.layout through reflection and checking it against the same
 * table.
 */
package com.calsanor.writediary.dinotes;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import binding.ActivityEditActivityBinding;
import binding.ActivityPopupTopBinding;
import binding.ActivityPremiumBinding;
import binding.ContentScrollingBinding;
import binding.DialogAddDiarySuccessBinding;
import binding.AdsManager;
import binding.DialogBackupBinding;
import binding.DialogCheckUpdateBinding;
import binding.DialogConfirmBinding;
import binding.DialogConfirmDeleteBinding;
import binding.DialogConfirmHasEdtBinding;
import ui.binding.CancelExitBinding;
import ui.binding.MessageDialogBinding;
import binding.DialogRateFragmentBinding;
import binding.DialogSavePathExportBinding;
import ui.binding.RecyclerDialogBinding;
import binding.DialogShowListTagViewBinding;
import binding.DialogShowRenameBinding;
import binding.DialogSuccessBinding;
import binding.FragmentAboutBinding;
import ui.binding.DiaryEditorBinding;
import binding.FragmentBackupBinding;
import binding.FragmentBarchartBinding;
import binding.FragmentCalendarBinding;
import binding.FragmentDetailDiaryBinding;
import ui.binding.EditListBinding;
import binding.FragmentEditAddBinding;
import binding.FragmentEditorMenuBinding;
import ui.binding.MainActivityBinding;
import binding.FragmentHorizontalbarchartBinding;
import binding.FragmentLanguageBinding;
import binding.FragmentLockAppBinding;
import binding.FragmentQueryBinding;
import ui.binding.ReminderSettingsBinding;
import binding.FragmentSearchBinding;
import binding.FragmentSettingBinding;
import binding.FragmentShowListBinding;
import ui.binding.StatsFragmentBinding;
import ui.binding.YearCalendarBinding;
import binding.FragmentThemeBinding;
import binding.FragmentTipBinding;
import ui.binding.DiaryRowBinding;
import binding.ItemActivityDiaryWithoutSpanBinding;
import ui.binding.DiaryItemBinding;
import binding.ItemDriveBinding;
import binding.ItemEditActivityBinding;
import ui.binding.MoodItemBinding;
import binding.ItemMoodInSearchBinding;
import binding.ItemShimmerAds150dpBinding;
import binding.ItemShimmerAds300dpBinding;
import ui.binding.CountItemBinding;
import ui.binding.StatusItemBinding;
import binding.ItemThemeBinding;
import binding.LayoutCustomItemSearchBinding;
import ui.binding.HeaderBinding;
import binding.LockAppActivityBinding;
import binding.NavHeaderMainBinding;
import binding.RowItemEditActivityBinding;
import binding.RowItemGroupTitleEditActivityBinding;
import binding.StatefulIconView;
import ui.binding.SettingsBinding;
import ui.binding.FrameRootBinding;
import ui.binding.SplashBinding;

/**
 * Every layout this mapper serves needs three matching pieces kept in step: a constant below, a
 * put in the static block, and a case in getDataBinder that names its tag string and binding
 * class. A constant with no put is never reached, and a put with no case makes getDataBinder
 * return null for that layout. Instances hold no fields of their own, so every lookup goes through
 * the shared static table.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers run from 1 upward with no gaps, and none is 0. SparseIntArray.get returns 0
   * for a key it lacks, and getDataBinder treats any value above 0 as a known layout, so a
   * constant of 0 could not be told apart from an unknown layout id.
   */
  private static final int LAYOUT_ACTIVITYBACKUP = 1;

  private static final int LAYOUT_ACTIVITYEDITACTIVITY = 2;

  private static final int LAYOUT_ACTIVITYLANGUAGE = 3;

  private static final int LAYOUT_ACTIVITYMAIN = 4;

  private static final int LAYOUT_ACTIVITYPOPUPTOP = 5;

  private static final int LAYOUT_ACTIVITYPREMIUM = 6;

  private static final int LAYOUT_ACTIVITYSPLASH = 7;

  private static final int LAYOUT_CONTENTSCROLLING = 8;

  private static final int LAYOUT_DIALOGADDDIARYSUCCESS = 9;

  private static final int LAYOUT_DIALOGADDMOOD = 10;

  private static final int LAYOUT_DIALOGBACKUP = 11;

  private static final int LAYOUT_DIALOGCHECKUPDATE = 12;

  private static final int LAYOUT_DIALOGCONFIRM = 13;

  private static final int LAYOUT_DIALOGCONFIRMDELETE = 14;

  private static final int LAYOUT_DIALOGCONFIRMHASEDT = 15;

  private static final int LAYOUT_DIALOGEXITAPP = 16;

  private static final int LAYOUT_DIALOGNOTIFY = 17;

  private static final int LAYOUT_DIALOGRATEFRAGMENT = 18;

  private static final int LAYOUT_DIALOGSAVEPATHEXPORT = 19;

  private static final int LAYOUT_DIALOGSHOWLISTACTIVITY = 20;

  private static final int LAYOUT_DIALOGSHOWLISTTAGVIEW = 21;

  private static final int LAYOUT_DIALOGSHOWRENAME = 22;

  private static final int LAYOUT_DIALOGSUCCESS = 23;

  private static final int LAYOUT_FRAGMENTABOUT = 24;

  private static final int LAYOUT_FRAGMENTADDDIARY = 25;

  private static final int LAYOUT_FRAGMENTBACKUP = 26;

  private static final int LAYOUT_FRAGMENTBARCHART = 27;

  private static final int LAYOUT_FRAGMENTCALENDAR = 28;

  private static final int LAYOUT_FRAGMENTDETAILDIARY = 29;

  private static final int LAYOUT_FRAGMENTEDITACTIVITY = 30;

  private static final int LAYOUT_FRAGMENTEDITADD = 31;

  private static final int LAYOUT_FRAGMENTEDITORMENU = 32;

  private static final int LAYOUT_FRAGMENTENTRY = 33;

  private static final int LAYOUT_FRAGMENTHORIZONTALBARCHART = 34;

  private static final int LAYOUT_FRAGMENTLANGUAGE = 35;

  private static final int LAYOUT_FRAGMENTLOCKAPP = 36;

  private static final int LAYOUT_FRAGMENTQUERY = 37;

  private static final int LAYOUT_FRAGMENTREMINDER = 38;

  private static final int LAYOUT_FRAGMENTSEARCH = 39;

  private static final int LAYOUT_FRAGMENTSETTING = 40;

  private static final int LAYOUT_FRAGMENTSHOWLIST = 41;

  private static final int LAYOUT_FRAGMENTSTATS = 42;

  private static final int LAYOUT_FRAGMENTSTATUS = 43;

  private static final int LAYOUT_FRAGMENTTHEME = 44;

  private static final int LAYOUT_FRAGMENTTIP = 45;

  /**
   * Values 1 through 50 fall in dispatch block 0 and are handled by the first switch in
   * getDataBinder. This constant (46) and the four after it, up to ITEMEDITACTIVITY at 50, close
   * that block.
   */
  private static final int LAYOUT_ITEMACTIVITYDIARY = 46;

  private static final int LAYOUT_ITEMACTIVITYDIARYWITHOUTSPAN = 47;

  private static final int LAYOUT_ITEMDIARY = 48;

  private static final int LAYOUT_ITEMDRIVE = 49;

  private static final int LAYOUT_ITEMEDITACTIVITY = 50;

  /**
   * This is the first value of dispatch block 1, since (51 - 1) / 50 = 1. This constant and every
   * later one up to 63 must have its case in the second switch of getDataBinder, not the first, or
   * its layout yields null.
   */
  private static final int LAYOUT_ITEMMOOD = 51;

  private static final int LAYOUT_ITEMMOODINSEARCH = 52;

  private static final int LAYOUT_ITEMSHIMMERADS150DP = 53;

  private static final int LAYOUT_ITEMSHIMMERADS300DP = 54;

  private static final int LAYOUT_ITEMSTATS = 55;

  private static final int LAYOUT_ITEMSTATUS = 56;

  private static final int LAYOUT_ITEMTHEME = 57;

  private static final int LAYOUT_LAYOUTCUSTOMITEMSEARCH = 58;

  private static final int LAYOUT_LAYOUTHEADER = 59;

  private static final int LAYOUT_LOCKAPPACTIVITY = 60;

  private static final int LAYOUT_NAVHEADERMAIN = 61;

  private static final int LAYOUT_ROWITEMEDITACTIVITY = 62;

  private static final int LAYOUT_ROWITEMGROUPTITLEEDITACTIVITY = 63;

  /**
   * Keys are R.layout resource ids and values are the internal numbers above. The initial capacity
   * of 63 equals the number of puts in the static block, so filling it needs no growth. Both
   * getDataBinder and getLayoutId consult this one table, so an id missing here is unknown to
   * both.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(63);

  static {
    // Runs once, when the class is initialised, before any method can read the table. Each put is
    // keyed by resource id, so the order of these lines has no effect. A layout put twice would
    // keep only the value of its last put.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_backup, LAYOUT_ACTIVITYBACKUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_activity, LAYOUT_ACTIVITYEDITACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_language, LAYOUT_ACTIVITYLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_popup_top, LAYOUT_ACTIVITYPOPUPTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_premium, LAYOUT_ACTIVITYPREMIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_scrolling, LAYOUT_CONTENTSCROLLING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_diary_success, LAYOUT_DIALOGADDDIARYSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_mood, LAYOUT_DIALOGADDMOOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_backup, LAYOUT_DIALOGBACKUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_check_update, LAYOUT_DIALOGCHECKUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm, LAYOUT_DIALOGCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm_delete, LAYOUT_DIALOGCONFIRMDELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm_has_edt, LAYOUT_DIALOGCONFIRMHASEDT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_exit_app, LAYOUT_DIALOGEXITAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_notify, LAYOUT_DIALOGNOTIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rate_fragment, LAYOUT_DIALOGRATEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_save_path_export, LAYOUT_DIALOGSAVEPATHEXPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_show_list_activity, LAYOUT_DIALOGSHOWLISTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_show_list_tag_view, LAYOUT_DIALOGSHOWLISTTAGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_show_rename, LAYOUT_DIALOGSHOWRENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_success, LAYOUT_DIALOGSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about, LAYOUT_FRAGMENTABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_diary, LAYOUT_FRAGMENTADDDIARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_backup, LAYOUT_FRAGMENTBACKUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_barchart, LAYOUT_FRAGMENTBARCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_calendar, LAYOUT_FRAGMENTCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detail_diary, LAYOUT_FRAGMENTDETAILDIARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_activity, LAYOUT_FRAGMENTEDITACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_add, LAYOUT_FRAGMENTEDITADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_editor_menu, LAYOUT_FRAGMENTEDITORMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_entry, LAYOUT_FRAGMENTENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_horizontalbarchart, LAYOUT_FRAGMENTHORIZONTALBARCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_language, LAYOUT_FRAGMENTLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lock_app, LAYOUT_FRAGMENTLOCKAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_query, LAYOUT_FRAGMENTQUERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reminder, LAYOUT_FRAGMENTREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_show_list, LAYOUT_FRAGMENTSHOWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_stats, LAYOUT_FRAGMENTSTATS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_status, LAYOUT_FRAGMENTSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_theme, LAYOUT_FRAGMENTTHEME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tip, LAYOUT_FRAGMENTTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_activity_diary, LAYOUT_ITEMACTIVITYDIARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_activity_diary_without_span, LAYOUT_ITEMACTIVITYDIARYWITHOUTSPAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_diary, LAYOUT_ITEMDIARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_drive, LAYOUT_ITEMDRIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_edit_activity, LAYOUT_ITEMEDITACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mood, LAYOUT_ITEMMOOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mood_in_search, LAYOUT_ITEMMOODINSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shimmer_ads_150dp, LAYOUT_ITEMSHIMMERADS150DP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shimmer_ads_300dp, LAYOUT_ITEMSHIMMERADS300DP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_stats, LAYOUT_ITEMSTATS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_status, LAYOUT_ITEMSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_theme, LAYOUT_ITEMTHEME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_custom_item_search, LAYOUT_LAYOUTCUSTOMITEMSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_header, LAYOUT_LAYOUTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lock_app_activity, LAYOUT_LOCKAPPACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nav_header_main, LAYOUT_NAVHEADERMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_item_edit_activity, LAYOUT_ROWITEMEDITACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_item_group_title_edit_activity, LAYOUT_ROWITEMGROUPTITLEEDITACTIVITY);
  }

  /**
   * Resolves a single root view. The layout id is first turned into an internal number, and 0
   * means the id is not in the table, in which case the method returns null without reading the
   * view. For a known id the root view must carry a tag, and that tag must equal the exact string
   * listed for the layout. Otherwise an exception is thrown rather than a binding being built over
   * a view of a different shape.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.item_mood maps to 51 through the static block. A resource id of any
    // layout that was never put there returns the default 0, and the method falls through to the
    // final return null.
    int tag = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only known layouts read the tag, so an untagged view of an unknown layout still yields null
    // rather than an exception.
    if(tag > 0) {
      final Object tagObj = view.getTag();
      // A known layout whose root view has no tag is treated as an error, not as an unknown
      // layout, because none of the string comparisons below could ever succeed on a null tag.
      if(tagObj == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are dispatched in blocks of 50
      int block = (tag - 1) / 50;
      // Worked example: tag 50 gives (50 - 1) / 50 = 0 and lands in this block, while tag 51 gives
      // 50 / 50 = 1 and goes to the second one. Integer division truncates, so each block spans
      // fifty consecutive numbers starting at 1, 51, 101 and so on. With 63 constants only blocks
      // 0 and 1 occur.
      if(block == 0) {
        // Each case puts the string literal on the left of equals. A tag object of any type,
        // including a non-String, therefore compares as unequal instead of failing a cast or
        // dereferencing null. A mismatch then throws IllegalArgumentException naming the layout
        // and the tag received.
        switch(tag) {
          // The class built for activity_backup is StatefulIconView, whose name does not follow
          // the layout name. It is returned as a ViewDataBinding, so it has to extend that type
          // and offer the same two-argument constructor as every other branch.
          case  LAYOUT_ACTIVITYBACKUP: {
            if ("layout/activity_backup_0".equals(tagObj)) {
              return new StatefulIconView(component, view);
            }
            // The message repeats the layout name and the tag actually found. For example, a root
            // tagged layout/activity_main_0 that is resolved under the activity_backup id ends
            // here instead of being bound.
            throw new IllegalArgumentException("The tag for activity_backup is invalid. Received: " + tagObj);
          }
          case  LAYOUT_ACTIVITYEDITACTIVITY: {
            if ("layout/activity_edit_activity_0".equals(tagObj)) {
              return new ActivityEditActivityBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_edit_activity is invalid. Received: " + tagObj);
          }
          // activity_language builds FrameRootBinding, not a class named after the layout. Only
          // this case ties the two together, so renaming either the layout or the class needs this
          // branch and its tag string updated.
          case  LAYOUT_ACTIVITYLANGUAGE: {
            if ("layout/activity_language_0".equals(tagObj)) {
              return new FrameRootBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_language is invalid. Received: " + tagObj);
          }
          // activity_main pairs with SettingsBinding. What selects the binding is the tag string,
          // not any similarity between the class name and the layout name.
          case  LAYOUT_ACTIVITYMAIN: {
            if ("layout/activity_main_0".equals(tagObj)) {
              return new SettingsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tagObj);
          }
          case  LAYOUT_ACTIVITYPOPUPTOP: {
            if ("layout/activity_popup_top_0".equals(tagObj)) {
              return new ActivityPopupTopBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_popup_top is invalid. Received: " + tagObj);
          }
          case  LAYOUT_ACTIVITYPREMIUM: {
            if ("layout/activity_premium_0".equals(tagObj)) {
              return new ActivityPremiumBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_premium is invalid. Received: " + tagObj);
          }
          // activity_splash constructs SplashBinding, which is imported from ui.binding while most
          // of its neighbours come from the binding package. Moving a class between those packages
          // changes only the import, not this dispatch.
          case  LAYOUT_ACTIVITYSPLASH: {
            if ("layout/activity_splash_0".equals(tagObj)) {
              return new SplashBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tagObj);
          }
          case  LAYOUT_CONTENTSCROLLING: {
            if ("layout/content_scrolling_0".equals(tagObj)) {
              return new ContentScrollingBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for content_scrolling is invalid. Received: " + tagObj);
          }
          case  LAYOUT_DIALOGADDDIARYSUCCESS: {
            if ("layout/dialog_add_diary_success_0".equals(tagObj)) {
              return new DialogAddDiarySuccessBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_add_diary_success is invalid. Received: " + tagObj);
          }
          // dialog_add_mood constructs AdsManager. Like every branch, it passes the same component
          // and view pair, so AdsManager must accept exactly those two arguments.
          case  LAYOUT_DIALOGADDMOOD: {
            if ("layout/dialog_add_mood_0".equals(tagObj)) {
              return new AdsManager(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_add_mood is invalid. Received: " + tagObj);
          }
          case  LAYOUT_DIALOGBACKUP: {
            if ("layout/dialog_backup_0".equals(tagObj)) {
              return new DialogBackupBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_backup is invalid. Received: " + tagObj);
          }
          case  LAYOUT_DIALOGCHECKUPDATE: {
            if ("layout/dialog_check_update_0".equals(tagObj)) {
              return new DialogCheckUpdateBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_check_update is invalid. Received: " + tagObj);
          }
          case  LAYOUT_DIALOGCONFIRM: {
            if ("layout/dialog_confirm_0".equals(tagObj)) {
              return new DialogConfirmBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_confirm is invalid. Received: " + tagObj);
          }
          case  LAYOUT_DIALOGCONFIRMDELETE: {
            if ("layout/dialog_confirm_delete_0".equals(tagObj)) {
              return new DialogConfirmDeleteBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_confirm_delete is invalid. Received: " + tagObj);
          }
          case  LAYOUT_DIALOGCONFIRMHASEDT: {
            if ("layout/dialog_confirm_has_edt_0".equals(tagObj)) {
              return new DialogConfirmHasEdtBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_confirm_has_edt is invalid. Received: " + tagObj);
          }
          // dialog_exit_app builds CancelExitBinding, and dialog_notify just below builds
          // MessageDialogBinding. Both come from ui.binding. As elsewhere, each case matches its
          // tag exactly and throws on anything else.
          case  LAYOUT_DIALOGEXITAPP: {
            if ("layout/dialog_exit_app_0".equals(tagObj)) {
              return new CancelExitBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_exit_app is invalid. Received: " + tagObj);
          }
          case  LAYOUT_DIALOGNOTIFY: {
            if ("layout/dialog_notify_0".equals(tagObj)) {
              return new MessageDialogBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_notify is invalid. Received: " + tagObj);
          }
          case  LAYOUT_DIALOGRATEFRAGMENT: {
            if ("layout/dialog_rate_fragment_0".equals(tagObj)) {
              return new DialogRateFragmentBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_rate_fragment is invalid. Received: " + tagObj);
          }
          case  LAYOUT_DIALOGSAVEPATHEXPORT: {
            if ("layout/dialog_save_path_export_0".equals(tagObj)) {
              return new DialogSavePathExportBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_save_path_export is invalid. Received: " + tagObj);
          }
          // dialog_show_list_activity maps to RecyclerDialogBinding, while the next layout,
          // dialog_show_list_tag_view, has its own class. The two tags share the prefix
          // dialog_show_list_, and the exact equals check keeps a view of one from being bound as
          // the other.
          case  LAYOUT_DIALOGSHOWLISTACTIVITY: {
            if ("layout/dialog_show_list_activity_0".equals(tagObj)) {
              return new RecyclerDialogBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_show_list_activity is invalid. Received: " + tagObj);
          }
          case  LAYOUT_DIALOGSHOWLISTTAGVIEW: {
            if ("layout/dialog_show_list_tag_view_0".equals(tagObj)) {
              return new DialogShowListTagViewBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_show_list_tag_view is invalid. Received: " + tagObj);
          }
          case  LAYOUT_DIALOGSHOWRENAME: {
            if ("layout/dialog_show_rename_0".equals(tagObj)) {
              return new DialogShowRenameBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_show_rename is invalid. Received: " + tagObj);
          }
          case  LAYOUT_DIALOGSUCCESS: {
            if ("layout/dialog_success_0".equals(tagObj)) {
              return new DialogSuccessBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_success is invalid. Received: " + tagObj);
          }
          case  LAYOUT_FRAGMENTABOUT: {
            if ("layout/fragment_about_0".equals(tagObj)) {
              return new FragmentAboutBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tagObj);
          }
          // fragment_add_diary is bound by DiaryEditorBinding. Its internal number, 25, sits in
          // block 0 alongside the other fragment layouts.
          case  LAYOUT_FRAGMENTADDDIARY: {
            if ("layout/fragment_add_diary_0".equals(tagObj)) {
              return new DiaryEditorBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_add_diary is invalid. Received: " + tagObj);
          }
          case  LAYOUT_FRAGMENTBACKUP: {
            if ("layout/fragment_backup_0".equals(tagObj)) {
              return new FragmentBackupBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_backup is invalid. Received: " + tagObj);
          }
          case  LAYOUT_FRAGMENTBARCHART: {
            if ("layout/fragment_barchart_0".equals(tagObj)) {
              return new FragmentBarchartBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_barchart is invalid. Received: " + tagObj);
          }
          case  LAYOUT_FRAGMENTCALENDAR: {
            if ("layout/fragment_calendar_0".equals(tagObj)) {
              return new FragmentCalendarBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_calendar is invalid. Received: " + tagObj);
          }
          case  LAYOUT_FRAGMENTDETAILDIARY: {
            if ("layout/fragment_detail_diary_0".equals(tagObj)) {
              return new FragmentDetailDiaryBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_detail_diary is invalid. Received: " + tagObj);
          }
          // fragment_edit_activity builds EditListBinding, while fragment_edit_add just below
          // builds FragmentEditAddBinding. The two layouts have separate internal numbers (30 and
          // 31), so each has its own tag check.
          case  LAYOUT_FRAGMENTEDITACTIVITY: {
            if ("layout/fragment_edit_activity_0".equals(tagObj)) {
              return new EditListBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_edit_activity is invalid. Received: " + tagObj);
          }
          case  LAYOUT_FRAGMENTEDITADD: {
            if ("layout/fragment_edit_add_0".equals(tagObj)) {
              return new FragmentEditAddBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_edit_add is invalid. Received: " + tagObj);
          }
          case  LAYOUT_FRAGMENTEDITORMENU: {
            if ("layout/fragment_editor_menu_0".equals(tagObj)) {
              return new FragmentEditorMenuBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_editor_menu is invalid. Received: " + tagObj);
          }
          // fragment_entry resolves to MainActivityBinding, while activity_main above resolves to
          // SettingsBinding. The mapping follows the tag string, not the word "main" in either
          // name.
          case  LAYOUT_FRAGMENTENTRY: {
            if ("layout/fragment_entry_0".equals(tagObj)) {
              return new MainActivityBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_entry is invalid. Received: " + tagObj);
          }
          case  LAYOUT_FRAGMENTHORIZONTALBARCHART: {
            if ("layout/fragment_horizontalbarchart_0".equals(tagObj)) {
              return new FragmentHorizontalbarchartBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_horizontalbarchart is invalid. Received: " + tagObj);
          }
          case  LAYOUT_FRAGMENTLANGUAGE: {
            if ("layout/fragment_language_0".equals(tagObj)) {
              return new FragmentLanguageBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_language is invalid. Received: " + tagObj);
          }
          case  LAYOUT_FRAGMENTLOCKAPP: {
            if ("layout/fragment_lock_app_0".equals(tagObj)) {
              return new FragmentLockAppBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_lock_app is invalid. Received: " + tagObj);
          }
          case  LAYOUT_FRAGMENTQUERY: {
            if ("layout/fragment_query_0".equals(tagObj)) {
              return new FragmentQueryBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_query is invalid. Received: " + tagObj);
          }
          // fragment_reminder uses ReminderSettingsBinding. A root view of this layout tagged with
          // any other string, for example one from fragment_setting, throws here.
          case  LAYOUT_FRAGMENTREMINDER: {
            if ("layout/fragment_reminder_0".equals(tagObj)) {
              return new ReminderSettingsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_reminder is invalid. Received: " + tagObj);
          }
          case  LAYOUT_FRAGMENTSEARCH: {
            if ("layout/fragment_search_0".equals(tagObj)) {
              return new FragmentSearchBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tagObj);
          }
          case  LAYOUT_FRAGMENTSETTING: {
            if ("layout/fragment_setting_0".equals(tagObj)) {
              return new FragmentSettingBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tagObj);
          }
          case  LAYOUT_FRAGMENTSHOWLIST: {
            if ("layout/fragment_show_list_0".equals(tagObj)) {
              return new FragmentShowListBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_show_list is invalid. Received: " + tagObj);
          }
          case  LAYOUT_FRAGMENTSTATS: {
            if ("layout/fragment_stats_0".equals(tagObj)) {
              return new StatsFragmentBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_stats is invalid. Received: " + tagObj);
          }
          // fragment_status produces YearCalendarBinding, while fragment_stats just above produces
          // StatsFragmentBinding. The tags differ only in their last letters, and the full-string
          // match decides between them.
          case  LAYOUT_FRAGMENTSTATUS: {
            if ("layout/fragment_status_0".equals(tagObj)) {
              return new YearCalendarBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_status is invalid. Received: " + tagObj);
          }
          case  LAYOUT_FRAGMENTTHEME: {
            if ("layout/fragment_theme_0".equals(tagObj)) {
              return new FragmentThemeBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_theme is invalid. Received: " + tagObj);
          }
          case  LAYOUT_FRAGMENTTIP: {
            if ("layout/fragment_tip_0".equals(tagObj)) {
              return new FragmentTipBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_tip is invalid. Received: " + tagObj);
          }
          // item_activity_diary and item_activity_diary_without_span share a prefix. A view tagged
          // for the without_span variant that is passed under this layout id fails the equals
          // check and throws, rather than being bound as a DiaryRowBinding.
          case  LAYOUT_ITEMACTIVITYDIARY: {
            if ("layout/item_activity_diary_0".equals(tagObj)) {
              return new DiaryRowBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_activity_diary is invalid. Received: " + tagObj);
          }
          case  LAYOUT_ITEMACTIVITYDIARYWITHOUTSPAN: {
            if ("layout/item_activity_diary_without_span_0".equals(tagObj)) {
              return new ItemActivityDiaryWithoutSpanBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_activity_diary_without_span is invalid. Received: " + tagObj);
          }
          case  LAYOUT_ITEMDIARY: {
            if ("layout/item_diary_0".equals(tagObj)) {
              return new DiaryItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_diary is invalid. Received: " + tagObj);
          }
          case  LAYOUT_ITEMDRIVE: {
            if ("layout/item_drive_0".equals(tagObj)) {
              return new ItemDriveBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_drive is invalid. Received: " + tagObj);
          }
          case  LAYOUT_ITEMEDITACTIVITY: {
            if ("layout/item_edit_activity_0".equals(tagObj)) {
              return new ItemEditActivityBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_edit_activity is invalid. Received: " + tagObj);
          }
        }
        // Reached only if a number from 1 to 50 had no case above. Every current value in that
        // range has one, so a new constant given a value here also needs a case, or its layout
        // returns null.
        return null;
      }
      // Block 1 covers numbers 51 to 100. Only 51 through 63 are in use, each with a case in the
      // switch below.
      if(block == 1) {
        switch(tag) {
          // item_mood, number 51, builds MoodItemBinding. It is the first layout routed through
          // the second block: (51 - 1) / 50 = 1.
          case  LAYOUT_ITEMMOOD: {
            if ("layout/item_mood_0".equals(tagObj)) {
              return new MoodItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_mood is invalid. Received: " + tagObj);
          }
          case  LAYOUT_ITEMMOODINSEARCH: {
            if ("layout/item_mood_in_search_0".equals(tagObj)) {
              return new ItemMoodInSearchBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_mood_in_search is invalid. Received: " + tagObj);
          }
          // The 150dp and 300dp shimmer layouts hold separate internal numbers (53 and 54) and
          // build separate binding classes. A view inflated from one cannot pass the tag check of
          // the other.
          case  LAYOUT_ITEMSHIMMERADS150DP: {
            if ("layout/item_shimmer_ads_150dp_0".equals(tagObj)) {
              return new ItemShimmerAds150dpBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_shimmer_ads_150dp is invalid. Received: " + tagObj);
          }
          case  LAYOUT_ITEMSHIMMERADS300DP: {
            if ("layout/item_shimmer_ads_300dp_0".equals(tagObj)) {
              return new ItemShimmerAds300dpBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_shimmer_ads_300dp is invalid. Received: " + tagObj);
          }
          case  LAYOUT_ITEMSTATS: {
            if ("layout/item_stats_0".equals(tagObj)) {
              // item_stats builds CountItemBinding and item_status below builds StatusItemBinding.
              // The two tags differ only by the final letters, so the full-string match keeps them
              // apart.
              return new CountItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_stats is invalid. Received: " + tagObj);
          }
          case  LAYOUT_ITEMSTATUS: {
            if ("layout/item_status_0".equals(tagObj)) {
              return new StatusItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_status is invalid. Received: " + tagObj);
          }
          case  LAYOUT_ITEMTHEME: {
            if ("layout/item_theme_0".equals(tagObj)) {
              return new ItemThemeBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_theme is invalid. Received: " + tagObj);
          }
          case  LAYOUT_LAYOUTCUSTOMITEMSEARCH: {
            if ("layout/layout_custom_item_search_0".equals(tagObj)) {
              return new LayoutCustomItemSearchBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_custom_item_search is invalid. Received: " + tagObj);
          }
          // layout_header builds HeaderBinding from ui.binding. Its internal number, 59, routes
          // through block 1 like every item layout from 51 on.
          case  LAYOUT_LAYOUTHEADER: {
            if ("layout/layout_header_0".equals(tagObj)) {
              return new HeaderBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_header is invalid. Received: " + tagObj);
          }
          case  LAYOUT_LOCKAPPACTIVITY: {
            if ("layout/lock_app_activity_0".equals(tagObj)) {
              return new LockAppActivityBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for lock_app_activity is invalid. Received: " + tagObj);
          }
          case  LAYOUT_NAVHEADERMAIN: {
            if ("layout/nav_header_main_0".equals(tagObj)) {
              return new NavHeaderMainBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for nav_header_main is invalid. Received: " + tagObj);
          }
          case  LAYOUT_ROWITEMEDITACTIVITY: {
            if ("layout/row_item_edit_activity_0".equals(tagObj)) {
              return new RowItemEditActivityBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for row_item_edit_activity is invalid. Received: " + tagObj);
          }
          case  LAYOUT_ROWITEMGROUPTITLEEDITACTIVITY: {
            if ("layout/row_item_group_title_edit_activity_0".equals(tagObj)) {
              return new RowItemGroupTitleEditActivityBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for row_item_group_title_edit_activity is invalid. Received: " + tagObj);
          }
        }
        // This is the same fallback as in block 0. A number from 64 to 100 added to the table
        // without a matching case here would end at this null.
        return null;
      }
    }
    // Reached for layout ids missing from the table (lookup 0) and for any internal number of 101
    // or more, because no block handles those.
    return null;
  }

  /**
   * Variant for a layout whose root is given as several views. When the layout id is in the table,
   * only the first view's tag is checked, and a missing tag throws just as in the single-view
   * method.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before the table is read, which also keeps views[0] from
    // throwing ArrayIndexOutOfBoundsException.
    if(views.length == 0) {
      return null;
    }
    int tag = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(tag > 0) {
      final Object tagObj = views[0].getTag();
      if(tagObj == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Builds a new list on every call holding one mapper from
   * androidx.databinding.library.baseAdapters, and the capacity of 1 matches that single entry.
   * Because the mapper instance is created inside this method, callers get a distinct object each
   * time.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The layout id of a root tag "layout/<name>_0", or 0 for a tag of no layout of this app.
   */
  @Override
  public int getLayoutId(String tag) {
    // Anything that is not of the form layout/<name>_0, including null, is rejected before any
    // string slicing. For example, layout/item_mood_1 fails the suffix test and returns 0 here.
    if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      return 0;
    }
    // Strips the seven-character prefix and the two-character suffix. For layout/item_mood_0,
    // which is 18 characters long, substring(7, 16) gives item_mood.
    String name = tag.substring("layout/".length(), tag.length() - 2);
    try {
      // getField finds only public fields, and getInt with a null receiver reads a static field. A
      // name with no such field in R.layout throws NoSuchFieldException, a
      // ReflectiveOperationException, which leads to the 0 below.
      int layoutId = R.layout.class.getField(name).getInt(null);
      // A field that exists in R.layout but was never put in the table gives lookup 0 and is
      // reported as 0. The result is therefore either a layout id this class can bind or 0, never
      // an id getDataBinder would ignore.
      return INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 ? layoutId : 0;
    } catch (ReflectiveOperationException e) {
      // Any reflective failure, including an inaccessible field, is folded into the same 0 as a
      // malformed tag, so callers cannot tell a bad tag from a missing field.
      return 0;
    }
  }

  /**
   * No names of binding variables are kept.
   */
  @Override
  public String convertBrIdToString(int id) {
    return null;
  }
}
