/*
 * Runs as a Realm transaction body that queries Diary by the id field, removes all matches, then
 * picks a toast tint from the theme before notifying listeners on the default EventBus.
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

/**
 * Deletes the diary with diaryId, then shows the success toast and posts event 8.
 */
public final class DiaryIdQueryTransaction implements Realm.Transaction {
	/**
	 * Value matched against the Diary id field; if no row has it, nothing is deleted, but the
	 * toast and event still fire.
	 */
	public final long diaryId;


	@Override
	public final void execute(Realm realm) {

		RealmQuery<Diary> realmQuery = realm.where(Diary.class);
		realmQuery.equalTo("id", diaryId);// 查询想要删除的Diary对象

		realmQuery.findAll().deleteAllFromRealm();// 执行删除事务
		Context context = GlobalApp.AppContextHolder.getInstance().context;
		int resourceId;
		// Without an app context the themePrimary attribute can't be resolved, so colorAccent is
		// the tint fallback.
		if (context != null) {
			TypedValue theme = new TypedValue();
			context.getTheme().resolveAttribute(R.attr.themePrimary, theme, true);
			resourceId = theme.resourceId;
		} else {
			resourceId = R.color.colorAccent;
		}
		ToastUtil.showSuccessIconToast(R.string.toast_delete_success, resourceId);
		org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent(8, 0, ""));
	}

	public DiaryIdQueryTransaction(long diaryId) {
		this.diaryId = diaryId;
	}
}
