/*
 * Deletes the Diary rows matching diaryId in a Realm transaction. It shows a success toast tinted
 * with the theme's primary colour, then posts a MessageEvent with code 8 on the default EventBus.
 */
package app.diary.db;

import android.content.Context;
import android.util.TypedValue;

import app.util.ToastUtil;
import com.calsanor.writediary.dinotes.R;
import com.calsanor.writediary.dinotes.base.GlobalApp;
import com.calsanor.writediary.dinotes.model.Diary;
import com.calsanor.writediary.dinotes.model.MessageEvent;

import io.realm.Realm;
import io.realm.RealmQuery;

public final class DiaryDeleteToastTransaction implements Realm.Transaction {
   public final long diaryId;

   @Override
   public final void execute(Realm realm) {
      RealmQuery<Diary> realmQuery = realm.where(Diary.class);
	  realmQuery.equalTo("id", diaryId);
	  realmQuery.findAll().deleteAllFromRealm();
      
      // With no app context the themePrimary attribute can't be resolved, so R.color.colorAccent
      // is used for the toast tint instead.
      Context context = GlobalApp.AppContextHolder.getInstance().context;
      int resourceId;
      if (context != null) {
         TypedValue theme = new TypedValue();
         context.getTheme().resolveAttribute(R.attr.themePrimary, theme, true);
         resourceId = theme.resourceId;
      } else {
         resourceId = R.color.colorAccent;
      }
      ToastUtil.showSuccessIconToast(R.string.toast_delete_success, resourceId);
      // Posted after the toast, still inside execute and before the commit.
      org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent(8, 0, ""));
   }

   public DiaryDeleteToastTransaction(long diaryId) {
      this.diaryId = diaryId;
   }
}
