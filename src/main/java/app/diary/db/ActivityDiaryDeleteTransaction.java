/*
 * Deletes every ActivityDiary whose id equals diaryId inside a Realm transaction. It then shows a
 * success toast tinted with the theme's primary colour, refreshes the owning holder, and posts a
 * MessageEvent with code 14 on the default EventBus.
 */
package app.diary.db;

import android.content.Context;
import android.util.TypedValue;

import app.util.ToastUtil;
import com.calsanor.writediary.dinotes.R;
import com.calsanor.writediary.dinotes.base.GlobalApp;
import com.calsanor.writediary.dinotes.model.ActivityDiary;
import com.calsanor.writediary.dinotes.model.MessageEvent;

import io.realm.Realm;
import io.realm.RealmQuery;
import org.greenrobot.eventbus.EventBus;

public final class ActivityDiaryDeleteTransaction implements Realm.Transaction {
   public final long diaryId;
   public final ActivityDiaryHolder owner;

   @Override
   public final void execute(Realm realm) {
	  RealmQuery<ActivityDiary> realmQuery = realm.where(ActivityDiary.class);
	  realmQuery.equalTo("id", diaryId);
	  realmQuery.findAll().deleteAllFromRealm();
      // Without an app context the theme attribute can't be resolved, so the toast falls back to
      // the colorAccent resource.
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
      // These steps run inside execute, before the transaction commits; if the query or delete
      // throws, the toast, refresh and event are all skipped.
      owner.refresh();
      EventBus.getDefault().post(new MessageEvent(14, 0, ""));
   }

   public ActivityDiaryDeleteTransaction(long diaryId, ActivityDiaryHolder owner) {
      this.diaryId = diaryId;
      this.owner = owner;
   }
}
