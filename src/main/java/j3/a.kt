package j3

/** Minified name of compose-ui's CommitTextCommand (inserts text, with the cursor placed relative to it). */
typealias a = androidx.compose.ui.text.input.CommitTextCommand
