package app.ui.compose

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.message.EmptyMessage

/** A screen's error (a string resource) in place of its content. */
@Composable
fun ErrorMessage(@StringRes message: Int) = EmptyMessage(stringResource(message))

/** A screen's error text in place of its content. */
@Composable
fun ErrorMessage(message: String) = EmptyMessage(message)
