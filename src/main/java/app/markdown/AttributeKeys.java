/*
 * Declares the fixed set of node and token type keys for a Markdown syntax tree. Each key is a
 * shared static q_2 created once, in the static initializer, with a display name and sometimes a
 * true second argument. Several keys share a display name yet are distinct instances, so the name
 * string alone does not tell which field a key is. whiteSpace alone is built through the
 * WhiteSpaceTokenType subclass.
 */
package app.markdown;

import c9.q_2;

/**
 * This class is abstract and has no instance members; it only holds the static keys.
 */
public abstract class AttributeKeys {
    public static final q_2 apostrophe;
    public static final q_2 atx1;
    public static final q_2 atx2;
    public static final q_2 atx3;
    public static final q_2 atx4;
    public static final q_2 atx5;
    public static final q_2 atx6;
    public static final q_2 atxContent;
    public static final q_2 atxHeader;
    public static final q_2 autolink;
    public static final q_2 autolinkToken;
    public static final q_2 backtick;
    public static final q_2 badCharacter;
    public static final q_2 blockQuote;
    public static final q_2 blockQuoteContent;
    public static final q_2 br;
    public static final q_2 closeBracket;
    public static final q_2 closeParen;
    public static final q_2 codeBlock;
    public static final q_2 codeFence;
    public static final q_2 codeFenceContent;
    public static final q_2 codeFenceEnd;
    public static final q_2 codeFenceStart;
    public static final q_2 codeLine;
    public static final q_2 codeSpan;
    public static final q_2 colon;
    public static final q_2 emailAutolink;
    public static final q_2 emph;
    public static final q_2 emphMarker;
    public static final q_2 eol;
    public static final q_2 escapedBackticks;
    public static final q_2 exclamation;
    public static final q_2 fenceLang;
    public static final q_2 fullReferenceLink;
    public static final q_2 greaterThan;
    public static final q_2 horizontalRule;
    public static final q_2 htmlBlock;
    public static final q_2 htmlBlockContent;
    public static final q_2 htmlTag;
    public static final q_2 image;
    public static final q_2 inlineLink;
    public static final q_2 lessThan;
    public static final q_2 linkDefinition;
    public static final q_2 linkDestination;
    public static final q_2 linkId;
    public static final q_2 linkLabel;
    public static final q_2 linkText;
    public static final q_2 linkTitle;
    public static final q_2 linkTitleToken;
    public static final q_2 listBullet;
    public static final q_2 listItem;
    public static final q_2 listNumber;
    public static final q_2 markdownFile;
    public static final q_2 openBracket;
    public static final q_2 openParen;
    public static final q_2 orderedList;
    public static final q_2 paragraph;
    public static final q_2 quote;
    public static final q_2 setext1;
    public static final q_2 setext2;
    public static final q_2 setextContent;
    public static final q_2 setextHeader1;
    public static final q_2 setextHeader2;
    public static final q_2 shortReferenceLink;
    public static final q_2 strong;
    public static final q_2 text;
    /**
     * This is the only field typed as the subclass rather than as q_2.
     */
    public static final WhiteSpaceTokenType whiteSpace;
    public static final q_2 unorderedList;
    public static final q_2 url;

