package viewmodels

/** The entries screen's state, as the screen names it. */
typealias EntryViewModel = app.diary.db.BindingModel
