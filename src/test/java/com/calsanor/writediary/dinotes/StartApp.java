package com.calsanor.writediary.dinotes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric as Android does: the manifest's Application, then the launcher
 * activity, following each activity it starts; a screen that waits for the user (the intro, the
 * language choice) is gone through with its button. Prints the texts of each screen, writes its
 * screenshot to target/screen-<activity>.png, and the last one to target/screen.png. A launcher,
 * not a test: it asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(StartApp.class);
        result.getFailures().forEach(f -> System.out.println("The app stopped: " + f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = null;
        org.robolectric.android.controller.ActivityController<? extends Activity> controller = null;
        File screen = null;
        for (int step = 0; intent != null && step < 8; step++) {
            System.out.println("Starting " + intent.getComponent().getClassName());
            try {
                Class<? extends Activity> type =
                        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                controller = Robolectric.buildActivity(type, intent).setup();
                activity = controller.get();
            } catch (Throwable e) {
                System.out.println("It could not start: " + e);
                break;
            }
            shadowOf(Looper.getMainLooper()).idle();
            intent = nextScreen(activity);
            // A screen that waits for the user (the intro's pages, the language choice) is shown,
            // then gone through with its own button, as a user would.
            for (int tap = 0; intent == null && tap < 4; tap++) {
                View next = userStep(activity);
                if (next == null) {
                    break;
                }
                if (tap == 0) {
                    screen = show(activity);
                }
                next.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                intent = nextScreen(activity);
            }
        }
        if (activity instanceof com.calsanor.writediary.dinotes.ui.activities.MainActivity) {
            writeAnEntry(activity);
            entryJobs(activity);
            calendar(activity);
            status(activity);
            stats(activity);
            activities(activity);
            reminder(activity);
            shared();
            backup(activity);
            premiumAboutRate(activity);
            activity = theme(controller);
            activity = lock(controller);
        }
        if (activity != null) {
            screen = show(activity);
            File last = new File("target/screen.png");
            java.nio.file.Files.copy(screen.toPath(), last.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            System.out.println("Screenshot: " + last.getAbsolutePath());
        }
    }

    /**
     * On the entries screen, writes an entry as a user would: the add button, a title, a body
     * (handed over as the editor page hands it), a mood, then save. The editor is shown before the
     * save.
     */
    private static void writeAnEntry(Activity main) throws Exception {
        tap(main.findViewById(R.id.fb_add_diary));
        com.calsanor.writediary.dinotes.ui.fragment.add_diary.AddDiaryFragment editor = null;
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof com.calsanor.writediary.dinotes.ui.fragment.add_diary.AddDiaryFragment) {
                editor = (com.calsanor.writediary.dinotes.ui.fragment.add_diary.AddDiaryFragment) f;
            }
        }
        if (editor == null) {
            System.out.println("The editor did not open.");
            return;
        }
        // The first write shows a tour, a step a tap: each step is tapped away.
        for (int step = 0; step < 10; step++) {
            tutorial.TutorialView tour = find(main.getWindow().getDecorView(), tutorial.TutorialView.class);
            if (tour == null) {
                break;
            }
            tour.dismiss();
            shadowOf(Looper.getMainLooper()).idle();
        }
        editor.getBinding().getTitleEditText().setText("My first day");
        editor.jsCallback.returnHtml("<p>A walk in the park, then tea.</p>");
        tap(main.findViewById(R.id.ln_choose_mood));
        androidx.recyclerview.widget.RecyclerView moods = editor.moodDialog.getMBinding().recyclerView;
        moods.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        moods.layout(0, 0, 1000, moods.getMeasuredHeight());
        tap(moods.findViewHolderForAdapterPosition(1).itemView);
        // Two activities, from the activity picker's list.
        tap(main.findViewById(R.id.ln_add_activity));
        androidx.recyclerview.widget.RecyclerView activities = editor.getActivityDialog().getMBinding().recyclerView;
        activities.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        activities.layout(0, 0, 1000, activities.getMeasuredHeight());
        tap(activities.findViewHolderForAdapterPosition(0).itemView);
        tap(activities.findViewHolderForAdapterPosition(4).itemView);
        editor.getActivityDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        // Formats, as the bar's buttons and the link and table dialogs hand them to the page.
        android.webkit.WebView page = editor.getBinding().getEditorWebView();
        for (richeditor.IconState format : new richeditor.IconState[] {
                richeditor.IconState.BOLD, richeditor.IconState.H1, richeditor.IconState.ORDERED}) {
            tap(editor.getBinding().getFormatBar().findViewWithTag(format));
            System.out.println("The editor page ran: " + shadowOf(page).getLastEvaluatedJavascript());
        }
        new listeners.MultiActionListener(editor, 1).onHyperlinkOK("https://example.org", "a park");
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("The editor page ran: " + shadowOf(page).getLastEvaluatedJavascript());
        editor.richEditorController.insertTable(2, 3);
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("The editor page ran: " + shadowOf(page).getLastEvaluatedJavascript());
        editor.jsCallback.updateCurrentStyle("{\"BOLD\":\"true\"}");
        shadowOf(Looper.getMainLooper()).idle();
        show(main, "editor");
        tap(editor.getBinding().getHeaderBinding().layoutRightThird);
    }

    /**
     * With two more entries written, the entries screen's jobs as a user does them: open one and
     * mark it, edit it, search, and delete another with a long press.
     */
    private static void entryJobs(Activity main) throws Exception {
        for (String[] entry : new String[][] {{"Rainy walk", "<p>Wet shoes.</p>"}, {"Lunch with Anna", "<p>Soup.</p>"}}) {
            tap(main.findViewById(R.id.fb_add_diary));
            com.calsanor.writediary.dinotes.ui.fragment.add_diary.AddDiaryFragment editor = top(main,
                    com.calsanor.writediary.dinotes.ui.fragment.add_diary.AddDiaryFragment.class);
            editor.getBinding().getTitleEditText().setText(entry[0]);
            editor.jsCallback.returnHtml(entry[1]);
            tap(editor.getBinding().getHeaderBinding().layoutRightThird);
        }
        printList(main);
        tap(row(main, 1));
        com.calsanor.writediary.dinotes.ui.fragment.add_diary.DetailDiaryFragment detail = top(main,
                com.calsanor.writediary.dinotes.ui.fragment.add_diary.DetailDiaryFragment.class);
        tap(detail.getBinding().icFavoriteDetail);
        tap(detail.getBinding().tvNoteDetail);
        show(main, "detail");
        tap(detail.getBinding().layoutToolbarHeader.layoutRight);
        com.calsanor.writediary.dinotes.ui.fragment.add_diary.AddDiaryFragment editor = top(main,
                com.calsanor.writediary.dinotes.ui.fragment.add_diary.AddDiaryFragment.class);
        editor.getBinding().getTitleEditText().setText("Rainy walk home");
        tap(editor.getBinding().getHeaderBinding().layoutRightThird);
        System.out.println("Edited, the page shows: " + detail.getBinding().tvTitleDetail.getText());
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        printList(main);
        tap(top(main, com.calsanor.writediary.dinotes.ui.fragment.entry.EntryFragment.class).getBinding().header.layoutRightSecond);
        search.SearchFragment search = top(main, search.SearchFragment.class);
        search.getBinding().searchBar.edtSearch.setText("walk");
        show(main, "search");
        tap(search.getBinding().searchBar.imvSearch);
        System.out.println("Searched for \"walk\":");
        printList(main);
        show(main, "search-result");
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Back, the entries screen lists all again.");
        row(main, 0).performLongClick();
        tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.ln_ok));
        System.out.println("Deleted the first entry.");
        printList(main);
    }

    /**
     * Writes an entry dated a month back, with the editor's date picker, then shows the calendar
     * tab: this month's dots and diaries, then last month's.
     */
    private static void calendar(Activity main) throws Exception {
        tap(main.findViewById(R.id.fb_add_diary));
        com.calsanor.writediary.dinotes.ui.fragment.add_diary.AddDiaryFragment editor = top(main,
                com.calsanor.writediary.dinotes.ui.fragment.add_diary.AddDiaryFragment.class);
        editor.getBinding().getTitleEditText().setText("Trip to the sea");
        tap(main.findViewById(R.id.ln_choose_date));
        java.util.Calendar monthBack = java.util.Calendar.getInstance();
        monthBack.add(java.util.Calendar.MONTH, -1);
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        picker.updateDate(monthBack.get(java.util.Calendar.YEAR), monthBack.get(java.util.Calendar.MONTH),
                monthBack.get(java.util.Calendar.DAY_OF_MONTH));
        tap(picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        tap(editor.getBinding().getHeaderBinding().layoutRightThird);
        ((com.google.android.material.bottomnavigation.BottomNavigationView) main.findViewById(R.id.bottomNavigation))
                .setSelectedItemId(R.id.nav_calendar);
        shadowOf(Looper.getMainLooper()).idle();
        app.calendar.CalendarFragment calendar = top(main, app.calendar.CalendarFragment.class);
        for (int month = 0; month < 2; month++) {
            for (int i = 0; i < 20; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            System.out.println("The calendar shows " + new java.text.SimpleDateFormat("MMMM yyyy")
                    .format(calendar.getBinding().calendarView.getCurrentDate().getDate()) + ", dots on:");
            for (Object decorator : (java.util.List<?>) org.robolectric.util.ReflectionHelpers.getField(
                    calendar.getBinding().calendarView, "dayViewDecorators")) {
                if (decorator instanceof ui.decorator.EventDecorator && ((ui.decorator.EventDecorator) decorator).getDay() != null) {
                    System.out.println("  " + new java.text.SimpleDateFormat("d MMMM")
                            .format(((ui.decorator.EventDecorator) decorator).getDay().getDate()));
                }
            }
            System.out.println("and lists:");
            for (com.calsanor.writediary.dinotes.model.Diary d : calendar.getAdapter().getDiaries()) {
                System.out.println("  " + d.getTitle());
            }
            show(main, month == 0 ? "calendar" : "calendar-last-month");
            calendar.getBinding().calendarView.goToPrevious();
        }
    }

    /** The status tab: this month's mood counts, its chart, then its diaries of one mood. */
    private static void status(Activity main) throws Exception {
        ((com.google.android.material.bottomnavigation.BottomNavigationView) main.findViewById(R.id.bottomNavigation))
                .setSelectedItemId(R.id.nav_status);
        shadowOf(Looper.getMainLooper()).idle();
        status.StatusFragment status = top(main, status.StatusFragment.class);
        System.out.println("The status tab counts, this month:");
        for (Object item : status.moodAdapter.items) {
            com.calsanor.writediary.dinotes.model.CountData count = (com.calsanor.writediary.dinotes.model.CountData) item;
            System.out.println("  " + count.getName() + ": " + count.getCount());
        }
        show(main, "status");
        tap(status.getMBinding().btn2);
        show(main, "status-chart");
        androidx.recyclerview.widget.RecyclerView grid = status.getMBinding().moodRecycler;
        grid.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        grid.layout(0, 0, 1000, grid.getMeasuredHeight());
        tap(grid.findViewHolderForAdapterPosition(1).itemView);
        System.out.println("Its diaries of the mood Happy:");
        for (com.calsanor.writediary.dinotes.model.Diary d : status.getDiaryAdapter().getDiaries()) {
            System.out.println("  " + d.getTitle());
        }
    }

    /** The stats tab: this week's day markers, its counts per activity and its diaries. */
    private static void stats(Activity main) throws Exception {
        ((com.google.android.material.bottomnavigation.BottomNavigationView) main.findViewById(R.id.bottomNavigation))
                .setSelectedItemId(R.id.nav_stats);
        shadowOf(Looper.getMainLooper()).idle();
        app.stats.StatsFragment stats = top(main, app.stats.StatsFragment.class);
        for (int week = 0; week < 2; week++) {
            for (int i = 0; i < 20; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            System.out.println("The stats tab shows the week " + stats.getBinding().tvDateRange.getText() + ", days with diaries:");
            for (com.calsanor.writediary.dinotes.model.DayDiary day : stats.viewModel.getDayDiaryList().getValue()) {
                if (day.getHasDiary()) {
                    System.out.println("  " + day.getName() + ": " + day.getTotal());
                }
            }
            System.out.println("diaries per activity:");
            for (com.calsanor.writediary.dinotes.model.CountData count : stats.viewModel.getCountDataList().getValue()) {
                System.out.println("  " + count.getName() + ": " + count.getCount());
            }
            System.out.println("and lists:");
            for (com.calsanor.writediary.dinotes.model.Diary d : stats.getDiaryAdapter().getDiaries()) {
                System.out.println("  " + d.getTitle());
            }
            show(main, week == 0 ? "stats" : "stats-last-week");
            tap(stats.getBinding().btnNext);
        }
    }

    /**
     * The drawer's themes: the theme screen is shown, a free theme picked, and back on the entries
     * screen, recreated, every screen draws in it; returns the recreated activity.
     */
    private static Activity theme(org.robolectric.android.controller.ActivityController<? extends Activity> controller)
            throws Exception {
        Activity main = controller.get();
        tap(main.findViewById(R.id.nav_entries));
        tap(main.findViewById(R.id.btn_setting_change_themes));
        org.robolectric.shadows.ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        Activity themes = Robolectric.buildActivity(
                com.calsanor.writediary.dinotes.ui.activities.theme.ThemeActivity.class, request).setup().get();
        androidx.recyclerview.widget.RecyclerView grid = top(themes, themes.ThemeFragment.class).getBinding().rcvTheme;
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        grid.layout(0, 0, 1080, grid.getMeasuredHeight());
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            if (com.calsanor.writediary.dinotes.base.GlobalApp.instance.getThemes().get(i).getType().equals("JUNGLE")) {
                tap(grid.findViewHolderForAdapterPosition(i).itemView);
            }
        }
        show(themes, "ThemeActivity");
        themes.onBackPressed();
        shadowOf(main).receiveResult(request, shadowOf(themes).getResultCode(), null);
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Picked the theme " + app.util.SharedPrefsUtil.getString("theme", "") + "; the entries screen is recreated in it.");
        return controller.get();
    }

    /** The drawer's activity list: an activity is added there, then picked for a new entry. */
    private static void activities(Activity main) throws Exception {
        tap(main.findViewById(R.id.btn_setting_edit_activity));
        org.robolectric.shadows.ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
        Intent started = nextScreen(main);
        Activity edit = Robolectric.buildActivity(
                com.calsanor.writediary.dinotes.ui.activities.edit.EditActivity.class, started).setup().get();
        tap(top(edit, app.root.RootFragment.class).getBinding().btnAddEdit);
        app.root.AddActivityFragment add = top(edit, app.root.AddActivityFragment.class);
        add.getBinding().edtActivityName.setText("Piano");
        tap(add.getBinding().header.layoutRightThird);
        show(edit, "EditActivity");
        edit.finish();
        tap(main.findViewById(R.id.nav_entries));
        tap(main.findViewById(R.id.fb_add_diary));
        com.calsanor.writediary.dinotes.ui.fragment.add_diary.AddDiaryFragment editor = top(main,
                com.calsanor.writediary.dinotes.ui.fragment.add_diary.AddDiaryFragment.class);
        editor.getBinding().getTitleEditText().setText("Piano lesson");
        tap(main.findViewById(R.id.ln_add_activity));
        androidx.recyclerview.widget.RecyclerView picker = editor.getActivityDialog().getMBinding().recyclerView;
        picker.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        picker.layout(0, 0, 1000, picker.getMeasuredHeight());
        tap(picker.findViewHolderForAdapterPosition(picker.getAdapter().getItemCount() - 1).itemView);
        editor.getActivityDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        tap(editor.getBinding().getHeaderBinding().layoutRightThird);
        for (com.calsanor.writediary.dinotes.model.Diary d : io.realm.Realm.getDefaultInstance()
                .where(com.calsanor.writediary.dinotes.model.Diary.class).equalTo("title", "Piano lesson").findAll()) {
            System.out.print("Added the activity Piano, and wrote \"" + d.getTitle() + "\" with:");
            for (com.calsanor.writediary.dinotes.model.ActivityDiary a : d.getListActivities()) {
                System.out.print(" " + a.getName());
            }
            System.out.println();
        }
    }

    /**
     * The drawer's lock switch: a passcode is set (entered twice), then the app starts again, its
     * lock screen asks for the passcode and opens the entries screen; returns that activity.
     */
    private static Activity lock(org.robolectric.android.controller.ActivityController<? extends Activity> controller)
            throws Exception {
        tap(controller.get().findViewById(R.id.btn_setting_lock_app));
        Activity set = Robolectric.buildActivity(
                com.calsanor.writediary.dinotes.ui.activities.lockapp.LockAppActivity.class, nextScreen(controller.get())).setup().get();
        System.out.println("The lock screen says: " + pad(set).tip.getText());
        enter(pad(set), "1234");
        System.out.println("Then: " + pad(set).tip.getText());
        enter(pad(set), "1234");
        System.out.println("The passcode is set: " + (set.isFinishing() ? "the lock screen closes" : "it stays"));
        controller.pause().resume();
        Activity restarted = Robolectric.buildActivity(
                com.calsanor.writediary.dinotes.ui.activities.MainActivity.class).setup().get();
        Activity check = Robolectric.buildActivity(
                com.calsanor.writediary.dinotes.ui.activities.lockapp.LockAppActivity.class, nextScreen(restarted)).setup().get();
        System.out.println("Started again, the lock screen asks: " + pad(check).tip.getText());
        show(check, "LockAppActivity");
        enter(pad(check), "1234");
        System.out.println("The passcode is taken: " + (check.isFinishing() ? "the entries screen opens" : "it stays locked"));
        return restarted;
    }

    private static com.hanks.passcodeview.PasscodeView pad(Activity lock) {
        return top(lock, lockapp.LockAppFragment.class).getBinding().passcodeView;
    }

    /** Taps the pad's keys of the code, then OK. */
    private static void enter(com.hanks.passcodeview.PasscodeView pad, String code) {
        android.widget.GridLayout keys = find(pad, android.widget.GridLayout.class);
        for (String key : (String.join(" ", code.split("")) + " OK").split(" ")) {
            for (int i = 0; i < keys.getChildCount(); i++) {
                if (((TextView) keys.getChildAt(i)).getText().toString().equals(key)) {
                    keys.getChildAt(i).performClick();
                }
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Settings' reminders: the morning one set to 07:30, its alarm delivered, and a mood picked in
     * the pop-up it shows, which opens a new entry with that mood.
     */
    private static void reminder(Activity main) throws Exception {
        tap(main.findViewById(R.id.nav_setting));
        tap(main.findViewById(R.id.setting_reminder));
        Activity reminders = Robolectric.buildActivity(
                com.calsanor.writediary.dinotes.ui.activities.reminder.ReminderActivity.class, nextScreen(main)).setup().get();
        tap(reminders.findViewById(R.id.btn_dialog_morning));
        android.app.TimePickerDialog picker = (android.app.TimePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        picker.updateTime(7, 30);
        tap(picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        show(reminders, "ReminderActivity");
        android.app.Application app = RuntimeEnvironment.getApplication();
        for (org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm alarm
                : shadowOf(app.getSystemService(android.app.AlarmManager.class)).getScheduledAlarms()) {
            System.out.println("Alarm " + shadowOf(alarm.operation).getSavedIntent().getAction() + " at "
                    + new java.text.SimpleDateFormat("EEE HH:mm").format(new java.util.Date(alarm.triggerAtTime)));
            if (shadowOf(alarm.operation).getSavedIntent().getAction().equals("SHOW_NOTIFICATION_DAY")) {
                alarm.operation.send();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        Activity popUp = Robolectric.buildActivity(
                com.calsanor.writediary.dinotes.ui.activities.popup.PopUpTopActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        show(popUp, "PopUpTopActivity");
        tap(popUp.findViewById(R.id.btn_cool));
        Activity splash = Robolectric.buildActivity(
                com.calsanor.writediary.dinotes.ui.activities.splash.SplashActivity.class, nextScreen(popUp)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Activity opened = Robolectric.buildActivity(
                com.calsanor.writediary.dinotes.ui.activities.MainActivity.class, nextScreen(splash)).setup().get();
        com.calsanor.writediary.dinotes.ui.fragment.add_diary.AddDiaryFragment editor = top(opened,
                com.calsanor.writediary.dinotes.ui.fragment.add_diary.AddDiaryFragment.class);
        System.out.println("Picked Cool in the pop-up: a new entry opens with the mood "
                + editor.viewModel.mood.getValue().getName());
        show(opened, "reminder-entry");
        opened.finish();
    }

    /**
     * Text shared by another app: to the app, the editor opens with it as the body; to "search",
     * the search screen opens with it as the query.
     */
    private static void shared() throws Exception {
        String[][] shares = {{"ShareTextActivity", "It's a sunny day"}, {"SearchTextActivity", "walk"}};
        for (String[] share : shares) {
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, share[1]);
            Activity receiver = Robolectric.buildActivity(Class.forName(
                    "com.calsanor.writediary.dinotes.ui.activities.share_text." + share[0]).asSubclass(Activity.class), send).setup().get();
            Activity splash = Robolectric.buildActivity(
                    com.calsanor.writediary.dinotes.ui.activities.splash.SplashActivity.class, nextScreen(receiver)).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            Activity opened = Robolectric.buildActivity(
                    com.calsanor.writediary.dinotes.ui.activities.MainActivity.class, nextScreen(splash)).setup().get();
            com.calsanor.writediary.dinotes.ui.fragment.add_diary.AddDiaryFragment editor = top(opened,
                    com.calsanor.writediary.dinotes.ui.fragment.add_diary.AddDiaryFragment.class);
            if (editor != null) {
                System.out.println("Shared \"" + share[1] + "\": the editor opens with the body " + editor.currentBody());
                show(opened, "shared-text");
            } else {
                search.SearchFragment search = top(opened, search.SearchFragment.class);
                System.out.println("Shared \"" + share[1] + "\" to search: the search screen opens with the query "
                        + search.getBinding().searchBar.edtSearch.getText());
                show(opened, "shared-search");
            }
            opened.finish();
        }
    }

    /**
     * The drawer's synchronize: sign in, back up, change the entries, restore the backup, and
     * export the entries as CSV.
     */
    private static void backup(Activity main) throws Exception {
        tap(main.findViewById(R.id.btn_setting_synchronize));
        org.robolectric.shadows.ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
        Activity screen = Robolectric.buildActivity(
                com.calsanor.writediary.dinotes.ui.activities.backup.BackupActivity.class, nextScreen(main)).setup().get();
        com.calsanor.writediary.dinotes.ui.fragment.backup.BackupFragment backup = top(screen,
                com.calsanor.writediary.dinotes.ui.fragment.backup.BackupFragment.class);
        if (backup.getBinding().btnBackupLogin.isShown()) {
            tap(backup.getBinding().btnBackupLogin);
            shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
            shadowOf(Looper.getMainLooper()).idle();
        }
        tap(backup.getBinding().btnBackupNow);
        printStored("Backed up; the store holds:");
        show(screen, "BackupActivity");
        io.realm.Realm realm = io.realm.Realm.getDefaultInstance();
        realm.executeTransaction(r -> r.where(com.calsanor.writediary.dinotes.model.Diary.class).findAll().deleteAllFromRealm());
        printStored("Deleted every entry; the store holds:");
        androidx.recyclerview.widget.RecyclerView list = backup.getBinding().rcvDrive;
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 1000, list.getMeasuredHeight());
        tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_drive_restore));
        tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.ln_ok));
        printStored("Restored the backup; the store holds:");
        tap(backup.getBinding().btnExport);
        tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_export_ok));
        File export = new File(screen.getExternalFilesDir(null), "Dinotes.csv");
        System.out.println("Exported " + export + ":");
        for (String row : java.nio.file.Files.readAllLines(export.toPath())) {
            System.out.println("  " + row);
        }
        screen.finish();
    }

    /**
     * The drawer's remove-ads row: the premium screen, whose purchase the store of this machine
     * refuses; then settings' about page, and the drawer's rate dialog given five stars.
     */
    private static void premiumAboutRate(Activity main) throws Exception {
        tap(main.findViewById(R.id.btn_setting_remove_ads));
        org.robolectric.shadows.ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
        // The premium screen's arrow bounces for ever: its frames run only as the clock goes on.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        org.robolectric.android.controller.ActivityController<com.calsanor.writediary.dinotes.ui.activities.premium.PremiumActivity> premium =
                Robolectric.buildActivity(com.calsanor.writediary.dinotes.ui.activities.premium.PremiumActivity.class, nextScreen(main)).setup();
        show(premium.get(), "PremiumActivity");
        tap(premium.get().findViewById(R.id.btn_premium_member));
        System.out.println("Bought remove ads: the store answers \"" + org.robolectric.shadows.ShadowToast.getTextOfLatestToast()
                + "\"; REMOVE_ADS is " + app.util.SharedPrefsUtil.getBoolean("REMOVE_ADS", false));
        premium.pause().stop().destroy();
        org.robolectric.shadows.ShadowChoreographer.setPaused(false);
        tap(main.findViewById(R.id.nav_setting));
        tap(main.findViewById(R.id.setting_about));
        show(Robolectric.buildActivity(com.calsanor.writediary.dinotes.ui.activities.about.AboutActivity.class, nextScreen(main))
                .setup().get(), "AboutActivity");
        tap(main.findViewById(R.id.nav_entries));
        tap(main.findViewById(R.id.btn_setting_rate));
        android.app.Dialog rate = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.RatingBar) rate.findViewById(R.id.rating_bar)).setRating(5);
        System.out.println("The rate dialog:");
        printTexts(rate.getWindow().getDecorView());
        tap(rate.findViewById(R.id.btn_rate));
        System.out.println("Rated five stars: the store opens at " + shadowOf(main).getNextStartedActivity().getData()
                + "; key_rate_success is " + app.util.SharedPrefsUtil.getBoolean("key_rate_success", false));
    }

    private static void printStored(String what) {
        System.out.println(what);
        for (com.calsanor.writediary.dinotes.model.Diary d : io.realm.Realm.getDefaultInstance()
                .where(com.calsanor.writediary.dinotes.model.Diary.class).findAll()) {
            System.out.println("  " + d.getTitle());
        }
    }

    private static <T> T top(Activity main, Class<T> type) {
        T found = null;
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                found = type.cast(f);
            }
        }
        return found;
    }

    private static View row(Activity main, int position) {
        androidx.recyclerview.widget.RecyclerView list = top(main,
                com.calsanor.writediary.dinotes.ui.fragment.entry.EntryFragment.class).getBinding().contentScrolling.rvDiary;
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 1000, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The entries listed, and what the store holds of each. */
    private static void printList(Activity main) {
        System.out.println("The entries screen lists:");
        for (com.calsanor.writediary.dinotes.model.Diary d : top(main,
                com.calsanor.writediary.dinotes.ui.fragment.entry.EntryFragment.class).getAdapter().getDiaries()) {
            com.calsanor.writediary.dinotes.model.Diary stored = io.realm.Realm.getDefaultInstance()
                    .where(com.calsanor.writediary.dinotes.model.Diary.class).equalTo("id", d.getId()).findFirst();
            System.out.println("  " + d.getTitle() + " (stored: " + stored.getTitle() + ", favourite " + stored.getFavorite()
                    + ", note " + stored.getNote() + ")");
        }
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void tap(View view) {
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(2));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next of the app's own screens this activity started; the system's (a permission request) are left. */
    private static Intent nextScreen(Activity activity) {
        Intent started;
        while ((started = shadowOf(activity).getNextStartedActivity()) != null) {
            if (started.getComponent() != null) {
                return started;
            }
        }
        return null;
    }

    /** The button a user taps to go on from this screen, or null when it waits for nothing. */
    private static View userStep(Activity activity) {
        View root = activity.getWindow().getDecorView();
        for (int id : new int[] {R.id.tvStart, R.id.btnLanguageDone}) {
            View view = root.findViewById(id);
            if (view != null && view.isShown()) {
                return view;
            }
        }
        return null;
    }

    /** Prints the screen's texts and writes its picture to target/screen-<activity>.png. */
    private static File show(Activity activity) throws Exception {
        return show(activity, activity.getClass().getSimpleName());
    }

    private static File show(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen of " + name + ":");
        printTexts(root);
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screen-" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
        return file;
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
