/*
 * Deletes every Diary whose id equals diaryId inside a Realm transaction, with no toast or event;
 * zero matches leave the database unchanged.
 */
package app.diary.db;

import com.calsanor.writediary.dinotes.model.Diary;

import io.realm.Realm;
import io.realm.RealmQuery;

public final class DiaryDeleteTransaction implements Realm.Transaction {
   public final long diaryId;

   @Override
   public final void execute(Realm realm) {
	   RealmQuery<Diary> realmQuery = realm.where(Diary.class);
	   realmQuery.equalTo("id", diaryId);
	   realmQuery.findAll().deleteAllFromRealm();
   }

   public DiaryDeleteTransaction(long diaryId) {
      this.diaryId = diaryId;
   }
}
