/*
 * One View.OnClickListener serving several click actions, selected by the kind fixed at
 * construction. The target object is cast to a different type in each case, so kind and target
 * must match or the click throws ClassCastException. Cases invoke an optional callback, open a
 * privacy page, rebuild player parameters from z0 and dismiss popup C, choose a sub-menu by
 * adapter position, start one of two animators, or run a dialog callback. Any unlisted kind is
 * passed to um.t_2.d.
 */
package com.moloco.sdk.internal.publisher.nativead.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import b9.b0_2;

import com.scores.schedule.stats.football.nfl.R;

import gd.e0_2;
import gd.p1_2;

import ue.k;
import ue.o_2;
import ue.q_2;
import ue.r_2;
import ue.w_2;

import ad.companion.l1_2;
import ad.companion.r1_2;

import we.t_2;

public final class NativeAdClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * Neither argument is checked here; a wrong pairing only fails when the view is clicked.
     */
    public NativeAdClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    kotlin.jvm.functions.Function0 callback = (kotlin.jvm.functions.Function0) target;
                    // A null callback makes this click a no-op.
                    if (callback != null) {
                        callback.invoke();
                    }
                    return;
                }
            // Opens a fixed privacy page through the launcher's urlHandler; the clicked view is
            // not consulted.
            case 1:
                {
                    ((com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.PrivacyNoticeLauncher) target).urlHandler
                            .openUrl("https://cdn-f.adsmoloco.com/moloco-cdn/privacy.html");
                    return;
                }
            case 2:
                w_2.a((w_2) target);
                return;
            case 3:
                {
                    // Nothing happens while z0 is null. Otherwise the parameters from V() are
                    // copied into a builder, which gets a(1) and e(1), is rebuilt, and is passed
                    // to k0. The localized auto label is then written into slot 1 of the adapter's
                    // d array before C is dismissed.
                    w_2 controlView = ((k) target).f;
                    p1_2 player = controlView.z0;
                    if (player != null) {
                        te.g_2 parameters = ((e0_2) player).V();
                        p1_2 currentPlayer = controlView.z0;
                        int utilValue = t_2.a_4;
                        te.f_2 builder = new te.f_2(parameters);
                        builder.a(1);
                        builder.e(1);
                        te.g_2 newParameters = new te.g_2(builder);
                        ((e0_2) currentPlayer).k0(newParameters);
                        r_2 settingsAdapter = controlView.x;
                        String string = controlView.getResources().getString(R.string.exo_track_selection_auto);
                        settingsAdapter.d[1] = string;
                        controlView.C.dismiss();
                    }
                    return;
                }
            case 4:
                {
                    q_2 viewHolder = (q_2) target;
                    w_2 controlView = viewHolder.w;
                    b0_2 boundAdapter = viewHolder.r;
                    // Stays -1 unless the holder is bound (r non-null) and attached to a
                    // RecyclerView with an adapter. Its position C(...) must also be valid and r
                    // must be that same adapter; a stale or detached holder keeps -1.
                    int position = -1;
                    if (boundAdapter != null) {
                        RecyclerView recyclerView = viewHolder.q;
                        if (recyclerView != null) {
                            b0_2 adapter = recyclerView.getAdapter();
                            if (adapter != null) {
                                int adapterPosition = viewHolder.q.C(viewHolder);
                                if (adapterPosition != -1 && viewHolder.r == adapter) {
                                    position = adapterPosition;
                                }
                            }
                        }
                    }
                    View anchor = controlView.R;
                    // Position 0 shows adapter y and position 1 shows adapter A, both anchored at
                    // R. Any other value, including -1, only dismisses C.
                    if (position == 0) {
                        o_2 speedAdapter = controlView.y;
                        controlView.d(speedAdapter, anchor);
                    } else if (position == 1) {
                        k trackAdapter = controlView.A;
                        controlView.d(trackAdapter, anchor);
                    } else {
                        controlView.C.dismiss();
                    }
                    return;
                }
            case 5:
                {
                    // Follows the same path as case 3, but sets a(3) and u = -3 on the builder,
                    // and leaves the adapter labels untouched.
                    w_2 controlView = ((k) target).f;
                    p1_2 player = controlView.z0;
                    if (player != null) {
                        te.g_2 parameters = ((e0_2) player).V();
                        p1_2 currentPlayer = controlView.z0;
                        te.f_2 builder = new te.f_2(parameters);
                        builder.a(3);
                        builder.u = -3;
                        te.g_2 newParameters = new te.g_2(builder);
                        ((e0_2) currentPlayer).k0(newParameters);
                        controlView.C.dismiss();
                    }
                    return;
                }
            case 6:
                {
                    ue.b0_2 controller = (ue.b0_2) target;
                    // g() runs first for every click. Then the exo_overflow_show id starts
                    // animator q and exo_overflow_hide starts r; other ids get only g().
                    controller.g();
                    if (view.getId() == R.id.exo_overflow_show) {
                        controller.q.start();
                    } else if (view.getId() == R.id.exo_overflow_hide) {
                        controller.r.start();
                    }
                    return;
                }
            case 7:
                {
                    l1_2 dialog = (l1_2) target;
                    // The a_4 callback runs before the dialog is dismissed.
                    dialog.a_4.a();
                    dialog.dismiss();
                    return;
                }
            default:
                // Every kind outside 0–7 lands here, so its target must be an r1_2.
                um.t_2.d((r1_2) target);
                return;
        }
    }
}
