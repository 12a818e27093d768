package token

/** What app.text.CodeTables3 finishes a token with: the id character it was looked up by. */
class TokenResult(val id: Char)
