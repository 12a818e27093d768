package com.selterex.app.provider

/** A message shown to the user (the shell's snackbar). */
data class UserMessage(val text: String)
