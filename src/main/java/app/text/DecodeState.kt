package app.text

/** One entry of a CodeTables2 state stack. */
class DecodeState