    static {
        // Structure keys come first and use the one-argument constructor. The exceptions are
        // paragraph and the four link parts (label, destination, title and text), which pass true.
        markdownFile = new q_2("MARKDOWN_FILE");
        unorderedList = new q_2("UNORDERED_LIST");
        orderedList = new q_2("ORDERED_LIST");
        listItem = new q_2("LIST_ITEM");
        blockQuote = new q_2("BLOCK_QUOTE");
        codeFence = new q_2("CODE_FENCE");
        codeBlock = new q_2("CODE_BLOCK");
        codeSpan = new q_2("CODE_SPAN");
        htmlBlock = new q_2("HTML_BLOCK");
        paragraph = new q_2("PARAGRAPH", true);
        emph = new q_2("EMPH");
        strong = new q_2("STRONG");
        linkDefinition = new q_2("LINK_DEFINITION");
        linkLabel = new q_2("LINK_LABEL", true);
        linkDestination = new q_2("LINK_DESTINATION", true);
        linkTitle = new q_2("LINK_TITLE", true);
        linkText = new q_2("LINK_TEXT", true);
        inlineLink = new q_2("INLINE_LINK");
        fullReferenceLink = new q_2("FULL_REFERENCE_LINK");
        shortReferenceLink = new q_2("SHORT_REFERENCE_LINK");
        image = new q_2("IMAGE");
        autolink = new q_2("AUTOLINK");
        // setext1 and setext2 carry the same names, "SETEXT_1" and "SETEXT_2", as setextHeader1
        // and setextHeader2 below. Only the true argument on the later pair differs, and each
        // field is its own object.
        setext1 = new q_2("SETEXT_1");
        setext2 = new q_2("SETEXT_2");
        // There is one key per level number: atx1 has "ATX_1" and so on up to atx6 with "ATX_6".
        atx1 = new q_2("ATX_1");
        atx2 = new q_2("ATX_2");
        atx3 = new q_2("ATX_3");
        atx4 = new q_2("ATX_4");
        atx5 = new q_2("ATX_5");
        atx6 = new q_2("ATX_6");
        // From here to the end, every key passes true, including the single-character punctuation
        // tokens.
        text = new q_2("TEXT", true);
        codeLine = new q_2("CODE_LINE", true);
        // blockQuoteContent reuses the name "BLOCK_QUOTE" already given to blockQuote, but it
        // passes true and is a separate instance.
        blockQuoteContent = new q_2("BLOCK_QUOTE", true);
        htmlBlockContent = new q_2("HTML_BLOCK_CONTENT", true);
        apostrophe = new q_2("'", true);
        quote = new q_2("\"", true);
        openParen = new q_2("(", true);
        closeParen = new q_2(")", true);
        openBracket = new q_2("[", true);
        closeBracket = new q_2("]", true);
        lessThan = new q_2("<", true);
        greaterThan = new q_2(">", true);
        colon = new q_2(":", true);
        exclamation = new q_2("!", true);
        br = new q_2("BR", true);
        eol = new q_2("EOL", true);
        linkId = new q_2("LINK_ID", true);
        atxHeader = new q_2("ATX_HEADER", true);
        atxContent = new q_2("ATX_CONTENT", true);
        setextHeader1 = new q_2("SETEXT_1", true);
        setextHeader2 = new q_2("SETEXT_2", true);
        setextContent = new q_2("SETEXT_CONTENT", true);
        // emphMarker shares the name "EMPH" with emph; only its true argument tells them apart.
        emphMarker = new q_2("EMPH", true);
        backtick = new q_2("BACKTICK", true);
        escapedBackticks = new q_2("ESCAPED_BACKTICKS", true);
        listBullet = new q_2("LIST_BULLET", true);
        url = new q_2("URL", true);
        horizontalRule = new q_2("HORIZONTAL_RULE", true);
        listNumber = new q_2("LIST_NUMBER", true);
        fenceLang = new q_2("FENCE_LANG", true);
        codeFenceStart = new q_2("CODE_FENCE_START", true);
        codeFenceContent = new q_2("CODE_FENCE_CONTENT", true);
        codeFenceEnd = new q_2("CODE_FENCE_END", true);
        // linkTitleToken is built with exactly the same arguments as linkTitle, ("LINK_TITLE",
        // true), yet it is a different object. autolinkToken likewise shares "AUTOLINK" with
        // autolink but adds true.
        linkTitleToken = new q_2("LINK_TITLE", true);
        autolinkToken = new q_2("AUTOLINK", true);
        emailAutolink = new q_2("EMAIL_AUTOLINK", true);
        htmlTag = new q_2("HTML_TAG", true);
        badCharacter = new q_2("BAD_CHARACTER", true);
        // This key is built last, through the subclass, whose toString returns "WHITE_SPACE"
        // whatever name is passed.
        whiteSpace = new WhiteSpaceTokenType("WHITE_SPACE", true);
    }
}
