/*
 * Maps lowercase color keywords to int color values, filled once in a static initializer. Alias
 * spellings share one boxed Integer, and lookups go through HashMap.get, so they are exact and
 * case-sensitive.
 */
package svg;

import java.util.HashMap;

public abstract class NamedColors {
    /**
     * The 47 is only an initial capacity; well over 47 entries are put, and HashMap grows and
     * rehashes as needed, so the number does not limit the contents. Keys match only as written:
     * get("Red") returns null while get("red") finds an entry, so callers lowercase their input
     * first or treat null as an unknown name.
     */
    public static final HashMap NAMED_COLORS = new HashMap(47);

    static {
        // Each int literal is autoboxed to an Integer on put; a caller that unboxes the result of
        // get directly throws NullPointerException when the key is absent.
        NAMED_COLORS.put("aliceblue", -984833);
        NAMED_COLORS.put("antiquewhite", -332841);
        // aqua is held in a local so that the same Integer object is stored again under cyan
        // below, and both names give equal values.
        Integer aqua = -16711681;
        NAMED_COLORS.put("aqua", aqua);
        NAMED_COLORS.put("aquamarine", -8388652);
        NAMED_COLORS.put("azure", -983041);
        NAMED_COLORS.put("beige", -657956);
        NAMED_COLORS.put("bisque", -6972);
        NAMED_COLORS.put("black", -16777216);
        NAMED_COLORS.put("blanchedalmond", -5171);
        NAMED_COLORS.put("blue", -16776961);
        NAMED_COLORS.put("blueviolet", -7722014);
        NAMED_COLORS.put("brown", -5952982);
        NAMED_COLORS.put("burlywood", -2180985);
        NAMED_COLORS.put("cadetblue", -10510688);
        NAMED_COLORS.put("chartreuse", -8388864);
        NAMED_COLORS.put("chocolate", -2987746);
        NAMED_COLORS.put("coral", -32944);
        NAMED_COLORS.put("cornflowerblue", -10185235);
        NAMED_COLORS.put("cornsilk", -1828);
        NAMED_COLORS.put("crimson", -2354116);
        // This is the same aqua object, so cyan and aqua compare equal even with ==.
        NAMED_COLORS.put("cyan", aqua);
        NAMED_COLORS.put("darkblue", -16777077);
        NAMED_COLORS.put("darkcyan", -16741493);
        NAMED_COLORS.put("darkgoldenrod", -4684277);
        // darkgray and darkgrey share this value, and the other gray shades below follow the same
        // two-spelling pattern, so either spelling is found.
        Integer darkGray = -5658199;
        NAMED_COLORS.put("darkgray", darkGray);
        NAMED_COLORS.put("darkgreen", -16751616);
        NAMED_COLORS.put("darkgrey", darkGray);
        NAMED_COLORS.put("darkkhaki", -4343957);
        NAMED_COLORS.put("darkmagenta", -7667573);
        NAMED_COLORS.put("darkolivegreen", -11179217);
        NAMED_COLORS.put("darkorange", -29696);
        NAMED_COLORS.put("darkorchid", -6737204);
        NAMED_COLORS.put("darkred", -7667712);
        NAMED_COLORS.put("darksalmon", -1468806);
        NAMED_COLORS.put("darkseagreen", -7357297);
        NAMED_COLORS.put("darkslateblue", -12042869);
        // darkslategray and darkslategrey share this one boxed value.
        Integer darkSlateGray = -13676721;
        NAMED_COLORS.put("darkslategray", darkSlateGray);
        NAMED_COLORS.put("darkslategrey", darkSlateGray);
        NAMED_COLORS.put("darkturquoise", -16724271);
        NAMED_COLORS.put("darkviolet", -7077677);
        NAMED_COLORS.put("deeppink", -60269);
        NAMED_COLORS.put("deepskyblue", -16728065);
        // dimgray and dimgrey share this one boxed value.
        Integer dimGray = -9868951;
        NAMED_COLORS.put("dimgray", dimGray);
        NAMED_COLORS.put("dimgrey", dimGray);
        NAMED_COLORS.put("dodgerblue", -14774017);
        NAMED_COLORS.put("firebrick", -5103070);
        NAMED_COLORS.put("floralwhite", -1296);
        NAMED_COLORS.put("forestgreen", -14513374);
        // fuchsia is reused for magenta further down, the second synonym pair after aqua and cyan.
        Integer fuchsia = -65281;
        NAMED_COLORS.put("fuchsia", fuchsia);
        NAMED_COLORS.put("gainsboro", -2302756);
        NAMED_COLORS.put("ghostwhite", -460545);
        NAMED_COLORS.put("gold", -10496);
        NAMED_COLORS.put("goldenrod", -2448096);
        // gray and grey both map to this one object.
        Integer gray = -8355712;
        NAMED_COLORS.put("gray", gray);
        NAMED_COLORS.put("green", -16744448);
        NAMED_COLORS.put("greenyellow", -5374161);
        NAMED_COLORS.put("grey", gray);
        NAMED_COLORS.put("honeydew", -983056);
        NAMED_COLORS.put("hotpink", -38476);
        NAMED_COLORS.put("indianred", -3318692);
        NAMED_COLORS.put("indigo", -11861886);
        NAMED_COLORS.put("ivory", -16);
        NAMED_COLORS.put("khaki", -989556);
        NAMED_COLORS.put("lavender", -1644806);
        NAMED_COLORS.put("lavenderblush", -3851);
        NAMED_COLORS.put("lawngreen", -8586240);
        NAMED_COLORS.put("lemonchiffon", -1331);
        NAMED_COLORS.put("lightblue", -5383962);
        NAMED_COLORS.put("lightcoral", -1015680);
        NAMED_COLORS.put("lightcyan", -2031617);
        NAMED_COLORS.put("lightgoldenrodyellow", -329006);
        // lightgray and lightgrey share this value.
        Integer lightGray = -2894893;
        NAMED_COLORS.put("lightgray", lightGray);
        NAMED_COLORS.put("lightgreen", -7278960);
        NAMED_COLORS.put("lightgrey", lightGray);
        NAMED_COLORS.put("lightpink", -18751);
        NAMED_COLORS.put("lightsalmon", -24454);
        NAMED_COLORS.put("lightseagreen", -14634326);
        NAMED_COLORS.put("lightskyblue", -7876870);
        // lightslategray and lightslategrey share this value.
        Integer lightSlateGray = -8943463;
        NAMED_COLORS.put("lightslategray", lightSlateGray);
        NAMED_COLORS.put("lightslategrey", lightSlateGray);
        NAMED_COLORS.put("lightsteelblue", -5192482);
        NAMED_COLORS.put("lightyellow", -32);
        NAMED_COLORS.put("lime", -16711936);
        NAMED_COLORS.put("limegreen", -13447886);
        NAMED_COLORS.put("linen", -331546);
        // This is the same object as fuchsia, so the two names always give equal values.
        NAMED_COLORS.put("magenta", fuchsia);
        NAMED_COLORS.put("maroon", -8388608);
        NAMED_COLORS.put("mediumaquamarine", -10039894);
        NAMED_COLORS.put("mediumblue", -16777011);
        NAMED_COLORS.put("mediumorchid", -4565549);
        NAMED_COLORS.put("mediumpurple", -7114533);
        NAMED_COLORS.put("mediumseagreen", -12799119);
        NAMED_COLORS.put("mediumslateblue", -8689426);
        NAMED_COLORS.put("mediumspringgreen", -16713062);
        NAMED_COLORS.put("mediumturquoise", -12004916);
        NAMED_COLORS.put("mediumvioletred", -3730043);
        NAMED_COLORS.put("midnightblue", -15132304);
        NAMED_COLORS.put("mintcream", -655366);
        NAMED_COLORS.put("mistyrose", -6943);
        NAMED_COLORS.put("moccasin", -6987);
        NAMED_COLORS.put("navajowhite", -8531);
        NAMED_COLORS.put("navy", -16777088);
        NAMED_COLORS.put("oldlace", -133658);
        NAMED_COLORS.put("olive", -8355840);
        NAMED_COLORS.put("olivedrab", -9728477);
        NAMED_COLORS.put("orange", -23296);
        NAMED_COLORS.put("orangered", -47872);
        NAMED_COLORS.put("orchid", -2461482);
        NAMED_COLORS.put("palegoldenrod", -1120086);
        NAMED_COLORS.put("palegreen", -6751336);
        NAMED_COLORS.put("paleturquoise", -5247250);
        NAMED_COLORS.put("palevioletred", -2396013);
        NAMED_COLORS.put("papayawhip", -4139);
        NAMED_COLORS.put("peachpuff", -9543);
        NAMED_COLORS.put("peru", -3308225);
        NAMED_COLORS.put("pink", -16181);
        NAMED_COLORS.put("plum", -2252579);
        NAMED_COLORS.put("powderblue", -5185306);
        NAMED_COLORS.put("purple", -8388480);
        NAMED_COLORS.put("rebeccapurple", -10079335);
        NAMED_COLORS.put("red", -65536);
        NAMED_COLORS.put("rosybrown", -4419697);
        NAMED_COLORS.put("royalblue", -12490271);
        NAMED_COLORS.put("saddlebrown", -7650029);
        NAMED_COLORS.put("salmon", -360334);
        NAMED_COLORS.put("sandybrown", -744352);
        NAMED_COLORS.put("seagreen", -13726889);
        NAMED_COLORS.put("seashell", -2578);
        NAMED_COLORS.put("sienna", -6270419);
        NAMED_COLORS.put("silver", -4144960);
        NAMED_COLORS.put("skyblue", -7876885);
        NAMED_COLORS.put("slateblue", -9807155);
        // slategray and slategrey share this value, the last of the two-spelling gray pairs.
        Integer slateGray = -9404272;
        NAMED_COLORS.put("slategray", slateGray);
        NAMED_COLORS.put("slategrey", slateGray);
        NAMED_COLORS.put("snow", -1286);
        NAMED_COLORS.put("springgreen", -16711809);
        NAMED_COLORS.put("steelblue", -12156236);
        NAMED_COLORS.put("tan", -2968436);
        NAMED_COLORS.put("teal", -16744320);
        NAMED_COLORS.put("thistle", -2572328);
        NAMED_COLORS.put("tomato", -40121);
        NAMED_COLORS.put("turquoise", -12525360);
        NAMED_COLORS.put("violet", -1146130);
        NAMED_COLORS.put("wheat", -663885);
        // white maps to -1, so -1 cannot serve as a "not found" marker; absence shows only as null
        // from get.
        NAMED_COLORS.put("white", -1);
        NAMED_COLORS.put("whitesmoke", -657931);
        NAMED_COLORS.put("yellow", -256);
        NAMED_COLORS.put("yellowgreen", -6632142);
        // transparent maps to 0, so a result of 0 is a real entry and not a missing one; only null
        // from get means the name is unknown.
        NAMED_COLORS.put("transparent", 0);
    }
}
