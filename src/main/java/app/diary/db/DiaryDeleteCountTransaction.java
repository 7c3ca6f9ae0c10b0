/*
 * Deletes the Diary rows matching diaryId in a Realm transaction and decrements the owner's count
 * LiveData by one. It then shows a success toast tinted from the theme, falling back to
 * colorAccent when no app context exists.
 */
package app.diary.db;

import android.content.Context;
import android.util.TypedValue;

import androidx.lifecycle.MutableLiveData;

import app.util.ToastUtil;
import com.calsanor.writediary.dinotes.R;
import com.calsanor.writediary.dinotes.base.GlobalApp;
import com.calsanor.writediary.dinotes.model.Diary;

import io.realm.Realm;
import io.realm.RealmQuery;

public final class DiaryDeleteCountTransaction implements Realm.Transaction {
   public final long diaryId;
   public final BindingModel owner;

   @Override
   public final void execute(Realm realm) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
      RealmQuery<Diary> query = realm.where(Diary.class);
	  query.equalTo("id", diaryId);
      query.findAll().deleteAllFromRealm();
      MutableLiveData<Integer> countData = owner.count;
      // The decrement is always one, whatever the delete removed; for example, a count of 5
      // becomes 4. checkNotNull throws if the LiveData holds no value yet.
      Object count = countData.getValue();
      kotlin.jvm.internal.Intrinsics.checkNotNull(count);
      // LiveData.setValue throws when called off the main thread, so execute must run on the main
      // thread.
      countData.setValue(((Number)count).intValue() - 1);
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
   }

   public DiaryDeleteCountTransaction(long diaryId, BindingModel owner) {
      this.diaryId = diaryId;
      this.owner = owner;
   }
}
