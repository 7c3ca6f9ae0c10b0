package chart

/** The status screen's chart observer: LiveDataObserver's mood-chart case (kind 3). */
typealias CalendarObserver = listeners.LiveDataObserver
