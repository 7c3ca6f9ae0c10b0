/*
 * Wraps a target and an int that are read two ways. The accessibility command a treats the target
 * as a SideSheetBehavior and the int as a sheet state. The UiScheduler task execute2 treats it as
 * a DiaryListViewModel and the int as an offset for appending one page from sourceList to
 * resultList. Each entry point casts the target, so a mismatched target throws ClassCastException.
 */
package app.diary.db;

import android.view.View;
import android.view.ViewParent;

import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.lifecycle.LiveData;

import app.util.UiScheduler;
import com.calsanor.writediary.dinotes.model.MessageEvent;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.util.List;

public final class ViewActionCommand implements AccessibilityViewCommand, UiScheduler.Task2 {
   public final Object target;
   public final int value;

   public ViewActionCommand(Object target, int value) {
      this.target = target;
      this.value = value;
   }

   @Override
   public final boolean a(View view) {
      SideSheetBehavior behavior = (SideSheetBehavior)this.target;
      int state = this.value;
      int behaviorConstant = SideSheetBehavior.v;
      behavior.getClass();
      // States 1 and 2 are rejected with IllegalArgumentException, whose message names them
      // DRAGGING and SETTLING.
      if (state == 1 || state == 2) {
         throw new IllegalArgumentException("STATE_" + (state == 1 ? "DRAGGING" : "SETTLING")
               + " should not be set externally.");
      } else {
         Reference viewRef;
         if ((viewRef = behavior.o) != null && viewRef.get() != null) {
            View sheet = (View)behavior.o.get();
            w8.d_2 settleTask = new w8.d_2(behavior, state);
            ViewParent parent = sheet.getParent();
            boolean deferred;
            // The task is posted to the sheet's queue only while its parent has a layout pending
            // and the sheet is attached to a window; otherwise it runs at once.
            if (parent != null && parent.isLayoutRequested() && ViewCompat.isAttachedToWindow(sheet)) {
               deferred = true;
            } else {
               deferred = false;
            }

            if (deferred) {
               sheet.post(settleTask);
            } else {
               settleTask.run();
            }
         } else {
            // With no view held in o, the state goes straight to behavior.s.
            behavior.s(state);
         }

         return true;
      }
   }

   @Override
   public final void execute2() {
      DiaryListViewModel model = (DiaryListViewModel)this.target;
      int offset = this.value;
      cf.k_2.e(model, "this$0");
      LiveData source = model.sourceList;
      List list = null;
      List all;
      if (source != null) {
         all = (List)source.e();
      } else {
         all = null;
      }
      cf.k_2.b(all);
      int size = all.size();
      // Example: with 75 source items, offset 30 gives end 60 and appends items 30 to 59. Offset
      // 60 gives end 90, so the else branch appends items 60 to 74. subList throws if offset
      // exceeds the source size.
      int end = offset + 30;
      // Append the next page of at most 30 items from the source list to the result list
      if (size >= end) {
         List result = (List)model.resultList.e();
         cf.k_2.b(result);
         LiveData current = model.sourceList;
         if (current != null) {
            list = (List)current.e();
         }
         cf.k_2.b(list);
         result.addAll(list.subList(offset, end));
      } else {
         List result = (List)model.resultList.e();
         cf.k_2.b(result);
         LiveData current = model.sourceList;
         List rest;
         if (current != null) {
            rest = (List)current.e();
         } else {
            rest = null;
         }
         cf.k_2.b(rest);
         LiveData latest = model.sourceList;
         if (latest != null) {
            list = (List)latest.e();
         }
         cf.k_2.b(list);
         result.addAll(rest.subList(offset, list.size()));
      }

      // Loading is cleared only after the items are appended; a MessageEvent with code 3 is then
      // passed to rg.b_2.b().e.
      model.loading.l(Boolean.FALSE);
      rg.b_2.b().e(new MessageEvent(3, 0, "", 2, null));
   }
}
