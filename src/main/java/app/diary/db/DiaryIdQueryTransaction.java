package app.diary.db;

import android.content.Context;
import android.database.Cursor;
import android.util.TypedValue;

import app.util.ToastUtil;
import com.calsanor.writediary.dinotes.R;
import com.calsanor.writediary.dinotes.base.GlobalApp;
import com.calsanor.writediary.dinotes.model.Diary;
import com.calsanor.writediary.dinotes.model.MessageEvent;

import io.realm.Realm;
import io.realm.RealmQuery;

/**
 * Acts both as a Realm transaction and as an m7.l_2.a_2 mapper, and both share the same diaryId.
 */
public final class DiaryIdQueryTransaction implements Realm.Transaction, m7.l_2.a_2 {
	public final long diaryId;


	@Override
	public final Object apply(Object row) {
		final long diaryId;
		diaryId = this.diaryId;
		Cursor cursor = (Cursor) row;
		c7.b_2 store = m7.l_2.h;
		// The cursor is moved once and column 0 is read, so it must hold at least one row or
		// getLong throws.
		cursor.moveToNext();
		// The result pairs that long with diaryId.
		return new i7.f_2(cursor.getLong(0), diaryId);
	}

	@Override
	public final void execute(Realm realm) {
		final long diaryId = this.diaryId;

		RealmQuery<Diary> realmQuery = realm.where(Diary.class);
		realmQuery.d("id",diaryId);// 查询想要删除的Diary对象

		realmQuery.g().d();// 执行删除事务
		GlobalApp app = GlobalApp.instance;
		Context context = GlobalApp.AppContextHolder.getInstance().context;
		int resourceId;
		// themePrimary sets the toast tint, with colorAccent when no context is held.
		if (context != null) {
			TypedValue theme = new TypedValue();
			context.getTheme().resolveAttribute(R.attr.themePrimary, theme, true);
			resourceId = theme.resourceId;
		} else {
			resourceId = R.color.colorAccent;
		}
		ToastUtil.showSuccessIconToast(R.string.toast_delete_success, resourceId);
		rg.b_2.b().e(new MessageEvent(8, 0, null, 4, null));
	}

	public DiaryIdQueryTransaction(long diaryId) {
		this.diaryId = diaryId;
	}
}
