/*
 * Holds the state of a suspended PlayerDetailViewModel.applyPlayerDetails call, in the form of a
 * Kotlin coroutine continuation. Its public fields keep the call's working values between
 * suspensions. On resume, invokeSuspend stores the value passed in and re-enters
 * applyPlayerDetails with this same object.
 */
package app.ads.layout;

import com.selterex.domain.model.player.details.PlayerDetailResponse;
import com.selterex.domain.model.player.details.PlayerInfoResponse;
import com.selterex.domain.model.player.details.PlayerStatsCategory;

import java.util.Iterator;
import java.util.List;

import kotlinx.collections.immutable.ImmutableList;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.coroutines2.z0;

public final class PlayerDetailContinuation extends ContinuationImpl {
    public Bio dispatcher;
    public List items;
    public Iterator iterator;
    public z0 job;
    public Object data;
    public String playerId;
    public int page;
    public int count;
    public int index;
    public int total;
    public ImmutableList cacheEntry;
    public PlayerDetailResponse detail;
    public PlayerInfoResponse info;
    public long timestamp;
    public ImmutableList pendingCache;
    public int offset;
    public Object result;
    public int labelState;
    public Object resumeValue;
    public boolean done;
    public PlayerStatsCategory statsCategory;
    /**
     * Set once from the constructor and passed back on each resume; the mutable owner field is not
     * assigned here.
     */
    public final PlayerDetailViewModel owner2;
    public PlayerDetailViewModel owner;

    public PlayerDetailContinuation(PlayerDetailViewModel owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner2 = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resumeValue = obj;
        // Sets only the sign bit; the low 31 bits of labelState stay unchanged for
        // applyPlayerDetails to read.
        this.labelState |= Integer.MIN_VALUE;
        return PlayerDetailViewModel.applyPlayerDetails(this.owner2, null, this);
    }
}
