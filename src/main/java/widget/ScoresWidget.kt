package widget

/** The scores widget (a GlanceAppWidget), under the name the receiver bookkeeping uses. */
typealias ScoresWidget = app.widget.GlanceWidgetUpdater
