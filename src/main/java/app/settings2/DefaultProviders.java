/*
 * Supplies the default for one provider slot, chosen by a kind fixed at construction. Depending on
 * the kind, it returns a serializer for a season-stats model or for DeviceController, a shared
 * static b instance, or a newly built wrapper. Slots without a default throw instead. invoke
 * re-runs its branch each time, so the cases that build objects return a new one per call.
 */
package app.settings2;

import com.selterex.domain.model.stats.season.DepthChartPosition;
import com.selterex.domain.model.stats.season.PlayerSeasonStats;
import com.selterex.domain.model.stats.season.PlayerSeasonStatsSection;
import com.selterex.domain.model.stats.season.PlayerStats;
import com.selterex.domain.model.stats.season.TeamSeasonStats;
import com.selterex.domain.model.stats.season.TeamSeasonStatsResponse;
import com.selterex.domain.model.stats.season.TeamSeasonStatsSection;

import java.lang.annotation.Annotation;

import kotlin.KotlinNothingValueException;
import kotlin.jvm.functions.Function0;

import app.functions2.ProviderErrors;

public final class DefaultProviders implements Function0<Object> {

    /**
     * Values 25 to 28 and anything outside 0 to 28 throw IllegalStateException. Value 18 throws
     * after reporting an unexpected call.
     */
    public final int kind;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Slots with no default fail at once with a message naming the missing provider,
            // rather than handing back a placeholder.
            case 28:
                throw new IllegalStateException("LocalTeamFavoritesProvider not found");
            case 27:
                throw new IllegalStateException("LocalTrackProvider not found");
            case 26:
                throw new IllegalStateException("LocalAdControllerProvider not found");
            case 25:
                throw new IllegalStateException("LocalSafeUriHandler not found");
            case 24:
                // A new delegate and wrapper are built on every call, unlike cases 19 to 23, which
                // return the existing static b fields.
                lr.d0_2 delegate = new lr.d0_2();
                return new kb.b_2(delegate);
            case 23:
                return ir.e_2.b;
            case 22:
                return ir.u_2.b;
            case 21:
                return ir.q_2.b;
            case 20:
                return ir.s_2.b;
            case 19:
                return ir.v_2.b;
            case 18:
                // Case 18 never yields a value: if unexpectedCall returns,
                // KotlinNothingValueException is thrown right after.
                ProviderErrors.unexpectedCall("Unexpected call to default provider");
                throw new KotlinNothingValueException();
            case 17:
                // Cases 2 to 17 each return a serializer from a season-stats model class.
                return TeamSeasonStatsSection.maximumsSerializer();
            case 16:
                return TeamSeasonStatsSection.minimumsSerializer();
            case 15:
                return TeamSeasonStatsSection.teamStatsSerializer();
            case 14:
                return TeamSeasonStatsSection.configSerializer();
            case 13:
                return TeamSeasonStatsResponse.sectionListSerializer();
            case 12:
                return TeamSeasonStats.leadersSerializer();
            case 11:
                return TeamSeasonStats.serializer();
            case 10:
                return TeamSeasonStats.rankingsSerializer();
            case 9:
                return TeamSeasonStats.seasonSerializer();
            case 8:
                return PlayerStats.depthChartSerializer();
            case 7:
                return PlayerStats.sectionsSerializer();
            case 6:
                return PlayerStats.rosterSerializer();
            case 5:
                return PlayerSeasonStatsSection.fieldsSerializer();
            case 4:
                return PlayerSeasonStatsSection.serializer();
            case 3:
                return PlayerSeasonStats.serializer();
            case 2:
                return DepthChartPosition.serializer();
            case 1:
                // DeviceController's companion serializer and the argument 2 are passed to a new
                // hr.d_2 on each call.
                return new hr.d_2(DeviceController.Companion.serializer(), 2);
            case 0:
                // The names array and the annotations array both have three entries and are passed
                // side by side, so keep them in step when entries change.
                return hr.a1.e("com.selterex.app.provider.TipAction", DeviceController.values(), new String[]{"m", "f", "t"},
                        new Annotation[][]{null, null, null});
            default:
                // The default also covers negative kinds and kinds above 28.
                throw new IllegalStateException("LocalInitialDialogProvider not found");
        }
    }

    public DefaultProviders(final int kind) {
        super();
        this.kind = kind;
    }
}
