/*
 * Deletes every Diary whose id equals diaryId inside a Realm transaction and posts a MessageEvent
 * with code 8 on the default EventBus, with no toast.
 */
package app.diary.db;

import com.calsanor.writediary.dinotes.model.Diary;
import com.calsanor.writediary.dinotes.model.MessageEvent;

import io.realm.Realm;
import io.realm.RealmQuery;

public final class DiaryDeleteEventTransaction implements Realm.Transaction {
   public final long diaryId;

   @Override
   public final void execute(Realm realm) {
	   RealmQuery<Diary> query = realm.where(Diary.class);
	   query.equalTo("id", diaryId);
	   query.findAll().deleteAllFromRealm();
	   // The event is posted before the transaction commits.
	   org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent(8, 0, ""));
   }

   public DiaryDeleteEventTransaction(long diaryId) {
      this.diaryId = diaryId;
   }
}
