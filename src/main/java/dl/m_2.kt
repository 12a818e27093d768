package dl

/** The news view model (release key "dl.m"). */
typealias m_2 = app.ads2.NewsViewModel
