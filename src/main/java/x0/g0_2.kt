/*
 * Starts from a TextFieldValue and its layout, then lets callers chain caret moves and selection
 * changes on a mutable copy: the packed selection f and the text g. The value property rebuilds a
 * TextFieldValue from them. Offsets in f are in original-text space, and every layout query first
 * maps through offsetMapping.originalToTransformed, then maps the answer back. The shared State e
 * carries the remembered caret x from one instance to the next. Every move wrapped in run clears
 * that x except p, and p called after a move keeps the original anchor so the move extends the
 * selection.
 */
package x0

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.SetSelectionCommand
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.ResolvedTextDirection
import java.text.BreakIterator

/**
 * Minified name of Compose foundation's TextFieldPreparedSelection (internal in the library): the text and selection
 * of a text field that the key commands move and edit, on the field's layout.
 * [h] the value the commands start from, [i] its layout (and [c] the text layout in it), [e] the state kept between
 * commands (the remembered caret x), [g] the text and [f] the selection (a TextRange packed as start shl 32 | end).
 */
class g0_2(
    @JvmField val h: TextFieldValue,
    @JvmField val offsetMapping: OffsetMapping,
    @JvmField val i: TextLayoutResultProxy?,
    @JvmField val e: State,
) {
    /** The state kept between key commands: [a] the caret's x for moves up and down (cachedX). */
    class State {
        /**
         * Null means the next vertical move measures x again from the caret, then keeps it for the
         * moves that follow.
         */
        @JvmField
        var a: Float? = null
    }

    /**
     * Null when no proxy was given; the layout queries then return null, and f() reports left to
     * right.
     */
    @JvmField
    val c: TextLayoutResult? = i?.a

    /**
     * Fixed at construction, so p can still find the anchor the commands started from after f has
     * moved.
     */
    private val originalSelection: Long = pack(h.selection.start, h.selection.end)

    /**
     * Changes only through q, setCursor and p; the text and layout queries all read it through
     * start and end.
     */
    @JvmField
    var f: Long = originalSelection

    /**
     * The text that moves and bounds checks read; it starts as h's text.
     */
    @JvmField
    var g: AnnotatedString = h.annotatedString

    private val text: String get() = g.text
    /**
     * start lives in the high 32 bits and end in the low 32, so (5, 2) packs to start 5 and end 2,
     * which gives min 2 and max 5.
     */
    private val start: Int get() = (f shr 32).toInt()
    private val end: Int get() = f.toInt()
    private val min: Int get() = minOf(start, end)
    private val max: Int get() = maxOf(start, end)

    /** The value with the commands' text and selection. */
    val value: TextFieldValue get() = h.copy(annotatedString = g, selection = TextRange(start, end))

    /** Sets the selection (setSelection). */
    fun q(start: Int, end: Int) {
        f = pack(start, end)
    }

    private fun setCursor(offset: Int) = q(offset, offset)

    /**
     * Clears the cached x unless told not to and skips the move on empty text, so a move on ""
     * still returns this unchanged for chaining.
     */
    private inline fun run(resetCachedX: Boolean = true, block: () -> Unit): g0_2 {
        if (resetCachedX) e.a = null
        if (text.isNotEmpty()) block()
        return this
    }

    /** The edit of a delete command: the selection's removal, or [or]'s command where the selection is collapsed. */
    fun a(or: (g0_2) -> EditCommand?): List<EditCommand>? =
        if (start == end) {
            // A collapsed selection defers to the caller's command, and a null from it means no
            // edit at all (null, not an empty list).
            or(this)?.let { listOf(it) }
        } else {
            // The empty commit removes the selected range and the caret goes to min, so selection
            // 2..5 deletes three characters and leaves the caret at 2.
            listOf(CommitTextCommand("", 0), SetSelectionCommand(min, min))
        }

    /** Whether the text at the selection's end runs left to right (isLtr). */
    fun f(): Boolean = c?.getParagraphDirection(transformedEnd()) != ResolvedTextDirection.Rtl

    /** Moves the caret one character left (moveCursorLeft). */
    fun i(): g0_2 = run { if (f()) moveCursorPrev() else moveCursorNext() }

    /** Moves the caret one character right (moveCursorRight). */
    fun m(): g0_2 = run { if (f()) moveCursorNext() else moveCursorPrev() }

    /** The index of the character before the selection's end, or -1. */
    fun precedingCharacterIndex(): Int = characters().preceding(end.coerceIn(0, text.length))

    /** The index after the character at the selection's end, or -1. */
    fun nextCharacterIndex(): Int = characters().following(end.coerceIn(0, text.length))

    /**
     * A fresh grapheme iterator on each call, so a surrogate pair or combining sequence moves as
     * one step.
     */
    private fun characters(): BreakIterator = BreakIterator.getCharacterInstance().also { it.setText(text) }

    private fun moveCursorPrev() {
        val prev = precedingCharacterIndex()
        // BreakIterator.DONE (-1) at the text's start leaves the caret where it is; moveCursorNext
        // does the same at the end.
        if (prev != BreakIterator.DONE) setCursor(prev)
    }

    private fun moveCursorNext() {
        val next = nextCharacterIndex()
        if (next != BreakIterator.DONE) setCursor(next)
    }

    /** The offset after the next word (getNextWordOffset). */
    fun d(): Int? = c?.let { nextWordOffset(it, transformedEnd()) }

    /** The offset of the previous word's start (getPreviousWordOffset). */
    fun e(): Int? = c?.let { prevWordOffset(it, transformedEnd()) }

    /**
     * Works in transformed offsets. When the word found ends at or before offset (caret at a
     * word's end or in spaces), it retries one further on. For "ab cd" from 0 the word 0..2 ends
     * past 0, so 2 is mapped back and returned. At the length it returns the length at once, which
     * also keeps empty text away from the coerce to -1.
     */
    private tailrec fun nextWordOffset(layout: TextLayoutResult, offset: Int): Int {
        if (offset >= h.annotatedString.length) return h.annotatedString.length
        val word = layout.getWordBoundary(offset.coerceAtMost(text.length - 1))
        return if (word.end <= offset) nextWordOffset(layout, offset + 1) else offsetMapping.transformedToOriginal(word.end)
    }

    /**
     * The mirror of nextWordOffset: it steps back while the word found starts at or after offset,
     * and below 0 it answers 0.
     */
    private tailrec fun prevWordOffset(layout: TextLayoutResult, offset: Int): Int {
        if (offset < 0) return 0
        val word = layout.getWordBoundary(offset.coerceAtMost(text.length - 1))
        return if (word.start >= offset) prevWordOffset(layout, offset - 1) else offsetMapping.transformedToOriginal(word.start)
    }

    /** Moves the caret to the previous paragraph's start (moveCursorPrevByParagraph). */
    fun l(): g0_2 = run {
        // For "ab\ncd" a caret at 5 goes to 3, and a caret at 3 goes to 0, because the scan starts
        // one below min.
        var paragraphStart = paragraphStart(min)
        if (paragraphStart == min && paragraphStart != 0) paragraphStart = paragraphStart(paragraphStart - 1)
        setCursor(paragraphStart)
    }

    /** Moves the caret to the next paragraph's end (moveCursorNextByParagraph). */
    fun j(): g0_2 = run {
        var paragraphEnd = paragraphEnd(max)
        if (paragraphEnd == max && paragraphEnd != text.length) paragraphEnd = paragraphEnd(paragraphEnd + 1)
        setCursor(paragraphEnd)
    }

    /**
     * Checks the character before each index from from-1 down to 1, so the character just before
     * from is never tested, and the answer is 0 when no newline is found.
     */
    private fun paragraphStart(from: Int): Int {
        for (index in from - 1 downTo 1) {
            if (text[index - 1] == '\n') return index
        }
        return 0
    }

    /**
     * Looks for a newline strictly after from: in "ab\ncd" 0 and 1 give 2, and 2 gives 5, the
     * text's length.
     */
    private fun paragraphEnd(from: Int): Int {
        for (index in from + 1 until text.length) {
            if (text[index] == '\n') return index
        }
        return text.length
    }

    /** The start of the line holding the selection (getLineStartByOffset). */
    fun lineStartByOffset(): Int? = c?.let {
        // Uses min so a selection across lines goes to the start of its first line;
        // lineEndByOffset uses max and visibleEnd, so the end is the line's last visible
        // character.
        offsetMapping.transformedToOriginal(it.getLineStart(it.getLineForOffset(offsetMapping.originalToTransformed(min))))
    }

    /** The end of the line holding the selection (getLineEndByOffset). */
    fun lineEndByOffset(): Int? = c?.let {
        offsetMapping.transformedToOriginal(it.getLineEnd(it.getLineForOffset(offsetMapping.originalToTransformed(max)), true))
    }

    /** Moves the caret to the line's start (moveCursorToLineStart). */
    fun o(): g0_2 = run { lineStartByOffset()?.let { setCursor(it) } }

    /** Moves the caret to the line's end (moveCursorToLineEnd). */
    fun n(): g0_2 = run { lineEndByOffset()?.let { setCursor(it) } }

    /** Keeps the selection's start where the commands began: the move extends the selection (selectMovement). */
    fun p(): g0_2 = run(false) { f = pack((originalSelection shr 32).toInt(), end) }

    /** The offset [lines] lines up or down from the caret, at the remembered x (jumpByLinesOffset). */
    fun g(layout: TextLayoutResult, lines: Int): Int {
        val current = transformedEnd()
        // Set only when absent, so repeated up and down moves hold the column of the first one
        // even across short lines.
        if (e.a == null) e.a = layout.getCursorRect(current).left
        val targetLine = layout.getLineForOffset(current) + lines
        when {
            // Above the first line the caret goes to 0, and below the last it goes to the text's
            // length.
            targetLine < 0 -> return 0
            targetLine >= layout.lineCount -> return text.length
        }
        // One pixel above the line's bottom so the position hits the target line and not the next.
        val y = layout.getLineBottom(targetLine) - 1
        // Never null here, because the step above filled it in when it was missing.
        val x = e.a!!
        // When the remembered x lies past the target line's trailing edge (right for LTR, left for
        // RTL), the caret takes the line's visible end. For example, x 40 on a line whose right
        // edge is 30 gives that line's end.
        if ((f() && x >= layout.getLineRight(targetLine)) || (!f() && x <= layout.getLineLeft(targetLine))) {
            return layout.getLineEnd(targetLine, true)
        }
        return offsetMapping.transformedToOriginal(layout.getOffsetForPosition(Offset(x, y)))
    }

    /** The offset [pages] visible heights of the field up or down from the caret (jumpByPagesOffset). */
    fun h(proxy: TextLayoutResultProxy, pages: Int): Int {
        // The inner field's box in decoration-box space; Rect.Zero when either coordinate is
        // missing gives height 0, and the caret stays on its own row.
        val visible = proxy.innerTextFieldCoordinates?.let { inner ->
            proxy.decorationBoxCoordinates?.localBoundingBoxOf(inner)
        } ?: Rect.Zero
        // Starts from the value the commands began with (h), not the moved selection in f.
        val current = offsetMapping.originalToTransformed(h.selection.end)
        val caret = proxy.a.getCursorRect(current)
        // pages is signed: with a visible height of 600 and pages -1 the target is 600 px above
        // the caret's top.
        val y = caret.top + visible.size.height * pages
        return offsetMapping.transformedToOriginal(proxy.a.getOffsetForPosition(Offset(caret.left, y)))
    }

    private fun transformedEnd(): Int = offsetMapping.originalToTransformed(end)

    private companion object {
        // Masks end to its low 32 bits so a negative end can't overwrite start: pack(3, 7) = 3 shl
        // 32 or 7 = 12884901895.
        fun pack(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xffffffffL)
    }
}
