/*
 * A single Function0 whose invoke switches on a kind fixed at construction. Depending on the kind,
 * it returns a serializer, a shared constant, a newly built object or a Boolean. Kinds 3, 4 and 6
 * read a static field before returning a Boolean, kind 19 draws a random int, and kind 20 always
 * throws. Any kind outside 0 to 28 falls through to the ThemeColorSetting serializer.
 */
package app.factory;

import app.drawer.MenuItem;
import com.selterex.domain.model.stats.Hand;
import com.selterex.domain.model.stats.RosterPlayer;
import com.selterex.domain.model.stats.game.PlayerGameStatSection;
import com.selterex.domain.model.stats.game.PlayerGameStats;
import com.selterex.domain.model.stats.game.TeamGameStatsSection;
import com.selterex.domain.model.stats.leader.PlayerLeadersSection;
import com.selterex.domain.model.stats.leader.PlayerLeadersStat;
import com.selterex.domain.model.stats.leader.PlayerStatLeaders;
import androidx.compose.ui.text.TextStyle;
import ui.compose.j3_2;
import ui.compose.l0_2;
import ui.compose.m0_2;
import ui.compose.m1_2;
import ui.compose.q_2;
import ui.compose.t0_2;
import ui.compose.z0;
import app.random.e_2;
import app.data.PushTokenRepository;
import h1.e0_2;
import h1.f0_2;
import hb.AdEvent;
import app.settings2.AppModule;
import app.settings2.FilterTypeA;
import app.settings2.FilterTypeB;
import app.settings2.JsonDiscriminator;
import app.settings2.ThemeColorSetting;
import app.functions2.t2_2;
import q3.f_2;
import r2.o_2;

import java.lang.annotation.Annotation;

public final class ProviderFactory implements app.functions.Function0 {
    /**
     * Set once and never changed; each invoke runs the matching case again, so kinds that
     * construct objects return a new one on every call.
     */
    public final int kind;

    public ProviderFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kinds 0, 1, 14 to 18 and 21 to 23 call static serializer factories on stats model
        // classes on every invoke; nothing in this class caches the result.
        switch (this.kind) {
            case 0:
                return Hand.createSerializer();
            case 1:
                return RosterPlayer.createSerializer();
            case 2:
                return q_2.d(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -1);
            case 3:
                {
                    // Touching the field forces the owning class to initialize.
                    t2_2 local = q_2.a;
                    return Boolean.TRUE;
                }
            // Uses the same pattern as kind 3 but reads l0_2.a; kind 6 reads m0_2.a the same way,
            // yet returns FALSE rather than TRUE.
            case 4:
                {
                    o_2 local = l0_2.a;
                    return Boolean.TRUE;
                }
            case 5:
                return new f_2(48);
            case 6:
                {
                    t2_2 local = m0_2.a;
                    return Boolean.FALSE;
                }
            case 7:
                return t0_2.a;
            case 8:
                return new z0(0L, 3);
            case 9:
                return new m1_2();
            case 10:
                return new f_2(0);
            case 11:
                return f0_2.a;
            case 12:
                {
                    TextStyle firstStyle = e0_2.d;
                    TextStyle secondStyle = e0_2.e;
                    TextStyle thirdStyle = e0_2.f;
                    TextStyle fourthStyle = e0_2.g;
                    TextStyle fifthStyle = e0_2.h;
                    TextStyle sixthStyle = e0_2.i;
                    TextStyle seventhStyle = e0_2.m;
                    TextStyle eighthStyle = e0_2.n;
                    TextStyle ninthStyle = e0_2.o;
                    TextStyle tenthStyle = e0_2.a;
                    TextStyle eleventhStyle = e0_2.b;
                    TextStyle twelfthStyle = e0_2.c;
                    TextStyle thirteenthStyle = e0_2.j;
                    TextStyle fourteenthStyle = e0_2.k;
                    TextStyle fifteenthStyle = e0_2.l;
                    // The fifteen styles are passed twice in the same order to fill all thirty
                    // parameters, so each position in the second half repeats the matching one in
                    // the first.
                    return new j3_2(firstStyle, secondStyle, thirdStyle, fourthStyle, fifthStyle, sixthStyle,
                            seventhStyle, eighthStyle, ninthStyle, tenthStyle, eleventhStyle, twelfthStyle,
                            thirteenthStyle, fourteenthStyle, fifteenthStyle, firstStyle, secondStyle, thirdStyle,
                            fourthStyle, fifthStyle, sixthStyle, seventhStyle, eighthStyle, ninthStyle, tenthStyle,
                            eleventhStyle, twelfthStyle, thirteenthStyle, fourteenthStyle, fifteenthStyle);
                }
            case 13:
                return MenuItem.Schedule;
            case 14:
                return PlayerGameStatSection.createSecondSerializer();
            case 15:
                return PlayerGameStatSection.createThirdSerializer();
            case 16:
                return PlayerGameStatSection.createSerializer();
            case 17:
                return PlayerGameStats.createSerializer();
            case 18:
                return TeamGameStatsSection.createSerializer();
            case 19:
                {
                    fq.a random = e_2.a_4;
                    // nextInt(2147418112) yields 0 to 2147418111; adding 65536 gives 65536 to
                    // 2147483647, so the result is never below 65536 and never overflows
                    // Integer.MAX_VALUE.
                    return e_2.a_4.g().nextInt(2147418112) + 65536;
                }
            case 20:
                // Kind 20 never returns a value; every invoke with it throws
                // IllegalStateException.
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 21:
                return PlayerLeadersSection.createSerializer();
            case 22:
                return PlayerLeadersStat.createSerializer();
            case 23:
                return PlayerStatLeaders.createSerializer();
            case 24:
                return AdEvent.instance;
            case 25:
                return new PushTokenRepository();
            case 26:
                {
                    FilterTypeB filter = FilterTypeB.INSTANCE;
                    // Kinds 26 and 27 both attach one JsonDiscriminator with value "_"; they
                    // differ only in the name, "rankings" or "favorites", and in the filter
                    // object.
                    Annotation[] annotations = {new JsonDiscriminator("_")};
                    return new dr.a("rankings", filter, annotations);
                }
            case 27:
                {
                    FilterTypeA filter = FilterTypeA.INSTANCE;
                    Annotation[] annotations = {new JsonDiscriminator("_")};
                    return new dr.a("favorites", filter, annotations);
                }
            case 28:
                // The name array and the null annotation array each hold eleven entries and are
                // passed with ThemeColorSetting.values(); keep their counts and order in step with
                // the enum when constants change.
                return hr.a1.e("com.selterex.app.provider.ThemeColorLegacy", ThemeColorSetting.values(), new String[]{"light-blue", "blue", "orange", "red", "green", "brown", "pink", "purple", "teal", "gold", "black"}, new Annotation[][]{null, null, null, null, null, null, null, null, null, null, null});
            // Catches kind 29 and every other unmatched value, negatives included, so a wrong kind
            // yields this serializer instead of failing.
            default:
                return ThemeColorSetting.Companion.serializer();
        }
    }

    /**
     * Ignores the module argument and fixes kind 25, so invoke always returns a new
     * PushTokenRepository.
     */
    public ProviderFactory(AppModule module) {
        kind = 25;
    }
}
