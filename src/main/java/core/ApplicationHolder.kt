package core

import android.app.Application

/** The running Application, kept where code without a context reaches it. */
class ApplicationHolder(val application: Application)
