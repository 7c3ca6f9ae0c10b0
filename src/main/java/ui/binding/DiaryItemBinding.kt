/*
 * Keeps one diary list row in step with a Diary object by using data-binding dirty bits.
 * setVariable and onFieldChange set bits in mDirtyFlags under a lock and ask for a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose masks they
 * hit. Each mask combines the whole-object bit 0x1, one property bit and the full-refresh bit 0x40
 * from invalidateAll, so a single property change refreshes only its own views.
 */
package ui.binding

import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.util.AppUtils
import com.calsanor.writediary.dinotes.R
import com.calsanor.writediary.dinotes.base.GlobalApp
import com.calsanor.writediary.dinotes.model.Diary

/**
 * Takes its views from the 13-slot array that mapBindings fills; slots 8 to 12 come from the ids
 * in sViewsWithIds, and the base class receives its views by slot number.
 */
class DiaryItemBinding private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>)
	: ItemBindingBase(bindingComponent, root,
		bindings[12] as LinearLayout,
		bindings[8] as RelativeLayout,
		bindings[4] as LinearLayout,
		bindings[6] as TextView,
		bindings[2] as TextView,
		bindings[5] as TextView,
		bindings[9] as View
) {

	/**
	 * One bit per source: 0x1 for a new diary or a whole-object change, 0x2 field 6 (dates), 0x4
	 * field 19 (note), 0x8 field 35 (title), 0x10 field 7 (describe), 0x20 field 10 (favorite) and
	 * 0x40 for a full refresh. It is -1 (all bits set) until init calls invalidateAll.
	 */
	var mDirtyFlags: Long = -1
	val tvDay: TextView
	val tvYear: TextView
	val imvFavorite: ImageView

	constructor(bindingComponent: DataBindingComponent?, root: View)
		: this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds))

	override fun setVariable(variableId: Int, variable: Any?): Boolean {
		var variableSet = true
		when (variableId) {
			// id of the "diary" variable
			8 -> {
				// updateRegistration in slot 0 makes later property changes on this Diary arrive
				// in onFieldChange with localFieldId 0; passing null drops that listener.
				val diary = variable as Diary?
				updateRegistration(0, diary)
				this.mDiary = diary
				synchronized(this) {
					this.mDirtyFlags = this.mDirtyFlags or 0x1
				}
				notifyPropertyChanged(8)
				super.requestRebind()
			}
			else -> variableSet = false
		}
		return variableSet
	}

	override fun executeBindings() {
		var dirtyFlags: Long
		// Reading and clearing the bits in one locked step means a change that lands during this
		// pass sets fresh bits and gets its own rebind instead of being lost.
		synchronized(this) {
			dirtyFlags = mDirtyFlags
			mDirtyFlags = 0
		}
		var isTitleEmpty = false
		var oldItem: Boolean
		var diary: Diary? = mDiary
		var createdTime: Long = 0
		var dateText: String? = null
		var timeText: String? = null
		var hidingLeaved: String? = null
		var titleText: String? = null
		var content: String? = null
		var isFavorite = false
		if (dirtyFlags and 0x7fL != 0L) {
			if (dirtyFlags and 0x51L != 0L && diary != null) {
				content = diary.describe
			}
			if (dirtyFlags and 0x45L != 0L && diary != null) {
				oldItem = diary.note
			} else {
				oldItem = false
			}
			// If diary is null, createdTime stays 0, so the three labels are built from 0 rather
			// than left empty.
			if (dirtyFlags and 0x43L != 0L) {
				if (diary != null) {
					createdTime = diary.createdTime
				}
				dateText = AppUtils.DiaryUtils.getDateLabel(0, createdTime)
				timeText = AppUtils.DiaryUtils.getDateLabel(2, createdTime)
				hidingLeaved = AppUtils.DiaryUtils.getDateLabel(4, createdTime)
			}
			if (dirtyFlags and 0x49.toLong() != 0L) {
				if (diary != null) {
					titleText = diary.title
				}
				// Example: a null or "" title makes isTitleEmpty true, and further down the text
				// becomes the no-title string wrapped in parentheses. Bits 256 and 128 go only
				// into the local dirtyFlags copy.
				isTitleEmpty = TextUtils.isEmpty(titleText)
				if (dirtyFlags and 0x49.toLong() != 0L) {
					if (isTitleEmpty) {
						dirtyFlags = dirtyFlags or 256
					} else {
						dirtyFlags = dirtyFlags or 128
					}
				}
			}
			if (dirtyFlags and 0x61L != 0L && diary != null) {
				isFavorite = diary.favorite
			}
		} else {
			oldItem = false
		}
		if (dirtyFlags and 0x49.toLong() != 0L) {
			if (isTitleEmpty) {
				titleText = "(${tvTitle.resources.getString(R.string.add_diary_no_title)})"
			}
		}
		// Note entries (diary.note true) show the bottom line and give the title a 4dp start
		// margin; other entries hide the line and use 8dp. The params are assigned back so the
		// view lays out again with the new margin.
		if (dirtyFlags and 0x45L != 0L) {
			if (oldItem) {
				this.bottomLine.visibility = View.VISIBLE
			} else {
				this.bottomLine.visibility = View.GONE
			}

			val layoutParams: ViewGroup.MarginLayoutParams = tvTitle.layoutParams as ViewGroup.MarginLayoutParams
			if (oldItem) {
				layoutParams.marginStart = GlobalApp.context.resources.getDimensionPixelSize(R.dimen.margin_4dp)
			} else {
				layoutParams.marginStart = GlobalApp.context.resources.getDimensionPixelSize(R.dimen.margin_8dp)
			}
			tvTitle.layoutParams = layoutParams
		}
		// Example: a change to field 6 sets only 0x2, which matches 0x43 but not 0x45, 0x49, 0x51
		// or 0x61, so only these three text views are rewritten.
		if (dirtyFlags and 0x43L != 0L) {
			TextViewBindingAdapter.setText(this.tvDay, dateText)
			TextViewBindingAdapter.setText(this.tvYear, hidingLeaved)
			TextViewBindingAdapter.setText(this.tvTime, timeText)
		}
		if (dirtyFlags and 0x61L != 0L) {
			if (isFavorite) {
				this.imvFavorite.visibility = View.VISIBLE
			} else {
				this.imvFavorite.visibility = View.GONE
			}
		}
		if (dirtyFlags and 0x51L != 0L) {
			TextViewBindingAdapter.setText(this.tvContent, content)
		}
		if (dirtyFlags and 0x49.toLong() != 0L) {
			TextViewBindingAdapter.setText(this.tvTitle, titleText)
		}
	}

	/**
	 * Returns true while any bit is still waiting for executeBindings, including the 0x40 that
	 * init sets.
	 */
	override fun hasPendingBindings(): Boolean {
		synchronized(this) {
			return mDirtyFlags != 0L
		}
	}

	/**
	 * Maps a Diary property id to its dirty bit and returns true so a rebind follows. Any other
	 * property id or slot returns false and leaves the row untouched. Example: fieldId 35 sets
	 * 0x8, so only the title text is refreshed.
	 */
	override fun onFieldChange(localFieldId: Int, curBinder: Any?, fieldId: Int): Boolean {
		val localFieldId1 = true
		when (localFieldId) {
			0 -> {
				val oldItem = curBinder as Diary?
				// field ids of the observed Diary properties
				if (fieldId == 0) {
					synchronized(this) {
						this.mDirtyFlags = this.mDirtyFlags or 0x1
					}
				} else {
					if (fieldId == 6) {
						synchronized(this) {
							this.mDirtyFlags = this.mDirtyFlags or 0x2
						}
					} else {
						if (fieldId == 19) {
							synchronized(this) {
								this.mDirtyFlags = this.mDirtyFlags or 0x4
							}
						} else {
							if (fieldId == 35) {
								synchronized(this) {
									this.mDirtyFlags = this.mDirtyFlags or 0x8
								}
							} else {
								if (fieldId == 7) {
									synchronized(this) {
										this.mDirtyFlags = this.mDirtyFlags or 0x10
									}
								} else {
									if (fieldId == 10) {
										synchronized(this) {
											this.mDirtyFlags = this.mDirtyFlags or 0x20
										}
									} else {
										return false
									}
								}
							}
						}
					}
				}
			}
			else -> return false
		}

		return localFieldId1
	}

	/**
	 * Clears the tags of the views that mapBindings found by tag, then stores this binding on the
	 * root under the dataBinding id so the binding can be looked up from the view. Finally it
	 * marks everything dirty for the first pass.
	 */
	init {
		this.bottomLine.tag = null
		(bindings[0] as RelativeLayout).tag = null
		this.tvDay = bindings[1] as TextView
		this.tvDay.tag = null
		this.tvYear = bindings[3] as TextView
		this.tvYear.tag = null
		this.imvFavorite = bindings[7] as ImageView
		this.imvFavorite.tag = null
		this.tvContent.tag = null
		this.tvTime.tag = null
		this.tvTitle.tag = null
		root.setTag(androidx.databinding.library.R.id.dataBinding, this)
		invalidateAll()
	}

	/**
	 * Assigns 64 instead of adding to the existing bits; because 0x40 is in every mask, the next
	 * pass refreshes all views regardless.
	 */
	override fun invalidateAll() {
		synchronized(this) {
			this.mDirtyFlags = 64
		}
		super.requestRebind()
	}

	companion object {
		/**
		 * Assigns slots 8 to 12 to views found by id rather than by tag; the constructor and init
		 * then read those views by these slot numbers.
		 */
		@JvmField
		val sViewsWithIds: SparseIntArray = SparseIntArray()

		init {
			sViewsWithIds.put(R.id.line_item_day, 8)
			sViewsWithIds.put(R.id.vLine, 9)
			sViewsWithIds.put(R.id.lnContainerTitle, 10)
			sViewsWithIds.put(R.id.line_txt_body, 11)
			sViewsWithIds.put(R.id.imv_favorite, 12)
		}
	}
}
