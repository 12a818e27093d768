/*
 * Draws one of three short baseball role labels through StringResourceText, using the text size
 * and style captured at construction, and labelType picks which one. Each invoke casts its two
 * arguments to a Composer and an int flag word. It then either draws the label or tells the
 * composer to skip the group.
 */
package app.baseball2;

import androidx.compose.runtime.Composer;

import com.scores.schedule.stats.football.nfl.R;

import text.CacheStore;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

/**
 * A labelType of 0 selects the pitcher label and 1 selects the at-bat label. Any other value, such
 * as 2 or -1, falls through to the on-deck label.
 */
public final class BaseballLabelLambda implements Function2 {
    public final int labelType;
    public final /* synthetic */ float $textSize;
    public final /* synthetic */ CacheStore $textStyle;

    public BaseballLabelLambda(float textSize, CacheStore cacheStore, int labelType) {
        this.labelType = labelType;
        this.$textSize = textSize;
        this.$textStyle = cacheStore;
    }

    public final Object invoke(Object composerArg, Object changedArg) {
        int labelType = this.labelType;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        switch (labelType) {
            case 0:
                // The label is drawn only when the low two bits of changed are not exactly binary
                // 10, and bit 0 is passed as the second argument. For changed = 2 the condition is
                // false, while 0, 1 or 3 make it true.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    BaseballPitchUiKt.StringResourceText(R.string.game_pitcher_label_short, this.$textSize, this.$textStyle, composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    BaseballPitchUiKt.StringResourceText(R.string.game_at_bat_label_short, this.$textSize, this.$textStyle, composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    BaseballPitchUiKt.StringResourceText(R.string.game_on_deck_label_short, this.$textSize, this.$textStyle, composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
