package providers

import header.TipAnchor

/** A tip to put up at its anchor (the game screen's team-logo tip), as TipStateRepository.show takes it. */
data class AnchoredTip(val anchor: TipAnchor)
